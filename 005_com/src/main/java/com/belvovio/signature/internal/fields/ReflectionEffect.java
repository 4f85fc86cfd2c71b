/*
 * Builds a faded, vertically mirrored raster copy of a clip group's content as a separate group,
 * and leaves the passed group untouched because all work happens on a copy. apply measures the
 * copy, converts it to DPI 1, keeps the lower part chosen by the effect's size ratio, and hands
 * that area to renderImageBytes. renderImageBytes rasterizes the area and applies the start and
 * end alpha. The resulting image group is converted back to the context DPI, flipped about the
 * shape's centre and shifted by the size ratio and start offset; GlowEffectRenderer blurs it only
 * in rendering mode 2.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BoundsCalculator;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.DpiConverter;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.GraphicsRenderer;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.ImageEncoder;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageGraphics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

final class ReflectionEffect extends EffectNode {
    /**
     * Supplies alignment, size ratio, start offset, alphas and blur radius; it is read on every
     * call and never changed here.
     */
    private ShadowEffect effect;

    public ReflectionEffect(ShadowEffect effect, RenderContext3 renderContext) {
        super(renderContext);

        this.effect = effect;
    }

    @Override
    public final ClipGroup apply(ClipGroup source) throws Exception {
        // skip unsupported alignments and report them to the render context
        if (effect.getAlignment() != 7 && effect.getAlignment() != 6 && effect.getAlignment() != 8) {
            getRenderContext().reportError(2, "Unexpected alignment of reflection, reflection will not be rendered");
            // The unchanged source is returned, so no reflection group is produced for alignments
            // other than 6, 7 and 8.
            return source;
        }

        ClipGroup reflectionSource = (ClipGroup) source.copy();
        int initialDpi = getRenderContext().getDpi();

        // calculate bounds of shape of which reflection is required and draw it to image container
        EmfPlusPoint shapeBounds = new BoundsCalculator().measure(reflectionSource);
        DpiConverter dpiConverter = new DpiConverter();
        if (1 != initialDpi) dpiConverter.convertDpi(reflectionSource, initialDpi, 1);
        EmfPlusPoint bounds = getBoundsCalculator().measure(reflectionSource);
        // Only the bottom sizeRatio share of the shape is kept: for height 100 and ratio 0.3 the
        // offset is 70, so the visible area starts 70 lower and is 30 high.
        float reflectionOffset = bounds.getHeight() * (float) (1.0 - effect.getSizeRatio());
        EmfPlusPoint visibleBounds = new EmfPlusPoint(bounds.getX(), bounds.getY() + reflectionOffset, bounds.getWidth(), bounds.getHeight() - reflectionOffset);

        ClipGroup reflectionImage = new ClipGroup();
        // A ratio of 0 or less, or a shape without width, yields an empty group with nothing
        // rasterized.
        if ((float) (visibleBounds.getWidth()) > 0 && (float) (visibleBounds.getHeight()) > 0) {
            byte[] imageBytes = renderImageBytes(visibleBounds, reflectionSource, 1);
            ImageInfo header = ImageHeaders.parse(imageBytes);
            long scale = PageSizeUtil.pack((float) (header.getWidthPoints()), (float) (header.getHeightPoints()));
            // The image is anchored at the origin of the full DPI 1 bounds, and its size is taken
            // in points from the encoded image's own header.
            reflectionImage.addElement(new ImageElement(Metrics.pack(bounds.getX(), bounds.getY()),
                    scale, imageBytes));
        }

        // convert DPI to initial value
        if (1 != initialDpi) dpiConverter.convertDpi(reflectionImage, 1, initialDpi);
        // The mirror steps below call methods on the transform, so it must exist even when the
        // group is empty.
        if (reflectionImage.getTransform() == null) reflectionImage.setTransform(new Matrix());

        long size = Metrics.pack(shapeBounds.getOriginX() + shapeBounds.getWidth() / 2,
                shapeBounds.getOriginY() + shapeBounds.getHeight() / 2);

        // mirror vertically around the centre of the shape
        reflectionImage.getTransform()
                .translate(-Float.intBitsToFloat((int) size),
                        -Metrics.unpackY(size), 1);
        // The negative y scale sits between two opposite translations by the shape centre, so the
        // centre line stays fixed and the content turns upside down around it.
        reflectionImage.getTransform().scale(1.0F, -1.0F, 1);
        reflectionImage.getTransform().translate(Float.intBitsToFloat((int) size),
                Metrics.unpackY(size), 1);


        // For height 100, ratio 0.5, start offset 4 and equal ascents the shift is 54; each point
        // by which the shape's ascent exceeds the context image's ascent lowers the shift by 2.
        reflectionOffset = shapeBounds.getHeight() * (float) (effect.getSizeRatio()) + (float) (effect.getStartOffset()) - (shapeBounds.getAscent() - getRenderContext().getImageInfo().getAscent()) * 2;
        reflectionImage.getTransform().translate((float) (0), reflectionOffset, 1);

        // blur the reflection only in the rendering mode that supports it
        ClipGroup result = reflectionImage;
        if (getRenderContext().getDmlEffectsRenderingMode() == 2 && !MathHelper.isZero(effect.getBlurRadius())) {
            GlowEffect2 result1 = new GlowEffect2();
            // convertBlurRadius comes from the base class and maps the effect radius to the value
            // the glow renderer takes.
            result1.setRadius(convertBlurRadius(effect.getBlurRadius()));
            GlowEffectRenderer renderer = new GlowEffectRenderer(result1, getRenderContext());
            result = renderer.apply(result);
        } else if (!MathHelper.isZero(effect.getBlurRadius())) {

            // log error about blurred reflection rendering in simplified DrawingML mode
            getRenderContext().reportError(2, "Blur is not applied to reflection in simplified DrawingML effects rendering mode.");
        }
        return result;
    }

    /**
     * Rasterizes the given area of the group and returns encoded image bytes; it shifts the passed
     * group's transform as a side effect, which here only touches the copy made in apply.
     */
    private byte[] renderImageBytes(EmfPlusPoint bounds, ClipGroup reflectionImage, int resolution) throws Exception {
        // image size in pixels
        int width = MathHelper.roundToInt(Adapters.pointToPixel(bounds.getWidth()));
        int height = MathHelper.roundToInt(Adapters.pointToPixel(bounds.getHeight()));

        // shift the content so that the bounds start at the origin
        if (reflectionImage.getTransform() == null) reflectionImage.setTransform(new Matrix());
        // Without this shift, content whose bounds do not start at zero would be drawn partly
        // outside the image.
        reflectionImage.getTransform().translate(-(float) (bounds.getX()),
                -(float) (bounds.getY()), 1);

        ImageDecoder decoder = new ImageDecoder(width, height);
        try {
            // setup graphics on the image
            PageGraphics pageGraphics = new PageGraphics(decoder);
            // The nested finally blocks release renderer, graphics and decoder in reverse order of
            // creation, even when rendering throws.
            try {
                pageGraphics.enableTextAntialiasing();

                // render image
                GraphicsRenderer renderer = new GraphicsRenderer(getRenderContext().getLayout());

                try {
                    renderer.render(reflectionImage, pageGraphics.getScaledGraphics());
                } finally {
                    renderer.dispose();
                }
            } finally {
                pageGraphics.dispose();
            }

            // setup image encoder
            ImageEncoder encoder = new ImageEncoder(decoder);
            // Alphas in 0..1 become 0..255 by truncation, so 0.5 gives 127; the ShadowEffect
            // defaults of 1 and 0 give 255 and 0.
            encoder.setOpacity((int) (effect.getStartAlpha() * 255), (int) (effect.getEndAlpha() * 255), 1);

            // The bytes are read while the decoder is still alive; the outer finally disposes it
            // only afterwards.
            return encoder.getImageBytes();
        } finally {
            decoder.dispose();
        }
    }
}
