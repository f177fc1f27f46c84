// Stand-in for AndroidX's activity result input.
package X;

public class y_2 {
}
