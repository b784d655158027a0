// Stand-in for the animated drawable state's transition cache.
package cache;

public class ArrayCache {
}
