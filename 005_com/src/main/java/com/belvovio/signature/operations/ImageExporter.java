/*
 * Renders a SaveContext's document as an image on an output canvas. execute acts only for a
 * SaveContext process: it takes the file format from the ExportImageSaveOptions, falls back to png
 * as the extension, and asks the output document for a canvas with that extension. exportImage
 * passes an output stream over an n to the held Z's method a and builds a new Z from that stream's
 * input. It gets image bytes for the pages chosen from the new Z, builds a T from them and hands
 * the canvas stream to the T before saveTo measures the canvas.
 */
package com.belvovio.signature.operations;

import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.drawing.Y;
import com.belvovio.signature.internal.c.a.ms.a.f.n;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.options.saveoptions.ExportImageSaveOptions;
import com.belvovio.signature.options.saveoptions.imagessaveoptions.ImagesSaveOptions;
import com.belvovio.signature.search.DocumentProcessor;

public class ImageExporter extends ResourceHolder<ImageExporter> implements SignatureProcessor {

    @Override
    public int getOrder() {
        return pageCount;
    }

    private int pageCount;

    @Override
    public Object execute(SignatureProcess process) throws Exception {
        Object result = null;

        // Any other process kind skips export, and execute returns null.
        if (c.is(process, SaveContext.class)) {
            SaveContext context = c.as(process, SaveContext.class);

            String extension = ImagesSaveOptions.getExtensionOrDefault(
                    c.as(context.getSaveOptions(), ExportImageSaveOptions.class).getFileFormat(), "png");
            exportImage(context.getOutputDocument().createCanvas(extension), process);
        }

        return result;
    }

    public Object exportImage(q canvas, SignatureProcess process) throws Exception {
        return exportImage(canvas, process, c.boxing(false));
    }

    /**
     * The value returned is process.getResult() as read on entry. When options is null the canvas
     * is left untouched, and nothing is disposed or measured.
     */
    public Object exportImage(q canvas, SignatureProcess process, Object tag) throws Exception {
        Object result = process.getResult();
        SaveContext context = c.as(process, SaveContext.class);
        ExportImageSaveOptions options = c.as(context.getSaveOptions(), ExportImageSaveOptions.class);

        if (options != null) {
            // write the document into memory and reload it as a separate copy
            n stream = new n();
            context.getDocument().a(stream.toOutputStream(), 20);

            Z document = new Z(stream.toInputStream());
            // Pages are selected against the page count of the newly built Z. The byte array
            // returned is wrapped in a fresh n so T.R can read it as an input stream.
            byte[] imageBytes = DocumentProcessor.exportImages(document, options, options.selectPages(document.getPageCount()));

            com.belvovio.signature.internal.drawing.T image = com.belvovio.signature.internal.drawing.T.R(new n(imageBytes)
                    .toInputStream());
            Y imageOptions = ImagesSaveOptions.resolveImageOptions(
                    context.getLoadOptions(), context.getSaveOptions(), image);

            ImagesSaveOptions.getExtensionOrDefault(options.getFileFormat(), "png");
            // The intermediate stream is disposed only after the T has been built from the
            // exported bytes. The T is disposed only after its a call has received the canvas
            // stream, and saveTo then records the size of the filled canvas.
            stream.dispose();
            image.a(canvas.toOutputStream(), imageOptions);
            image.dispose();
            context.saveTo(canvas);
        }
        return result;
    }

    @Override
    protected Class<ImageExporter> getClazz() {
        return ImageExporter.class;
    }

    public static ImageExporter create(){
        return getOrCreate(ImageExporter.class);
    }

}
