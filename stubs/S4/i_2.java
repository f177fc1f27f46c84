// Stand-in for the Kotlin runtime's coroutine context.
package S4;

public interface i_2 {
}
