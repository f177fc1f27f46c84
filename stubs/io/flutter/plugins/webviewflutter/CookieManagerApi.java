// Stand-in for the webview plugin's CookieManager host api, which the caller completes.
package io.flutter.plugins.webviewflutter;

public abstract class CookieManagerApi {
  public final ProxyApiRegistrar registrar;

  public CookieManagerApi(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /**
   * Answers the decoded message sent to the channel whose handler carries index.
   */
  public abstract Object handle(int index, Object message);
}
