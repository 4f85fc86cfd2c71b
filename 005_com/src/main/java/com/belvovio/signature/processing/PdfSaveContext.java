/*
 * Search handler that installs PdfDocumentLoader at init and keeps a kX document reachable through
 * getDocument7 and setDocument.
 */
package com.belvovio.signature.processing;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.internal.chart.layout.kX;

public class PdfSaveContext extends SearchHandler {
    private kX document;

    public kX getDocument7() {
        return this.document;
    }

    public void setDocument(kX document) {
        this.document = document;
    }

    @Override
    public void init() {
        setLoader(PdfDocumentLoader.createLoader());
    }
}
