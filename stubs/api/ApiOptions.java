// Stand-in for Play services' API options marker interface.
package api;

public interface ApiOptions {
}
