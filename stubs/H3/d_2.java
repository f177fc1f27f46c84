// Stand-in for an input stream wrapper: reads the stream it is given.
package H3;

import java.io.FilterInputStream;
import java.io.InputStream;

public class d_2 extends FilterInputStream {
  public d_2(InputStream in) {
    super(in);
  }
}
