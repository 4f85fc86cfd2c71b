/*
 * Finds barcodes inside pictures on chosen slides of a presentation and adds the decoded codes to
 * a SearchResult. search takes the presentation from the handler and walks every barcode options
 * entry that passes the slide-specific check. For each page number that entry targets, it calls
 * searchSlide and then reports progress. searchSlide pulls a picture out of each supported shape,
 * re-encodes it as PNG and hands the bytes to BarcodeReader.readBarcodes, whose callback builds
 * each signature through toBarcodeSignature. The incoming SearchResult is appended to and
 * returned, so hits from all entries and slides pile up in one object.
 */
package com.belvovio.signature.slides.search;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.dispatch.Searcher;
import com.belvovio.signature.dispatch.slides.SlidesSearchHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.SearchResult;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.domain.signatures.barcode.BarcodeSignature;
import com.belvovio.signature.domain.signatures.barcode.SlidesBarcodeSignature;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.chart.layout.gU;
import com.belvovio.signature.internal.chart.layout.hQ;
import com.belvovio.signature.internal.chart.layout.hY;
import com.belvovio.signature.internal.chart.layout.hf;
import com.belvovio.signature.internal.chart.layout.kD;
import com.belvovio.signature.internal.chart.layout.kX;
import com.belvovio.signature.internal.chart.layout.v;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.barcodesearch.SlidesSearchBarcodeOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * Slides barcode searcher
 *
 */
public class SlidesBarcodeSearcher extends ResourceHolder<SlidesBarcodeSearcher> implements Searcher {

    @Override
    public SearchResult search(SearchResult result, SearchHandler searchHandler) {
        // When the presentation is null, no options are read and the incoming result comes back
        // untouched.
        kX presentation = c.as(searchHandler, SlidesSearchHandler.class).getPresentation();
        if (presentation != null) {
            // Entries for which the c.as step below yields null are skipped without ending the
            // loop, so option types meant for other formats are simply passed over.
            Iterator iterator = searchHandler.getSearchOptions().getBarcodeOptions().fiM();
            try {
                while (iterator.hasNext()) {
                    SlidesSearchBarcodeOptions barcodeOptions = c.as((SearchOptions) iterator.next(),
                            SlidesSearchBarcodeOptions.class);
                    if (barcodeOptions != null) {
                        // The slide count is passed so the options can resolve their page list
                        // against this presentation; a null or empty list skips the entry.
                        n pages = barcodeOptions.getSearchPages(presentation.fRA().size());
                        if ((pages != null) && (pages.size() > 0)) {
                            Iterator pageIterator = pages.fiM();
                            try {
                                while (pageIterator.hasNext()) {
                                    // Page numbers are treated as 1-based, so page 3 reads slide
                                    // index 2. Progress is reported once per searched slide: two
                                    // entries of three pages each report six times.
                                    int slideIndex = c.unboxing(pageIterator.next(), int.class).intValue();
                                    searchSlide(barcodeOptions, presentation.fRA().Sa(slideIndex - 1), result);
                                    searchHandler.notifyProgress();
                                }
                            } finally {
                                // Disposing in finally frees the page iterator even when searching
                                // a slide throws.
                                if (c.is(pageIterator, U.class)) {
                                    ((U) pageIterator).dispose();
                                }
                            }
                        }
                    }
                }
            } finally {
                // The outer options iterator is freed the same way, after all entries or on the
                // first exception.
                if (c.is(iterator, U.class)) {
                    ((U) iterator).dispose();
                }
            }
        }
        // This is the same object that was passed in, now holding any signatures appended by
        // searchSlide.
        return result;
    }

    /*
     * Search barcodes on specified slide
     */
    private void searchSlide(SlidesSearchBarcodeOptions barcodeOptions, hY slide, SearchResult result) {
        // Only the two shape kinds tested below can yield a picture; every other shape leaves
        // picture null and is skipped.
        for (hQ shape : (Iterable<hQ>) slide.fIY()) {
            gU picture = null;
            if (c.is(shape, v.class)) {
                v autoShape = (v) shape;
                // Each link of the chain is null-checked, so a shape without an image fill is
                // skipped instead of throwing.
                if ((autoShape.fIs() != null) && (autoShape.fIs().fOL() != null)
                        && (autoShape.fIs().fOL().fJE() != null)
                        && (autoShape.fIs().fOL().fJE().fRr() != null)) {
                    picture = autoShape.fIs().fOL().fJE().fRr();
                }
            } else if (c.is(shape, kD.class)) {
                hf frameShape = (hf) shape;
                if ((frameShape.fRv() != null) && (frameShape.fRv().fJE() != null)
                        && (frameShape.fRv().fJE().fRr() != null)) {
                    picture = frameShape.fRv().fJE().fRr();
                }
            }
            if (picture != null) {
                U stream = new com.belvovio.signature.internal.c.a.ms.a.f.n();
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The image is re-encoded to PNG in memory so the reader always gets a byte
                    // stream in one known format, whatever the picture's stored format was.
                    ImageIO.write(picture.getSystemImage(), "png", baos);
                    // The anonymous decoder routes each decoded code through toBarcodeSignature,
                    // so the list holds SlidesBarcodeSignature objects.
                    final n sigs = BarcodeReader.readBarcodes(new ByteArrayInputStream(baos.toByteArray()),
                            barcodeOptions, new BarcodeReader.BarcodeDecoder() {
                                @Override
                                public BarcodeSignature decode(com.belvovio.signature.internal.c.a.b.a.a reader) {
                                    return SlidesBarcodeSearcher.this.toBarcodeSignature(reader);
                                }
                            });
                    // When no codes are found, the result list is left as it is.
                    if (sigs.size() > 0)
                        result.getSignatureList().b(sigs);
                } catch (Exception ex) {
                    // Any failure while encoding or reading is rethrown unchecked, which ends the
                    // whole search instead of skipping just this picture.
                    throw new RuntimeException(ex);
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
            }
        }
    }

    /*
     * Convert barcode reader to SlidesBarcodeSignature object
     */
    private BarcodeSignature toBarcodeSignature(com.belvovio.signature.internal.c.a.b.a.a reader) {
        // Only the code text and the encode type are copied from the reader; no position or page
        // is set here.
        SlidesBarcodeSignature signature = new SlidesBarcodeSignature();
        signature.setText(reader.getCodeText());
        signature.setEncodeType(BarcodeReader.barcodeEncodeType(reader));
        return signature;
    }

    /**
     * Hands the concrete class to the generic ResourceHolder base.
     */
    @Override
    protected Class<SlidesBarcodeSearcher> getClazz() {
        return SlidesBarcodeSearcher.class;
    }

    /**
     * Gets a searcher instance
     *
     * @return searcher object
     */
    public static SlidesBarcodeSearcher createInstance() {
        // Delegates to the inherited getOrCreate with this class; whether the instance is shared
        // is decided there.
        return getOrCreate(SlidesBarcodeSearcher.class);
    }
}
