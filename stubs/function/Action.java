// Stand-in for the Kotlin runtime's no-argument function type.
package function;

public interface Action {
    Object invoke();
}
