/*
 * Writes a page source to PDF. writeImage checks that the image is a PageSource and the options
 * are PdfOptions. exportDocument then maps those options to save options, opens a PdfWriter on the
 * stream and renders each page through PageRasterizer in mode 0, so every page goes through the
 * watermark step. A multi-page OpenDocumentImage contributes one PDF page per sub-page, and any
 * other source is rendered as a single page. Document properties are filled in last, and then the
 * writer is closed.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.OpenDocumentImage;
import com.belvovio.signature.internal.c.a.i.fileformats.pdf.PdfDocumentInfo;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PdfOptions;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.c.a.i.internal.bytes.VersionInfo;
import com.belvovio.signature.internal.c.a.i.internal.environment.DateTime;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.support.foundation.DocumentProperties;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.PageSource;
import com.belvovio.signature.internal.pattern.PdfSaveOptions2;
import com.belvovio.signature.internal.c.a.i.internal.pdf.PdfWriter;
import com.belvovio.signature.internal.c.a.i.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.c.a.i.internal.scene.SceneElement;
import com.belvovio.signature.internal.system.io.ByteStream;

public class OdgDocumentExporter extends AbstractImageExporter {

    private void exportDocument(
            ByteStream stream,
            PageSource odgImage,
            PdfOptions pdfOptions) {
        // Page size, borders and background for rendering are taken from the PDF options'
        // compression options, which must be PageOptions.
        PageOptions pageOptions = TypeHelper.castAs(pdfOptions.getCompressionOptions(),
                PageOptions.class);
        if (pageOptions == null) {
            throw new InvalidValueException(StringHelper.concat(new String[] {
                    "Expected ",
                    TypeHelper.typeOf(PageOptions.class)
                            .getName(),
                    " type."
            }));
        }

        PdfSaveOptions2 saveOptions = PdfOptionsMapper.toPdfOptions(pdfOptions);

        PdfWriter writer = new PdfWriter(stream,
                saveOptions);

        OpenDocumentImage pagedImage = TypeHelper.castAs(odgImage, OpenDocumentImage.class);
        if (pagedImage != null) {
            // Each sub-page is given the parent document's tag and cast to PageSource before
            // rendering; a sub-page that is not a PageSource would fail the cast.
            RasterImage[] pageImages = pagedImage.getPages2();
            for (int pageNum = 0; pageNum < pageImages.length; pageNum++) {
                pageImages[pageNum].setTag(pagedImage.getTag());
                renderPage(
                        (PageSource) pageImages[pageNum],
                        pageOptions,
                        writer);
            }
        } else {
            renderPage(odgImage, pageOptions, writer);
        }

        // Properties are set after every page has been added and before the writer is closed.
        DocumentProperties docInfo = writer.getDocument()
                .getProperties();
        docInfo.setManager("Sample Software Inc.");
        docInfo.copyModifiedTimeTo(DateTime.getNow()
                .toDate());
        docInfo.setTitle(StringHelper.concat(new String[] {
                "Aspose.Imaging for Java",
                " ",
                VersionInfo.version
        }));
        // Four values from the options' PDF document info are copied into the properties; a null
        // info object would throw here.
        PdfDocumentInfo pdfInfo = pdfOptions.getPdfDocumentInfo();
        docInfo.setCompany(pdfInfo.getAuthor());
        docInfo.setCategory(pdfInfo.getKeywords());
        docInfo.setAuthor(pdfInfo.getSubject());
        docInfo.setSubject(pdfInfo.getTitle());
        writer.close();
    }

    private void renderPage(PageSource pageImage, PageOptions pageOptions, PdfWriter writer) {
        // Mode 0 means the rasterizer applies the watermark and draws a background whenever the
        // page options' color differs from ArgbColor.EMPTY.
        PageRasterizer pageRasterizer = new PageRasterizer(pageImage, 0);
        PointElement renderer = pageRasterizer.createRenderer(pageOptions);

        // A page whose rasterizer yields no renderer is left out of the PDF instead of being added
        // empty.
        if (renderer != null) {
            writer.addPage((SceneElement) renderer);
        }
    }

    @Override
    public void writeImage(RasterImage image, ByteStream stream, ImageOptionsBase options, Rectangle boundsRectangle) {
        PageSource odgImage = TypeHelper.castAs(image, PageSource.class);
        if (odgImage == null) {
            throw new InvalidValueException("Image not equal OdgImage.");
        }

        // Non-PDF options are refused with a not-supported error rather than an invalid-value one.
        PdfOptions pdfOptions = TypeHelper.castAs(options, PdfOptions.class);
        if (pdfOptions == null) {
            throw new NotSupportedDetail(StringHelper.concat(new String[] {
                    "Supported only ",
                    TypeHelper.typeOf(PdfOptions.class)
                            .getName(),
                    " type at the moment."
            }));
        }

        exportDocument(stream, odgImage, pdfOptions);
    }
}
