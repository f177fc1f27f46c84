// Stand-in for the Kotlin runtime's continuation.
package S4;

public interface d_2 {
  i_2 getContext();

  void resumeWith(Object result);
}
