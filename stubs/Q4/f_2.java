// Stand-in for the Kotlin runtime's lazy value: made on the first a(), the same one after.
package Q4;

import java.util.function.Supplier;

public class f_2 {
  private Supplier initializer;
  private Object value;

  public f_2(Supplier initializer) {
    this.initializer = initializer;
  }

  public synchronized Object a() {
    if(initializer != null) {
      value = initializer.get();
      initializer = null;
    }
    return value;
  }
}
