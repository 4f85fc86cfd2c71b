/*
 * Opens a document stream for the signature pipeline, first probing a seekable stream for
 * encryption so that a configured password can be applied. The size of the loaded document's fRA()
 * collection becomes this processor's order and is handed, with the stream, to the handler's
 * setPlacement.
 */
package com.belvovio.signature.processing;

import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.StreamUtils;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.chart.layout.ht;
import com.belvovio.signature.internal.chart.layout.jG;
import com.belvovio.signature.internal.chart.layout.kX;
import com.belvovio.signature.internal.chart.layout.kY;

public class PdfDocumentLoader extends ResourceHolder<PdfDocumentLoader> implements SignatureProcessor {
    private int pages;

    @Override
    public int getOrder() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    @Override
    public Object execute(SignatureProcess handler) throws Exception {
        return loadDocument(handler.getDocument().getStream(), handler);
    }

    public Object loadDocument(q data, SignatureProcess handler) throws Exception {
        return loadDocument(data, handler, c.boxing(Boolean.valueOf(false)));
    }

    public Object loadDocument(q data, SignatureProcess handler, Object useDefaultPassword) throws Exception {
        jG loadOptions = new jG();
        // A non-seekable stream skips the probe, so the encrypted flag keeps whatever value the
        // load options already held.
        if (data.canSeek()) {
            // Probe the stream for encryption, then rewind it before loading.
            ht loadInfo = kY.fUV().aa(data.toInputStream());
            // The probe reads from the same stream that kX is built from next, so the stream is
            // rewound first.
            StreamUtils.rewindStream(data);
            handler.getLoadOptions().setEncrypted(loadInfo.isEncrypted());
        }
        // The password is passed on only when the document is marked encrypted and the password is
        // non-empty.
        if (handler.getLoadOptions().isEncrypted() && handler.getLoadOptions() != null &&
                !ay.isNullOrEmpty(handler.getLoadOptions().getPassword())) {
            loadOptions.setPassword(handler.getLoadOptions().getPassword());
        }

        kX presentation = new kX(data.toInputStream(), loadOptions);
        setPages(presentation.fRA().size());
        handler.setPlacement(data, getOrder());
        return presentation;
    }

    @Override
    protected Class<PdfDocumentLoader> getClazz() {
        return PdfDocumentLoader.class;
    }

    public static PdfDocumentLoader createLoader() {
        return getOrCreate(PdfDocumentLoader.class);
    }
}
