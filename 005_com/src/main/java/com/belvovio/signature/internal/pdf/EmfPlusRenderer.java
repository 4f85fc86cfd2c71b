/*
 * Renders the source image by creating a DataUtils with the current options, returning its result,
 * and disposing it in a finally block even when rendering throws.
 */
package com.belvovio.signature.internal.pdf;

final class EmfPlusRenderer extends ImageRenderer {
    public EmfPlusRenderer(SourceImage image, ImageOptions imageOptionsBase) {
        super(image, imageOptionsBase);
    }

    @Override
    protected final ClipGroup render(RenderingContext context) throws Exception {
        DataUtils renderer = new DataUtils(getImage(), options);
        try {
            return renderer.render(context.getTarget(), context.getEmulateRasterOperations());
        } finally {
            renderer.dispose();
        }
    }
}
