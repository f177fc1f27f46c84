// Stand-in for AndroidX's activity result contract, of which only the synchronous result is used:
// it keeps one value.
package androidx.activity.result.contract;

public class ActivityResultContract {
  public static final class SynchronousResult {
    public final Object value;

    public SynchronousResult(Object value) {
      this.value = value;
    }
  }
}
