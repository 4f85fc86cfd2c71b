/*
 * Checks barcodes held as slide images in a loaded presentation against each Slides barcode option
 * in the handler's verify options. verify resolves every such option's page list against the slide
 * count and calls matchesBarcode per listed page; that method re-encodes each slide picture as PNG
 * and passes it to BarcodeReader. Outcomes are written to each option's valid flag, while the
 * returned value is the handler's top-level flag.
 */
package com.belvovio.signature.slides.verification;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.processing.PdfLoadContext;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.internal.shared.platform.ms.core.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.shared.platform.ms.core.collections.generic.ArrayList2;
import com.belvovio.signature.internal.shared.platform.ms.core.io.DisposableStream;
import com.belvovio.signature.internal.shared.platform.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.shared.platform.slides.ComponentEntry;
import com.belvovio.signature.internal.shared.platform.slides.ImageEntry;
import com.belvovio.signature.internal.shared.platform.slides.PictureShape;
import com.belvovio.signature.internal.chart.layout.Presentation2;
import com.belvovio.signature.internal.chart.layout.Shape3;
import com.belvovio.signature.internal.chart.layout.ShapeFrameWrapper;
import com.belvovio.signature.internal.chart.layout.Slide2;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.barcodeverification.SlidesVerifyBarcodeOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * Slides barcode verifier.
 *
 */
public class SlidesBarcodeVerifier extends ResourceHolder<SlidesBarcodeVerifier> implements Verifier {
    /**
     * Verifies page using specified verification handler
     *
     * @return verification result
     */
    @Override
    public  boolean verify(VerifyHandler handler) throws Exception {
        // Casting without a check means a handler that is not a PdfLoadContext throws
        // ClassCastException; a null presentation skips every check.
        Presentation2 presentation = ((PdfLoadContext) handler).getDocument9();
        if (presentation != null) {
            Iterator iterator = handler.getVerifyOptions().getBarcodeOptions().iterator();
            try {
                while (iterator.hasNext()) {
                    // Entries of other option types convert to null and are skipped with their
                    // flags untouched.
                    SlidesVerifyBarcodeOptions options = TypeConverter.as((VerifyOptions) iterator.next(), SlidesVerifyBarcodeOptions.class);
                    if (options == null) {
                        continue;
                    }
                    // Reset first, so an option whose page list is null or empty ends up invalid.
                    options.setValid(false);
                    // Page numbers are 1-based, as the get(pageNumber - 1) below shows.
                    ArrayList2 pageNumbers = options.getSpecifiedPages(presentation.getLayoutSlides().size());
                    if ((pageNumbers != null) && (pageNumbers.size() > 0)) {
                        // The seed value sets the mode: true when isAnyPageTargeted is set, false
                        // otherwise.
                        options.setValid(options.isAnyPageTargeted());
                        Iterator pageIterator = pageNumbers.iterator();
                        try {
                            while (pageIterator.hasNext()) {
                                int pageNumber = TypeConverter.unboxing(pageIterator.next(), int.class).intValue();
                                // A slide is checked only while the flag still equals
                                // isAnyPageTargeted. With it true, the first failing slide drops
                                // the flag and later slides are skipped, so every listed slide
                                // must match; with it false, the first match raises the flag and
                                // stops further checks. Example, pages [2, 3] and
                                // isAnyPageTargeted false: slide index 1 is scanned, and if it
                                // matches, slide index 2 never is.
                                options.setValid(((options.isAnyPageTargeted() && options.isValid()) || (!options.isAnyPageTargeted() && !options.isValid())) ? this.matchesBarcode(options, presentation.getLayoutSlides().get(pageNumber - 1)) : options.isValid());
                                // Progress is reported for each listed page, even when its check
                                // was skipped.
                                handler.notifyProgress();
                            }
                        }
                        finally {
                            // Disposable iterators are released even when a check throws.
                            if (TypeConverter.is(pageIterator, Disposable.class)) {
                                ((Disposable) pageIterator).dispose();
                            }
                        }
                    }
                }
            }
            finally {
                if (TypeConverter.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        // Only per-option flags were written above; the result is the handler's own top-level
        // flag.
        return handler.getVerifyOptions().isValid();
    }

    /**
     * Returns true at the first image on the slide that matches, and false for null or empty
     * option text or when no image matches.
     */
    private boolean matchesBarcode(SlidesVerifyBarcodeOptions options, Slide2 slide) throws Exception {
        boolean result = !Strings.isNullOrEmpty(options.getText());
        if (result) {
            result = false;
            Iterable<Shape3> shapes = (Iterable<Shape3>) slide.getShapes();
            for (Shape3 shape : shapes) {
                ImageEntry image = null;
                // Auto shapes carry their picture as a blip fill inside the fill format; any null
                // link in that chain leaves image null and the shape is skipped.
                if (TypeConverter.is(shape,ComponentEntry.class)) {
                    ComponentEntry autoShape = (ComponentEntry) (shape);
                    image = ((autoShape.getShapeProperties() != null) && (autoShape.getShapeProperties().getFillFormat() != null) && (autoShape.getShapeProperties().getFillFormat().getBlipFill() != null) && (autoShape.getShapeProperties().getFillFormat().getBlipFill().getImage() != null)) ? autoShape.getShapeProperties().getFillFormat().getBlipFill().getImage() : null;
                }
                else if (TypeConverter.is(shape,PictureShape.class)) {
                    // Picture shapes expose the blip fill directly on their shape properties.
                    ShapeFrameWrapper pictureFrame = (ShapeFrameWrapper) (shape);
                    image = ((pictureFrame.getShapeProperties() != null) && (pictureFrame.getShapeProperties().getBlipFill() != null) && (pictureFrame.getShapeProperties().getBlipFill().getImage() != null)) ? pictureFrame.getShapeProperties().getBlipFill().getImage() : null;
                }
                if (image != null) {
                    Disposable disposable = new DisposableStream();
                    try {
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        // The picture is encoded to PNG in memory so BarcodeReader reads it from a
                        // byte stream.
                        ImageIO.write(image.getSystemImage(), "png", output);
                        result = BarcodeReader.matches(new java.io.ByteArrayInputStream(output.toByteArray()), options);
                    }
                    finally {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                }
                // Stop at the first match, since a later non-matching image would overwrite
                // result.
                if (result) {
                    break;
                }
            }
        }
        return result;
    }

    @Override
    protected Class<SlidesBarcodeVerifier> getClazz() {
        return SlidesBarcodeVerifier.class;
    }

    public static SlidesBarcodeVerifier create() {
        return ResourceHolder.getOrCreate(SlidesBarcodeVerifier.class);
    }
}
