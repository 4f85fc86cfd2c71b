/*
 * Holds a signing session's output document, save options, signature options and processor
 * context. The default first page comes from the options' maximum document page number, and
 * resetting progress also clears the size recorded in the save options.
 */
package com.belvovio.signature.dispatch;

import com.belvovio.signature.domain.OutputDocument;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.options.SignatureOptionsCollection;
import com.belvovio.signature.options.saveoptions.SaveOptions;

/**
 * Holds the document, options and context of a signing session.
 */
public class SignHandler extends SignatureProcess {
    private OutputDocument document;
    private SaveOptions saveOptions;
    private SignatureOptionsCollection signOptions;
    private SignatureProcessor context;

    public OutputDocument getDocument() {
        return document;
    }

    public void setDocument(OutputDocument value) {
        document = value;
    }

    public SaveOptions getSaveOptions() {
        return saveOptions;
    }

    public void setSaveOptions(SaveOptions value) {
        saveOptions = value;
    }

    public SignatureOptionsCollection getSignOptions() {
        return signOptions;
    }

    public void setSignOptions(SignatureOptionsCollection value) {
        signOptions = value;
    }

    public SignatureProcessor getContext() {
        return context;
    }

    public void setContext(SignatureProcessor value) {
        context = value;
    }

    @Override
    int getDefaultFirstPage() {
        // Requires setSignOptions to be called first, since the value comes from the options
        // collection.
        return getSignOptions().getMaxDocumentPageNumber();
    }

    protected void onInit() throws Exception {
    }

    public void init() {
    }

    @Override
    void resetProgress() {
        super.resetProgress();
        // The base reset runs first, then the save options' recorded size goes back to 0.0. Save
        // options must already be set.
        getSaveOptions().setSizeInMb(0.0);
    }
}
