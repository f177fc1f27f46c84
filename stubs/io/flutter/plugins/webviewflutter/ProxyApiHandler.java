// Stand-in for the webview plugin's channel handler: hands each message to its api with its index.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class ProxyApiHandler implements BasicMessageChannel.MessageHandler {
  private final ProxyApi api;
  private final int index;

  public ProxyApiHandler(ProxyApi api, int index) {
    this.api = api;
    this.index = index;
  }

  @Override
  public Object onMessage(Object message) {
    return api.handle(index, message);
  }
}
