// Stand-in for AndroidX's preconditions.
package C2;

public class a_2 {
  public static void j(Object value, String message) {
    if(value == null) {
      throw new NullPointerException(message);
    }
  }
}
