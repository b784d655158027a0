// Stand-in for a descriptor type.
package support;

public interface Descriptor {
}
