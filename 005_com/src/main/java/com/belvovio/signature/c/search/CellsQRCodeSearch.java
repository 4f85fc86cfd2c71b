/*
 * Finds QR codes in the pictures of selected sheets and collects them as QR code signatures.
 * search keeps the handler's QR code options that are CellsSearchQRCodeOptions, asks each for page
 * numbers given the sheet count, and scans each chosen sheet through searchPage. searchPage reads
 * every shape's data with BarcodeReader, whose listener builds each signature via
 * createQRCodeSignature. All hits go into the one SearchResult passed through every option and
 * page.
 */
package com.belvovio.signature.c.search;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.dispatch.Searcher;
import com.belvovio.signature.processing.steps.DocumentOperation;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.SearchResult;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.domain.signatures.qrcode.CellsQRCodeSignature;
import com.belvovio.signature.domain.signatures.qrcode.QRCodeSignature;
import com.belvovio.signature.internal.barcode2.a;
import com.belvovio.signature.internal.biff.records.cJ;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.biff.records.fe;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.qrcodesearch.CellsSearchQRCodeOptions;

import java.util.Iterator;

public class CellsQRCodeSearch extends ResourceHolder<CellsQRCodeSearch> implements Searcher {

    @Override
    public SearchResult search(SearchResult result, SearchHandler handler) {
        // A null result is replaced before any sheet is scanned; when the context is null no sheet
        // is scanned, but the result is still returned below.
        if (result == null) {
            result = new SearchResult();
        }
        fb context = c.as(handler.getResult(), fb.class);
        if (context != null) {
            Iterator optionsIterator = handler.getSearchOptions().getQRCodeOptions().fiM();
            try {
                while (optionsIterator.hasNext()) {
                    CellsSearchQRCodeOptions options = c.as((SearchOptions) optionsIterator.next(),
                            CellsSearchQRCodeOptions.class);
                    // Options for which the conversion gives null are passed over.
                    if (options != null) {
                        n pages = options.getSearchPages(context.dxw().getCount());
                        // A null or empty page selection means this option scans no sheet at all.
                        if (pages != null && pages.size() > 0) {
                            Iterator pageIterator = pages.fiM();
                            try {
                                while (pageIterator.hasNext()) {
                                    int page = c.unboxing(pageIterator.next(), int.class).intValue();
                                    // Page numbers are 1-based: page 3 scans Cj(2). Progress is
                                    // reported after each sheet, whatever it held.
                                    searchPage(options, context.dxw().Cj(page - 1), result);
                                    handler.notifyProgress();
                                }
                            } finally {
                                // Executes even if scanning a sheet throws; only a U iterator is
                                // disposed.
                                if (c.is(pageIterator, U.class)) {
                                    ((U) pageIterator).dispose();
                                }
                            }
                        }
                    }
                }
            } finally {
                // The outer iterator is disposed the same way, after every inner loop has ended.
                if (c.is(optionsIterator, U.class)) {
                    ((U) optionsIterator).dispose();
                }
            }
        }
        c.as(handler, DocumentOperation.class).getDocument2();
        return result;
    }

    private void searchPage(CellsSearchQRCodeOptions options, fe sheet, SearchResult result) {
        for (cJ shape : (Iterable<cJ>) sheet.dyq()) {
            // One stream per shape, disposed in finally so a failed read does not skip it.
            com.belvovio.signature.internal.c.a.ms.a.f.n stream = new com.belvovio.signature.internal.c.a.ms.a.f.n(shape.getData());
            try {
                n searchResult = BarcodeReader.readBarcodes(stream.toInputStream(), options,
                        new BarcodeReader.QRCodeDecoderListener() {
                            @Override
                            public QRCodeSignature createQRCodeSignature(a barcodeReader) {
                                return CellsQRCodeSearch.this.createQRCodeSignature(barcodeReader);
                            }
                        });
                // Empty results are not added to the signature list.
                if (searchResult.size() > 0) {
                    result.getSignatureList().b(searchResult);
                }
            } finally {
                stream.dispose();
            }
        }
    }

    /**
     * Takes the reader's code text and the QR encode type that BarcodeReader derives from the
     * reader.
     */
    private QRCodeSignature createQRCodeSignature(a reader) {
        CellsQRCodeSignature qrCodeSignature = new CellsQRCodeSignature();
        qrCodeSignature.setText(reader.getCodeText());
        qrCodeSignature.setEncodeType(BarcodeReader.getQRCodeEncodeType(reader));
        return qrCodeSignature;
    }

    @Override
    protected Class<CellsQRCodeSearch> getClazz() {
        return CellsQRCodeSearch.class;
    }


    /**
     * Passes this class to the inherited getOrCreate; getClazz returns the same class.
     */
    public static CellsQRCodeSearch instance() {
        return getOrCreate(CellsQRCodeSearch.class);
    }
}
