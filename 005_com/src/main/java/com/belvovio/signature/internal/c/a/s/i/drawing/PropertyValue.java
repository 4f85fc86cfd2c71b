/*
 * Abstract base whose package-private assignValue does nothing unless a subclass, such as
 * CodePair, overrides it.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public abstract class PropertyValue extends AbstractEntry
{
    void assignValue(Object value)
    {
    }
}
