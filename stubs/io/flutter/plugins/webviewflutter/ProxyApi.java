// Stand-in for the webview plugin's SslCertificateDName and WebView host api, which the caller
// completes.
package io.flutter.plugins.webviewflutter;

public abstract class ProxyApi {
  public final ProxyApiRegistrar registrar;

  public ProxyApi(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /**
   * Answers the decoded message sent to the channel whose handler carries index.
   */
  public abstract Object handle(int index, Object message);
}
