/*
 * Base for raster images that tracks an optional parent image, a palette and a user tag, and
 * offers static helpers for format detection and rectangle checks. Size and data source are built
 * from the subclass's getWidth and getHeight, each after a disposal check. Palette changes run
 * through hooks that subclasses override, and palette adjustment is inherited along the parent
 * chain. Detection goes through ImageFormatDetector and maps the chosen handler to a format value.
 * clipRectangle and checkPixelRectangle check a region against the image bounds and a pixel array
 * before pixels are read or written.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.common.api.cad.internal.imaging.exceptions.PixelArrayException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.objects.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.lang.io.StreamSource;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.lang.LazyValue;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.io.PixelFormatFactory;

import java.io.InputStream;

public abstract class RasterImage extends CacheableStream implements SourceProvider {
    static PixelFormatFactory defaultFactory;

    /**
     * The anonymous subclass's initializer runs when this static field is set up, so
     * defaultFactory becomes an adapter around this lazy value during class initialization.
     */
    public static final LazyValue<PixelFormatFactory> lazyPixelFormatFactory = new LazyValue<PixelFormatFactory>() {
        {
            defaultFactory = new DelegateAdapter(this);
        }
    };

    private RasterImage parent;
    private Palette palette;

    protected RasterImage() {
    }

    @Override
    public ImageData getDataSource() {
        verifyNotDisposed();
        // The data source always covers the whole image: origin (0, 0) and the current size.
        return new ImageData(ImagePoint.getEmpty(), getSize());
    }

    public RasterImage getParent() {
        return parent;
    }

    public abstract int getHeight();

    public Palette getPalette() {
        return palette;
    }


    public void setPalette(Palette palette) {
        // Identity comparison, so assigning the same palette object again fires no hooks. Both
        // hooks get the old and the new palette.
        if (this.palette != palette) {
            Palette oldPalette = this.palette;
            onPaletteChanging(oldPalette, palette);
            this.palette = palette;
            onPaletteChanged(oldPalette, palette);
        }
    }

    public Size getSize() {
        verifyNotDisposed();
        return new Size(getWidth(), getHeight());
    }

    public abstract int getWidth();

    private boolean autoAdjustEnabled = true;
    private boolean autoAdjustPalette;

    public boolean isAutoAdjustPalette() {
        return autoAdjustPalette;
    }

    public boolean hasBackgroundColor() {
        return false;
    }

    public Color getDefaultOptions() {
        return Color.getTransparent();
    }

    /**
     * Wraps the java.io stream and returns the same value as detectFileFormat.
     */
    public static long getFileFormat(InputStream stream) {
        return detectFileFormat(StreamSource.fromInputStream(stream));
    }

    /**
     * Detects the file format.
     *
     * @return File format, or 0 if the format of the passed stream could not be detected.
     */
    public static long detectFileFormat(StreamSource stream) {
        long fileFormat = 0L;
        FormatHandler selectedHandler = ImageFormatDetector.detectFormat(stream, null);

        // A null handler means no registered format accepted the stream, which leaves the result
        // at 0.
        if (selectedHandler != null) {
            fileFormat = selectedHandler.getSupportedFormat();
        }

        return fileFormat;
    }

    public static ImageData clipRectangle(ImageData rectangle, int width, int height) {
        // The rectangle is intersected with the image area that starts at (0, 0) and has the given
        // width and height.
        ImageData imageRectangle = ImageData.intersect(rectangle, new ImageData(new ImagePoint(), (new Size(MathUtils.toInt32(width), MathUtils.toInt32(height)))));
        // Throws when the intersection has a width or height that is not positive.
        if((imageRectangle.getWidth() <= 0) || (imageRectangle.getHeight() <= 0)) throw new ArgumentException2("The rectangle has no common processing area. Cannot proceed.");
        return imageRectangle;

    }

    protected ImageData clipToBounds(ImageData rectangle) {
        // A copy is passed, so the caller's own rectangle is not the object handed to the
        // intersection.
        return RasterImage.clipRectangle(rectangle.copy(), this.getWidth(), this.getHeight());
    }

    public static ImageData checkPixelRectangle(ImageData rect, int[] pixels, int width, int height) {
        // The null check comes first. The pixel count is then checked against the clipped area,
        // not the requested one.
        if ( pixels == null ) throw new ArgumentNullException2("pixels");
        ImageData imageRectangle = RasterImage.clipRectangle(rect, width, height);
        // The array may be longer than needed but not shorter. A clipped 10 x 4 area needs at
        // least 40 pixels, so 39 throws PixelArrayException while 40 or more passes.
        if ( pixels.length < (imageRectangle.getWidth() * imageRectangle.getHeight()) ) {
            String errMsg = StringUtil.format("The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.", new Object[]{MathUtil.box(Integer.valueOf(imageRectangle.getWidth() * imageRectangle.getHeight())), MathUtil.box(Integer.valueOf(pixels.length))});
            throw new PixelArrayException(errMsg);
        }
        return imageRectangle;
    }

    private Object tag;

    protected void onPaletteChanging(Palette oldPalette, Palette newPalette){

    }

    protected void onPaletteChanged(Palette oldPalette, Palette newPalette){

    }

    @Override
    protected void releaseManagedResources() {
        // The fields are cleared directly, so the palette hooks do not fire during disposal.
        parent = null;
        palette = null;
        super.releaseManagedResources();
    }

    public void setTag(Object value) {
        tag = value;
    }

    /**
     * Gets the user data tag associated with this object.
     */
    public Object getTag() {
        return tag;
    }

    /**
     * Default is false; subclasses may override it.
     */
    protected boolean doUseRecursion(int width) {
        return false;
    }

    public boolean hasPaletteAdjustment() {
        // True when this image or any ancestor reached through parent has auto-adjust turned on;
        // the walk stops at a null parent.
        if(isAutoAdjustPalette() || ((parent != null) && parent.hasPaletteAdjustment())) return true;
        return false;
    }
}
