/*
 * Base for values that wrap one int, set once by a subclass and then read back.
 */
package com.aspose.tasks;

abstract class IndexedValue
{
    protected IndexedValue(int value)
    {
        this.value = value;
    }


    public int getValue()
    {
    	return value;
    }

    private final int value;
}
