/*
 * Splits a shape's text into pages. The constructor wraps the drawing shape in a text source for a
 * paginator, and paginate passes a clip group to that paginator and returns the resulting list.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class DocumentPaginator {
    private com.belvovio.signature.internal.pdf.TextPaginator paginator;


    DocumentPaginator(DrawingShape drawingShape) {
        ShapeTextSource textSource = new ShapeTextSource(drawingShape);
        this.paginator = new com.belvovio.signature.internal.pdf.TextPaginator(textSource);
    }

    final ArrayList paginate(com.belvovio.signature.internal.pdf.ClipGroup source, boolean render) throws Exception {
        return paginator.splitIntoPages(source, true);
    }
}
