package com.belvovio.signature.internal.fields;

/**
 * Overloads are chosen at compile time by argument type, so a caller needs the exact static type
 * to reach the right one.
 */
public interface DocumentVisitor {

    /**
     * Called when a TextMergeFieldValue element is encountered in the document.
     */
    void visit(TextMergeFieldValue tmfv) throws Exception;

    /**
     * Called when a ImageMergeFieldValue element is encountered in the document.
     */
    void visit(ImageShape shape) throws Exception;
}
