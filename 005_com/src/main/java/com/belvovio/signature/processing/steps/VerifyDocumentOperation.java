package com.belvovio.signature.processing.steps;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.internal.biff.records.fb;

/**
 * Verification job whose only step is loading the document through LoadStep.
 */
public class VerifyDocumentOperation extends VerifyHandler {
    /**
     * The loaded workbook.
     */
    private fb document5;

    /**
     * Sets the workbook.
     *
     * @param document5 the new workbook
     */
    public void setWorkbook(fb document5) {
        this.document5 = document5;
    }

    @Override
    public void init() {
        setPageCounter(LoadStep.newInstance());
    }
}
