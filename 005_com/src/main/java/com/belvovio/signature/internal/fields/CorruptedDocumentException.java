/*
 * Checked exception for a document whose content is damaged; the cause-only constructor wraps the
 * cause with a fixed default message.
 */
package com.belvovio.signature.internal.fields;

public class CorruptedDocumentException extends Exception {

    CorruptedDocumentException(String message) {
        super(message);
    }

    private CorruptedDocumentException(String message, Exception cause) {
        super(message, cause);
    }

    CorruptedDocumentException(Exception cause) {
        this("The document appears to be corrupted and cannot be loaded.", cause);
    }
}
