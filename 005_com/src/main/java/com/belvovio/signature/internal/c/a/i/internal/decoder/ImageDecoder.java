/*
 * Holds the working state for decoding one image: a pixel buffer with a write offset, an AnimFrame
 * that collects appended values, and a grid of CanonicalHuffman decoders with its tile sizes.
 * Every decoder in the grid gets the BitInput passed to the constructor, so reading from any of
 * them advances the same stream. buildTiles reads getTileHeight(), so setTileHeight must run
 * before it.
 */
package com.belvovio.signature.internal.c.a.i.internal.decoder;

import com.belvovio.signature.internal.webp.BitInput;
import com.belvovio.signature.internal.c.a.i.internal.huffman.CanonicalHuffman;
import com.belvovio.signature.internal.core.engine.imaging.internal.lossless.AnimFrame;

public class ImageDecoder
{

    /**
     * The buffer and its offset are only set and read through the accessors; nothing here
     * allocates or advances them.
     */
    private int[] pixels;
    private int pixelOffset;
    private AnimFrame colorModel;

    private final BitInput bitReader;
    private CanonicalHuffman[][] tileGrid;
    private int tileWidth;
    private int tileHeight;
    private int tileCount;
    private int tileSize;

    public ImageDecoder(BitInput bitReader)
    {
        // The colour model exists from construction, so addPixels works before any setter has been
        // called.
        setColorModel(new AnimFrame());
        this.bitReader = bitReader;
    }

    public int[] getPixels()
    {
        return pixels;
    }

    public void setPixels(int[] pixels)
    {
        this.pixels = pixels;
    }

    public int getPixelOffset()
    {
        return pixelOffset;
    }

    public void setPixelOffset(int pixelOffset)
    {
        this.pixelOffset = pixelOffset;
    }

    public AnimFrame getColorModel()
    {
        return colorModel;
    }

    public void setColorModel(AnimFrame colorModel)
    {
        this.colorModel = colorModel;
    }

    public CanonicalHuffman[][] getTileGrid()
    {
        return tileGrid;
    }

    public void setTileGrid(CanonicalHuffman[][] tileGrid)
    {
        this.tileGrid = tileGrid;
    }

    public int getTileWidth()
    {
        return tileWidth;
    }

    public void setTileWidth(int tileWidth)
    {
        this.tileWidth = tileWidth;
    }

    public int getTileHeight()
    {
        return tileHeight;
    }

    public void setTileHeight(int tileHeight)
    {
        this.tileHeight = tileHeight;
    }

    public void setTileCount(int tileCount)
    {
        this.tileCount = tileCount;
    }

    public int getTileSize()
    {
        return tileSize;
    }

    public void setTileSize(int tileSize)
    {
        this.tileSize = tileSize;
    }

    /**
     * Forwards to the colour model with a fixed third argument of 0.
     */
    public void addPixels(int value, int alpha)
    {
        getColorModel().append(value, alpha, 0);
    }

    /**
     * Replaces any earlier grid with getTileHeight() rows of tilesX new decoders, which stay empty
     * until their code lengths are read; a height of 0 gives an empty grid.
     */
    public void buildTiles(int tilesX)
    {
        setTileGrid(new CanonicalHuffman[getTileHeight()][]);

        for (int i = 0; i < getTileHeight(); i++)
        {
            getTileGrid()[i] = new CanonicalHuffman[tilesX];

            for (int j = 0; j < tilesX; j++)
                getTileGrid()[i][j] = new CanonicalHuffman(bitReader);
        }
    }
}
