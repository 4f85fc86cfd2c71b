/*
 * Search handler that keeps a settable Z for searchers to read and, on init, registers the
 * instance DocumentLoader.create returns as its loader.
 */
package com.belvovio.signature.operations;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.internal.fields.Z;

public class DocumentContext extends SearchHandler {

    private Z document;

    public Z getDocument() {
        return document;
    }

    public void setDocument(Z value) {
        document = value;
    }

    @Override
    public void init() {
        setLoader(DocumentLoader.create());
    }
}
