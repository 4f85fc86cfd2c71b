/*
 * A sign job that holds a loaded document4 and runs one save step on it. init makes LoadStep the
 * page counter and SaveCellsStep the context step, switching to ExportImageStep when the save
 * options are ExportImageSaveOptions. onInit runs that step on itself only when a document is
 * loaded. Its finally block disposes and clears the document and result, and zeroes both size
 * counters even if the step throws.
 */
package com.belvovio.signature.processing.steps;

import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.saveoptions.ExportImageSaveOptions;

public class SaveOperation extends SignHandler {

    /**
     * The loaded workbook.
     */
    private fb document4;

    /**
     * @return the document4
     */
    public fb getDocument4() {
        return document4;
    }

    /**
     * @param document4 the workbook to set
     */
    public void setWorkbook(fb document4) {
        this.document4 = document4;
    }

    @Override
    public void init() {
        setPageCounter(LoadStep.newInstance());
        setContext(SaveCellsStep.newInstance());
        // This second setContext replaces SaveCellsStep, so image export options lead to image
        // output instead of cells output.
        if (c.is(getSaveOptions(), ExportImageSaveOptions.class)) {
            setContext(ExportImageStep.newInstance());
        }
    }

    @Override
    protected void onInit() throws Exception {
        try {
            if (getDocument4() != null)
                getContext().execute(this);
        } finally {
            if (getDocument4() != null) {
                getDocument4().dispose();
                setWorkbook(null);
                setResult(null);
            }
            // These resets sit outside the document check, so the counters are zeroed even when no
            // document was loaded.
            getLoadOptions().setMegabytes(0.0);
            getSaveOptions().setSizeInMb(0.0);
        }
    }
}
