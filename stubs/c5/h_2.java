// Stand-in for the Kotlin runtime's null checks.
package c5;

public class h_2 {
  public static void e(Object value, String name) {
    if(value == null) {
      throw new NullPointerException("Parameter " + name + " is null");
    }
  }

  public static void d(Object value, String expression) {
    if(value == null) {
      throw new NullPointerException(expression + " is null");
    }
  }
}
