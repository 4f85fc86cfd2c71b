/*
 * Callback invoked with a DocumentPart2; implementations may throw any exception.
 */
package com.belvovio.signature.internal.fields;

public interface NodeHandler {
    void handle(DocumentPart2 node) throws Exception;
}
