package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;

import java.awt.Color;

/**
 * Base class for image raster layers. An image layer is a rectangular buffer of
 * pixels. Layer pixels are represented by ARGB quadruplets.
 */
public abstract class ImageLayer extends BufferedTargetStream
{

    private ImageLayer parent;

    private boolean enabled = true;

    private ColorTable colorModel;

    protected ImageLayer()
    {
        super();
    }

    protected ImageLayer(ColorTable colorModel)
    {
        super();
        this.colorModel = colorModel;
    }

    /**
     * Retrieves the bounds of this image layer. This property is virtual and
     * may return different value depending on actual layer. <p>The base class
     * version returns a rectangle with the layer size and its origin
     * corresponding to the image upper-left corner.</p>
     *
     * @return the bounds
     */
    public Rectangle2 getBounds()
    {
        checkNotDisposed();
        // The origin is the empty point, so the base bounds start at the upper-left corner. This
        // throws once the layer is disposed.
        return new Rectangle2(Dimension2.empty().copy(), getSize().copy());
    }

    /**
     * Retrieves parent layer.
     *
     * @return the parent
     */
    public ImageLayer getParent()
    {
        return parent;
    }

    /**
     * Retrieves the height of this image layer.
     *
     * @return the height
     */
    public abstract int getHeight();

    /**
     * Retrieves color model for current layer.
     *
     * @return the color model
     */
    public ColorTable getColorModel()
    {
        return colorModel;
    }

    /**
     * Sets color model for current layer.
     *
     * @param value the value
     */
    public void setColorModel(ColorTable value)
    {
        // The hooks fire only when the reference changes, so setting the same instance again does
        // nothing. onColorModelChanging still sees the old model in place, and onColorModelChanged
        // runs after the field is updated.
        if (colorModel != value)
        {
            ColorTable old = colorModel;
            onColorModelChanging(old, value);
            colorModel = value;
            onColorModelChanged(old, value);
        }
    }

    /**
     * Retrieves layer dimensions.
     *
     * @return the size
     */
    public SizeI getSize()
    {
        checkNotDisposed();
        return new SizeI(getWidth(), getHeight());
    }

    /**
     * Retrieves the width of this image layer.
     *
     * @return the width
     */
    public abstract int getWidth();

    /**
     * Determines whether current layer supports in-place pixel data processing.
     * <p>The base layer class returns <strong>false</strong>.</p>
     *
     * @return true if read and write operations are implemented in-place,
     * else false
     */
    public boolean supportsInPlace()
    {
        return false;
    }

    /**
     * Opaque white as a packed ARGB int from Color.getRGB.
     */
    public int getBackgroundColor()
    {
        return Color.WHITE.getRGB();
    }

    /**
     * Returns real region representing intersection of specified input
     * rectangle with a whole image. Used to process complementary areas of the
     * image.
     *
     * @param rectangle any rectangle.
     * @param width     the image width
     * @param height    the image height
     * @return the clipped bitmap region
     */
    public static Rectangle2 clipRegion(Rectangle2 rectangle, int width, int height)
    {
        // A negative width or height is taken by absolute value. An empty intersection throws
        // instead of returning an empty rectangle. For example, a rectangle at (-5,-5) sized 10x10
        // against a 100x100 image keeps only the 5x5 part inside the image.
        Rectangle2 clipped = Rectangle2.intersect(rectangle.copy(), new Rectangle2(new Dimension2(), new SizeI(MathHelper.abs(width), MathHelper.abs(height)))).copy();
        if (clipped.getWidth() <= 0 || clipped.getHeight() <= 0)
        {
            throw new ArgumentException2("The rectangle has no common processing area. Cannot proceed.");
        }

        return clipped;
    }

    /**
     * Returns real region representing intersection of specified input
     * rectangle with a whole image. Used to process complementary areas of the
     * image. Also tests pixels array length against passed rectangle.
     *
     * @param rectangle any rectangle.
     * @param pixels    allocated pixels array
     * @param width     the image width
     * @param height    the image height
     * @return the clipped region for pixels
     */
    public static Rectangle2 clipRegionForPixels(Rectangle2 rectangle, int[] pixels, int width, int height)
    {
        if (pixels == null)
        {
            throw new ArgumentNullException2("pixels");
        }

        Rectangle2 clipped = clipRegion(rectangle.copy(), width, height).copy();

        // The length is checked against the clipped size, not the requested one. A 10x10 request
        // clipped to 5x5 needs only 25 entries. A longer array is accepted.
        if (pixels.length < clipped.getWidth() * clipped.getHeight())
        {
            String errmsg = "The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.";

            throw new ArgumentException2(StringHelper.format(errmsg, new Object[]
                    {
                            clipped.getWidth() * clipped.getHeight(),
                            pixels.length
                    }));
        }

        return clipped;
    }

    /**
     * Sets parent layer.
     *
     * @param parent the parent to set
     */
    public void setParent(ImageLayer parent)
    {
        this.parent = parent;
    }

    /**
     * Clips against the layer's current width and height, and throws when the rectangle misses the
     * layer.
     */
    protected Rectangle2 clipToImage(Rectangle2 rectangle)
    {
        return clipRegion(rectangle.copy(), getWidth(), getHeight());
    }

    protected void onColorModelChanged(ColorTable oldCm, ColorTable newCm)
    {
    }

    protected void onColorModelChanging(ColorTable oldCm, ColorTable newCm)
    {
    }

    @Override
    protected void disposeManaged()
    {
        // The fields are cleared directly, so the color model hooks do not fire during dispose.
        parent = null;
        colorModel = null;
        super.disposeManaged();
    }

}
