// Stand-in for AndroidX WebKit's named feature; c holds every feature made.
package C1;

import java.util.HashSet;
import java.util.Set;

public abstract class c_2 implements f_2 {
  public static final Set c = new HashSet();
  public final String a;

  public c_2(String a) {
    this.a = a;
    c.add(this);
  }

  /**
   * Whether the framework has the feature.
   */
  public abstract boolean a();

  /**
   * Whether the installed WebView package reports the feature; no package here reports any.
   */
  public boolean b() {
    return false;
  }
}
