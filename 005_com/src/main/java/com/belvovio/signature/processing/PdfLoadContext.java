/*
 * Verify handler that installs PdfDocumentLoader at init and keeps a kX document reachable through
 * getDocument9 and setDocument.
 */
package com.belvovio.signature.processing;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.internal.chart.layout.kX;

public class PdfLoadContext extends VerifyHandler {
    private kX document;

    public kX getDocument9() {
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
