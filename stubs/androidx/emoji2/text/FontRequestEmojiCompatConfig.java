// Stand-in for AndroidX's emoji font config and its loader: keeps the loader, which keeps a context
// and a font request.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig {
  public final FontRequestMetadataLoader loader;

  public FontRequestEmojiCompatConfig(FontRequestMetadataLoader loader) {
    this.loader = loader;
  }

  public static class FontRequestMetadataLoader {
    public final Context context;
    public final FontRequest request;

    public FontRequestMetadataLoader(Context context, FontRequest request) {
      this.context = context;
      this.request = request;
    }
  }
}
