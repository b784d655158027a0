// Stand-in for Play services' API client marker interface.
package api;

public interface ApiClient {
}
