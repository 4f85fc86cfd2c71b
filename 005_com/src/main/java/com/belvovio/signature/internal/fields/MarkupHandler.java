/*
 * Callback invoked with DocumentSplitArgs; implementations may throw any exception.
 */
package com.belvovio.signature.internal.fields;

public interface MarkupHandler {
    void handle(DocumentSplitArgs args) throws Exception;
}
