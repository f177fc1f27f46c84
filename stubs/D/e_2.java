// Stand-in for AndroidX's font request, which also serves as the webview plugin's api registrar.
package D;

import N4.b_2;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public class e_2 {
  public final String authority;
  public final String packageName;
  public final String query;
  public final List certificates;
  private final Lazy codec = LazyKt.lazy(() -> new b_2(0));

  public e_2(String authority, String packageName, String query, List certificates) {
    this.authority = authority;
    this.packageName = packageName;
    this.query = query;
    this.certificates = certificates;
  }

  /**
   * The registrar's codec, made on the first call.
   */
  public b_2 j() {
    return (b_2)codec.getValue();
  }
}
