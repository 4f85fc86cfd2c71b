/*
 * Stores a content type string, rejecting null at construction through Adapters.checkNotNull.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

public class ContentTypeHolder {
    ContentTypeHolder(String contentType) {
        Adapters.checkNotNull(contentType, "contentType");
        this.contentType = contentType;
    }

    private String contentType;
}
