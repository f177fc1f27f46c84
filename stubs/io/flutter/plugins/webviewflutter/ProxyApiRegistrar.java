// Stand-in for the webview plugin's api registrar: holds the codec of its apis.
package io.flutter.plugins.webviewflutter;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ProxyApiRegistrar {
  private final Lazy codec = LazyKt.lazy(() -> new PigeonCodec(0));

  /**
   * The registrar's codec, made on the first call.
   */
  public PigeonCodec getCodec() {
    return (PigeonCodec)codec.getValue();
  }
}
