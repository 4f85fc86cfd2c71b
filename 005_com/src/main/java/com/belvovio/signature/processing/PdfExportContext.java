/*
 * Handler for the export path: init installs the loader and chooses the saving processor, and
 * onInit runs that processor on the held document and then releases everything.
 */
package com.belvovio.signature.processing;

import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.chart.layout.kX;
import com.belvovio.signature.options.saveoptions.ExportImageSaveOptions;

public class PdfExportContext extends SignHandler {
    private kX document;

    kX getDocument8() {
        return this.document;
    }

    public void setDocument(kX document) {
        this.document = document;
    }

    @Override
    public void init() {
        setLoader(PdfDocumentLoader.createLoader());
        setContext(PresentationSaver.createSaver());

        // Image export options replace the default PresentationSaver with PdfImageExporter.
        if (c.is(getSaveOptions(), ExportImageSaveOptions.class)) {
            setContext(PdfImageExporter.createExporter());
        }
    }

    @Override
    protected void onInit() {
        try {
            if (getDocument8() != null) {
                try {
                    getContext().execute(this);
                } catch (Exception exception) {
                    // Checked exceptions from the processor are rethrown wrapped in
                    // RuntimeException, since onInit declares none.
                    throw new RuntimeException(exception);
                }
            }
        } finally {
            // Runs whether or not the processor succeeded: both size counters are zeroed, and a
            // held document is disposed and cleared together with the result.
            getLoadOptions().setSizeInMb(0.0);
            getSaveOptions().setSizeInMb(0.0);

            if (getDocument8() != null) {
                getDocument8().dispose();
                setDocument(null);
                setResult(null);
            }
        }
    }
}
