/*
 * Serializable graphics element whose subclasses report whether they contain segments.
 */
package com.belvovio.signature.internal.drawing;

@com.belvovio.signature.internal.drawing.system.SerializableAttribute
public abstract class PathContainer extends GraphicsElement {
    public abstract boolean hasSegments();
}
