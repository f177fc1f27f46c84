// Stand-in for the webview plugin's channel handler: hands each message to its api with its index.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class InstanceManagerHandler implements BasicMessageChannel.MessageHandler {
  private final InstanceManagerApi api;
  private final int index;

  public InstanceManagerHandler(InstanceManagerApi api, int index) {
    this.api = api;
    this.index = index;
  }

  @Override
  public Object onMessage(Object message) {
    return api.handle(index, message);
  }
}
