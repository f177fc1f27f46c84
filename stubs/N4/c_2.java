// Stand-in for the webview plugin's instance manager host api, which the caller completes.
package N4;

public abstract class c_2 {
  /**
   * Answers the decoded message sent to the channel whose handler carries index.
   */
  public abstract Object handle(int index, Object message);
}
