// Stand-in for the webview plugin's CookieManager host api, which the caller completes.
package N4;

import D.e_2;

public abstract class m_2 {
  public final e_2 a;

  public m_2(e_2 a) {
    this.a = a;
  }

  /**
   * Answers the decoded message sent to the channel whose handler carries index.
   */
  public abstract Object handle(int index, Object message);
}
