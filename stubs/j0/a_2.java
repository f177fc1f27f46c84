// Stand-in for media3's assertions.
package j0;

public class a_2 {
  public static void d(boolean expression) {
    if(!expression) {
      throw new IllegalArgumentException();
    }
  }
}
