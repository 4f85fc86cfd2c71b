package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 * Class encapsulates DIB format
 */
public class BrushRecord extends IndexRecord
{
    /**
     * Style and colorUsage are raw ints with no range check here. All three fields keep their
     * defaults, 0 or null, until set.
     */
    private int style;
    private int colorUsage;
    private DibBitmapData dibData;

    /**
     * @return Brush style.
     */
    public int getStyle()
    {
        return style;
    }
    /**
     * @param value int
     */
    public void setStyle(int value)
    {
        style = value;
    }
    /**
     * @return Color Information Flag
     */
    public int getColorUsage()
    {
        return colorUsage;
    }
    /**
     * @param value int
     */
    public void setColorUsage(int value)
    {
        colorUsage = value;
    }
    /**
     * @return DibBitmapData
     */
    public DibBitmapData getDibData()
    {
        return dibData;
    }
    /**
     * @param value DibBitmapData
     */
    public void setDibData(DibBitmapData value)
    {
        dibData = value;
    }
}
