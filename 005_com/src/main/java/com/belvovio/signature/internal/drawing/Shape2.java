/*
 * Abstract shape whose subclasses provide their bounds as an OffsetStream.
 */
package com.belvovio.signature.internal.drawing;

public abstract class Shape2 {
    public abstract OffsetStream getBounds();
}
