/*
 * Builds a Z from the process's input canvas, copying the load password into a dt when one is
 * given. It then stores the new Z's page count and passes it with the stream to
 * process.setPlacement. The same field is returned by getOrder, so the order value follows the
 * last document loaded.
 */
package com.belvovio.signature.operations;

import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.internal.fields.dt;

public class DocumentLoader extends ResourceHolder<DocumentLoader> implements SignatureProcessor {

    /**
     * Page count of the most recently loaded Z; it stays zero until loadDocument has run.
     */
    private int pageCount;

    @Override
    public int getOrder() {
        return pageCount;
    }

    public void setPageCount(int value) {
        pageCount = value;
    }

    @Override
    public Object execute(SignatureProcess process) throws Exception {
        return loadDocument(process.getInputDocument().getCanvas(), process);
    }

    public Object loadDocument(q dataStream, SignatureProcess process) throws Exception {
        return loadDocument(dataStream, process, c.boxing(false));
    }

    /**
     * The password is copied only when ay.isNullOrEmpty returns false for it; otherwise the dt is
     * built with no password set. setPageCount must run before setPlacement, because
     * this.getOrder() reads the field it fills.
     */
    public Object loadDocument(q dataStream, SignatureProcess process, Object tag) throws Exception {
        dt loadOptions2 = new dt();
        if (!ay.isNullOrEmpty(process.getLoadOptions().getPassword())){
            loadOptions2.setPassword(process.getLoadOptions().getPassword());
        }

        Z document = new Z(dataStream.toInputStream(), loadOptions2);
        this.setPageCount(document.getPageCount());

        process.setPlacement(dataStream, this.getOrder());
        return document;
    }

    @Override
    protected Class<DocumentLoader> getClazz() {
        return DocumentLoader.class;
    }

    public static DocumentLoader create(){
        return getOrCreate(DocumentLoader.class);
    }
}
