/*
 * Holds a grid of long values with its width and height, set through plain accessors, and can
 * produce an independent copy.
 */
package com.belvovio.signature.internal.vendor.graphics.imaging.internal.psdeffects;

import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.Log;

/**
 * Value grid data class.
 */
public class ValueGrid implements Log
{
    private long[] _values;
    private int _width;
    private int _height;

    public long[] getValues()
    {
        return _values;
    }

    public void setValues(long[] value)
    {
        this._values = value;
    }

    public int getWidth()
    {
        return _width;
    }

    public void setWidth(int value)
    {
        this._width = value;
    }

    public int getHeight()
    {
        return _height;
    }

    public void setHeight(int value)
    {
        this._height = value;
    }

    @Override
    public Object copy()
    {
        ValueGrid result = new ValueGrid();
        result._width = _width;
        result._height = _height;
        // The copy takes exactly width × height values, so _values must hold at least that many,
        // or System.arraycopy throws IndexOutOfBoundsException; any extra values are dropped.
        result._values = new long[(result._width * result._height)];
        System.arraycopy(_values, 0, result._values, 0, (result._width * result._height));
        return result;
    }
}
