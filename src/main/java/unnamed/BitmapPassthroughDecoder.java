/*
 * Passes an already decoded Bitmap through Glide's decoder pipeline unchanged: handles accepts
 * every source, and decode wraps the bitmap in a resource that reports its byte size but never
 * recycles it.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/**
 * Simple Decoder to coerce Bitmaps into BitmapResources.
 */
public final class BitmapPassthroughDecoder implements ResourceDecoder<Bitmap, Bitmap> {
  @Override
  public boolean handles(Bitmap source, Options options) {
    // Accepts every bitmap with any options, so this decoder never declines a source.
    return true;
  }

  @Override
  public Resource<Bitmap> decode(Bitmap source, int width, int height, Options options) {
    // Width, height and options are ignored, so the bitmap is wrapped as it is, with no scaling.
    return new BitmapResource(source);
  }

  private static final class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;

    public BitmapResource(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @Override
    public Class<Bitmap> getResourceClass() {
      return Bitmap.class;
    }

    @Override
    public Bitmap get() {
      return bitmap;
    }

    @Override
    public int getSize() {
      // Byte size as Glide's Util computes it from the bitmap's dimensions and config.
      return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public void recycle() {
      // Do nothing.
    }
  }
}
