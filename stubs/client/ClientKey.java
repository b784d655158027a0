// Stand-in for Play services' API client key.
package client;

public final class ClientKey {
    public ClientKey(int id) {
    }
}
