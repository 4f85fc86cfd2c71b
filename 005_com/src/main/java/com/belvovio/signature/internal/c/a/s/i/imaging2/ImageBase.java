package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.awt.Color;

/**
 * Base class for page, image and rasterized data classes.
 */
public abstract class ImageBase extends BufferStreamState {
    /**
     * The _parent
     */
    private ImageBase parent;

    private boolean enabled = true;

    /**
     * The _palette
     */
    private PaletteReader palette;

    protected ImageBase() {
        super();
    }

    protected ImageBase(PaletteReader palette) {
        super();
        this.palette = palette;
    }

    /**
     * Gets the drawing bounds of the current instance. Top and left coordinates are taken as 0.
     *
     * @return The boundaries of an image
     */
    public Rectangle2 getBounds() {
        // Fails on a disposed instance before reading the size; the returned rectangle always
        // starts at (0, 0).
        throwIfDisposed();
        return new Rectangle2(Point2.getEmpty().copy(), this.getSize().copy());
    }

    public ImageBase getParent() {
        return this.parent;
    }

    /**
     * Gets the height of the image.
     *
     * @return the height
     */
    public abstract int getHeight();

    /**
     * Gets the used palette object. Can be null, for non-paletted images.
     *
     * @return the used palette object
     */
    public PaletteReader getPalette5() {
        return this.palette;
    }

    /**
     * Sets the palette object.
     *
     * @param value the palette object
     */
    public void setPalette(PaletteReader value) {
        // Compares references, so setting the current palette again raises neither notification.
        if (this.palette != value) {
            PaletteReader oldValue = this.palette;
            // The changing hook runs while the old palette is still stored, and the changed hook
            // runs after the swap; if the changing hook throws, the palette stays as it was.
            this.onPaletteChanging(oldValue, value);
            this.palette = value;
            this.onPaletteChanged(oldValue, value);
        }
    }

    /**
     * Gets the image size.
     *
     * @return the size
     */
    public Size getSize() {
        throwIfDisposed();
        return new Size(this.getWidth(), this.getHeight());
    }

    /**
     * Gets the width of the image.
     *
     * @return The width
     */
    public abstract int getWidth();

    /**
     * Whether image is transparent.
     *
     * @return True if image is transparent
     */
    public boolean isTransparent() {
        return false;
    }

    /**
     * Gets background color.
     *
     * @return The background argb.
     */
    public int getBackgroundColor() {
        // Opaque white by default, which as a packed ARGB int is 0xFFFFFFFF, i.e. -1.
        return Color.WHITE.getRGB();
    }

    /**
     * Intersects the rect.
     *
     * @param rc     The rc.
     * @param width  The width.
     * @param height The height.
     * @return Rectangle2
     * @throws ArgumentException2 if the rectangle has no common area with the image.
     */
    public static Rectangle2 intersectRect(Rectangle2 rc, int width, int height) {
        // Negative width or height is taken by absolute value, so -100 by 50 clips against a 100
        // by 50 area at the origin.
        Rectangle2 intersectedBounds = Rectangle2.intersect(
                rc.copy(),
                new Rectangle2(
                        new Point2(),
                        new Size(MathUtils.abs(width), MathUtils.abs(height)))).
                copy();

        // An empty or inverted intersection throws instead of returning an empty rectangle, so
        // callers never receive a zero-area region.
        if ((intersectedBounds.getWidth() <= 0) || (intersectedBounds.getHeight() <= 0)) {
            throw new ArgumentException2("The rectangle has no common processing area. Cannot proceed.");
        }

        return intersectedBounds;
    }

    /**
     * Validates the region.
     *
     * @param rc     The rc.
     * @param pixels List of pixels.
     * @param width  The width.
     * @param height The height.
     * @return Rectangle2
     * @throws ArgumentNullException2 if pixels is null.
     * @throws ArgumentException2 if the pixels array is smaller than the rectangle.
     */
    public static Rectangle2 validateRegion(Rectangle2 rc, final int[] pixels, int width, int height) {
        if (pixels == null) {
            throw new ArgumentNullException2("pixels");
        }

        // From here on the clipped rectangle is used, so the size check and the return value refer
        // only to the part inside the image.
        rc = intersectRect(rc.copy(), width, height).copy();

        int pixelsCount = pixels.length;
        // The array may be larger than needed but not smaller; a clipped 10 by 20 region needs at
        // least 200 entries.
        if (pixelsCount < rc.getWidth() * rc.getHeight()) {
            throw new ArgumentException2(StringUtils.format(
                    "The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.",
                    rc.getWidth() * rc.getHeight(),
                    pixelsCount));
        }

        return rc;
    }

    /**
     * Sets the parent object.
     *
     * @param value the parent object
     */
    public void setParent(ImageBase value) {
        this.parent = value;
    }

    /**
     * Clips the passed rectangle by image boundaries.
     *
     * @param rc The rectangle to clip
     * @return Clipped rectangle.
     */
    protected Rectangle2 clipRectangle(Rectangle2 rc) {
        return intersectRect(rc.copy(), this.getWidth(), this.getHeight());
    }

    /**
     * Invoked when palette was changed.
     *
     * @param oldPalette
     * @param newPalette
     */
    protected void onPaletteChanged(PaletteReader oldPalette, PaletteReader newPalette) {
    }

    /**
     * Invoked before palette is being changed.
     */
    protected void onPaletteChanging(PaletteReader oldPalette, PaletteReader newPalette) {
    }

    /**
     * Disposes resources.
     */
    @Override
    protected void disposeManaged() {
        // Only the references are dropped; neither the parent nor the palette is disposed here.
        this.parent = null;
        this.palette = null;

        super.disposeManaged();
    }
}
