/*
 * Saves the export context's document to a new stream, in the format resolved from the save
 * options and the document's source format. Before saving, saveSlides brings the document's
 * encryption in line with the password resolved for the context. It then records the written size
 * on the save options. execute acts only when the handler is a PdfExportContext and otherwise
 * returns null.
 */
package com.belvovio.signature.processing;

import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.SignOptionsConverter;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.saveoptions.SlidesSaveOptions;

public class PresentationSaver extends ResourceHolder<PresentationSaver> implements SignatureProcessor {
    private int pages;

    @Override
    public int getOrder() {
        return pages;
    }

    @Override
    public Object execute(SignatureProcess handler) {
        Object result = null;
        if (c.is(handler, PdfExportContext.class)) {
            PdfExportContext context = c.as(handler, PdfExportContext.class);
            // The extension here and the format used in saveSlides both come from resolveFormat
            // with the same inputs, so the stream's extension matches the saved format.
            String extension = SlidesSaveOptions.getFileExtension(
                    SlidesSaveOptions.resolveFormat(context.getSaveOptions(), context.getDocument8().getSourceFormat()));
            result = saveSlides(context.getDocument3().createStream(extension), handler, c.boxing(Boolean.valueOf(false)));
        }
        return result;
    }

    public Object saveSlides(q dataStream, SignatureProcess handler, Object processImages) {
        PdfExportContext handlerContext = c.as(handler, PdfExportContext.class);
        String password = SignOptionsConverter.resolvePasswordFor(handlerContext);
        if (!ay.isNullOrEmpty(password)) {
            // Encryption is reapplied only when needed: a document encrypted with "x" and a
            // resolved password "y" is re-encrypted with "y", while "x" leaves it untouched. An
            // empty password removes any existing encryption.
            if (!handlerContext.getDocument8().fRz().isEncrypted() ||
                    (handlerContext.getDocument8().fRz().isEncrypted() &&
                            !handlerContext.getDocument8().fRz().getEncryptionPassword().equals(password))) {
                handlerContext.getDocument8().fRz().encrypt(password);
            }
        } else if (handlerContext.getDocument8().fRz().isEncrypted()) {
            handlerContext.getDocument8().fRz().removeEncryption();
        }

        int format = SlidesSaveOptions.resolveFormat(handlerContext.getSaveOptions(),
                handlerContext.getDocument8().getSourceFormat());
        handlerContext.getDocument8().save(dataStream.toOutputStream(), format);
        handlerContext.getSaveOptions().updateSizeFrom(dataStream);
        return handlerContext;
    }

    @Override
    protected Class<PresentationSaver> getClazz() {
        return PresentationSaver.class;
    }

    public static PresentationSaver createSaver() {
        return getOrCreate(PresentationSaver.class);
    }
}
