// Stand-in for the webview plugin's WebView channel handler: hands each message to its api with its
// index.
package N4;

public class K_2 extends F_2 {
  public K_2(i_2 api, int index) {
    super(api, index);
  }
}
