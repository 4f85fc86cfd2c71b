/*
 * Turns selected pages of the export context's document into a byte array with
 * DocumentProcessor.exportImages and passes that data through T.R. It then writes the returned
 * object to a new stream, using options resolved from the load and save options, and records the
 * stream's size on the save options. It acts only for a PdfExportContext that carries
 * ExportImageSaveOptions, and execute always returns null.
 */
package com.belvovio.signature.processing;

import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.drawing.Y;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.saveoptions.ExportImageSaveOptions;
import com.belvovio.signature.options.saveoptions.imagessaveoptions.ImagesSaveOptions;
import com.belvovio.signature.search.DocumentProcessor;

public class PdfImageExporter extends ResourceHolder<PdfImageExporter> implements SignatureProcessor {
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
            ExportImageSaveOptions saveOptions =
                    c.as(context.getSaveOptions(), ExportImageSaveOptions.class);
            if (saveOptions != null) {
                // selectPages receives the size of the document's fRA() collection as the count to
                // choose page indexes from.
                n pageIndexes = saveOptions.selectPages(context.getDocument8().fRA().size());
                byte[] bytes = DocumentProcessor.exportImages(context.getDocument8(), saveOptions, pageIndexes);
                com.belvovio.signature.internal.drawing.T raster = com.belvovio.signature.internal.drawing.T.R(
                        new com.belvovio.signature.internal.c.a.ms.a.f.n(bytes).toInputStream());
                Y imageOptions = ImagesSaveOptions.resolveImageOptions(context.getLoadOptions(),
                        context.getSaveOptions(), raster);
                // The stream extension comes from the save format, with "png" as the fallback
                // handed to getExtensionOrDefault.
                String extension = ImagesSaveOptions.getExtensionOrDefault(saveOptions.getFileFormat(), "png");
                q stream = context.getDocument3().createStream(extension);
                raster.a(stream.toOutputStream(), imageOptions);
                // The written object is disposed before the stream size is recorded on the save
                // options.
                raster.dispose();
                context.getSaveOptions().updateSizeFrom(stream);
            }
        }
        return result;
    }

    @Override
    protected Class<PdfImageExporter> getClazz() {
        return PdfImageExporter.class;
    }

    public static PdfImageExporter createExporter() {
        return getOrCreate(PdfImageExporter.class);
    }
}
