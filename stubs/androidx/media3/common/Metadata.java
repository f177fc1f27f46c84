// Stand-in for media3's decoded metadata.
package androidx.media3.common;

public class Metadata {
}
