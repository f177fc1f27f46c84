// Stand-in for a byte string: keeps its bytes, and in c the text they were made from.
package F5;

public class i_2 {
  public final byte[] data;
  public String c;

  public i_2(byte[] data) {
    this.data = data;
  }
}
