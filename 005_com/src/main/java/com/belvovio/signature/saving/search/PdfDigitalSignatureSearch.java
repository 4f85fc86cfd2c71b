package com.belvovio.signature.saving.search;

import com.aspose.pdf.Field;
import com.aspose.pdf.SignatureField;
import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.dispatch.Searcher;
import com.belvovio.signature.saving.PdfLoadContext;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.SearchResult;
import com.belvovio.signature.domain.signatures.digital.PDFDigitalSignature;
import com.belvovio.signature.internal.bundled.ported.ms.runtime.TypeConverter;

/**
 * A specialized Pdf searcher for the digital signature
 *
 *
 */
public class PdfDigitalSignatureSearch extends ResourceHolder<PdfDigitalSignatureSearch> implements Searcher
{
    /**
     * Collects form fields that are signature fields and hold a signature. The context must be a
     * PdfLoadContext with a document set.
     */
    @Override
    public SearchResult search(SearchResult result, SearchHandler context)
    {
        // A null result is replaced by a new SearchResult; otherwise findings are appended to the
        // one given.
        SearchResult searchResult = result == null ? new SearchResult() : result;

        Field[] signatures = TypeConverter.as(context, PdfLoadContext.class).getPdfDocument().getForm().getFields();

        for (Field signature : signatures)
        {
            SignatureField sign = TypeConverter.as(signature, SignatureField.class);

            // Non-signature fields and unsigned signature fields are skipped.
            if (sign != null && sign.getSignature() != null)
            {
                searchResult.add(new PDFDigitalSignature(sign));
            }
        }

        return searchResult;
    }

    /**
     * Gets the class
     *
     * @return The Pdf digital signature search class
     */
    @Override
    protected Class<PdfDigitalSignatureSearch> getClazz()
    {
        return PdfDigitalSignatureSearch.class;
    }

    /**
     * Create a default instance of the Pdf digital signature search
     *
     * @return The default instance of the Pdf digital signature search
     */
    public static PdfDigitalSignatureSearch createDefault()
    {
        return getOrCreate(PdfDigitalSignatureSearch.class);
    }
}
