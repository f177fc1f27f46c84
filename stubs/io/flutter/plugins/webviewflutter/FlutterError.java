// Stand-in for the Flutter plugin's error: a code, a message and details.
package io.flutter.plugins.webviewflutter;

public class FlutterError extends Throwable {
  public final String code;
  public final Object details;

  public FlutterError(String code, String message, Object details) {
    super(message);
    this.code = code;
    this.details = details;
  }
}
