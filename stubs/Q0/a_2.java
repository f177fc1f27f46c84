// Stand-in for media3's decoder input buffer: e holds its data.
package Q0;

import java.nio.ByteBuffer;

public class a_2 {
  public ByteBuffer e;
}
