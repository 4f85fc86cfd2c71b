/*
 * Checks every barcode option of the handler against images on chosen pages of the handler's
 * result, and stores each outcome on the option with setValid. verify asks each option for its
 * page list and calls matchText for each listed page. matchText writes each image of that page
 * into memory and passes the bytes, with the option, to BarcodeReader.matches. The returned
 * verdict is the options collection's own isValid, read after every option was updated.
 */
package com.belvovio.signature.pdf.verification;

import com.aspose.pdf.U;
import com.aspose.pdf.be;
import com.aspose.pdf.ch;
import com.aspose.pdf.ea;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.shared.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.barcodeverification.PDFVerifyBarcodeOptions;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

/**
 * PDF barcode signature verifier
 * 
 */
public class PdfBarcodeVerifier extends ResourceHolder<PdfBarcodeVerifier> implements Verifier {

    /**
     * When the handler's result is not a U, no option is touched and only the collection's flag is
     * read; options that are not PDFVerifyBarcodeOptions are skipped and keep their earlier flags.
     */
    @Override
    public boolean verify(VerifyHandler handler) {
        // the document to be searched
        U document = (U) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as(handler.getResult(), U.class);
        if (document != null) {

            // for each given barcode in options check if any are contained in the page
            Iterator optionIter = handler.getVerifyOptions().getBarcodeOptions().getEnumerator();
            try {
                while (optionIter.hasNext()) {
                    PDFVerifyBarcodeOptions barcodeOptions = (PDFVerifyBarcodeOptions) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as((VerifyOptions) optionIter.next(), PDFVerifyBarcodeOptions.class);
                    if (barcodeOptions != null) {
                        // Reset first, so an option whose page list is null or empty ends up
                        // invalid.
                        barcodeOptions.setValid(false);
                        ArrayList2 specifiedPages = barcodeOptions.getSpecifiedPages(document.qp().size());
                        if (specifiedPages != null && specifiedPages.size() > 0) {
                            // we need to test the page
                            barcodeOptions.setValid(barcodeOptions.isAnyPageTargeted());
                            Iterator pageIter = specifiedPages.getEnumerator();
                            try {
                                while (pageIter.hasNext()) {
                                    int pageIndex = com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.unboxing(pageIter.next(), int.class).intValue();
                                    boolean tempvar;
                                    // A page is tested only while its result can still change the
                                    // flag. Example with pages 1, 2, 3 and isAnyPageTargeted true:
                                    // page 2 fails, the flag turns false and page 3 is not tested.
                                    // With it false: page 1 fails, page 2 matches and page 3 is
                                    // skipped.
                                    if (barcodeOptions.isAnyPageTargeted() && barcodeOptions.isValid() == true) {
                                        tempvar = true;
                                    } else {
                                        if (barcodeOptions.isAnyPageTargeted() == false && barcodeOptions.isValid() == false) {
                                            tempvar = true;
                                        } else {
                                            tempvar = false;
                                        }
                                    }
                                    // matchText runs only when tempvar is true, but progress is
                                    // still reported for every listed page, skipped or not.
                                    barcodeOptions.setValid((tempvar) ? matchText(barcodeOptions, document.qp().bu(pageIndex)) : barcodeOptions.isValid());
                                    handler.notifyProgress();
                                }
                            } finally {
                                // Disposed in finally, so the iterator is released even when
                                // matchText throws.
                                if (com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(pageIter, com.belvovio.signature.internal.c.a.ms.convert.Disposable.class)) {
                                    ((com.belvovio.signature.internal.c.a.ms.convert.Disposable) pageIter).dispose();
                                }
                            }
                        }
                    }
                }
            } finally {
                if (com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(optionIter, com.belvovio.signature.internal.c.a.ms.convert.Disposable.class)) {
                    ((com.belvovio.signature.internal.c.a.ms.convert.Disposable) optionIter).dispose();
                }
            }
        }

        // options will be populated with state, if a matching barcode is found it will verify positive.
        return handler.getVerifyOptions().isValid();
    }

    /**
     * Returns false at once when the option has no text, without exporting any image; otherwise
     * the first image that matches ends the scan.
     */
    private boolean matchText(PDFVerifyBarcodeOptions options, ch page) {
        boolean result = !Strings.isNullOrEmpty(options.getText());
        if (result) {
            boolean found = false;

            // check each image of the page
            Iterator imgIter = page.yi().zu().iterator();
            ea image;
            while (imgIter.hasNext()) {
                image = (ea) imgIter.next();
                final com.belvovio.signature.internal.core.shared.ms.convert.io.DisposableStream imageStream = new com.belvovio.signature.internal.core.shared.ms.convert.io.DisposableStream();
                try {
                    image.a(imageStream.toOutputStream(), be.wp());

                    // match the barcode text of the image
                    if (BarcodeReader.matches(new ByteArrayInputStream(imageStream.getBuffer()), options)) {
                        // there is a match, break out
                        found = true;
                        // The break leaves the loop, yet the finally block below still disposes
                        // this image's stream.
                        break;
                    }
                } finally {
                    if (imageStream != null) {
                        imageStream.dispose();
                    }
                }
            }
            result = found;
        }
        return result;
    }

    @Override
    protected Class<PdfBarcodeVerifier> getClazz() {
        return PdfBarcodeVerifier.class;
    }

    /**
     * Returns whatever the inherited getOrCreate yields for this class.
     */
    public static PdfBarcodeVerifier getInstance() {
        return getOrCreate(PdfBarcodeVerifier.class);
    }
}
