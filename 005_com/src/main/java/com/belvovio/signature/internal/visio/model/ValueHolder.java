/*
 * VisioElement that holds a single int, fixed at construction.
 */
package com.belvovio.signature.internal.visio.model;

public class ValueHolder extends VisioElement
{
    private int _value;

    public ValueHolder(int value)
    {
        _value = value;
    }
}
