// Stand-in for the animated drawable state's state id table.
package cache;

public class LookupTable {
}
