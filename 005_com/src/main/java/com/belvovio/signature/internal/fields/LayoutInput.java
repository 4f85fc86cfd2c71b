package com.belvovio.signature.internal.fields;

/**
 * Layout input
 */
final class LayoutInput {
    /**
     * Cached matrix
     */
    private RunProperties3 cachedMatrix;
    /**
     * Cached frame
     */
    private ParagraphProperties2 cachedFrame;
    /**
     * Parent object
     */
    private TextFormat parentLayout;
    /**
     * Options
     */
    private StyleSet2 options;
    /**
     * Matrix
     */
    private RunProperties3 matrix;
    /**
     * Frame
     */
    private ParagraphProperties2 frame;
    /**
     * Scale
     */
    private float scale;
    /**
     * Text styles
     */
    private BaseStyle textStyle;

    /**
     * Init
     *
     * @param parentLayout Parent object
     * @param options      Options
     * @param matrix       Matrix
     * @param frame        Frame
     * @param textStyle    Text style
     * @param scale        Scale
     */
    LayoutInput(TextFormat parentLayout, StyleSet2 options,
                RunProperties3 matrix, ParagraphProperties2 frame,
                BaseStyle textStyle, float scale) {
        // TitleLayout passes the title's maximum width as the scale.
        this.parentLayout = parentLayout;
        this.options = options;
        this.matrix = matrix;
        this.frame = frame;
        this.textStyle = textStyle;
        this.scale = scale;
    }

    /**
     * Scale
     *
     * @return Scale
     */
    final float getScale() {
        return scale;
    }

    /**
     * Matrix
     *
     * @return Matrix
     */
    final RunProperties3 getMatrix() {
        // The result is built on the first call and cached. Later calls return the same object
        // even if inputs change.
        if (cachedMatrix == null) {
            cachedMatrix = parentLayout != null ? parentLayout
                    .getFirstRunBody() : new RunProperties3();
            // The explicit run properties are merged over those of the parent's first run, or over
            // an empty set when there is no parent.
            cachedMatrix.merge(matrix);
        }

        return cachedMatrix;
    }

    /**
     * Frame
     *
     * @return Frame
     */
    final ParagraphProperties2 getFrame() {
        if (cachedFrame == null) {
            // The paragraph properties start from a clone of the first run's properties, or an
            // empty set when there is no parent.
            cachedFrame = parentLayout != null ? parentLayout
                    .getFirstRun().cloneProperties() : new ParagraphProperties2();
            cachedFrame.merge(frame);
        }

        return cachedFrame;
    }

    /**
     * Format
     *
     * @return Format
     */
    final ParagraphProperties getFormat() {
        // This is null when there is no parent.
        if (parentLayout != null)
            return parentLayout.getShapeProperties();

        return null;
    }

    /**
     * Options
     *
     * @return Options
     */
    final StyleSet2 getOptions() {
        return options;
    }

    /**
     * Shape text
     *
     * @return Shape text
     */
    final TextFormat getParent() {
        return parentLayout;
    }

    /**
     * Text styles
     *
     * @return text styles
     */
    final BaseStyle getTextStyle() {
        return textStyle;
    }
}
