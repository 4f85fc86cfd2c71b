package com.belvovio.signature.internal.pdf;

/**
* Tiling pattern stream (PatternType 1, TilingType 3) with BBox, XStep, YStep and Matrix.
*/
abstract class TilingPatternBase extends PdfStream implements KeyedMatcher {
    /**
     * The pattern resources.
     */
    private ResourceDict resources;

    /**
     * The pattern painter accumulating the content.
     */
    private PatternPainter painter;

    /**
     * The target transformation matrix.
     */
    private Matrix matrix;

    /**
     * Initializes a new instance of the TilingPatternBase class.
     * 
     * @param document PDF document context.
     * @param mapper Transformation matrix mapping the pattern space to the target page.
     */
    protected TilingPatternBase(PdfDocument document, Matrix mapper) throws Exception {
        super(document);
        this.matrix = mapper;
        this.resources = new ResourceDict(document);
        // The painter draws into this pattern and registers what it uses in the resources created
        // just above.
        this.painter = new PatternPainter(getDocument(), this.resources, this);
    }

    /**
     * Writes the extra entries.
     * 
     * @param output The output stream.
     */
    @Override
    final void writeExtras(Output output) throws Exception {
        output.writeEntry("/Type", "/Pattern");
        // PatternType 1 is a tiling pattern. PaintType 1 means the pattern supplies its own
        // colors. TilingType 3 means constant spacing with faster tiling.
        output.writeIntEntry("/PatternType", 1);
        output.writeIntEntry("/PaintType", 1);
        output.writeIntEntry("/TilingType", 3);
        // The BBox covers exactly one tile, and XStep/YStep equal the tile size, so tiles abut
        // with no gap or overlap.
        output.writeRectEntry("/BBox", new EmfPlusPoint(0f, 0f, getTileWidth(), getTileHeight()));
        output.writeIntEntry("/XStep", getTileWidth());
        output.writeIntEntry("/YStep", getTileHeight());

        // /Resources
        output.write("/Resources");
        // Resources are written inline in the pattern dictionary rather than by reference.
        resources.writeInline(output);

        // Pattern matrix maps pattern space to page space.
        output.writeMatrixEntry("/Matrix", this.matrix);
    }

    /**
     * Gets the tile width in points.
     * 
     * @return The tile width.
     */
    protected abstract int getTileWidth();

    /**
     * Gets the tile height in points.
     * 
     * @return The tile height.
     */
    protected abstract int getTileHeight();

    /**
     * Gets the pattern painter.
     * 
     * @return The painter.
     */
    protected final PatternPainter getPainter() {
        return this.painter;
    }

    /**
     * Gets the target transformation matrix.
     * 
     * @return The target matrix.
     */
    protected final Matrix getMatrix() {
        return this.matrix;
    }

    // No object sharing for tiling patterns.
    @Override
    public final boolean matches(Candidate candidate, Matrix incomplete) {
        return false;
    }
}
