/*
 * The adapter object stays in the context; only its image field is replaced by the result of
 * ImageFilters.filter.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.c.a.b.i.Y.ImageFilters;
import com.belvovio.signature.internal.c.a.b.i.al.RasterImage;

/**
 * Filters the image of a RotatedImageAdapter in place; other images are left unchanged.
 */
public class PixelFilter extends ImageProcessor {
	@Override
	public void process(RenderContext context) {
		if (!(context.getImage() instanceof RotatedImageAdapter)) {
			return;
		}
		RasterImage image = ((RotatedImageAdapter) context.getImage()).image;
		((RotatedImageAdapter) context.getImage()).image = ImageFilters.filter(image, 5);
	}

	@Override
	public void processWithFlag(RenderContext context, boolean flag) {
		// The flag is ignored, so both entry points filter the same way.
		process(context);
	}
}
