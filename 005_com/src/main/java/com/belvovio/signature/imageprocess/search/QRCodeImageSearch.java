/*
 * Searches the image held by an ImageSignatureContext for QR codes and appends the resulting
 * signatures to the given SearchResult. The search runs once for each entry in the QR code options
 * list that is an ImagesSearchQRCodeOptions, and progress is notified after each. When the process
 * id is 29 or 30, the image is handled as a TiffImage. Each requested frame is rebuilt as a
 * standalone PNG from its pixels and decoded on its own. Otherwise the whole image is encoded as
 * one PNG and decoded. Each decoded code becomes an ImagesQRCodeSignature carrying its text and
 * encode type.
 */
package com.belvovio.signature.imageprocess.search;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.dispatch.Searcher;
import com.belvovio.signature.imageprocess.ImageSignatureContext;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.SearchResult;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.domain.signatures.qrcode.ImagesQRCodeSignature;
import com.belvovio.signature.domain.signatures.qrcode.QRCodeSignature;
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
import com.belvovio.signature.options.qrcodesearch.ImagesSearchQRCodeOptions;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

public class QRCodeImageSearch extends ResourceHolder<QRCodeImageSearch> implements Searcher {

    /**
     * process searching of QR codes in images
     *
     * @param result        SearchResult object which contains result of search process
     * @param context     context object which contains all necessary  for processing image data
     * @return SearchResult object which contains result of search process after execution
     */
    @Override
    public SearchResult search(final SearchResult result, final SearchHandler context) {
        // A context of any other type throws ClassCastException here. With no image, the result is
        // returned as it came in.
        Image image = ((ImageSignatureContext) context).getImage();
        if (image != null) {
            Iterator iterator = context.getSearchOptions().getQRCodeOptions().iterator();
            try {
                while (iterator.hasNext()) {
                    SearchOptions options = (SearchOptions) iterator.next();
                    // Entries that are not ImagesSearchQRCodeOptions come back as null from
                    // TypeConverter.as and are skipped without a progress notification.
                    ImagesSearchQRCodeOptions qrCodeOptions = TypeConverter.as(options, ImagesSearchQRCodeOptions.class);
                    if (qrCodeOptions != null) {
                        searchQRCodes(context, qrCodeOptions, image, result);
                        context.notifyProgress();
                    }
                }
            } finally {
                // The finally block disposes the options iterator if it is Disposable, even after
                // an exception.
                if (TypeConverter.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        return result;
    }

    /**
     * Searches QR codes
     *
     * @param context   the search context
     * @param barcodeOptions the search options
     * @param image     the image
     * @param result    the result
     */
    private void searchQRCodes(final SearchHandler context, final ImagesSearchQRCodeOptions barcodeOptions,
                               final Image image, final SearchResult result) {
        // Only these two ids take the per-frame path, and the image is then cast to TiffImage
        // unchecked, so any other image type throws ClassCastException.
        if (context.getProcessId().longValue() == 29L || context.getProcessId().longValue() == 30L) {
            // search the requested TIFF frames one by one
            TiffImage tiff = (TiffImage) image;
            // The requested pages are resolved against the frame count. An empty or null list
            // skips the search entirely, leaving the result untouched.
            ArrayList2 pages = barcodeOptions.getSearchPages(tiff.getFrames().length);
            if ((pages != null) && (pages.size() > 0)) {
                Iterator pageIterator = pages.iterator();
                try {
                    while (pageIterator.hasNext()) {
                        Object page = pageIterator.next();
                        int pageNumber = TypeConverter.unboxing(page, int.class);
                        // Pages are numbered from 1, so page 3 reads frames[2]. A page outside 1
                        // to the frame count throws ArrayIndexOutOfBoundsException.
                        TiffFrame frame = tiff.getFrames()[pageNumber - 1];
                        // The pixels are read through the TiffImage, so this frame is activated
                        // before loadPixels.
                        tiff.setActiveFrame(frame);
                        Color2[] colors = tiff.loadPixels(frame.getBounds());
                        PngOptions options = new PngOptions();
                        // Because the source is an empty memory stream, Image.create produces a
                        // blank PNG sized to the frame.
                        options.setSource(new StreamSource(new MemoryStream().toInputStream()));
                        PngImage png = ((PngImage) Image.create(options, frame.getWidth(), frame.getHeight()));
                        try {
                            // The pixels are written into the same bounds they came from, giving a
                            // PNG identical to the frame.
                            png.savePixels(frame.getBounds(), colors);
                            MemoryStream canvas2 = new MemoryStream();
                            try {
                                png.save(canvas2.toOutputStream());
                                // The PNG written to canvas2 is read back and decoded, and each
                                // found code is converted through toQRCodeSignature.
                                ArrayList2 list = BarcodeReader.readQRCodes(canvas2.toInputStream(), barcodeOptions, new BarcodeReader.QRCodeDecoderListener() {
                                    @Override
                                    public QRCodeSignature createQRCodeSignature(final BarCodeReader barcodeReader) {
                                        return toQRCodeSignature(barcodeReader);
                                    }
                                });
                                // Nothing is added for a frame where no QR code was found.
                                if (list.size() > 0) {
                                    result.getSignatureList().addRange(list);
                                }
                            } finally {
                                // The per-frame memory stream is released in its own finally
                                // block, so a decoding failure still frees it.
                                if (canvas2 != null) {
                                    canvas2.dispose();
                                }
                            }
                        } finally {
                            // The temporary PNG is disposed at the end of each frame, even when
                            // saving or decoding throws.
                            if (png != null) {
                                ((Disposable) png).dispose();
                            }
                        }
                    }
                } finally {
                    // The page iterator is released if it is Disposable, whether the loop ends
                    // normally or not.
                    if (TypeConverter.is(pageIterator, Disposable.class)) {
                        ((Disposable) pageIterator).dispose();
                    }
                }
            }
        } else {
            // search the whole image at once
            MemoryStream canvas = new MemoryStream();
            try {
                // The whole image is encoded with default PngOptions, so a multi-frame image is
                // not split into frames here.
                image.saveToStream(canvas.toOutputStream(), new PngOptions());
                // The decoder reads from the memory stream's buffer through a
                // ByteArrayInputStream.
                ArrayList2 list = BarcodeReader.readQRCodes(new ByteArrayInputStream(canvas.getBuffer()), barcodeOptions, new BarcodeReader.QRCodeDecoderListener() {
                    @Override
                    public QRCodeSignature createQRCodeSignature(final BarCodeReader barcodeReader) {
                        return toQRCodeSignature(barcodeReader);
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
     * Converts BarCodeReader to QRCodeSignature.
     * Returns QRCodeSignature.
     */
    private QRCodeSignature toQRCodeSignature(final BarCodeReader reader) {
        // The signature receives only the code text and the QR encode type taken from the reader.
        ImagesQRCodeSignature signature = new ImagesQRCodeSignature();
        signature.setText(reader.getCodeText());
        signature.setEncodeType(BarcodeReader.getQRCodeEncodeType(reader));
        return signature;
    }

    @Override
    protected Class<QRCodeImageSearch> getClazz() {
        return QRCodeImageSearch.class;
    }

    /**
     * Callers get instances through getOrCreate; the class declares no constructor of its own.
     */
    public static QRCodeImageSearch create() {
        return getOrCreate(QRCodeImageSearch.class);
    }
}
