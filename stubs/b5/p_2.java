// Stand-in for the Kotlin runtime's two-argument function.
package b5;

public interface p_2 {
  Object invoke(Object receiver, Object continuation);
}
