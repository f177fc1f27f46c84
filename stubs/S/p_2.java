// Stand-in for AndroidX's emoji font loader: a context and a font request.
package S;

import android.content.Context;

import D.e_2;

public class p_2 {
  public final Context context;
  public final e_2 request;

  public p_2(Context context, e_2 request) {
    this.context = context;
    this.request = request;
  }
}
