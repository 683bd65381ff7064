package unnamed;

import android.graphics.Bitmap;

/**
 * Simple Decoder to coerce Bitmaps into BitmapResources.
 */
public final class BitmapPassthroughDecoder implements SourceDecoder<Bitmap, Bitmap> {
  @Override
  public boolean handles(Bitmap source, DecodeOptions options) {
    // Every bitmap is accepted, since the source is already decoded and needs no format check.
    return true;
  }

  @Override
  public DecodedResource<Bitmap> decode(Bitmap source, int width, int height, DecodeOptions options) {
    // Width, height and options are ignored, so the bitmap is wrapped as is and never scaled.
    return new BitmapResource(source);
  }

  private static final class BitmapResource implements DecodedResource<Bitmap> {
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
      return BitmapSizes.byteSizeOf(bitmap);
    }

    /**
     * Never releases the bitmap, so its memory stays with the code that supplied it.
     */
    @Override
    public void recycle() {
      // Do nothing.
    }
  }
}
