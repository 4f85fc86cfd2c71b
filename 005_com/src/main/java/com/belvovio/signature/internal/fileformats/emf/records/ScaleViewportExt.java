/*
 * Holds an x and a y numerator/denominator pair for a record built from a given RecordBase. All
 * four values start at 0 and change only through their setters.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class ScaleViewportExt extends EmfRecordBase
{
    private int xNum;

    private int xDenom;

    private int yNum;

    private int yDenom;

    public  ScaleViewportExt(RecordBase record)
            {
                super(record);
            }

    public int getXNum()
    {
        return xNum;
    }

    public void setXNum(int value)
    {
        xNum = value;
    }

    public int getXDenom()
    {
        return xDenom;
    }

    /**
     * Accepts any int, zero included; nothing in this class divides by these values.
     */
    public void setXDenom(int value)
    {
        xDenom = value;
    }

    public int getYNum()
    {
        return yNum;
    }

    public void setYNum(int value)
    {
        yNum = value;
    }

    public int getYDenom()
    {
        return yDenom;
    }

    public void setYDenom(int value)
    {
        yDenom = value;
    }
}
