// Stand-in for the image picker plugin's options: limit is the most items a pick may return, null
// for no bound.
package io.flutter.plugins.imagepicker;

public class GeneralOptions {
  public Long limit;
}
