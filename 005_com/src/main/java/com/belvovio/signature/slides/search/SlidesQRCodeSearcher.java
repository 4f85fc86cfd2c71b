/*
 * Finds QR codes inside pictures on chosen slides of a presentation and appends the decoded codes
 * to a SearchResult. search reads the presentation from the handler and loops over the QR options
 * entries that pass the slide-specific check. For each page an entry targets, it runs searchSlide
 * and then reports progress. searchSlide takes the picture from each supported shape, turns it
 * into PNG bytes and passes them to BarcodeReader.readQRCodes, whose listener builds signatures
 * through toQRCodeSignature. One SearchResult collects the hits from every entry and slide and is
 * returned.
 */
package com.belvovio.signature.slides.search;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.dispatch.Searcher;
import com.belvovio.signature.dispatch.slides.SlidesSearchHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.SearchResult;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.domain.signatures.qrcode.QRCodeSignature;
import com.belvovio.signature.domain.signatures.qrcode.SlidesQRCodeSignature;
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
import com.belvovio.signature.options.qrcodesearch.SlidesSearchQRCodeOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * Slides QR-Code searcher
 *
 */
public class SlidesQRCodeSearcher extends ResourceHolder<SlidesQRCodeSearcher> implements Searcher {

    @Override
    public SearchResult search(SearchResult result, SearchHandler searchHandler) {
        // A null presentation skips the whole search, and the result is returned as received.
        kX presentation = c.as(searchHandler, SlidesSearchHandler.class).getPresentation();
        if (presentation != null) {
            // Entries that fail the c.as step below become null and are passed over, so options
            // for other formats do not interrupt the loop.
            Iterator iterator = searchHandler.getSearchOptions().getQRCodeOptions().fiM();
            try {
                while (iterator.hasNext()) {
                    SlidesSearchQRCodeOptions qrCodeOptions = c.as((SearchOptions) iterator.next(),
                            SlidesSearchQRCodeOptions.class);
                    if (qrCodeOptions != null) {
                        // Pages are resolved against the current slide count; a null or empty page
                        // list means this entry searches nothing.
                        n pages = qrCodeOptions.getSearchPages(presentation.fRA().size());
                        if ((pages != null) && (pages.size() > 0)) {
                            Iterator pageIterator = pages.fiM();
                            try {
                                while (pageIterator.hasNext()) {
                                    // The page number is shifted down by one before lookup: page 1
                                    // reads slide index 0. notifyProgress fires once per slide
                                    // searched.
                                    int slideIndex = c.unboxing(pageIterator.next(), int.class).intValue();
                                    searchSlide(qrCodeOptions, presentation.fRA().Sa(slideIndex - 1), result);
                                    searchHandler.notifyProgress();
                                }
                            } finally {
                                // Runs in finally so the page iterator is disposed even if a slide
                                // search throws.
                                if (c.is(pageIterator, U.class)) {
                                    ((U) pageIterator).dispose();
                                }
                            }
                        }
                    }
                }
            } finally {
                // Disposes the outer iterator once every entry is done or an exception escapes.
                if (c.is(iterator, U.class)) {
                    ((U) iterator).dispose();
                }
            }
        }
        // Returns the caller's own result object with any QR signatures added.
        return result;
    }

    /*
     * Search qr-codes on specified slide
     */
    private void searchSlide(SlidesSearchQRCodeOptions qrCodeOptions, hY slide, SearchResult result) {
        // Pictures are read only from the two shape kinds tested below; any other shape is
        // ignored.
        for (hQ shape : (Iterable<hQ>) slide.fIY()) {
            gU picture = null;
            if (c.is(shape, v.class)) {
                v autoShape = (v) shape;
                // The chain is checked one link at a time, so a shape with no picture fill is
                // skipped rather than failing.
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
                    // Writing the image as PNG into memory gives the reader one stream format no
                    // matter how the picture was stored.
                    ImageIO.write(picture.getSystemImage(), "png", baos);
                    // The listener sends each decoded code through toQRCodeSignature, so every
                    // entry in the list is a SlidesQRCodeSignature.
                    final n sigs = BarcodeReader.readQRCodes(new ByteArrayInputStream(baos.toByteArray()),
                            qrCodeOptions, new BarcodeReader.QRCodeDecoderListener() {
                                @Override
                                public QRCodeSignature decode(com.belvovio.signature.internal.c.a.b.a.a reader) {
                                    return SlidesQRCodeSearcher.this.toQRCodeSignature(reader);
                                }
                            });
                    // Nothing is added when the picture holds no QR codes.
                    if (sigs.size() > 0)
                        result.getSignatureList().b(sigs);
                } catch (Exception ex) {
                    // Wrapping in RuntimeException means one unreadable picture ends the whole
                    // search rather than being skipped.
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
     * Convert barcode reader to SlidesQRCodeSignature object
     */
    private QRCodeSignature toQRCodeSignature(com.belvovio.signature.internal.c.a.b.a.a reader) {
        // Only the code text and the QR encode type are taken from the reader.
        SlidesQRCodeSignature signature = new SlidesQRCodeSignature();
        signature.setText(reader.getCodeText());
        signature.setEncodeType(BarcodeReader.qrEncodeType(reader));
        return signature;
    }

    /**
     * Supplies the concrete class to the generic ResourceHolder base.
     */
    @Override
    protected Class<SlidesQRCodeSearcher> getClazz() {
        return SlidesQRCodeSearcher.class;
    }

    /**
     * Gets a searcher instance
     *
     * @return searcher object
     */
    public static SlidesQRCodeSearcher createInstance() {
        // Uses the inherited getOrCreate with this class; how instances are kept is decided there.
        return getOrCreate(SlidesQRCodeSearcher.class);
    }
}
