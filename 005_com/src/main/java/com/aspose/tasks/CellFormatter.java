/*
 * Abstract base for formatters that turn a DateValue into text via formatValue; setPosition stores
 * a left/top pair, which subclasses read through the protected getters but cannot set directly.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;

abstract class CellFormatter
{
    private int left;
    private int top;

    protected int getLeft()
    {
        return left;
    }

    private void setLeft(int value)
    {
        left = value;
    }

    protected int getTop()
    {
        return top;
    }

    private void setTop(int value)
    {
        top = value;
    }

    void setPosition(int left, int top)
    {
        setLeft(left);
        setTop(top);
    }

    abstract String formatValue(DateValue value);
}
