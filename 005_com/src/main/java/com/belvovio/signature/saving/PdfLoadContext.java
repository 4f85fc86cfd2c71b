package com.belvovio.signature.saving;

import com.aspose.pdf.Document;
import com.belvovio.signature.dispatch.SearchHandler;

/**
 * The loader context to search supported signature types in the Pdf document.
 */
public class PdfLoadContext extends SearchHandler
{
    /**
     * The Aspose.Pdf document
     */
    private Document pdfDocument;

    /**
     * @return The Aspose.Pdf document
     */
    public Document getPdfDocument()
    {
        return pdfDocument;
    }

    /**
     * Set the Aspose.Pdf document
     *
     * @param pdfDocument
     * The Aspose.Pdf document
     */
    public void setDocument(Document pdfDocument)
    {
        this.pdfDocument = pdfDocument;
    }

    /**
     * Initialize the search context handlers
     */
    @Override
    public void init()
    {
        // Only the loader is registered here. Unlike SigningContext, no saver or exporter is set.
        setLoader(PdfLoader.createDefault());
    }
}
