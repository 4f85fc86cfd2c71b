/*
 * Names the border-top-style property; every keyword check comes from BorderStyleProperty.
 */
package com.belvovio.signature.internal.fields;

/**
 * Implements the 'border-top-style' property.
 */
final class BorderTopStyleProperty extends BorderStyleProperty
{
    BorderTopStyleProperty()
    {
        super("border-top-style");
    }
}
