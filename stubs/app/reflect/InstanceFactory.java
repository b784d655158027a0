// Stand-in for Gson's ObjectConstructor: makes one instance.
package app.reflect;

public interface InstanceFactory {
    Object createInstance();
}
