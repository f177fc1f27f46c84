// Stand-in for the webview plugin's channel handler: hands each message to its api with its index.
package N4;

import A4.b_2;

public class z_2 implements b_2 {
  private final m_2 api;
  private final int index;

  public z_2(m_2 api, int index) {
    this.api = api;
    this.index = index;
  }

  @Override
  public Object onMessage(Object message) {
    return api.handle(index, message);
  }
}
