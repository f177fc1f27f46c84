// Stand-in for the webview plugin's instance manager api companion, which holds its codec.
package N4;

public class f_2 {
  public static final Q4.f_2 b = new Q4.f_2(() -> new b_2(0));
}
