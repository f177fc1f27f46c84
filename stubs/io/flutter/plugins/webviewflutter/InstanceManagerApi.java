// Stand-in for the webview plugin's instance manager host api, which the caller completes.
package io.flutter.plugins.webviewflutter;

public abstract class InstanceManagerApi {
  /**
   * Answers the decoded message sent to the channel whose handler carries index.
   */
  public abstract Object handle(int index, Object message);
}
