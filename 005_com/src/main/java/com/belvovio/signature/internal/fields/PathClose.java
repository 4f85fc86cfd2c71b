/*
 * Path element that ends the current figure: applying it calls closeFigure(true) and ignores the
 * dimensions, and writing it emits an empty a:close element. It has no fields, so copy() is a
 * plain clone.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusFigure;

final class PathClose implements PathElement, Cloneable {
    @Override
    public final PathElement copy() {
        return (PathClose) this.memberwiseClone();
    }

    @Override
    public final void apply(final Dimensions dimensions, final EmfPlusFigure pathWriter) {
        pathWriter.closeFigure(true);
    }

    @Override
    public final void writeXml(final XmlWriter2 writer) {
        writer.writeEmptyElement("a:close");
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
