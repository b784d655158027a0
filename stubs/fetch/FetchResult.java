// Stand-in for a fetch outcome: code 0 for success.
package fetch;

public class FetchResult {
    public int code;
    public Object value;
}
