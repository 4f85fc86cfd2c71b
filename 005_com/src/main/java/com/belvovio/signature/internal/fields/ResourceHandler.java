/*
 * Callback invoked with a FontExportInfo; implementations may throw any exception.
 */
package com.belvovio.signature.internal.fields;

public interface ResourceHandler {
    void handle(FontExportInfo resource) throws Exception;
}
