/*
 * Names border-top-width and passes on whether BorderWidthProperty accepts values of kind 3.
 */
package com.belvovio.signature.internal.fields;

/**
 * Implements the 'border-top-width' property.
 */
final class BorderTopWidthProperty extends BorderWidthProperty
{
    BorderTopWidthProperty(boolean allowNegative)
    {
        super("border-top-width", allowNegative);
    }

}
