/*
 * Gives the shared side-color behaviour of BorderSideColorBase the name border-top-color.
 */
package com.belvovio.signature.internal.fields;

/**
 * Implements the 'border-top-color' property.
 */
final class BorderTopColorProperty extends BorderSideColorBase
{
    BorderTopColorProperty()
    {
        super("border-top-color");
    }
}
