// Stand-in for media3's metadata input buffer: data holds its bytes.
package androidx.media3.extractor.metadata;

import java.nio.ByteBuffer;

public class MetadataInputBuffer {
  public ByteBuffer data;
}
