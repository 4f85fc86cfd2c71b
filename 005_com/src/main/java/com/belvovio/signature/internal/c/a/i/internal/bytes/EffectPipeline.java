/*
 * Applies a list of ShapeState effects to one rectangular region of a RasterImage3. draw chooses a
 * RegionPixelProcessor from the image's render mode and the license type. It then passes an
 * EffectStage, together with a copy of the rectangle, to ReentrantGuard.renderGuarded. When the
 * stage's apply is handed the region's int pixels, it loads them into a temporary RasterBitmap,
 * runs every effect on it in array order, and has the chosen renderer write the bitmap back
 * through the same buffer. The renderer field is replaced on each draw, so a pipeline carries that
 * choice from one draw to its stage.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ImageAllocationException;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.drawing.bridge.MatrixConverter;
import com.belvovio.signature.internal.external.imaging.core.internal.graphics.ImageSizeFactory;
import com.belvovio.signature.internal.external.imaging.core.internal.graphics.RasterBitmap;
import com.belvovio.signature.internal.external.imaging.core.internal.rendering.TypeInfo;
import com.belvovio.signature.internal.external.imaging.core.internal.transforms.PathPointFilter;

/**
 Provides methods for working with effects.
 */
public class EffectPipeline implements Painter
{
    private final RasterImage3 image;

    /**
     * Kept by reference, so later changes the caller makes to the array are seen by the next draw.
     */
    private final ShapeState[] effects;

    /**
     * Reassigned at the start of every draw and passed to that draw's EffectStage.
     */
    private RegionPixelProcessor renderer;

    // <summary>
    // Initializes a new instance of the EffectPipeline class.
    // </summary>
    // <param name="image">The image.</param>
	// <param name="effects">The effects.</param>
    public EffectPipeline(RasterImage3 image, ShapeState[] effects)
    {
        // Both arguments are checked before any field is set, so a failed construction leaves no
        // partial state.
        if (image == null)
            throw new ArgumentNullException2("image");

        if (effects == null)
            throw new ArgumentNullException2("effects");

        this.image = image;
        this.effects = effects;
    }

    // <summary>
    // Draws the area.
    // </summary>
	// <param name="rect">The area.</param>
    @Override
    public void draw(Rectangle2 rect)
    {
        int renderMode = TypeInfo.getRenderMode(image);
        // Mode 1 always selects NativeRenderer, and mode 0 selects it only when the license type
        // is not Licensed. Any other combination, such as mode 0 with Licensed or mode 2, uses
        // ManagedRenderer.
        if ((renderMode == 0 && License2.getLicenseType() != LicenseType.Licensed)
                || (renderMode == 1))
        {
            renderer = new NativeRenderer(image, rect.copy());
        }
        else
        {
            renderer = new ManagedRenderer(image, rect.copy());
        }

        // The stage gets the renderer chosen just above, so each draw renders with its own
        // selection.
        Composer stage = new EffectStage(image, effects, renderer);
        ReentrantGuard.renderGuarded(image, rect.copy(), stage);
    }

    // The effect stage.
    private static class EffectStage implements Composer
    {
        private final RasterImage3 image;

        private final ShapeState[] effects;

        private final RegionPixelProcessor renderer;

        // <summary>
        // Initializes a new instance of the EffectStage class.
        // </summary>
		// <param name="image">The image.</param>
		// <param name="effects">The effects.</param>
		// <param name="renderer">The renderer.</param>
        public EffectStage(RasterImage3 image, ShapeState[] effects, RegionPixelProcessor renderer)
        {
            this.image = image;
            this.effects = effects;
            this.renderer = renderer;
        }

        // <summary>
        // Applies effects.
        // </summary>
		// <param name="rect">The area.</param>
		// <param name="buffer">The buffer.</param>
		// <param name="scope">The scope.</param>
		// <param name="surface">The surface.</param>
        @Override
        public void apply(Rectangle2 rect, int[] buffer, Point2 scope, Point2 surface)
        {
            // The bitmap matches the region's size, and buffer is read as rows of width ints
            // starting at offset 0.
            int width = rect.getWidth();
            int height = rect.getHeight();
            RasterBitmap bitmap;
            try
            {
                bitmap = new RasterBitmap(width, height);
            }
            catch (InvalidValueException ex)
            {
                // An invalid size for the bitmap surfaces as ImageAllocationException, without the
                // original exception attached.
                throw new ImageAllocationException();
            }

            try
            {
                bitmap.getImage().setRGB(0, 0, width, height, buffer, 0, width);
                ImageSizeFactory info = ImageSizeFactory.fromImage(bitmap);
                try
                {
                    // The -1 sentinels make the first effect push each bound unless that bound is
                    // itself -1. Later effects call a setter only when their bound differs from
                    // the previous effect's.
                    int oldTop = -1;
                    int oldRight = -1;
                    int oldLeft = -1;
                    int oldBottom = -1;
                    for (int i = 0; i < effects.length; ++i)
                    {
                        ShapeState effect = effects[i];
                        PathPointFilter transform = MatrixConverter.convert(effect.getStyle());
                        // A null conversion is replaced by a fresh PathPointFilter, so the
                        // translate below always has a target.
                        if (transform == null)
                            transform = new PathPointFilter();

						// Shifts by minus the region's corner: with a region at left 100, top 50,
						// an image point (120, 60) maps to (20, 10) in the bitmap.
						transform.translate(-rect.getLeft(), -rect.getTop());
                        info.setTransform(transform);
                        if (oldTop != effect.getTop())
                        {
                            info.setTop(effect.getTop());
                            oldTop = effect.getTop();
                        }

                        if (oldRight != effect.getRight())
                        {
                            info.setRight(effect.getRight());
                            oldRight = effect.getRight();
                        }

                        if (oldLeft != effect.getLeft())
                        {
                            info.setLeft(effect.getLeft());
                            oldLeft = effect.getLeft();
                        }

                        if (oldBottom != effect.getBottom())
                        {
                            info.setBottom(effect.getBottom());
                            oldBottom = effect.getBottom();
                        }

                        try
                        {
                            // Every effect receives the same bitmap and info object, in array
                            // order.
                            effect.apply(image, bitmap, info);
                        }
                        catch (ArithmeticException ex)
                        {
                            // An ArithmeticException from any effect becomes OutOfMemoryError and
                            // skips the remaining effects. Both finally blocks still dispose info
                            // and the bitmap.
                            throw new OutOfMemoryError();
                        }
                    }
                }
                finally
                {
                    // info is disposed before rendering, whether or not an effect threw.
                    info.dispose();
                }

                // Reached only when every effect completed; the renderer copies the bitmap's
                // pixels into buffer.
                renderer.render(bitmap, buffer);
            }
            finally
            {
                // The bitmap is released on every path, including a failed render.
                bitmap.dispose();
            }
        }
    }
}
