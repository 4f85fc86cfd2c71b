/*
 * Turns a Bitmap or metafile image into a Java TexturePaint that fills shapes with repeated copies
 * of a chosen region of that image. The constructors check the image, the destination rectangle
 * and the wrap mode, then keep the region as the brush's own source image. Each getPaint call
 * rebuilds the paint: wrap modes 1 to 3 first build a larger mirrored tile through wrapImage, and
 * applyColorMatrix then rescales and offsets the tile's channels from the attached image
 * attributes. In clamp mode (4), createContext draws the image once through the combined transform
 * into a new bitmap and paints from a brush built on that bitmap; the other modes refresh the
 * source and hand over to the base brush.
 */
package com.aspose.tasks.private_.drawing2;

import com.aspose.tasks.private_.codecs.ImageCropper;
import com.aspose.tasks.private_.colors.ColorSpaces;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.OutOfMemoryException;
import com.aspose.tasks.private_.gradient.AffineMatrix;
import com.aspose.tasks.private_.gradient.WrapMode;
import com.aspose.tasks.private_.imaging.FloatMatrix;
import com.aspose.tasks.private_.imaging.FrameDimension;
import com.aspose.tasks.private_.imaging.ImageFormat;
import com.aspose.tasks.private_.imaging.MetafileImage;
import com.aspose.tasks.private_.imaging.MultiFrameData;
import com.aspose.tasks.private_.imaging.NativeImage;
import com.aspose.tasks.private_.validation.ArgumentOutOfRangeException2;

import java.awt.Image;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

public final class TextureBrush2 extends BaseBrush {

    /**
     * java texture.
     */
    TexturePaint texture;

    /**
     * The boundaries for the image used by this brush.
     */
    private final RectangleF bounds = new RectangleF();

    /**
     * Image the brush tiles. The constructor always stores a Bitmap here (a cropped region, the
     * caller's Bitmap when cloning is off, or a cropped metafile frame), so the cast in
     * refreshSource holds; dispose sets it back to null.
     */
    private BaseImage source = null;

    /**
     * wrapping mode for the brush
     */
    private int wrapMode;

    /**
     * The current ImageAttributes used by the brush
     */
    private MultiFrameData imageAttributes = null;

    /**
     * Various flags to control advanced brush behaviour
     */
    private int flags = 0;
    /**
     * These defaults equal the values saveState resets to, so restoreState called without an
     * earlier saveState writes those same reset values.
     */
    private int savedInterpolationMode = 3;
    private int savedPixelOffsetMode = 0;
    private int savedCompositingQuality = 0;
    private int savedCompositingMode = 0;
    private int savedTextRenderingHint = 0;

    /**
     * returns paint for this brush
     */
    @Override
    public Paint getPaint() {
        checkNotDisposed();
        // The TexturePaint is replaced on every call, so changes to the source, wrap mode or
        // attributes take effect the next time the paint is asked for.
        updatePaint();
        return this.texture;
    }

    private static RectangleF getImageBounds(BaseImage image) {
        if (image == null) {
            throw new ArgumentNullException2("image");
        }

        // For a metafile the size comes from the pixel size of its current native frame, not from
        // getWidth and getHeight; the rectangle always starts at (0, 0).
        if (image instanceof MetafileImage) {
            Image nativeMetafile = ((MetafileImage) image).getCurrentFrame().getImage();
            return new RectangleF(0.0F, 0.0F, nativeMetafile.getWidth(null), nativeMetafile.getHeight(null));
        }

        return new RectangleF(0.0F, 0.0F, image.getWidth(), image.getHeight());
    }

    /**
     * Create a brush object with the wrapmode
     */
    public TextureBrush2(BaseImage take_ownage, int wrapMode) {
        // Uses the whole image as the region and copies it, because the four-argument constructor
        // it reaches passes cloned as true.
        this(take_ownage, wrapMode, getImageBounds(take_ownage));
    }

    /**
     * Create a brush object with the wrapmode, and clone control.
     */
    private TextureBrush2(BaseImage take_ownage, int wrapMode, boolean cloned) {
        // Only createContext uses this with cloned false, so the bitmap it has just rendered is
        // used as it is and not copied again.
        this(take_ownage, wrapMode, getImageBounds(take_ownage),
                cloned);
    }

    /**
     * Create a brush object with the wrapmode and dstRegion x,y,w,h
     */
    public TextureBrush2(BaseImage take_ownage,
                         int wrapMode, IntRectangle dstRect) {
        this(take_ownage, wrapMode,
                new RectangleF((dstRect).getX(), (dstRect).getY(), (dstRect)
                        .getWidth(), (dstRect).getHeight()));
    }

    /**
     * Create a brush object with the wrapmode and dstRegion x,y,w,h
     */
    public TextureBrush2(BaseImage take_ownage,
                         int wrapMode, RectangleF dstRect) {
        // Public constructors ask for a copy, so the brush keeps the result of cloneRegion and not
        // the caller's Bitmap itself.
        this(take_ownage, wrapMode, dstRect, true);
    }

    /**
     * Create a brush object with the wrapmode, RectangleF, and clone control
     */
    private TextureBrush2(BaseImage take_ownage,
                          int wrapMode, RectangleF dstRect, boolean cloned) {
        this(take_ownage, wrapMode, dstRect, null, cloned);
    }

    /**
     * Create a brush object with the wrapmode, RectangleF, ImageAttributes,
     * and clone control
     */
    private TextureBrush2(BaseImage take_ownage,
                          int wrapMode, RectangleF dstRect,
                          MultiFrameData imageAttributes, boolean cloned) {

        if (take_ownage == null) {
            throw new ArgumentNullException2("image");
        }

        if (dstRect == null) {
            throw new ArgumentNullException2("image");
        }

        // Make sure dst rect is valid: it must not be empty and must lie within the image
        if (dstRect.isEmpty() || !getImageBounds(take_ownage).contains(dstRect)) {
            // The region must be non-empty and inside the image: with a 10x10 image, a rectangle
            // at (5,5) of size 10x10 reaches 15 on both axes and is rejected here.
            throw new OutOfMemoryException("Out of memory");
        }

        // Any int that WrapMode does not define is rejected before any image work is done.
        if (!EnumBase.isDefined(WrapMode.class, wrapMode)) {
            throw new ArgumentOutOfRangeException2("wrapMode");
        }

        // Remember the bounds
        dstRect.copyTo(this.bounds);

        BaseImage clonedImage;
        if (take_ownage instanceof Bitmap) {
            // A Bitmap is cropped to the region only when cloned is true; with cloned false the
            // caller's instance is kept whole, even if the region is smaller.
            clonedImage = cloned ? ((Bitmap) take_ownage).cloneRegion(
                    IntRectangle.fromFloatRectangle(dstRect)) : take_ownage;
        } else if (take_ownage instanceof MetafileImage) {
            // A metafile is always cropped and converted to a Bitmap, whatever cloned says.
            clonedImage = toNativeImage((MetafileImage) take_ownage,
                    IntRectangle.fromFloatRectangle(dstRect));
        } else {
            // Any other BaseImage subtype is refused, since the later paint code expects a
            // BufferedImage-backed Bitmap.
            throw new IllegalArgumentException("Image neither Bitmap nor Metafile");
        }

        this.source = clonedImage == null ? null : clonedImage;
        this.wrapMode = wrapMode;
        this.imageAttributes = imageAttributes;
    }

    /**
     * Update the internal texture paint.
     * This should be called after a set method.
     */
    private void updatePaint() {
        BaseImage wrappedImage = null;
        // Plain tiling (mode 0) uses the source image as it is
        if (this.wrapMode != 0)
            wrappedImage = wrapImage(this.source, this.wrapMode, this.bounds);
        else
            wrappedImage = this.source;
        // The anchor rectangle starts at (0, 0) and has the tile's own size, so tiles line up with
        // the user-space origin. Example: wrap mode 1 with 20x10 bounds gives a 40x10 tile and a
        // 40x10 anchor.
        this.texture = new TexturePaint(
                (BufferedImage) wrappedImage.getFrames().getCurrent().getImage(),
                new Rectangle2D.Double(0, 0, wrappedImage.getWidth(), wrappedImage.getHeight()));

        // Runs after the TexturePaint exists, because it edits the pixels of the paint's image in
        // place.
        applyColorMatrix();
    }

    /**
     * Refreshes source image.
     */
    private void refreshSource() {
        // copyBitmap passes the image through an identity affine filter with bilinear
        // interpolation, giving a new Bitmap with the same raw format; the paint is then rebuilt
        // from it.
        this.source = Bitmap.copyBitmap((Bitmap) this.source);
        this.updatePaint();
    }

    /**
     * Applies color matrix changes to texture bitmap.
     */
    void applyColorMatrix() {
        // Nothing happens without attributes or a texture image; only the attributes' frame 1 is
        // read.
        if (this.imageAttributes == null || this.texture == null
                || this.texture.getImage() == null)
            return;
        MultiFrameData.FrameData frameData = imageAttributes.getFrame(1);
        if (null == frameData)
            return;

        // Only coefficients 0, 5, 10 and 15 (per-channel scale) and 16 to 19 (per-channel offset)
        // are used, each as an absolute value, since normalizedColorValue is 1.
        FloatMatrix colorMatrix = frameData.transform;

        if (colorMatrix == null) {
            return;
        }

        BufferedImage textureImage = this.texture.getImage();

        // Every pixel is rewritten in place through setRGB on the texture's own image.
        for (int x = 0; x < textureImage.getWidth(); x++) {
            for (int y = 0; y < textureImage.getHeight(); y++) {
                int pixelData = this.texture.getImage().getRGB(x, y);

                int alpha = (pixelData >> 24) & 0xFF;
                int red = (pixelData >> 16) & 0xFF;
                int green = (pixelData >> 8) & 0xFF;
                int blue = (pixelData >> 0) & 0xFF;
                float maxColorValue = 255f;
                float normalizedColorValue = 1f;

                // Scaling clamps at 255: red 200 with coefficient 1.5 gives 300, which becomes
                // 255, while red 100 with coefficient 0.5 gives 50.
                red = (int) ((Math.abs(
                        colorMatrix.getCoefficient0() * normalizedColorValue) * red) > maxColorValue ? maxColorValue
                        : red * Math.abs(colorMatrix.getCoefficient0()
                        * normalizedColorValue));
                green = (int) ((Math.abs(
                        colorMatrix.getCoefficient5() * normalizedColorValue) * green) > maxColorValue ? maxColorValue
                        : green * Math.abs(colorMatrix.getCoefficient5()
                        * normalizedColorValue));
                blue = (int) ((Math.abs(
                        colorMatrix.getCoefficient10() * normalizedColorValue) * blue) > maxColorValue ? maxColorValue
                        : blue * Math.abs(colorMatrix.getCoefficient10()
                        * normalizedColorValue));
                alpha = (int) ((Math.abs(
                        colorMatrix.getCoefficient15() * normalizedColorValue) * alpha) > maxColorValue ? maxColorValue
                        : alpha * Math.abs(colorMatrix.getCoefficient15()
                        * normalizedColorValue));

                // The offset is added as it stands and the sum is truncated to int: red 50 with
                // offset 0.2 stays 50, and with offset 10 becomes 60, again clamped at 255.
                red = (int) ((Math.abs(
                        colorMatrix.getCoefficient16() * normalizedColorValue) + red) > maxColorValue ? maxColorValue
                        : red + Math.abs(colorMatrix.getCoefficient16()
                        * normalizedColorValue));
                green = (int) ((Math.abs(
                        colorMatrix.getCoefficient17() * normalizedColorValue) + green) > maxColorValue ? maxColorValue
                        : green + Math.abs(colorMatrix.getCoefficient17()
                        * normalizedColorValue));
                blue = (int) (Math.abs(
                        colorMatrix.getCoefficient18() * normalizedColorValue) + blue > maxColorValue ? maxColorValue
                        : blue + Math.abs(colorMatrix.getCoefficient18()
                        * normalizedColorValue));
                alpha = (int) (Math.abs(
                        colorMatrix.getCoefficient19() * normalizedColorValue) + alpha > maxColorValue ? maxColorValue
                        : alpha + Math.abs(colorMatrix.getCoefficient19()
                        * normalizedColorValue));

                // Each channel is masked to 8 bits before packing back into one ARGB int.
                pixelData = ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16)
                        | ((green & 0xFF) << 8) | ((blue & 0xFF) << 0);

                this.texture.getImage().setRGB(x, y, pixelData);
            }
        }
    }

    /**
     * Wrap image image according to wrapMode and dstregion, and return
     * the wrapped image.
     */
    public static BaseImage wrapImage(BaseImage take_ownage,
                                     int wrapMode, RectangleF dstRect) {
        Graphics wrapGraphics = null;
        BaseImage wrapImage = null;

        // The region size is truncated to int; the source is drawn whole at (0, 0), since the
        // constructor has already cropped it to that size.
        int w = (int) ((dstRect).getWidth());
        int h = (int) ((dstRect).getHeight());
        switch (wrapMode) {
            case 1: // tile, flipped horizontally
                // The width doubles so the mirrored copy fits beside the original; with width 30
                // the tile is 60 wide, and the matrix maps x to 60 - x, so the flipped copy fills
                // 30 to 60. A width of 1 is neither doubled nor flipped.
                w = (w == 1) ? 1 : w * 2;
                wrapImage = new Bitmap(w, h, true);
                wrapGraphics = Graphics.fromImage(wrapImage);
                wrapGraphics.drawImage(take_ownage, 0, 0);

                if (w != 1) {
                    // Draw flipped image
                    wrapGraphics.drawImage(take_ownage,
                            new AffineMatrix(-1.0F, 0.0F, 0.0F, 1.0F, w, 0.0F));
                }

                return wrapImage;
            case 2: // tile, flipped vertically
                // As in mode 1, but along y: the matrix maps y to h - y, so the flipped copy fills
                // the lower half.
                h = (h == 1) ? 1 : h * 2;

                wrapImage = new Bitmap(w, h, true);
                wrapGraphics = Graphics.fromImage(wrapImage);

                // Draw the unflipped image
                wrapGraphics.drawImage(take_ownage, 0, 0);

                if (h != 1) {
                    // Draw flipped image
                    wrapGraphics.drawImage(
                            take_ownage,
                            new AffineMatrix(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, h));
                }

                return wrapImage;
            case 3: // tile, flipped both ways
                w = (w == 1) ? 1 : w * 2;
                h = (h == 1) ? 1 : h * 2;

                wrapImage = new Bitmap(w, h, true);
                wrapGraphics = Graphics.fromImage(wrapImage);

                // Draw the unflipped image
                wrapGraphics.drawImage(take_ownage, 0, 0);

                if (w != 1) {
                    // Draw flipped image
                    wrapGraphics.drawImage(take_ownage,
                            new AffineMatrix(-1.0F, 0.0F, 0.0F, 1.0F, w, 0.0F));
                }
                if (h != 1) {
                    // Draw flipped image
                    wrapGraphics.drawImage(
                            take_ownage,
                            new AffineMatrix(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, h));
                }
                // The third copy is flipped on both axes and fills the bottom-right quarter; it is
                // skipped when either side is 1, since the tile did not grow on that axis.
                if (w != 1 && h != 1)
                    wrapGraphics.drawImage(
                            take_ownage,
                            new AffineMatrix(-1.0F, 0.0F, 0.0F, -1.0F, w, h));
                return wrapImage;

            // Any other value, including 0 and clamp mode 4, returns the input unchanged.
            default:
            case 4: // clamp
                return take_ownage;

        }
    }

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds,
                                      Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
        // Clamp mode: render the image once into a bitmap covering the user bounds
        if (this.getWrapMode() == 4) {
            // In clamp mode the brush transform is folded into the device transform before
            // drawing, so the returned context is later built with an identity transform.
            if (this.getBrushTransform().hasTransformation())
                AffineMatrix.multiply(xform, this.getBrushTransform().toAffineTransform(), 1);
            // The bitmap covers user space from the origin to the rounded-up far edge, at least 1
            // pixel each way: a maxX of 10.2 gives width 11.
            Bitmap shape = new Bitmap(Math.max(1, (int) Math.ceil(userBounds.getMaxX())),
                    Math.max(1, (int) Math.ceil(userBounds.getMaxY())), true);
            Graphics g = Graphics.fromImage(shape);
            // Flags are read only here; the value 4 is passed on as the smoothing mode.
            if (this.getFlags() == 4)
                g.setSmoothingMode(this.getFlags());
            ImageDrawer r = new ImageDrawer((Canvas) g);
            r.draw(this.getImage(), AffineMatrix.fromAffineTransform(xform), true);
            // The new brush wraps the rendered bitmap without copying and keeps mode 4, so its
            // updatePaint uses that bitmap directly as the tile.
            return new TextureBrush2(shape, this.getWrapMode(), false)
                    .getPaint().createContext(cm, deviceBounds, userBounds,
                            new AffineTransform(), hints);
        } else {
            // Other modes replace the source with a filtered copy and rebuild the texture before
            // handing over to the base brush.
            refreshSource();
            return super.createContext(cm, deviceBounds, userBounds, xform,
                    hints);
        }
    }

    /**
     * returns the image associated with this brush.
     */
    public BaseImage getImage() {
        checkNotDisposed();
        // Returns the result of source.copy() rather than the source itself.
        BaseImage image = (BaseImage) this.source.copy();
        return image;
    }

    /**
     * Returns the transformation currently used by this brush.
     */
    public AffineMatrix getTransform() {
        checkNotDisposed();
        return this.getBrushTransform();
    }

    /**
     * Sets the transformation to be used by this brush.
     */
    public void setTransform(AffineMatrix matrix) {
        checkNotDisposed();
        this.setBrushTransform(matrix);
    }

    /**
     * returns the wrap mode.
     */
    public int getWrapMode() {
        checkNotDisposed();
        return this.wrapMode;
    }

    /**
     * Every public accessor, getPaint and copy call this, so any use after dispose throws.
     */
    private void checkNotDisposed() {
        if (this.isDisposed())
            throw new ArgumentException2(
                    "TextureBrush object already disposed.");
    }

    /**
     * Clones this object.
     */
    @Override
    public Object copy() {
        checkNotDisposed();

        TextureBrush2 result = (TextureBrush2) (this.memberwiseClone());
        if (this.source != null) {
            // Only the source is replaced with a copy; the texture is rebuilt on the clone's next
            // getPaint anyway.
            result.source = (BaseImage) this.source.copy();
        }
        return result;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    private int getFlags() {
        return this.flags;
    }

    /**
     * disposes the brush
     */
    @Override
    public void dispose() {
        // Clearing the texture and source and then marking the brush disposed makes later
        // checkNotDisposed calls fail.
        this.texture = null;
        source = null;
        markDisposed();
    }

    /**
     * Saves the rendering settings of the graphics and resets them.
     */
    public void saveState(Graphics outg) {
        // Only one set of values is kept, so a second saveState before restoreState overwrites the
        // first; restoreState should get the same Graphics.
        this.savedInterpolationMode = outg.getInterpolationMode();
        this.savedPixelOffsetMode = outg.getPixelOffsetMode();
        this.savedCompositingQuality = outg.getCompositingQuality();
        this.savedCompositingMode = outg.getCompositingMode();
        this.savedTextRenderingHint = outg.getTextRenderingHint();

        outg.setInterpolationMode(3);
        outg.setPixelOffsetMode(0);
        outg.setCompositingQuality(0);
        outg.setCompositingMode(0);
        outg.setTextRenderingHint(0);
    }

    /**
     * Restores the rendering settings saved by saveState.
     */
    public void restoreState(Graphics outg) {
        outg.setInterpolationMode(this.savedInterpolationMode);
        outg.setPixelOffsetMode(this.savedPixelOffsetMode);
        outg.setCompositingQuality(this.savedCompositingQuality);
        outg.setCompositingMode(this.savedCompositingMode);
        outg.setTextRenderingHint(this.savedTextRenderingHint);
    }

    private Bitmap toNativeImage(MetafileImage image, IntRectangle bounds) {
        BufferedImage nativeImage = (BufferedImage) image.getCurrentFrame().getImage();
        // The metafile's current frame must be backed by a BufferedImage, which is cropped to the
        // region and wrapped as an in-memory bitmap frame.
        BufferedImage croppedImage = ImageCropper.crop(nativeImage, bounds.getX(), bounds.getY(),
                bounds.getWidth(), bounds.getHeight());

        NativeImage wrappedImage = new NativeImage(croppedImage, null, ImageFormat.memoryBmp(), ColorSpaces.getDefault(),
                ColorSpaces.getDefault(), FrameDimension.page());

        return new Bitmap(wrappedImage);
    }
}
