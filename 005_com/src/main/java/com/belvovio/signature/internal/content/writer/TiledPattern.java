package com.belvovio.signature.internal.content.writer;

/**
 * Represents pdf tiled pattern.
 */
public class TiledPattern extends Pattern2
{
    private com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.drawing2d.HatchBrush tilingSpec;
    /**
     * The table holds 8 bytes per hatch style, one per row, loaded once for all instances.
     */
    private static byte[] patternTable = com.belvovio.signature.internal.engine.rendering.graphics.content.tables.PatternData.getPatternTable();

    private TiledPattern()
    {
    }

    /**
     * Initializes the instance of the class.
     *
     * @param tilingSpec Tilling spec.
     */
    public TiledPattern(com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.drawing2d.HatchBrush tilingSpec)
    {
        this.tilingSpec = tilingSpec;

        buildTile();
    }

    /**
     * Builds tile.
     */
    private void buildTile()
    {
        // This brush is drawn on an 8x8 tile using bits from a lookup table
        tileBits = new byte[8];
        // Style 3 reads bytes 24 to 31. A style past the table's end makes arraycopy throw.
        int tableOffset = tilingSpec.getHatchStyle() * 8;
        System.arraycopy(patternTable, tableOffset, tileBits, 0, 8);

        // Select the two colours of the bit map
        tileColors = new com.belvovio.signature.internal.engine.rendering.graphics.Color[2];
        // Clear bits take index 0 and set bits take index 1.
        tileColors[0] = tilingSpec.getBackgroundColor();
        tileColors[1] = tilingSpec.getForegroundColor();

        if (isTransparent())
        {
            maskBits = new byte[64];

            for (int y = 0; y < 8; y++)
            {
                for (int x = 0; x < 8; x++)
                {
                    // The top bit of each row byte is x = 0, so row 0x81 sets x = 0 and x = 7.
                    boolean hasColor = ((tileBits[y] & 0xff & (128 >> x)) > 0);

                    // The mask holds each pixel's alpha row by row, 64 entries for the 8 x 8 tile.
                    maskBits[x + y * 8] = tileColors[hasColor ? 1 : 0].getA();
                }
            }
        }
        else
        {
            // Opaque tiles get an empty mask, not null.
            maskBits = new byte[0];
        }
    }


    /**
     * Gets the image data.
     */
    @Override
    public com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.RasterImage getImageData()
    {
        // There is no raster; the tile bits and colors carry the content.
        return null;
    }

    /**
     * Gets the width of the pattern.
     */
    @Override
    public int getWidth()
    {
        return 8;
    }

    /**
     * Gets the height of the pattern.
     */
    @Override
    public int getHeight()
    {
        return 8;
    }

    /**
     * Gets the paint type of the pattern.
     */
    @Override
    public int getPaintType()
    {
        return 1;
    }

    /**
     * Gets the kind of the pattern.
     */
    @Override
    public Paint2 getPatternKind()
    {
        return Paint2.tiling();
    }

    /**
     * Gets a value indicating whether pattern's colors are transparent.
     */
    @Override
    public boolean isTransparent()
    {
        // getA is masked to 0..255. Unmasked, 255 would read as -1 and every color would count as
        // transparent.
        return (tilingSpec.getBackgroundColor().getA() & 0xff) < 255 || (tilingSpec.getForegroundColor().getA() & 0xff) < 255;
    }

    /**
     * Gets a value indicating whether pattern's colors are opaque.
     */
    @Override
    public boolean isOpaque()
    {
        return !isTransparent();
    }
}
