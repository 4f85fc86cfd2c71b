/*
 * Holds a chart marker's symbol string and integer size, with a copy method that duplicates both.
 */
package com.belvovio.signature.internal.fields;

final class MarkerStyle implements Cloneable
{
    /**
     * Gets or sets the marker.
     */
    private String symbol;
    /**
     * Gets or sets the size of the marker.
     */
    private int size;

    /**
     * A shallow clone is enough here: the size is a primitive and the String symbol is immutable,
     * so the copy shares nothing mutable.
     */
    final MarkerStyle copy()
    {
        MarkerStyle clone = (MarkerStyle)this.memberwiseClone();
        return clone;
    }

    final String getSymbol()
    {
        return this.symbol;
    }

    final void setSymbol(String value)
    {
        this.symbol = value;
    }

    final int getSize()
    {
        return this.size;
    }

    final void setSize(int value)
    {
        this.size = value;
    }

    private Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
