/*
 * Models a WebP image as an ordered list of frames, each owned by this container, and writes it
 * back out through WebpEncoder. Frames come from one of two sources: a stream, where a reader
 * decodes them into AnimFrame data and one WebpFrameImage is built per entry, or a single blank
 * frame of a given size. After frames are added, initFirstFrame must run, because width, height,
 * bits per pixel and alpha all come from the first frame and read as 0 or false until it is set.
 * Saving takes a still path for at most one frame and an animated path otherwise.
 */
package com.belvovio.signature.internal.drawing.fileformats.webp;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.WebpOptions;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ImageLoadException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseGuard;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CallerChecker;
import com.belvovio.signature.internal.webp.WebpRasterImage;
import com.belvovio.signature.internal.webp.WebpEncoder;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;

public final class WebpAnimation extends RasterImage2
{
  /**
   * Encoding settings. These are never null after construction, because the private constructor
   * substitutes a default WebpOptions.
   */
  private WebpOptions options;
  /**
   * The frame that size, bit depth and alpha queries delegate to. Only initFirstFrame assigns it.
   */
  private WebpFrameImage firstFrame;
  private final ObjectList<WebpFrame> frames = new ObjectList();

  /**
   * Captured once when the instance is created. When it is false, loadFrames reports the stream to
   * the stream handler after loading.
   */
  private final boolean internalCall = CallerChecker.isCalledFromInternal();

  public static WebpAnimation load(com.belvovio.signature.internal.system.io.ByteStream stream, RenderState tag)
  {
    return new WebpAnimation(stream, tag);
  }

  public WebpAnimation(int width, int height, WebpOptions webPOptions) {
    this(width, height, webPOptions, null);
  }

  public WebpAnimation(int width, int height, WebpOptions webPOptions, RenderState tag)
  {
    this(webPOptions, tag);
    // The blank frame must be in the list before initFirstFrame runs, because that method reads
    // item 0.
    addFrame(new WebpFrameImage(width, height));
    initFirstFrame();
  }

  private WebpAnimation(WebpOptions options, RenderState tag) {
    // A null argument is replaced by defaults so that later saves can dereference getOptions
    // without a check.
    if (options == null) {
      options = new WebpOptions();
    }
    setOptions(options);
    if (tag != null) {
      setRenderState(tag);
    }
  }

  WebpAnimation(com.belvovio.signature.internal.system.io.ByteStream stream, RenderState tag) {
    this(new WebpOptions(), tag);
    // Frames are loaded first, because initFirstFrame then needs item 0 to exist.
    loadFrames(stream);
    initFirstFrame();
  }

  /**
   * Encodes the given bounds of any RasterImage3. A WebpAnimation with two or more frames is
   * encoded as animation frames, each with its own offset and duration. Any other image is encoded
   * as a single pixel array. The output width and height come from bounds, not from the image, and
   * options must not be null.
   */
  public static void encode(RasterImage3 image, com.belvovio.signature.internal.system.io.ByteStream stream, Rectangle2 bounds, WebpOptions options)
  {
    com.belvovio.signature.internal.webp.EncodeParams p = new com.belvovio.signature.internal.webp.EncodeParams();
    p.setLossless(options.getLossless());
    p.setWidth(bounds.getWidth());
    p.setHeight(bounds.getHeight());
    p.setQuality(options.getQuality());

    // The mask keeps the low 32 bits, so a colour held as a long passes through as its ARGB bit
    // pattern. For example, 0xFF000000L becomes the int -16777216.
    p.setAnimBackgroundColor((int)(options.getAnimBackgroundColor() & 4294967295L));
    // The cast to short keeps only the low 16 bits of the loop count.
    p.setAnimLoopCount((short)options.getAnimLoopCount());

    WebpEncoder encoder;
    // This is the bounds moved to the origin. For example, bounds (10,20,100,50) gives
    // (0,0,100,50), which matches the size of the pixel arrays read over bounds.
    Rectangle2 destBounds = new Rectangle2(0, 0, bounds.getWidth(), bounds.getHeight());
    WebpAnimation webpAnimatedImage = (WebpAnimation)com.belvovio.signature.internal.drawing.internal.types.TypeHelper.castTo(image, WebpAnimation.class);
    // A one-frame animation falls through to the still path, the same as a non-WebP image.
    if ((webpAnimatedImage != null) && (webpAnimatedImage.getFrames().length > 1)) {
      p.setAnimated(true);
      // "VP8X" chunk tag
      p.setFormatTag(1448097880);
      com.belvovio.signature.internal.drawing.internal.anim.AnimFrame[] animFrames = new com.belvovio.signature.internal.drawing.internal.anim.AnimFrame[webpAnimatedImage.getFrames().length];
      // index advances only for frames that are RasterImage2, so the filled entries stay
      // contiguous from the start of the array.
      int index = 0;
      for (WebpFrame frame : webpAnimatedImage.getFrames())
      {
        RasterImage2 rasterImage = (RasterImage2)com.belvovio.signature.internal.drawing.internal.types.TypeHelper.castTo(frame, RasterImage2.class);
        if (rasterImage != null) {
          animFrames[index] = new com.belvovio.signature.internal.drawing.internal.anim.AnimFrame();
          animFrames[index].setSize(rasterImage.getWidth(), rasterImage.getHeight(), 0);
          // Every frame is read over the caller's bounds, not over the frame's own size.
          int[] data = rasterImage.readPixelsCopy(bounds);

          LicenseGuard.renderRegion(rasterImage, data, destBounds);
          animFrames[index].setPixels(data);
          animFrames[index].setLeft(frame.getLeft());
          animFrames[index].setTop(frame.getTop());
          animFrames[index].setDuration(frame.getDuration());
          index++;
        }
      }
      encoder = new WebpEncoder(stream, animFrames, p);
    } else {
      int[] tempData = image.readPixelsCopy(bounds.copy());

      LicenseGuard.renderRegion(image, tempData, destBounds.copy());
      encoder = new WebpEncoder(stream, tempData, p);
    }

    encoder.encode();
  }

  @Override
  protected boolean doUseRecursion(int methodId)
  {
    // For method id 5, recursion is used only when a raw data source exists and is not a
    // CachedImage. Other ids defer to the base class.
    if (methodId == 5)
      return (getRawDataSource() != null) && (!com.belvovio.signature.internal.drawing.internal.types.TypeHelper.isInstance(getRawDataSource(), com.belvovio.signature.internal.c.a.i.internal.cache.CachedImage.class));
    return super.doUseRecursion(methodId);
  }

  public WebpOptions getOptions()
  {
    return this.options;
  }

  private void setOptions(WebpOptions value) {
    this.options = value;
  }

  @Override
  public int getBitsPerPixel()
  {
    return this.firstFrame != null ? this.firstFrame.getBitsPerPixel() : 0;
  }

  @Override
  public int getHeight()
  {
    return this.firstFrame != null ? this.firstFrame.getHeight() : 0;
  }

  @Override
  public int getWidth()
  {
    return this.firstFrame != null ? this.firstFrame.getWidth() : 0;
  }

  public WebpFrame[] getFrames()
  {
    return (WebpFrame[])this.frames.toArray(new WebpFrame[0]);
  }

  @Override
  public boolean hasAlpha()
  {
    return (this.firstFrame != null) && (this.firstFrame.hasAlpha());
  }

  @Override
  public long getFileFormat()
  {
    return 2048L;
  }

  /**
   * Resizes every WebpFrameImage to the same size, and other frames keep theirs. The container's
   * reported size follows, because it is read from the first frame.
   */
  @Override
  public void resize(int newWidth, int newHeight, int resizeType)
  {
    verifyNotDisposed();
    for (WebpFrame frame : getFrames())
    {
      if (com.belvovio.signature.internal.drawing.internal.types.TypeHelper.isInstance(frame, WebpFrameImage.class))
        ((WebpFrameImage)com.belvovio.signature.internal.drawing.internal.types.TypeHelper.castTo(frame, WebpFrameImage.class)).resize(newWidth, newHeight, resizeType);
    }
  }

  /**
   * A null frame throws ArgumentNullException. A frame that is not a RasterImage is silently
   * ignored. Accepted frames are appended and get this animation as their owner.
   */
  public void addFrame(WebpFrame frame)
  {
    verifyNotDisposed();
    if (frame == null) {
      throw new ArgumentNullException("block");
    }
    RasterImage infoProvider = (RasterImage)com.belvovio.signature.internal.drawing.internal.types.TypeHelper.castTo(frame, RasterImage.class);
    if (infoProvider != null) {
      this.frames.addItem(frame);
      infoProvider.setOwner(this);
    }
  }

  /**
   * Saves using getOptions. With at most one frame, the container's own bounds are encoded with
   * only the lossless flag. With more frames, the encoder also gets the background colour, the
   * loop count and the VP8X tag. Unlike encode, this method never sets quality.
   */
  @Override
  protected void writeContent(com.belvovio.signature.internal.system.io.ByteStream stream)
  {
    WebpOptions options = getOptions();
    if (getFrames().length <= 1) {
      int[] pixels = readPixelsCopy(getBounds());

      com.belvovio.signature.internal.webp.EncodeParams encodeParams = new com.belvovio.signature.internal.webp.EncodeParams();
      encodeParams.setLossless(options.getLossless());
      encodeParams.setWidth(getWidth());
      encodeParams.setHeight(getHeight());

      WebpEncoder encoder = new WebpEncoder(stream, pixels, encodeParams);
      encoder.encode();
      return;
    }
    com.belvovio.signature.internal.drawing.internal.anim.AnimFrame[] animFrames = new com.belvovio.signature.internal.drawing.internal.anim.AnimFrame[getFrames().length];
    int imgIndex = 0;
    for (WebpFrame frame : getFrames())
    {
      RasterImage2 rasterImage2 = (RasterImage2)com.belvovio.signature.internal.drawing.internal.types.TypeHelper.castTo(frame, RasterImage2.class);
      if (rasterImage2 != null)
      {
        animFrames[imgIndex] = new com.belvovio.signature.internal.drawing.internal.anim.AnimFrame();
        animFrames[imgIndex].setSize(rasterImage2.getWidth(), rasterImage2.getHeight(), 0);

        // Each frame is read over its own bounds here, unlike encode, which reads every frame over
        // the caller's rectangle.
        animFrames[imgIndex].setPixels(rasterImage2.readPixelsCopy(rasterImage2.getBounds()));

        animFrames[imgIndex].setLeft(frame.getLeft());
        animFrames[imgIndex].setTop(frame.getTop());
        animFrames[imgIndex].setDuration(frame.getDuration());
        imgIndex++;
      }
    }

    com.belvovio.signature.internal.webp.EncodeParams p = new com.belvovio.signature.internal.webp.EncodeParams();
    p.setLossless(options.getLossless());
    p.setAnimated(true);
    // The canvas size comes from the first frame.
    p.setWidth(getWidth());
    p.setHeight(getHeight());
    p.setAnimBackgroundColor((int)(options.getAnimBackgroundColor() & 4294967295L));
    p.setAnimLoopCount((short)options.getAnimLoopCount());
    // "VP8X" chunk tag
    p.setFormatTag(1448097880);

    WebpEncoder webPEncoder = new WebpEncoder(stream, animFrames, p);
    webPEncoder.encode();
  }

  @Override
  protected void updateDimensions(int width, int height)
  {
    // Dimension changes are routed through resize because the container stores no size of its own
    // and reads it from the first frame.
    resize(width, height);
  }

  /**
   * Casts item 0 to WebpFrameImage, so the first frame must be of that type, and a null item
   * raises ImageLoadException. A WebpRasterImage wrapping that frame then becomes this container's
   * tag.
   */
  private void initFirstFrame() {
    if (this.frames.get_Item(0) == null) {
      throw new ImageLoadException("The image don't contain frames");
    }
    this.firstFrame = ((WebpFrameImage)this.frames.get_Item(0));
    WebpRasterImage wi = new WebpRasterImage(this.firstFrame);
    assignTag(wi);
  }

  private void loadFrames(com.belvovio.signature.internal.system.io.ByteStream stream)
  {
    // The reader receives this animation both as its target and as its load options before any
    // frames are read.
    com.belvovio.signature.internal.drawing.internal.webp.WebpImageReader image = new com.belvovio.signature.internal.drawing.internal.webp.WebpImageReader(stream, this);
    image.setLoadOptions(this);

    com.belvovio.signature.internal.drawing.internal.anim.AnimFrame[] frames = image.getFrames();
    for (int i = 0; i < frames.length; i++) {
      // Each frame image is built from the shared decoded array together with its own index.
      addFrame(new WebpFrameImage(frames, i));
    }
    if (!this.internalCall) {
      // cachedPosition is passed as a one-element array so notifyStreamHandler can change it in
      // place. The updated value is then copied back into the field.
      long[] position = { this.cachedPosition };
      notifyStreamHandler(position, stream);
      this.cachedPosition = position[0];
    }
  }
}
