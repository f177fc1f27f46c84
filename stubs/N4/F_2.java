// Stand-in for the webview plugin's channel handler: hands each message to its api with its index.
package N4;

import A4.b_2;

public class F_2 implements b_2 {
  private final i_2 api;
  private final int index;

  public F_2(i_2 api, int index) {
    this.api = api;
    this.index = index;
  }

  @Override
  public Object onMessage(Object message) {
    return api.handle(index, message);
  }
}
