// Stand-in for the Kotlin runtime's empty coroutine context.
package S4;

public final class j implements i_2 {
  public static final j a = new j();

  private j() {
  }
}
