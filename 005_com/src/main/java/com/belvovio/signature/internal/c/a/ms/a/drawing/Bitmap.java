/*
 * Wraps a raster image as an editable bitmap whose pixels live in a BufferedImage held as the
 * current frame of the inherited state stack. Constructors fill that stack from another image
 * (rescaled when sizes differ), from a blank buffer of a chosen pixel format, or from a data
 * stream decoded by an ImageCodec that may add more frames. Pixel reads and writes go to the
 * current frame's raster and convert between ARGB ints and packed 16-bit or premultiplied layouts
 * by pixel format; both refuse to run while the RegionLocker holds a lock. Cloning crops each
 * stacked frame, saving picks stream and frame writing by codec format, and getInternalPixelFormat
 * maps the native color model back to a pixel-format code.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.common.platform.ms.core.graphics.imaging.ColorCodec;
import com.belvovio.signature.internal.common.platform.ms.core.graphics.imaging.ImageResampler;
import com.belvovio.signature.internal.common.platform.ms.core.graphics.imaging.codecs.BufferedImageCopier;
import com.belvovio.signature.internal.common.platform.ms.core.graphics.imaging.codecs.ImageCodec;
import com.belvovio.signature.internal.common.platform.ms.core.graphics.imaging.formats.png.plugin.metadata.ImageMetadata;
import com.belvovio.signature.internal.common.platform.ms.core.graphics.imaging.locking.RegionLocker;
import com.belvovio.signature.internal.common.platform.ms.core.graphics.imaging.raster.filters.AffineTransformFilter;
import com.belvovio.signature.internal.common.platform.ms.core.graphics.imaging.raster.model.BufferedImageFactory;
import com.belvovio.signature.internal.common.platform.ms.core.graphics.imaging.raster.model.CustomColorModel;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.ms.convert.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageFormat;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageFrame;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.PixelFormat;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.PropertyCollection;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.RasterBuffer;
import com.belvovio.signature.internal.common.platform.ms.system.io.DataStream;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

public final class Bitmap extends RasterImage {
    /**
     * Pixel format given by the caller or copied from a decoded frame's "pixelFormat" property; 0
     * until either sets it, and getInternalPixelFormat returns it instead of the derived code for
     * a few values.
     */
    protected int _userPixelFormat;
    /**
     * Built only by the width/height/pixelFormat constructor from that format's channel masks;
     * null after every other constructor.
     */
    private ColorModel colorModel;
    /**
     * Tracks regions locked through lockRegion; getPixel and setPixel check it first and throw
     * while any lock is held.
     */
    private RegionLocker regionLocker;

    /**
     * Adopts an existing frame as-is, with false passed as for the first frame in loadImage; used
     * by cloneFramesRegion to start a new bitmap from the first cropped frame.
     */
    Bitmap(ImageFrame frame) {
        this._userPixelFormat = 0;
        this.colorModel = null;
        this.regionLocker = new RegionLocker(this);
        super.setFrame(frame, false);
    }

    public Bitmap(RasterImage original) {
        // Passes the original's own bounds, so scaleImage sees no size change and only redraws the
        // pixels into a fresh buffer.
        this(original, original.getBoundsInt());
    }

    public Bitmap(RasterImage original, Size size) {
        this(original, size.getWidth(), size.getHeight());
    }

    public Bitmap(RasterImage original, int width, int height) {
        // scaleImage must produce the pixels before the superclass is built, so it runs as a
        // static call in the super argument; the result is tagged memory BMP whatever the source
        // format was.
        super(scaleImage(original, width, height), ImageFormat.memoryBmp());
        this._userPixelFormat = 0;
        this.colorModel = null;
        this.regionLocker = new RegionLocker(this);
    }

    Bitmap(final Image source, final ImageFormat imageFormat) {
        super(source, imageFormat);
        this._userPixelFormat = 0;
        this.colorModel = null;
        this.regionLocker = new RegionLocker(this);
    }

    public Bitmap(int width, int height) {
        // Uses 2498570, the same pixel-format code scaleImage uses for its working buffers.
        this(width, height, 2498570);
    }

    public Bitmap(int width, int height, int pixelFormat) {
        super(asBufferedImage(width, height, pixelFormat), ImageFormat.memoryBmp());
        this._userPixelFormat = 0;
        this.colorModel = null;
        this.regionLocker = new RegionLocker(this);
        this._userPixelFormat = pixelFormat;
        final int[] maskByPixelFormat = PixelFormat.getMaskByPixelFormat(pixelFormat);
        // The bit count comes from the format size and up to four masks from getMaskByPixelFormat;
        // absent masks become 0, so a format with three masks gets an alpha mask of 0.
        this.colorModel = (ColorModel)new DirectColorModel(RasterImage.getPixelFormatSize(pixelFormat), maskByPixelFormat[0], (maskByPixelFormat.length > 1) ? maskByPixelFormat[1] : 0, (maskByPixelFormat.length > 2) ? maskByPixelFormat[2] : 0, (maskByPixelFormat.length > 3) ? maskByPixelFormat[3] : 0);
    }

    public Bitmap(DataStream stream) {
        // The stream is rewound to position 0 before decoding, so a stream already read from still
        // decodes from its start; the null format makes loadImage detect the codec from the
        // content.
        this(rewindStream(stream), false, null);
    }

    /**
     * Static so the null check and rewind can run inside the this(...) argument, before the
     * delegate constructor; null gives ArgumentException2 rather than a null-pointer failure.
     */
    private static DataStream rewindStream(DataStream stream) {
        if (stream == null) {
            throw new ArgumentException2("Value of null is not valid for 'stream'");
        }
        stream.setPosition(0L);
        return stream;
    }

    static Bitmap copyBitmap(final Bitmap bitmap) {
        // Runs the current frame through an identity AffineTransformFilter to get a separate
        // BufferedImage, then keeps the source's image format; only the current frame is copied.
        final BufferedImage filter = new AffineTransformFilter(new AffineTransform(), 2).filter(toNativeImage(bitmap), null);
        return new Bitmap(filter, bitmap.getImageFormat());
    }

    public static BufferedImage asBufferedImage(final int width, final int height, final int userPixelFormat) {
        return BufferedImageFactory.createBufferedImageByPixelFormat(width, height, userPixelFormat);
    }

    Bitmap(final DataStream stream, final boolean b, final ImageFormat imageFormat) {
        this._userPixelFormat = 0;
        this.colorModel = null;
        this.regionLocker = new RegionLocker(this);
        // The data stream is wrapped in a memory-cached ImageIO input stream; a null imageFormat
        // means the codec is detected from the stream's content.
        final InputStream inputStream = stream.toInputStream();
        this.loadImage(new MemoryCacheImageInputStream(inputStream), imageFormat);
    }

    private void loadImage(final MemoryCacheImageInputStream imageInputStream, final ImageFormat imageFormat) {
        Object o = null;
        ImageCodec imageCodec;
        // With no format given, the codec is sniffed from the stream; otherwise it is looked up by
        // format and the stream content is not checked.
        if (imageFormat == null) {
            imageCodec = ImageCodec.fromStream(imageInputStream);
        }
         else {
            imageCodec = ImageCodec.fromFormat(imageFormat);
        }
        // A failed sniff is reported as an unsupported file, while a failed lookup by format names
        // the format that has no codec.
        if (imageCodec == null && imageFormat == null) {
            throw new ArgumentException2("Error loading file: Unsupported file format", "input");
        }
        if (imageCodec == null) {
            throw new ArgumentNullException2("ImageCodec was not found for format: " + imageFormat.toString());
        }
        try {
            imageCodec.setNativeStream(imageInputStream);
            if (imageCodec.getFormat().equals(ImageFormat.icon()) && imageFormat == null) {
                // only the last frame of a detected icon is kept
                ImageFrame frame = imageCodec.readFirstFrame();
                // If the first read returns null, lastFrame stays null and is passed on unchanged;
                // otherwise it ends as the final non-null frame.
                ImageFrame lastFrame = frame;
                while (frame != null) {
                    lastFrame = frame;
                    frame = imageCodec.readNextFrame();
                }
                this.readPixelFormat(lastFrame);
                super.setFrame(lastFrame, false);
            }
             else {
                // The first frame replaces the stack content (false) and each later frame is
                // appended (true), in read order.
                final ImageFrame firstFrame = imageCodec.readFirstFrame();
                this.readPixelFormat(firstFrame);
                super.setFrame(firstFrame, false);
                for (ImageFrame imageFrame = imageCodec.readNextFrame(); imageFrame != null; imageFrame = imageCodec.readNextFrame()) {
                    super.setFrame(imageFrame, true);
                }
            }
            // These flag bits are set only after every frame has loaded; an exception from the
            // codec leaves them unset.
            this._flags |= 0x12000;
        }
         finally {
            // The codec is disposed on success and on failure alike.
            if (imageCodec != null) {
                imageCodec.dispose();
            }
        }
    }

    private void readPixelFormat(final ImageFrame imageFrame) {
        // Absent property or null frame leaves _userPixelFormat as it was.
        if (imageFrame != null && imageFrame.getProperty("pixelFormat") != null) {
            this._userPixelFormat = (Integer)imageFrame.getProperty("pixelFormat");
        }
    }

    private boolean isInBounds(final int n, final int n2) {
        return this.isWithin(n, n2, this.getWidth(), this.getHeight());
    }

    private boolean isWithin(final int n, final int n2, final int n3, final int n4) {
        // Half-open bounds: for width 10, x 0 through 9 pass and x 10 fails; negative values
        // always fail.
        return n >= 0 && n < n3 && n2 >= 0 && n2 < n4;
    }

    @Override
    protected void writeImage(final ImageOutputStream imageOutputStream, final ImageCodec imageCodec, final PropertyCollection propertyCollection, final DataStream dataStream) {
        // The current frame is flushed and gets the encoder properties before any codec writes it.
        final ImageFrame frame = this.getFrame();
        frame.getNativeImage().flush();
        this.setEncoderProperties(propertyCollection, frame);
        // GIF, TIFF, JPEG and PNG codecs write to the data stream, the others to the image output stream
        if (imageCodec.getFormat().equals(ImageFormat.gif()) || imageCodec.getFormat().equals(ImageFormat.tiff()) || imageCodec.getFormat().equals(ImageFormat.jpeg()) || imageCodec.getFormat().equals(ImageFormat.png())) {
            imageCodec.setNativeStream(dataStream);
        }
         else {
            imageCodec.setNativeStream(imageOutputStream);
        }
        // For multiframe TIFF and GIF only the current frame goes through prepareWriteSequence and
        // writeSequenceFrame; a single-frame GIF and every non-TIFF, non-GIF format hand the whole
        // state stack to writeFrames, while single-frame TIFF writes one frame.
        if (imageCodec.getFormat().equals(ImageFormat.tiff())) {
            if (this.isMultiframe) {
                imageCodec.prepareWriteSequence();
                imageCodec.writeSequenceFrame(frame);
            }
             else {
                imageCodec.writeFrame(frame);
            }
        }
         else if (imageCodec.getFormat().equals(ImageFormat.gif())) {
            if (this.isMultiframe) {
                imageCodec.prepareWriteSequence();
                imageCodec.writeSequenceFrame(frame);
            }
             else {
                imageCodec.writeFrames(this.getStateStack());
            }
        }
         else {
            imageCodec.writeFrames(this.getStateStack());
        }
    }

    private static Image scaleImage(final RasterImage rasterImage, final int width, final int height) {
        BufferedImage bufferedImage = null;
        if (rasterImage == null) {
            throw new ArgumentNullException2("original");
        }
        Image image = null;
        // Scale factors per axis, e.g. a 100-pixel-wide original targeted at 50 gives 0.5.
        final double n = width / (double)rasterImage.getWidth();
        final double n2 = height / (double)rasterImage.getHeight();
        final boolean imageSizeChanged = rasterImage.getWidth() != width || rasterImage.getHeight() != height;
        final boolean indexedPixelFormat = RasterImage.isIndexedPixelFormat(rasterImage.getPixelFormat());
        // Non-indexed images are resized by getScaledInstance with hint 4 (Image.SCALE_SMOOTH),
        // then drawn into a buffer of the scaled size; indexed or unchanged images are drawn at
        // their original size first.
        if (imageSizeChanged && !indexedPixelFormat) {
            image = rasterImage.getFrame().getNativeImage().getScaledInstance(width, height, 4);
            bufferedImage = BufferedImageFactory.createBufferedImageByPixelFormat(image.getWidth(null), image.getHeight(null), 2498570);
        }
         else {
            image = rasterImage.getFrame().getNativeImage();
            bufferedImage = BufferedImageFactory.createBufferedImageByPixelFormat(rasterImage.getWidth(), rasterImage.getHeight(), 2498570);
        }
        final Graphics2D graphics = bufferedImage.createGraphics();
        graphics.drawImage(image, 0, 0, null);
        graphics.dispose();
        // Indexed images are scaled only after being drawn into the non-indexed buffer, through an
        // affine scale of the factors above; shrinking on either axis, e.g. 100x80 to 50x80 with
        // factor 0.5, also passes the result through ImageResampler.
        if (imageSizeChanged && indexedPixelFormat) {
            image = new AffineTransformFilter(AffineTransform.getScaleInstance(n, n2), 2).filter(bufferedImage, null);
            if (n < 1.0 || n2 < 1.0) {
                final Bitmap bitmap = new Bitmap((BufferedImage)image, ImageFormat.memoryBmp());
                image = (BufferedImage)ImageResampler.resample(bitmap).getFrame().getNativeImage();
            }
        }
         else {
            image = bufferedImage;
        }
        return image;
    }

    protected Color2 getRawPixel(final int n, final int n2) {
        // Reads the current frame through getRGB with no bounds or lock check, so the result is
        // the default sRGB ARGB int.
        return Color2.fromArgbInt(this.getNativeObject_Bitmap_New().getRGB(n, n2));
    }

    public Color2 getPixel(final int n, final int n2) {
        if (!this.isInBounds(n, n2)) {
            throw new ArgumentOutOfRangeException2("x/y (" + n + ", " + n2 + ") must be non-negative and less than width/height(" + this.getWidth() + "," + this.getHeight() + ")");
        }
        if (this.isLocked()) {
            throw new InvalidOperationException2("Bitmap region is already locked");
        }
        final int pixelFormat = this.getPixelFormat();
        // The three 16-bit formats read the raw short sample and mask it with 0xFFFF to stop sign
        // extension, e.g. short -1 becomes 65535, before the matching ColorCodec decoder.
        if (pixelFormat == 397319) {
            return Color2.fromArgbInt(ColorCodec.decodeColorFrom16bppArgb1555(((short[]) this.getNativeObject_Bitmap_New().getRaster().getDataElements(n, n2, null))[0] & 0xFFFF));
        }
        if (pixelFormat == 135173) {
            return Color2.fromArgbInt(ColorCodec.decodeColorFrom16bppRgb555(((short[]) this.getNativeObject_Bitmap_New().getRaster().getDataElements(n, n2, null))[0] & 0xFFFF));
        }
        if (pixelFormat == 135174) {
            return Color2.fromArgbInt(ColorCodec.decodeColorFrom16bppRgb565(((short[]) this.getNativeObject_Bitmap_New().getRaster().getDataElements(n, n2, null))[0] & 0xFFFF));
        }
        if (pixelFormat == 925707) {
            // The bytes come as B, G, R, A; each color byte is scaled by 255/alpha to undo
            // premultiplication, e.g. alpha 128 and stored blue 64 give 255/128 × 64 = 127.5,
            // truncated to 127.
            final byte[] array = (byte[])this.lockPixelData(n, n2, this.getPixelFormat()).getData5().getBuffer().getData();
            final int n3 = 0xFF & array[3];
            final float n4 = 255.0f / n3;
            return Color2.fromArgbInt((n3 << 24) | (int)(n4 * (0xFF & array[2])) << 16 | (int)(n4 * (0xFF & array[1])) << 8 | (int)(n4 * (0xFF & array[0])));
        }
        if (pixelFormat == 139273) {
            // ORing with 0xFF000000 forces the alpha byte to 255 whatever getRGB returned.
            return Color2.fromArgbInt((int)(0xFFFFFFFFFF000000L | (long)this.getRawPixel(n, n2).getValue()));
        }
        // This indexed format returns the palette color as getRGB gives it, alpha included.
        if (RasterImage.isIndexedPixelFormat(pixelFormat) && pixelFormat == 198659) {
            return this.getRawPixel(n, n2);
        }
        if (pixelFormat == 197634) {
            return Color2.fromArgbInt((int)(0xFFFFFFFFFF000000L | (long)this.getRawPixel(n, n2).getValue()));
        }
        return this.getRawPixel(n, n2);
    }

    public void setPixel(final int n, final int n2, final Color2 color2) {
        // Indexed formats are rejected before the bounds and lock checks, so an out-of-range call
        // on an indexed bitmap reports the format problem.
        if (RasterImage.isIndexedPixelFormat(this.getPixelFormat())) {
            throw new InvalidOperationException2("SetPixel is not supported for images with indexed pixel formats.");
        }
        if (!this.isInBounds(n, n2)) {
            throw new ArgumentOutOfRangeException2("x/y must be non-negative and less than width/height");
        }
        if (this.isLocked()) {
            throw new InvalidOperationException2("Bitmap region is already locked");
        }
        final int pixelFormat = this.getPixelFormat();
        final BufferedImage nativeObject_Bitmap_New = this.getNativeObject_Bitmap_New();
        final int toArgb = color2.toArgb();
        // BufferedImage type 1 is TYPE_INT_RGB; the ARGB int is stored straight into the raster
        // instead of going through setRGB.
        if (nativeObject_Bitmap_New.getType() == 1) {
            nativeObject_Bitmap_New.getRaster().setDataElements(n, n2, new int[] { toArgb });
        }
         else if (pixelFormat == 397319) {
            // The 16-bit formats encode through ColorCodec and keep the low 16 bits as a short
            // sample.
            nativeObject_Bitmap_New.getRaster().setDataElements(n, n2, new short[] { (short)ColorCodec.encodeColorTo16bppArgb1555(toArgb) });
        }
         else if (pixelFormat == 135173) {
            nativeObject_Bitmap_New.getRaster().setDataElements(n, n2, new short[] { (short)ColorCodec.encodeColorTo16bppRgb555(toArgb) });
        }
         else if (pixelFormat == 135174) {
            nativeObject_Bitmap_New.getRaster().setDataElements(n, n2, new short[] { (short)ColorCodec.encodeColorTo16bppRgb565(toArgb) });
        }
         else {
            // All other formats use setRGB, which converts from default sRGB ARGB to the image's
            // color model.
            nativeObject_Bitmap_New.setRGB(n, n2, toArgb);
        }
    }

    @Override
    public Object deepClone() {
        // Clones the full bounds in the current pixel format, so every stacked frame is copied.
        return this.cloneRegion(new IntRect(0, 0, this.getWidth(), this.getHeight()));
    }

    public Bitmap cloneRegion(final IntRect intRect) {
        return this.cloneRegionWithFormat(intRect, this.getPixelFormat());
    }

    public Bitmap cloneRegionWithFormat(final IntRect intRect, final int n) {
        // The integer rectangle is widened to a RectangleF; cropFrame truncates it back to ints.
        return this.cloneFramesRegion(new RectangleF(intRect.getX(), intRect.getY(), intRect.getWidth(), intRect.getHeight()), n);
    }

    public Bitmap cloneFramesRegion(final RectangleF rectangleF, final int n) {
        // Each stacked frame is cropped in order; the first starts the new bitmap and the rest are
        // appended, and an empty stack returns null.
        Bitmap bitmap = null;
        final Iterator<ImageFrame> iterator = this.getStateStack().iterator();
        while (iterator.hasNext()) {
            final ImageFrame cropFrame = this.cropFrame(rectangleF, n, iterator.next());
            if (bitmap == null) {
                bitmap = new Bitmap(cropFrame);
            }
             else {
                bitmap.setFrame(cropFrame, true);
            }
        }
        return bitmap;
    }

    private ImageFrame cropFrame(final RectangleF rectangleF, final int n, final ImageFrame imageFrame) {
        BufferedImage bufferedImage = null;
        final BufferedImage nativeImage = (BufferedImage)imageFrame.getNativeImage();
        final BufferedImage bufferedImage2 = null;
        // Same format: a direct sub-image copy; coordinates are truncated, e.g. x 2.7 becomes 2.
        if (this.getPixelFormat() == n) {
            bufferedImage = BufferedImageCopier.cloneImage(nativeImage, (int)rectangleF.getX(), (int)rectangleF.getY(), (int)rectangleF.getWidth(), (int)rectangleF.getHeight());
        }
         else {
            // A new format: a blank buffer of the target size is created and the source is drawn
            // shifted by minus x and minus y, so the crop's top-left lands at the origin and
            // anything outside is clipped.
            bufferedImage = asBufferedImage((int)rectangleF.getWidth(), (int)rectangleF.getHeight(), n);
            final Graphics2D graphics = bufferedImage.createGraphics();
            try {
                graphics.drawImage(nativeImage, -(int)rectangleF.getX(), -(int)rectangleF.getY(), null);
            }
             finally {
                graphics.dispose();
            }
        }
        // copy(false) keeps the frame's other data while the cropped image replaces its native
        // image.
        final ImageFrame frameCopy = imageFrame.copy(false);
        frameCopy.setNativeImage(bufferedImage);
        return frameCopy;
    }

    public synchronized RasterBuffer lockRegion(final IntRect intRect, final int n, final int n2) {
        // Synchronized like unlockRegion, so lock and unlock calls on one bitmap do not
        // interleave; the trailing flag is passed as false.
        return this.lockRegionInternal(intRect, n, n2, false);
    }

    protected synchronized RasterBuffer lockRegionInternal(final IntRect intRect, final int accessMode, final int pixelFormat, final boolean b) {
        return this.regionLocker.lock(intRect, accessMode, pixelFormat, b);
    }

    private RasterBuffer lockPixelData(final int x, final int y, final int n) {
        // Locks the single pixel at (x, y) with access mode 1 in the given format, then releases
        // it at once, so isLocked is false again by the time getPixel reads the returned buffer.
        final RasterBuffer rasterBuffer = this.lockRegion(new IntRect(x, y, 1, 1), 1, n);
        this.unlockRegion(rasterBuffer);
        return rasterBuffer;
    }

    private boolean isLocked() {
        return this.regionLocker.isLocked();
    }

    public synchronized void unlockRegion(final RasterBuffer rasterBuffer) {
        this.regionLocker.unlock(rasterBuffer);
    }

    public BufferedImage getNativeObject_Bitmap_New() {
        // Always the current frame of the state stack, which is the frame all pixel access in this
        // class reads and writes.
        return (BufferedImage)this.getStateStack().getFrame().getNativeImage();
    }

    @Override
    protected int getInternalPixelFormat() {
        final ColorModel colorModel = ((BufferedImage)this.getFrame().getNativeImage()).getColorModel();
        ColorSpace colorSpace = null;
        int[] componentSize = null;
        int pixelSize = colorModel.getPixelSize();
        // Indexed models are checked first: GIF under 8 bits counts as 8, PNG maps header bit
        // depths 1, 4 and 8 to their codes, and any other 8-bit indexed image returns 198659;
        // other depths fall through.
        if (colorModel instanceof IndexColorModel) {
            if (this.getImageFormat().equals(ImageFormat.gif()) && pixelSize < 8) {
                pixelSize = 8;
            }
             else if (this.getImageFormat().equals(ImageFormat.png())) {
                final ImageFrame frame = this.getFrame();
                if (frame.getNativeMetadata() instanceof ImageMetadata) {
                    final ImageMetadata imageMetadata = (ImageMetadata)frame.getNativeMetadata();
                    final int bitspc = imageMetadata.getHeader().getBitspc();
                    if (bitspc == 1) {
                        return 196865;
                    }
                    if (bitspc == 4) {
                        return 197634;
                    }
                    if (bitspc == 8) {
                        return 198659;
                    }
                }
            }
             else if (pixelSize == 8) {
                return 198659;
            }
        }
        // A CustomColorModel maps straight to 8207 before the type-based lookup.
        if (colorModel instanceof CustomColorModel) {
            return 8207;
        }
        // Derived from the BufferedImage type and pixel size; the checks below let
        // _userPixelFormat override it when its size exceeds 32 bits or it equals 397319 or
        // 139273.
        final int internalPixelFormat = RasterImage.getInternalPixelFormat(this.getNativeObject_Bitmap_New().getType(), pixelSize);
        if (RasterImage.getPixelFormatSize(this._userPixelFormat) > 32) {
            return this._userPixelFormat;
        }
        if (this._userPixelFormat == 397319) {
            return this._userPixelFormat;
        }
        if (this._userPixelFormat == 139273) {
            return this._userPixelFormat;
        }
        // When the type gives no code (0), PNG defaults to 2498570, and sRGB models are sorted by
        // component count, component size and premultiplication; e.g. four non-premultiplied 8-bit
        // components give 2498570.
        if (internalPixelFormat == 0) {
            if (this.getImageFormat().equals(ImageFormat.png())) {
                return 2498570;
            }
            colorSpace = colorModel.getColorSpace();
            if (colorSpace.isCS_sRGB()) {
                componentSize = colorModel.getComponentSize();
                if (colorModel.getNumComponents() == 3) {
                    if (componentSize[0] == 16) {
                        return 1060876;
                    }
                    return 137224;
                }
                else {
                    if (colorModel.getNumComponents() == 4) {
                        if (componentSize[0] == 16) {
                            if (colorModel.isAlphaPremultiplied()) {
                                return 1851406;
                            }
                            return 3424269;
                        }
                        else {
                            if (colorModel.isAlphaPremultiplied()) {
                                return 925707;
                            }
                            return 2498570;
                        }
                    }
                    return internalPixelFormat;
                }
            }
            return internalPixelFormat;
        }
        return internalPixelFormat;
    }

    /**
     * Null in gives null out; otherwise the current frame's BufferedImage is returned, not a copy.
     */
    public static BufferedImage toNativeImage(final Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return bitmap.getNativeObject_Bitmap_New();
    }

    /**
     * Null in gives null out; a non-null image is wrapped and tagged as BMP.
     */
    public static Bitmap fromNativeImage(final BufferedImage bufferedImage) {
        if (bufferedImage == null) {
            return null;
        }
        return new Bitmap(bufferedImage, ImageFormat.bmp());
    }
}
