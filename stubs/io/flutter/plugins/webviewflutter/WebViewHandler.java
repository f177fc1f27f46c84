// Stand-in for the webview plugin's WebView channel handler: hands each message to its api with its
// index.
package io.flutter.plugins.webviewflutter;

public class WebViewHandler extends ProxyApiHandler {
  public WebViewHandler(ProxyApi api, int index) {
    super(api, index);
  }
}
