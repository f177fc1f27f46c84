// Stand-in for media3's scale and rotate transformation: keeps its rotation.
package androidx.media3.effect;

/**
 * Unlike media3's class, this keeps only the rotation, with no scale and no transformation matrix.
 */
public class ScaleAndRotateTransformation {
  public final float rotationDegrees;

  private ScaleAndRotateTransformation(float rotationDegrees) {
    this.rotationDegrees = rotationDegrees;
  }

  public static final class Builder {
    private float rotationDegrees;

    public Builder() {
    }

    public Builder setRotationDegrees(float rotationDegrees) {
      this.rotationDegrees = rotationDegrees;
      return this;
    }

    public ScaleAndRotateTransformation build() {
      return new ScaleAndRotateTransformation(rotationDegrees);
    }
  }
}
