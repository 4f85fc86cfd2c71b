package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.RectangleF;

/**
 * The EmfplusDraw String record draws a text string.
 */
public final class DrawStringRecord extends EmfPlusObjectRecord{

    public DrawStringRecord(EmfPlusRecord record)
    {
        super(record);
    }

    public byte getObjectId(){
        return super.getObjectId2();
    }

    /**
     * Gets the memory mapping of a graphics brush object stored in the Emfplus Objects table and used to fill the string.
     */
    public int getBrushId() {
        return brushId;
    }

    public void setBrushId(int value)
    {
        brushId = value;
    }

    /**
     *Gets the memory mapping of a graphics font object stored in the Emfplus Objects table that defines the font of the string.
     */
    public int getFormatId() {
        return formatId;
    }

    public void setFormatId(int value)
    {
        formatId = value;
    }

    /**
     * Gets the length of characters that compose the string.
     */
    public int getLength() {
        return length;
    }

    /**
     * Not derived from stringData, so length and stringData.length() can disagree unless both are
     * set together.
     */
    public void setLength(int value)
    {
        length = value;
    }

    /**
     *Gets the destination rectangle and vertical and horizontal string alignment defined in {@link RectangleF}.
     */
    public RectangleF getPath(){
        // Returns the live rectangle, which starts empty, so it is never null even before any path
        // is read.
        return path;
    }

    public void copyPathTo(RectangleF target){
        target.copyTo(path);
    }

    /**
     * Gets the StringData object that contains the string characters as unicode values.
     */
    public String getStringData() {
        return stringData;
    }

    /**
     * Null until set; the string is kept as given with no length or character check.
     */
    public void setStringData(String value)
    {
        stringData = value;
    }

    private int brushId;
    private int formatId;
    private int length;
    private RectangleF path = new RectangleF();
    private String stringData;

}
