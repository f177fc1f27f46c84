// Stand-in for AndroidX WebKit's feature that the framework has from an API level.
package C1;

import android.os.Build;

public class b_2 extends c_2 {
  private final int apiLevel;

  public b_2(String a, int apiLevel) {
    super(a);
    this.apiLevel = apiLevel;
  }

  @Override
  public boolean a() {
    return Build.VERSION.SDK_INT >= apiLevel;
  }
}
