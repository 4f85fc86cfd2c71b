package com.belvovio.signature.internal.fields;

/**
 * Adds no behavior of its own; everything comes from Field2.
 */
public class PlaceholderField extends Field2
{
    /**
     * Initializes a new instance of the {@link PlaceholderField} class.
     */
    public PlaceholderField()
    {
    }
}
