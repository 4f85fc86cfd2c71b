/*
 * Collects barcode signatures from the images embedded in selected pages of a loaded PDF document.
 * search takes the document from the handler's result, walks the handler's barcode options, asks
 * each PDF barcode option which pages to scan and passes every such page to searchPage. searchPage
 * runs each page image through BarcodeReader and appends any decoded signatures to the one
 * SearchResult that search was given and returns. toBarcodeSignature is the callback that turns
 * each reader hit into a PdfBarcodeSignature. The handler gets one progress notification per page
 * scanned.
 */
package com.belvovio.signature.saving.search;

import com.aspose.pdf.Document;
import com.aspose.pdf.Page;
import com.aspose.pdf.XImage;
import com.aspose.pdf.be;
import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.dispatch.Searcher;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.SearchResult;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.domain.signatures.barcode.BarcodeSignature;
import com.belvovio.signature.domain.signatures.barcode.PdfBarcodeSignature;
import com.belvovio.signature.internal.barcode2.BarCodeReader;
import com.belvovio.signature.internal.bundled.ported.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.bundled.ported.ms.system.Disposable;
import com.belvovio.signature.internal.bundled.ported.ms.system.collections.list.ArrayList2;
import com.belvovio.signature.internal.bundled.ported.ms.system.io.DisposableStream;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.barcodesearch.PdfSearchBarcodeOptions;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

/**
 * A specialized Pdf searcher for barcode
 *
 *
 */
public class PdfBarcodeSearch extends ResourceHolder<PdfBarcodeSearch> implements Searcher
{
    @Override
    public SearchResult search(SearchResult result, SearchHandler context)
    {
        // If this yields null, nothing is searched and result is returned exactly as passed in,
        // which may itself be null.
        Document document = TypeConverter.as(context.getResult(), Document.class);

        if (document != null)
        {
            Iterator itr$ = context.getSearchOptions().getBarcodeOptions().getEnumerator();
            try
            {
                while (itr$.hasNext())
                {
                    // Entries that do not convert to PdfSearchBarcodeOptions come out null and are
                    // passed over by the check below, so only PDF barcode options drive the page
                    // scan.
                    PdfSearchBarcodeOptions options = TypeConverter.as((SearchOptions) itr$.next(), PdfSearchBarcodeOptions.class);

                    if (options != null)
                    {
                        // The total page count lets the option choose its pages; a null or empty
                        // list means this option scans nothing.
                        ArrayList2 pages = options.getSearchPages(document.getPages().size());

                        if (pages != null && pages.size() > 0)
                        {
                            Iterator itr1$ = pages.getEnumerator();
                            try
                            {
                                while (itr1$.hasNext())
                                {
                                    // Each number is used directly as an index into the document's
                                    // page collection, so the option must return values that
                                    // get_Item accepts.
                                    int pageNumber = TypeConverter.unboxing(itr1$.next(), int.class);

                                    // Hits from every page and every option pile up in the same
                                    // result; it is only dereferenced once a page yields a
                                    // signature, so a null result fails on the first hit.
                                    searchPage(options, document.getPages().get_Item(pageNumber), result);

                                    // Progress is reported once per scanned page, whether or not
                                    // any image on it held a code.
                                    context.notifyProgress();
                                }
                            }
                            finally
                            {
                                // The page iterator is disposed even when a page scan throws,
                                // provided it implements Disposable.
                                if (TypeConverter.is(itr1$, Disposable.class))
                                {
                                    ((Disposable) itr1$).dispose();
                                }
                            }
                        }
                    }
                }
            }
            finally
            {
                if (TypeConverter.is(itr$, Disposable.class))
                {
                    ((Disposable) itr$).dispose();
                }
            }
        }

        return result;
    }

    /**
     * Every image in the page resources is handled on its own, so a page with no images adds
     * nothing.
     */
    private void searchPage(final PdfSearchBarcodeOptions options, Page page, final SearchResult result)
    {
        for (XImage image : page.getResources().getImages())
        {
            // A fresh in-memory stream per image keeps one image's bytes apart from the next
            // one's.
            DisposableStream imageStream = new DisposableStream();

            try
            {
                image.a(imageStream.toOutputStream(), be.wp());

                // The stream's buffer is read through a new byte input stream, and the anonymous
                // decoder routes each recognized code to toBarcodeSignature so the list holds PDF
                // barcode signatures.
                ArrayList2 signatures = BarcodeReader.readBarcodes(new ByteArrayInputStream(imageStream.getBuffer()), options,
                        new BarcodeReader.BarcodeDecoder()
                        {
                            @Override
                            public BarcodeSignature createBarcodeSignature(BarCodeReader reader)
                            {
                                return toBarcodeSignature(reader);
                            }
                        });

                // Only non-empty lists are appended, leaving the result untouched for images
                // without codes.
                if (signatures.size() > 0)
                {
                    result.getSignatureList().addRange(signatures);
                }
            }
            finally
            {
                if (imageStream != null)
                {
                    // The per-image stream is released in the finally block even if reading the
                    // barcodes throws.
                    imageStream.dispose();
                }
            }
        }
    }

    private BarcodeSignature toBarcodeSignature(BarCodeReader codeReader)
    {
        // The signature carries only the decoded text and the encode type that BarcodeReader
        // derives from the reader.
        PdfBarcodeSignature signature = new PdfBarcodeSignature();
        signature.setText(codeReader.getCodeText());
        signature.setEncodeType(BarcodeReader.getBarcodeEncodeType(codeReader));
        return signature;
    }

    /**
     * Gets the class
     *
     * @return The Pdf barcode search class
     */
    @Override
    protected Class<PdfBarcodeSearch> getClazz()
    {
        return PdfBarcodeSearch.class;
    }

    /**
     * Create a default instance of the Pdf barcode search
     *
     * @return The default instance of the Pdf barcode search
     */
    public static PdfBarcodeSearch createDefault()
    {
        // The default instance comes from getOrCreate with this class, the same class getClazz
        // reports.
        return getOrCreate(PdfBarcodeSearch.class);
    }
}
