// Stand-in for the webview plugin's instance manager api companion, which holds its codec.
package N4;

import kotlin.Lazy;
import kotlin.LazyKt;

public class f_2 {
  public static final Lazy b = LazyKt.lazy(() -> new b_2(0));
}
