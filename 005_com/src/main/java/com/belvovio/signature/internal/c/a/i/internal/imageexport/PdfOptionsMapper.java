/*
 * Turns PdfOptions into the PdfSaveOptions2 that PdfDocumentWriter takes; both DocumentExporter
 * and PdfExporter use it.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.thirdparty.imaging.core.fileformats.pdf.PdfSettings;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PdfOptions;
import com.belvovio.signature.internal.pattern.PdfSaveOptions2;

public class PdfOptionsMapper {

    /**
     * PdfSettings take priority when present and are mapped into a new object. Otherwise the
     * method returns a default PdfSaveOptions2 when getDocument is null, or whatever getDocument
     * returns. A null pdfOptions fails with NullPointerException.
     */
    public static PdfSaveOptions2 toPdfOptions(PdfOptions pdfOptions) {
        PdfSaveOptions2 retVal = null;

        if (pdfOptions.getPdfSettings() != null) {
            retVal = mapPdfSettings(pdfOptions.getPdfSettings());
        } else if (pdfOptions.getDocument() == null) {
            retVal = new PdfSaveOptions2();
        } else {
            retVal = pdfOptions.getDocument();
        }

        return retVal;
    }

    public static PdfSaveOptions2 mapPdfSettings(PdfSettings pdfSettings) {
        // Only the JPEG quality and the three outline levels are copied; every other field keeps
        // its PdfSaveOptions2 default.
        PdfSaveOptions2 pdfSaveOptions2 = new PdfSaveOptions2();
        pdfSaveOptions2.setJpegQuality(pdfSettings.getJpegQuality());
        pdfSaveOptions2.setHeadingsOutlineLevels(pdfSettings.getHeadingsOutlineLevels());
        pdfSaveOptions2.setExpandedOutlineLevels(pdfSettings.getExpandedOutlineLevels());
        pdfSaveOptions2.setBookmarksOutlineLevel(pdfSettings.getBookmarksOutlineLevel());
        return pdfSaveOptions2;
    }
}
