/*
 * Sign handler that owns the Z being saved and assembles its processors. init sets DocumentLoader
 * as loader and always adds WordsSaver; it adds ImageExporter only when c.is matches the save
 * options against ExportImageSaveOptions. onInit runs the context only when a document is set and
 * always resets the per-run sizes afterwards.
 */
package com.belvovio.signature.operations;

import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.options.saveoptions.ExportImageSaveOptions;

public class SaveContext extends SignHandler {

    private boolean ready;
    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean value) {
        ready = value;
    }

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
        addProcessor(WordsSaver.create());

        if (c.is(getSaveOptions(), ExportImageSaveOptions.class)) {
            addProcessor(ImageExporter.create());
        }
    }

    /**
     * Both saver processors call this after writing a canvas, so the save options hold the size
     * measureMb reports for the latest output.
     */
    public void saveTo(q canvas) {
        getSaveOptions().setSizeInMb(getSaveOptions().measureMb(canvas));
    }

    /**
     * The finally block runs even if the run throws or is skipped for a null document. It adds the
     * current save size to the accumulated total, then zeroes both per-run sizes so the next run
     * starts from 0.0.
     */
    @Override
    protected  void onInit() throws Exception {
        try {
            if (getDocument() != null) {
                getContext().run(this);
            }
        } finally {
            getSaveOptions().accumulateSize(getSaveOptions().getSizeInMb());
            getLoadOptions().setSizeInMb(0.0);
            getSaveOptions().setSizeInMb(0.0);
        }
    }

}
