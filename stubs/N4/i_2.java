// Stand-in for the webview plugin's SslCertificateDName and WebView host api, which the caller completes.
package N4;

import D.e_2;

public abstract class i_2 {
  public final e_2 a;

  public i_2(e_2 a) {
    this.a = a;
  }

  /**
   * Answers the decoded message sent to the channel whose handler carries index.
   */
  public abstract Object handle(int index, Object message);
}
