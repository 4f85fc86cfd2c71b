package com.belvovio.signature.internal.fields;

/**
 * Allow controlling the saving process of resources such as images, fonts etc.
 */
public interface TemplateHandler {
    /**
     * Called when a resource is saved.
     */
    void handle(ImageExportContext args) throws Exception;
}
