package com.belvovio.signature.processing.steps;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.internal.biff.records.fb;

/**
 * Search job whose only step is loading the document through LoadStep.
 */
public class DocumentOperation extends SearchHandler {
    /**
     * The loaded workbook.
     */
    private fb document2;

    /**
     * @return the document2
     */
    public fb getDocument2() {
        return document2;
    }

    /**
     * @param document2 the workbook to set
     */
    public void setWorkbook(fb document2) {
        this.document2 = document2;
    }

    @Override
    public void init() {
        setPageCounter(LoadStep.newInstance());
    }
}
