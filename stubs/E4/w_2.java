// Stand-in for the Flutter plugin's error: a code (a), a message and details (b).
package E4;

public class w_2 extends Throwable {
  public final String a;
  public final Object b;

  public w_2(String a, String message, Object b) {
    super(message);
    this.a = a;
    this.b = b;
  }
}
