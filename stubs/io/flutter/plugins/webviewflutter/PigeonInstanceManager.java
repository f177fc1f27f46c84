// Stand-in for the webview plugin's instance manager api companion, which holds its codec.
package io.flutter.plugins.webviewflutter;

import kotlin.Lazy;
import kotlin.LazyKt;

public class PigeonInstanceManager {
  public static final Lazy codec = LazyKt.lazy(() -> new PigeonCodec(0));
}
