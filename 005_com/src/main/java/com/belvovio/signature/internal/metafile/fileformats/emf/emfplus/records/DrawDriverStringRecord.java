package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.PointF;

/**
 * The EmfplusDraw Driver String record draws a string of text glyphs.
 */
public final class DrawDriverStringRecord extends EmfPlusObjectRecord{

    /**
     * Ids, counts and arrays are set independently; nothing here keeps glyphCount equal to
     * glyphs.length or to the number of points.
     */
    private int brushId;
    private int driverStringOptionsFlags;
    private int glyphCount;
    private PointF[] _points;
    private short[] glyphs;
        private Matrix font;

    private String glyphsString;

    public DrawDriverStringRecord(EmfPlusRecord record)
    {
        super(record);
    }

    public byte getObjectId(){
        return super.getObjectId2();
    }

    /**
     * Gets the memory mapping of a graphics brush object stored in the Emfplus Objects table and used to fill the string.
     */
    public int getBrushId(){return brushId;}
    public void setBrushId(int value)
    {
        brushId = value;
    }

    /**
     * Gets the driver string options flags defining the operation performed on the string.
     */
    public int getDriverStringOptionsFlags(){return driverStringOptionsFlags;}
    public void setDriverStringOptionsFlags(int value)
    {
        driverStringOptionsFlags = value;
    }

    /**
     * Gets the length of characters in the string.
     */
    public int getGlyphCount(){return glyphCount;}
    public void setGlyphCount(int value)
    {
        glyphCount = value;
    }

    public PointF[] getPoints()
    {
        return _points;
    }
    public void setPoints(PointF[] value) {
        _points = value;
    }

    /**
     * Returns the stored glyph array itself; edits through it are seen by every later reader of
     * this record.
     */
    public short[]  getGlyphs()
    {
        return glyphs;
    }
    public void setGlyphs(short[] value)
    {
        glyphs = value;
    }


    public void setGlyphsString(String value)
    {
        glyphsString = value;
    }

    /**
     * Gets the color translation flag. If true, the one color value is used for the entire string. If false, groups of 3-byte color values are used.
     */
    public boolean isColor(){
        // Bit 15 of the flags; the fill and brush records read the same bit as their color flag.
        return super.hasFlag(15);//get is 15 bit
    }

    /**
     * Stored as an int, not a boolean, so any value supplied is kept as is.
     */
    public int  getMatrixPresent()
    {
        return matrixPresent;
    }
    private int matrixPresent;

    public void setMatrixPresent(int value)
    {
        matrixPresent = value;
    }

    /**
     * The font accessor holds a Matrix; it is stored and returned by reference with no copy.
     */
    public Matrix getFont()
    {
        return font;
    }
    public void  setFont(Matrix value)
    {
        font = value;
    }

}
