/*
 * Draws a glow around content that has already been rendered. When the context's DML effects mode
 * is 0 the input comes back unchanged. Otherwise the content is measured, turned into an image
 * through toStream, run through a glow step built from the effect's format, and returned as a new
 * group holding a single image. That image is placed so the larger glow is centred on the original
 * bounds, and content with zero width or height is returned as is.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.ImageEncoder;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PointHelper;

final class GlowEffectRenderer extends EffectNode
{
    public GlowEffectRenderer(GlowEffect2 source, RenderContext3 context)
    {
        super(context);
        this.glowEffect = source;
    }

    private GlowEffect2 glowEffect;

    @Override
    public final ClipGroup render(ClipGroup image) throws Exception {
        return getContext().getDmlEffectsRenderingMode() == 0 ? image : renderGlow(image);
    }

    private ClipGroup renderGlow(ClipGroup image) throws Exception {
        EmfPlusPoint contentBounds = getMeasurer().measure(image);
        if (MathHelper.isZeroFloat(contentBounds.getWidth()) || MathHelper.isZeroFloat(contentBounds.getHeight()))
            return image;

        byte[] output;
        ImageDecoder decoder2 = new ImageDecoder(toStream(image));
        try {
            ImageEncoder encoder = new ImageEncoder(decoder2);
            ImageEffectStep step = ShapeUtils.createStep(this.glowEffect.getGlowParams(), this.getContext().getDocumentContext());
            step.applyEffect(encoder, 6, null);
            output = encoder.getImageBytes();
        } finally {
            // The decoder is disposed in finally, so it is released even when building or applying
            // the step throws.
            decoder2.dispose();
        }

        ImageInfo initialImageInfo = ImageHeaders.read(output);
        // The image's point size is divided by the context scale factor before packing: 300 by 200
        // points at factor 2 gives 150 by 100.
        long initialSize = PageSizeUtil.sizeOf(((float) initialImageInfo.getWidthPoints()) / getContext().getScaleFactor(),
                ((float) initialImageInfo.getHeightPoints()) / getContext().getScaleFactor());
        // The rendered glow is larger than the content; center it over the original bounds.
        float extraWidth = Float.intBitsToFloat((int) initialSize) - contentBounds.getWidth();
        // Half of the extra goes to each side: when the packed width is 150 over content 100 wide,
        // extraWidth is 50 and the image starts 25 to the left.
        float leftShift = extraWidth / 2f;

        float extraHeight = PageSizeUtil.heightOf(initialSize) - contentBounds.getHeight();
        float topShift = extraHeight / 2f;

        float updatedX = contentBounds.getX() - leftShift;
        float updatedY = contentBounds.getY() - topShift;
        ClipGroup result = new ClipGroup();
        result.add(new ImageElement(PointHelper.pointOf(updatedX, updatedY), initialSize, output));
        return result;
    }
}
