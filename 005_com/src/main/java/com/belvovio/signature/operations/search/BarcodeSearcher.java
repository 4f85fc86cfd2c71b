/*
 * Searches a DocumentContext's Z for barcodes stored as image data. It takes each entry of
 * getBarcodeOptions() that c.as yields as a non-null WordsSearchBarcodeOptions and derives the
 * pages to search from the document's page count. It then visits the nodes returned by aC(18,
 * true) and reads those on a selected page whose shape type is 75 and whose ijn() carries image
 * bytes. Each image goes to BarcodeReader with a decoder that turns every reading into a
 * WordsBarcodeSignature. Non-empty findings are appended to the given result's signature list, and
 * progress is reported for each visited node.
 */
package com.belvovio.signature.operations.search;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.dispatch.Searcher;
import com.belvovio.signature.operations.DocumentContext;
import com.belvovio.signature.domain.SearchResult;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.domain.signatures.barcode.BarcodeSignature;
import com.belvovio.signature.domain.signatures.barcode.WordsBarcodeSignature;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.internal.fields.dB;
import com.belvovio.signature.internal.fields.dj;
import com.belvovio.signature.internal.fields.ex;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.barcodesearch.WordsSearchBarcodeOptions;

import java.util.Iterator;

public class BarcodeSearcher extends ResourceHolder<BarcodeSearcher> implements Searcher {

    @Override
    public SearchResult search(SearchResult result, SearchHandler context)
    {
        Z document = c.as(context, DocumentContext.class).getDocument();

        // The iterator is obtained before the try so the finally block can dispose it when it is a
        // U, whether the loop ends normally or through an exception.
        Iterator tempVar = context.getSearchOptions().getBarcodeOptions().fiM();
        try
        {
            while (tempVar.hasNext())
            {
                WordsSearchBarcodeOptions options = c.as((SearchOptions) tempVar.next(), WordsSearchBarcodeOptions.class);
                if (options != null)
                {
                    // A null options value is skipped. A null or empty page set skips that option
                    // without walking any nodes.
                    n pages = options.getSearchPages(document.getPageCount());
                    if (pages != null && pages.size() > 0)
                    {
                        // One dj is built per option and reused for every node. A node is read
                        // only when its p value is contained in pages.
                        dj locator = new dj(document);
                        // every node of type 18, including nested ones
                        for (ex shape : (dB<ex>) document.aC(18, true))
                        {
                            if (pages.containsItem(locator.p(shape)))
                            {
                                // only shapes of type 75 that carry image bytes
                                if (shape.getShapeType() == 75 && shape.ijn() != null &&
                                        shape.ijn().getImageBytes() != null)
                                {
                                    com.belvovio.signature.internal.c.a.ms.a.f.n stream = new com.belvovio.signature.internal.c.a.ms.a.f.n(shape.ijn()
                                            .getImageBytes());
                                    try
                                    {
                                        // BarcodeReader returns a collection of readings, each
                                        // converted through toBarcodeSignature. An empty
                                        // collection adds nothing, so images with no readings
                                        // leave the result as it was.
                                        n barcodes = BarcodeReader.read(stream.toInputStream(), options, new BarcodeReader.BarcodeDecoder() {
                                            @Override
                                            public BarcodeSignature decode(com.belvovio.signature.internal.c.a.b.a.a codeReader) {
                                                return toBarcodeSignature(codeReader);
                                            }
                                        });

                                        if (barcodes.size() > 0){
                                            result.getSignatureList().b(barcodes);
                                        }
                                    }
                                    finally
                                    {
                                        // The wrapping stream is disposed after each image, even
                                        // when reading throws.
                                        if (stream != null)
                                            stream.dispose();
                                    }
                                }
                            }
                            // Progress is signalled for every node visited, including those
                            // skipped for their page or type, so the count follows nodes rather
                            // than matches.
                            context.notifyProgress();
                        }
                    }
                }
            }
        }
        catch (Exception ex) { throw new RuntimeException(ex); }
        finally {
            if (c.is(tempVar, U.class)) {
                ((U) tempVar).dispose();
            }
        }
        return result;
    }

    /**
     * Copies the reading's code text, and the encode type BarcodeReader.getEncodeType derives from
     * it, into a new WordsBarcodeSignature.
     */
    private BarcodeSignature toBarcodeSignature(com.belvovio.signature.internal.c.a.b.a.a codeReader)
    {
        WordsBarcodeSignature signature = new WordsBarcodeSignature();
        signature.setText(codeReader.getCodeText());
        signature.setEncodeType(BarcodeReader.getEncodeType(codeReader));
        return signature;
    }

    @Override
    protected Class<BarcodeSearcher> getClazz() {
        return BarcodeSearcher.class;
    }

    public static BarcodeSearcher create(){
        return getOrCreate(BarcodeSearcher.class);
    }
}
