package com.belvovio.signature.internal.fields;

/**
 * Enables user to control the saving process of HTML elements.
 */
public interface ElementHandler {
    /**
     * Called before HTML element is saved.
     */
    void handle(PageInfo args) throws Exception;
}
