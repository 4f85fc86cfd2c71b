/*
 * Searches the image held by an ImageSignatureContext for barcodes and appends what it finds to
 * the given SearchResult. The search runs once for each entry in the barcode options list that is
 * an ImagesSearchBarcodeOptions, and progress is notified after each. When the process id is 29 or
 * 30, the image is handled as a TiffImage. Each requested frame's pixels are then copied into a
 * new PNG, which is saved to memory and decoded. Otherwise the whole image is encoded as PNG and
 * decoded once. Each decoded code becomes an ImagesBarcodeSignature carrying its text and encode
 * type.
 */
package com.belvovio.signature.imageprocess.search;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.dispatch.Searcher;
import com.belvovio.signature.imageprocess.ImageSignatureContext;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.SearchResult;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.domain.signatures.barcode.BarcodeSignature;
import com.belvovio.signature.domain.signatures.barcode.ImagesBarcodeSignature;
import com.belvovio.signature.internal.barcode2.BarCodeReader;
import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.vendor.core.imaging.Image;
import com.belvovio.signature.internal.vendor.core.imaging.fileformats.png.PngImage;
import com.belvovio.signature.internal.fileformats.tiff.TiffFrame;
import com.belvovio.signature.internal.fileformats.tiff.TiffImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.vendor.core.ms.lang.TypeConverter;
import com.belvovio.signature.internal.vendor.core.ms.system.Disposable;
import com.belvovio.signature.internal.vendor.core.ms.system.collections.lists.ArrayList2;
import com.belvovio.signature.internal.vendor.core.ms.system.io.MemoryStream;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.barcodesearch.ImagesSearchBarcodeOptions;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

public class BarcodeImageSearch extends ResourceHolder<BarcodeImageSearch> implements Searcher {

    public BarcodeImageSearch() {
    }

    /**
     * process searching of barcodes in images
     *
     * @param result        SearchResult object which contains result of search process
     * @param context     context object which contains all necessary  for processing image data
     * @return SearchResult object which contains result of search process after execution
     */
    @Override
    public SearchResult search(final SearchResult result, final SearchHandler context) {
        // The context must be an ImageSignatureContext, or this cast throws ClassCastException. A
        // null image leaves the result unchanged.
        Image image = ((ImageSignatureContext) context).getImage();
        if (image != null) {
            Iterator iterator = context.getSearchOptions().getBarcodeOptions().iterator();
            try {
                while (iterator.hasNext()) {
                    SearchOptions options = (SearchOptions) iterator.next();
                    // TypeConverter.as yields null for other option types, so those entries are
                    // skipped and trigger no progress notification.
                    ImagesSearchBarcodeOptions barcodeOptions = TypeConverter.as(options, ImagesSearchBarcodeOptions.class);
                    if (barcodeOptions != null) {
                        searchBarcodes(context, barcodeOptions, image, result);
                        context.notifyProgress();
                    }
                }
            } finally {
                // The iterator is disposed in the finally block even when a search throws.
                if (TypeConverter.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        return result;
    }

    private void searchBarcodes(final SearchHandler context, final ImagesSearchBarcodeOptions barcodeOptions, final Image image, final SearchResult result) {
        // For these two ids the image is cast to TiffImage without a check, so a non-TIFF image
        // throws ClassCastException here.
        if (context.getProcessId().longValue() == 29L || context.getProcessId().longValue() == 30L) {
            // search the requested TIFF frames one by one
            TiffImage tiff = (TiffImage) image;
            // The frame count bounds the requested pages. A null or empty page list means no frame
            // is searched and nothing is added.
            ArrayList2 pages = barcodeOptions.getSearchPages(tiff.getFrames().length);
            if ((pages != null) && (pages.size() > 0)) {
                Iterator pageIterator = pages.iterator();
                try {
                    while (pageIterator.hasNext()) {
                        Object page = pageIterator.next();
                        int pageNumber = TypeConverter.unboxing(page, int.class);
                        // Page numbers are 1-based: page 1 maps to frames[0]. A page of 0 or above
                        // the frame count throws ArrayIndexOutOfBoundsException.
                        TiffFrame frame = tiff.getFrames()[pageNumber - 1];
                        // loadPixels is called on the TiffImage rather than on the frame, so the
                        // frame is made active first.
                        tiff.setActiveFrame(frame);
                        Color2[] colors = tiff.loadPixels(frame.getBounds());
                        PngOptions options = new PngOptions();
                        // The PNG source is an empty memory stream, so Image.create builds a fresh
                        // PNG of the frame's width and height.
                        options.setSource(new StreamSource(new MemoryStream().toInputStream()));
                        PngImage png = ((PngImage) Image.create(options, frame.getWidth(), frame.getHeight()));
                        try {
                            // The pixels are written back using the same bounds they were read
                            // from, so the PNG reproduces the frame one to one.
                            png.savePixels(frame.getBounds(), colors);
                            MemoryStream canvas2 = new MemoryStream();
                            try {
                                png.save(canvas2.toOutputStream());
                                // The reader decodes the PNG bytes from canvas2. Each code it
                                // finds is turned into a signature through toBarcodeSignature.
                                ArrayList2 list = BarcodeReader.readBarcodes(canvas2.toInputStream(), barcodeOptions, new BarcodeReader.BarcodeDecoderListener() {
                                    @Override
                                    public BarcodeSignature createBarcodeSignature(final BarCodeReader barcodeReader) {
                                        return toBarcodeSignature(barcodeReader);
                                    }
                                });
                                // Frames with no codes add nothing to the result.
                                if (list.size() > 0) {
                                    result.getSignatureList().addRange(list);
                                }
                            } finally {
                                // canvas2 is disposed for every frame, even when decoding throws.
                                if (canvas2 != null) {
                                    canvas2.dispose();
                                }
                            }
                        } finally {
                            // Each frame's PNG is disposed before the next frame starts, so only
                            // one temporary PNG exists at a time.
                            if (png != null) {
                                ((Disposable) png).dispose();
                            }
                        }
                    }
                } finally {
                    // The page iterator is disposed whether or not the frame loop finishes.
                    if (TypeConverter.is(pageIterator, Disposable.class)) {
                        ((Disposable) pageIterator).dispose();
                    }
                }
            }
        } else {
            // search the whole image at once
            MemoryStream canvas = new MemoryStream();
            try {
                // The whole image, including a multi-frame one, is encoded with default PNG
                // options into a single stream.
                image.saveToStream(canvas.toOutputStream(), new PngOptions());
                // The reader works on the memory stream's buffer, wrapped in a
                // ByteArrayInputStream.
                ArrayList2 list = BarcodeReader.readBarcodes(new ByteArrayInputStream(canvas.getBuffer()), barcodeOptions, new BarcodeReader.BarcodeDecoderListener() {
                    @Override
                    public BarcodeSignature createBarcodeSignature(final BarCodeReader barcodeReader) {
                        return toBarcodeSignature(barcodeReader);
                    }
                });
                if (list.size() > 0) {
                    result.getSignatureList().addRange(list);
                }
            } finally {
                if (canvas != null) {
                    canvas.dispose();
                }
            }
        }
    }

    /**
     * Converts BarCodeReader to BarcodeSignature.
     * Returns BarcodeSignature.
     */
    private BarcodeSignature toBarcodeSignature(final BarCodeReader reader) {
        // Only the code text and encode type are copied from the reader into the signature.
        ImagesBarcodeSignature signature = new ImagesBarcodeSignature();
        signature.setText(reader.getCodeText());
        signature.setEncodeType(BarcodeReader.getBarcodeEncodeType(reader));
        return signature;
    }

    @Override
    protected Class<BarcodeImageSearch> getClazz() {
        return BarcodeImageSearch.class;
    }

    /**
     * Instances are obtained through getOrCreate rather than the constructor.
     */
    public static BarcodeImageSearch create() {
        return getOrCreate(BarcodeImageSearch.class);
    }

}
