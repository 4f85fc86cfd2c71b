/*
 * Exports a WMF image into a PDF-style document. `a` checks that the image is a `wmf.a` and the
 * options are type `j`, then hands off to `writeDocument`. That method requires `ese()` to be type
 * `h`, renders a canvas with `WmfCanvasRenderer` in mode 0, and builds the document from options
 * mapped by `PdfOptionsMapper`. It adds the canvas, fills the metadata and finishes with
 * `document.a()`. The bounds argument is not used.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.Y;
import com.belvovio.signature.internal.drawing.ap;
import com.belvovio.signature.internal.c.a.i.internal.bytes.bo;

public class WmfDocumentExporter extends AbstractImageExporter
{
    private void writeDocument(com.belvovio.signature.internal.c.a.i.system.io.e stream,
                               com.belvovio.signature.internal.c.a.i.fileformats.wmf.a wmfImage,
                               com.belvovio.signature.internal.c.a.i.imageoptions.j imageOptions)
    {
        com.belvovio.signature.internal.c.a.i.imageoptions.h metaFileRasterizationOptions = com.belvovio.signature.internal.c.a.i.internal.dF.c.a(imageOptions.ese(),
                com.belvovio.signature.internal.c.a.i.imageoptions.h.class);
        // The message names the expected class via `dF.c.ai(...).u()`.
        if (metaFileRasterizationOptions == null)
            throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.c(com.belvovio.signature.internal.c.a.i.internal.ag.z.a(new String[]{"Expected ",
                    com.belvovio.signature.internal.c.a.i.internal.dF.c.ai(com.belvovio.signature.internal.c.a.i.imageoptions.h.class).u(), " type."}));

        com.belvovio.signature.internal.c.a.i.internal.Q.d canvas = new WmfCanvasRenderer(wmfImage, 0).c(metaFileRasterizationOptions);
        // When no canvas is returned, nothing is written to the stream.
        if (canvas != null)
        {
            com.belvovio.signature.internal.c.a.i.internal.U.U pdfOptions = PdfOptionsMapper.toPdfOptions(imageOptions);
            com.belvovio.signature.internal.c.a.i.internal.U.A document = new com.belvovio.signature.internal.c.a.i.internal.U.A(stream, pdfOptions);
            // The canvas is added as the document's content before the metadata is filled and
            // before `a()` finishes the document.
            document.b((com.belvovio.signature.internal.c.a.i.internal.Q.b) canvas);
            // These three entries are set from fixed values and `ag.g.eJX()`, not from the
            // options.
            document.eBu().eBk().e("Example Company");
            document.eBu().eBk().z(com.belvovio.signature.internal.c.a.i.internal.ag.g.eJX());
            document.eBu().eBk()
                .a(com.belvovio.signature.internal.c.a.i.internal.ag.z.a(new String[]{"Aspose.Imaging for Java", bo.i}));
            // Author, keywords, subject and title are copied from `imageOptions.eyW()`.
            document.eBu().eBk().c(imageOptions.eyW().getAuthor());
            document.eBu().eBk().f(imageOptions.eyW().getKeywords());
            document.eBu().eBk().d(imageOptions.eyW().getSubject());
            document.eBu().eBk().b(imageOptions.eyW().getTitle());

            // Called last so the metadata set above is part of the finished document.
            document.a();
        }
    }

    /**
     * Save an image to stream with specified options.
     *
     * @param image Image.
     * @param stream Stream.
     * @param imageOptions Options.
     * @param boundsRectangleIgnoreIt Image bounds in metafile.
     */
    @Override
    public void a(T image, com.belvovio.signature.internal.c.a.i.system.io.e stream,
                                  Y imageOptions, ap boundsRectangleIgnoreIt)
    {
        com.belvovio.signature.internal.c.a.i.fileformats.wmf.a wmfImage = com.belvovio.signature.internal.c.a.i.internal.dF.c.a(image,
                com.belvovio.signature.internal.c.a.i.fileformats.wmf.a.class);
        if (wmfImage == null)
            throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.c("Image not equal wmfImage.");

        com.belvovio.signature.internal.c.a.i.imageoptions.j pdfOptions = com.belvovio.signature.internal.c.a.i.internal.dF.c.a(imageOptions,
                com.belvovio.signature.internal.c.a.i.imageoptions.j.class);
        // A non-`j` options type raises `Exceptions.q`, while a wrong image type raises
        // `Exceptions.c`.
        if (pdfOptions == null)
            throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.q(com.belvovio.signature.internal.c.a.i.internal.ag.z.a(new String[]{
                "Supported only ",
                com.belvovio.signature.internal.c.a.i.internal.dF.c.ai(com.belvovio.signature.internal.c.a.i.imageoptions.j.class).u(),
                " type at the moment."}));

        writeDocument(stream, wmfImage, pdfOptions);
    }
}
