package com.belvovio.signature.internal.pdf;

/**
* Tiling pattern for ImageBrush.
*/
final class TilingPattern extends TilingPatternBase {
    private byte[] imageBytes;
    private int imageWidth;
    private int imageHeight;
    private Matrix brushTransform;
    private int wrapMode;
    private EmfPlusPoint clipBounds;
    private boolean boundsComputed;
    /**
     * Holds width in the low 32 bits and height in the high 32 bits. It is meaningful only once
     * boundsComputed is true.
     */
    private long cachedBounds = 0;

    /**
     * Initializes a new instance of the TilingPattern class.
     * 
     * @param document PDF document context.
     * @param imageBrush ImageBrush source.
     * @param clippingBounds Clipping region bounds in page space.
     * @param targetMatrix Target transformation matrix.
     */
    public TilingPattern(PdfDocument document, ImageBrush imageBrush, EmfPlusPoint clippingBounds, Matrix targetMatrix) throws Exception {
        super(document, targetMatrix);
        this.brushTransform = imageBrush.getTransform();
        this.wrapMode = imageBrush.getWrapMode();
        this.clipBounds = clippingBounds;
        this.imageBytes = imageBrush.getImageBytes();
        // Only width and height are taken from the header. An unsupported wrap mode is not
        // rejected here; it throws later, when a tile size is requested or the tile is painted.
        ImageInfo info = ImageHeaders.parse(imageBrush.getImageBytes());
        this.imageWidth = info.getWidth();
        this.imageHeight = info.getHeight();
    }

    @Override
    protected final int getTileWidth() {
        // Flip modes double the mirrored axis. For example, a 100x80 image gives a 200x80 tile for
        // FlipX and a 200x160 tile for FlipXY.
        switch (this.wrapMode) {
            case 4: // BrushWrapMode.Clamp
                // Tile sized to the transformed clipping bounds.
                int clipW = (int) (computeTileSize());
                return clipW;
            case 1: // WrapModeFlipX
            case 3: // WrapModeFlipXY
                return this.imageWidth << 1;
            case 0: // WrapModeTile
            case 2: // WrapModeFlipY
                return this.imageWidth;
            default:
                throw new IllegalStateException("Not supported brush wrap mode.");
        }
    }

    @Override
    protected final int getTileHeight() {
        switch (this.wrapMode) {
            case 4: // BrushWrapMode.Clamp
                // The unsigned shift moves the packed height out of the high 32 bits.
                int clipH = (int) (((int) (computeTileSize() >>> 32)));
                return clipH;
            case 2: // WrapModeFlipY
            case 3: // WrapModeFlipXY
                return this.imageHeight << 1;
            case 0: // WrapModeTile
            case 1: // WrapModeFlipX
                return this.imageHeight;
            default:
                throw new IllegalStateException("Not supported brush wrap mode.");
        }
    }

    @Override
    protected final void writeHeader() throws Exception {
        switch (this.wrapMode) {
            case 4: // BrushWrapMode.Clamp
                // Single tile sized to the clipping region.
                drawTile(normalTileMatrix());
                return;
            case 0: // WrapModeTile
                drawTile(normalTileMatrix());
                return;
            case 1: // WrapModeFlipX
                drawTile(normalTileMatrix());
                drawTile(flipXTileMatrix());
                return;
            case 2: // WrapModeFlipY
                drawTile(normalTileMatrix());
                drawTile(flipYTileMatrix());
                return;
            case 3: // WrapModeFlipXY
                drawTile(normalTileMatrix());
                drawTile(flipXTileMatrix());
                drawTile(flipYTileMatrix());
                // The fourth FlipXY copy is mirrored on both axes and covers [w,2w]x[h,2h]. With
                // w=100 and h=80, it fills x 100..200 and y 80..160.
                drawTile(new Matrix(-this.imageWidth, 0, 0, this.imageHeight, 2 * this.imageWidth, this.imageHeight));
                return;
            default:
                throw new IllegalStateException("Not supported brush wrap mode.");
        }
    }

    /**
     * Draws the tile image with the specified transformation matrix.
     * 
     * @param transformation Transformation matrix for the tile.
     */
    private void drawTile(Matrix transformation) throws Exception {
        getPainter().paint(this.imageBytes, transformation, null, getMatrix());
    }

    /**
     * Gets the normal tile transformation matrix.
     * 
     * @return Normal tile transformation matrix.
     */
    private Matrix normalTileMatrix() {
        // d = -h with ty = h maps the unit image square onto [0,w]x[0,h], flipped vertically.
        return new Matrix(this.imageWidth, 0, 0, -this.imageHeight, 0, this.imageHeight);
    }

    /**
     * Gets the FlipX tile transformation matrix.
     * 
     * @return FlipX tile transformation matrix.
     */
    private Matrix flipXTileMatrix() {
        return new Matrix(-this.imageWidth, 0, 0, -this.imageHeight, 2 * this.imageWidth, this.imageHeight);
    }

    /**
     * Gets the FlipY tile transformation matrix.
     * 
     * @return FlipY tile transformation matrix.
     */
    private Matrix flipYTileMatrix() {
        return new Matrix(this.imageWidth, 0, 0, this.imageHeight, 0, this.imageHeight);
    }

    /**
     * Computes the tile size for the BrushWrapMode.Clamp case based on the
     * transformed clipping region bounds.
     * 
     * @return A packed long with width in the low 32 bits and height in the high 32 bits.
     */
    private long computeTileSize() {
        if (!boundsComputed) {
            EmfPlusPoint bounds = Adapters.bounds(this.brushTransform.copy().transform(this.clipBounds));
            // When x is negative, its magnitude plus the image width is used; otherwise x. The
            // larger of that and the right edge is taken, plus 5, then truncated. For example,
            // x=-10, right=50, imageWidth=100 gives max(110,50)+5 = 115.
            int w = (int) (Math.max(bounds.getX() < 0 ? -bounds.getX() + this.imageWidth : bounds.getX(), bounds.getRight()) + 5f);
            int h = (int) (Math.max(bounds.getY() < 0 ? -bounds.getY() + this.imageHeight : bounds.getY(), bounds.getBottom()) + 5f);
            cachedBounds = SizeCodec.packSize(w, h);
        }

        // Computed once; width and height calls both read the cached value.
        boundsComputed = true;
        return cachedBounds;
    }
}
