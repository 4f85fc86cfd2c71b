/*
 * Saves a SaveContext's Z to an output canvas. execute resolves a password from the load and save
 * options and treats a non-empty one as a request to protect the output. It picks the extension on
 * that basis, requests a canvas and calls saveDocument. saveDocument resolves the numeric format
 * the same way and passes the canvas stream to the Z's method a, adding a dO with password and
 * format when protecting. After any write attempt the context's document and result are cleared,
 * so a second call on the same context writes nothing.
 */
package com.belvovio.signature.operations;

import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.SignOptionsConverter;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.fields.dO;
import com.belvovio.signature.options.saveoptions.WordsSaveOptions;

public class WordsSaver extends ResourceHolder<WordsSaver> implements SignatureProcessor {

    @Override
    public int getOrder() {
        return pageCount;
    }

    private int pageCount;

    public Object saveDocument(q canvas, SignatureProcess process) throws Exception {
        return saveDocument(canvas, process, c.boxing(false));
    }

    @Override
    public Object execute(SignatureProcess process) throws Exception {
        Object result = null;

        if (c.is(process, SaveContext.class)) {
            SaveContext context = c.as(process, SaveContext.class);

            String password = SignOptionsConverter.resolvePassword(context.getLoadOptions(), context.getSaveOptions());

            boolean protect = !ay.isNullOrEmpty(password);
            String extension = WordsSaveOptions.getExtension(context.getLoadOptions(), context.getSaveOptions(), protect);
            result =  saveDocument(context.getOutputDocument().createCanvas(extension), process, c.boxing(false));
        }

        return result;
    }

    /**
     * Returns the context itself, not the written document. When the context holds no document,
     * the canvas is left untouched and nothing is cleared.
     */
    public Object saveDocument(q canvas, SignatureProcess process, Object tag) throws Exception {

        SaveContext context = c.as(process, SaveContext.class);
        context.getDocument();

        if (context.getDocument() != null) {

            String password = SignOptionsConverter.resolvePassword(context.getLoadOptions(), context.getSaveOptions());
            boolean protect = !ay.isNullOrEmpty(password);
            int format = WordsSaveOptions.resolveFormat(context.getLoadOptions(), context.getSaveOptions(), protect);
            // The finally block clears the document and result even when the write throws, so the
            // document does not stay attached to the context afterwards. saveTo runs only after a
            // write completes without an exception.
            try {
                if (!protect) {
                    context.getDocument().a(canvas.toOutputStream(), format);
                } else {
                    dO options = new dO(format);
                    options.setPassword(password);
                    options.setSaveFormat(format);
                    context.getDocument().a(canvas.toOutputStream(), options);
                }
                context.saveTo(canvas);
            }
            finally {
                context.setDocument(null);
                context.setResult(null);
            }
        }
        return context;
    }

    @Override
    protected Class<WordsSaver> getClazz() {
        return WordsSaver.class;
    }

    public static WordsSaver create(){
        return getOrCreate(WordsSaver.class);
    }
}
