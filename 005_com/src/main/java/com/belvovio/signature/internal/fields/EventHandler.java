package com.belvovio.signature.internal.fields;

/**
 * Allows controlling the output path of the extracted resources depending on their type.
 */
public interface EventHandler {
    /**
     * HtmlExportOptions wraps its URL provider of this type in a ResourceCallbackAdapter.
     */
    void handle(ResourceInfo resourceInfo) throws Exception;
}
