package com.belvovio.signature.saving;

import com.aspose.pdf.Document;
import com.belvovio.signature.dispatch.VerifyHandler;

/**
 * The loader context to verify supported signature types in the Pdf document.
 */
public class PdfOpenContext extends VerifyHandler
{
    /**
     * The Aspose.Pdf document
     */
    private Document pdfDocument;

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
     * Initialize the Pdf open context handlers
     */
    @Override
    public void init()
    {
        // Only the loader is registered for verification.
        setLoader(PdfLoader.createDefault());
    }
}
