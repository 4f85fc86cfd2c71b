/*
 * Replaces a shape's outline with one rendered raster image that is clipped to the shape's own
 * mask, so the effect is drawn as a bitmap. apply splits the target into the part to rasterize and
 * an optional remainder. It rasterizes a mask, builds an edge image in one of three ways chosen by
 * the render settings, and merges the two per pixel with blendImages. The result group holds the
 * image element followed by the untouched remainder. Only the effect's length is read, and a zero
 * length leaves the target unchanged.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.ColorFilter;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageEffect;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.PixelBuffer;
import com.belvovio.signature.internal.pdf.Rect;

final class EffectRenderer extends EffectNode
{
    public EffectRenderer(ShapeDimension effect, RenderContext3 context)
    {
        super(context);
        size = effect;
    }

    /**
     * Effect whose length sets both the stroke width and the pixel size of the rendered edge.
     */
    private ShapeDimension size;

    @Override
    public final ClipGroup apply(ClipGroup target) throws Exception
    {
        // A zero-length effect draws nothing, so the original group is returned as is.
        if (MathHelper.isZero(size.getLength()))
        {
            return target;
        }

        // contents[0] is the path to rasterize; contents[1] is an optional remainder that is
        // re-added unchanged at the end.
        ClipGroup[] contents = PathSplitter.splitPath(target, 32768);

        // The mask is rasterized at 200 and becomes the base image, which the edge image can only
        // darken.
        byte[] maskBuffer = rasterize(contents[0], 200, Brush2.maskFill);

        // With render settings enabled, ShapeUtils draws the edge from the measured path;
        // otherwise rendering mode 0 uses the low factor 48 and any other mode uses 96.
        byte[] edgeBuffer = blendImages(maskBuffer, (((getRenderSettings().isEnabled()) ? ShapeUtils.render(measure(contents[0]), toPixelSize(size.getLength()),
        		Brush2.edgeFill, isSimplified()) : (getRenderSettings().getDmlEffectsRenderingMode() == 0) ? renderImage(contents[0], 48) : renderImage(contents[0], 96))), false);
        // The encoded location and size place the blended image where the rasterized path was.
        EmfPlusPoint dims = getImageCodec().encode(contents[0]);

        ImageElement edgeElement = new ImageElement(dims.getLocation(), dims.getSize(), edgeBuffer);

        ClipGroup toReturn = new ClipGroup();

        toReturn.add(edgeElement);

        // A null remainder means the whole path went into the image.
        if (contents[1] != null)
        {
            toReturn.add(contents[1]);
        }
        return toReturn;
    }

    /**
     * Strokes the path at the effect's length, rasterizes it at the given factor and scales the
     * bitmap to the effect's pixel size.
     */
    private byte[] renderImage(ClipGroup target, float factor) throws Exception
    {
        target = StrokeBuilder.buildPath(target, (float)size.getLength(), false);

        // The pixel size scales with factor / 96, so factor 48 halves it; a length that maps to 8
        // pixels at 96 gives 4 at 48.
        int size = toPixelSize(this.size.getLength() * (factor / 96));

        // Too small at the reduced resolution: fall back to 96 dpi
        if ((size <= 2) && (!MathHelper.equals(factor, 96)))
        {
            factor = 96;

            size = toPixelSize((double)this.size.getLength());
        }

        byte[] buffer = rasterize(target, factor, Brush2.strokeFill);

        ImageDecoder tiffImage = new ImageDecoder(buffer);

		try
        {
            // The decoder is disposed in finally even when filtering or resizing throws.
            tiffImage.applyFilter(new ColorFilter(Brush2.strokeFill, 0));

            ImageEffect resized = new ImageEffect(tiffImage);

			// Resizes the filtered bitmap to the computed pixel size.
			resized.apply(size, false, true);

			return resized.getImageBytes();
        }
        finally
        {
			tiffImage.dispose();
        }
    }

    /**
     * Stretches imageTwo onto a canvas the size of imageOne, then keeps the darker value at each
     * pixel of imageOne and returns it encoded.
     */
    static byte[] blendImages(byte[] imageOne, byte[] imageTwo, boolean doInvert) throws Exception
    {
        ImageDecoder targetImage = new ImageDecoder(imageOne);

		try
        {
        	// Drawing into a canvas the size of imageOne keeps pixel indexes aligned even when the
        	// two inputs differ in size.
        	ImageDecoder bufferImage = new ImageDecoder(targetImage.getWidth(), targetImage.getHeight());

			try
            {
                ImageDecoder sourceImage = new ImageDecoder(imageTwo);

				try
                {
                    sourceImage.drawTo(new Rect(0, 0, sourceImage.getWidth(), sourceImage.getHeight()), bufferImage, new Rect(0, 0, bufferImage.getWidth(), bufferImage.getHeight()));
                }
                finally
                {
					sourceImage.dispose();
                }

                PixelBuffer bufferPixels = bufferImage.getPixels();

				PixelBuffer targetPixels = targetImage.getPixels();

                // Keep the lower of the two unsigned pixel values
                for (int i = 0; i < bufferPixels.getCount(); i++)
                {
                    // With doInvert, a source value of 120 is compared as 255 - 120 = 135.
                    byte curValue = (doInvert) ? (byte)(255 - (bufferPixels.get(i) & 0xff)) : bufferPixels.get(i);

					// Comparing masked values treats bytes as 0..255; a target of 200 against 135
					// becomes 135, while a target of 100 is kept.
					if ((targetPixels.get(i) & 0xff) > (curValue & 0xff))
					{
						targetPixels.set(i, curValue);
					}
                }
            }
            finally
            {
				bufferImage.dispose();
            }

            ByteSource output = new ByteSource();

			try
            {
				// The modified target image, not the canvas, is what gets encoded and returned.
				targetImage.save(output, 6);

                return Adapters.toByteArray(output);
            }
            finally
            {
				output.close();
            }
        }
        finally
        {
			targetImage.dispose();
        }
    }
}
