/*
 * Adds no behaviour to TableRowReader2: each of its two constructors passes its three
 * collaborators straight to the matching superclass constructor.
 */
package com.belvovio.signature.internal.fields;

class StyleMapper extends TableRowReader2 {
    StyleMapper(BodyContentReader bodyReader, ParagraphPropertiesChangeParser changeParser, TableCellRevisionReader revisionReader) {
        super(bodyReader, changeParser, revisionReader);
    }

    StyleMapper(RunContentHandler runHandler, AnnotationHandler annotationHandler, AnnotationHandler2 annotationHandler2) {
        super(runHandler, annotationHandler, annotationHandler2);
    }
}
