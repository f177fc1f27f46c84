// Stand-in for Okio's byte string: keeps its bytes, and in utf8 the text they were made from.
package okio;

public class ByteString {
  public final byte[] data;
  public String utf8;

  public ByteString(byte[] data) {
    this.data = data;
  }
}
