/*
 * Renders image bytes from a FillFormat into a ClipGroup once, caches the result keyed by those
 * bytes, and hands out clipped, positioned copies. On first load the image is rendered at a size
 * packed from 1000 by 1000 and optionally optimized. When enabled, it is also downscaled so its
 * pixel size stays under maxDimension and its point size under 1296, with a compensating scale on
 * its transform. Each call then deep-clones the cached group, clips it to the crop rectangle and
 * maps that rectangle onto the fill's offset and size.
 */
package com.belvovio.signature.internal.pdf;

/**
 * Loads and caches image resources.
 */
final class ImageLoader {
    /**
     * Cache of rendered patterns, keyed by image bytes with a null second key. A null pattern is
     * stored too, so later calls for the same bytes return null without rendering again.
     */
    private EffectWriter effectWriter = new EffectWriter();
    private RenderingContext context;
    private boolean downscale;
    private float maxDimension;

    public ImageLoader(RenderingContext context) {
        // With downscaling off, the maxDimension of 0 is never consulted.
        this(context, false, 0);
    }

    public ImageLoader(RenderingContext context, boolean downscale,

                       float maxDimension) {
        this.context = context;
        this.downscale = downscale;
        this.maxDimension = maxDimension;
    }

    public final Options2 getContext() {
        return this.context.getContext();
    }

    /**
     * Loads (or retrieves from the cache) an image represented by 'fillFormat'.
     *
     * @param fillFormat The image source.
     * @return Wrapped image.
     */
    public final ClipGroup loadImage(FillFormat fillFormat,
                                     ImageOptions options) throws Exception {
        if (!effectWriter.containsKey(fillFormat.getImageBytes(), null)) {
            final long DEFAULT_SIZE_SSU = PageSizeUtil.toSize(1000, 1000);
            ClipGroup pattern = LoadedImage.load(fillFormat.getImageBytes(),

                    options).render(DEFAULT_SIZE_SSU, this.context);
            if (this.context.getOptimizeOutput()) {
                pattern = GraphicsTransformer
                        .optimize(pattern);
            }

            //Downscale if needed.
            if (this.downscale && pattern != null) {

                BoundsCalculator bounds = new BoundsCalculator();
                bounds.measure(pattern);
                float scale = 1;
                // For example, max pixel size 4000 and maxDimension 2048 give 2047/4000, about
                // 0.512, which puts the scaled size just under the limit.
                if (bounds.getMaxPixelSize() >= this.maxDimension) {
                    scale =
                            (this.maxDimension - 1) / bounds.getMaxPixelSize();
                }

                float panelScale = 1;
                // For example, 2592 points gives 0.5; the smaller of the two factors is then used.
                if (bounds.getMaxPointSize() >= 1296) {
                    panelScale =
                            1296 / bounds.getMaxPointSize();
                }

                scale = Math.min(scale, panelScale);
                // Only a factor below 1 triggers downscaling; the transform is then scaled by
                // 1/scale to compensate, e.g. 2 for a factor of 0.5.
                if (!(scale >= 1)) {

                    Downscaler downscaler = new Downscaler();
                    downscaler.downscale(pattern, scale);
                    if (pattern.getTransform() == null) {
                        pattern.setTransform(new Matrix());
                    }

                    pattern.getTransform().scale(1 / scale,

                            1 / scale,
                            0);
                }

            }

            effectWriter.put(fillFormat.getImageBytes(), null,

                    pattern);
        }

        ClipGroup pattern;
        if ((pattern = (ClipGroup) effectWriter.get(fillFormat.getImageBytes(), null)) == null) {
            return null;
        }

        // Cloning keeps the cached pattern free of the per-call clip and transform.
        ClipGroup result = (ClipGroup) pattern.deepClone();
        ClipGroup wrapper = new ClipGroup();

        wrapper.addChild(result);
        RectangleF patternBounds = new RectangleF(0, 0, 1000,

                1000);
        // A non-empty cropping shrinks the 1000 by 1000 bounds that are clipped and mapped.
        if (!ImageOptions2.isEmpty(fillFormat.getCropping())) {
            patternBounds = fillFormat.getCropping().apply(patternBounds);
        }

        wrapper.setClipPath(EmfPlusPathData
                .fromRectangle(patternBounds));
        wrapper.setTransform(new Matrix());
        // The transform combines the fill offset, a scale from bounds to fill size, and a shift of
        // the bounds' corner to the origin. For example, fill size 50 by 100 on bounds 500 by 1000
        // gives a scale of 0.1 on both axes.
        wrapper.getTransform().translate(Float.intBitsToFloat((((Long) (fillFormat.getOffset())).intValue())), Metrics.getY(fillFormat
                .getOffset()), 0);
        wrapper.getTransform().scale(Float.intBitsToFloat((((Long) (fillFormat.getSize())).intValue())) /
                patternBounds.getWidth(),

                PageSizeUtil.getHeight(fillFormat.getSize()) /
                        patternBounds.getHeight(), 0);

        wrapper.getTransform()
                .translate(-patternBounds.getX(), -patternBounds.getY()
                        , 0);
        return wrapper;
    }
}
