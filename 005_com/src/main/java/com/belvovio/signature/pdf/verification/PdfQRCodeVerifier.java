/*
 * Checks every QR code option of the handler against images on chosen pages of the handler's
 * result, keeping each outcome on the option via setValid. verify gets each option's page list and
 * calls matchQRCode per listed page. matchQRCode writes each image of the page into memory and
 * gives the bytes and the option to BarcodeReader.matches. The method returns the options
 * collection's isValid, read once all options have been processed.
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
import com.belvovio.signature.options.qrcodeverification.PDFVerifyQRCodeOptions;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

public class PdfQRCodeVerifier extends ResourceHolder<PdfQRCodeVerifier> implements Verifier {

    /**
     * Nothing is reset or tested when the handler's result is not a U. Options that do not cast to
     * PDFVerifyQRCodeOptions are skipped and keep their flags.
     */
    @Override
    public boolean verify(VerifyHandler handler) {
        // the document to be searched
        U document = (U) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as(handler.getResult(), U.class);
        if (document != null) {

            // for each given QR code in options check if any are contained in the page
            Iterator optionIter = handler.getVerifyOptions().getQRCodeOptions().getEnumerator();
            try {
                while (optionIter.hasNext()) {
                    PDFVerifyQRCodeOptions qrCodeOptions = (PDFVerifyQRCodeOptions) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as((VerifyOptions) optionIter.next(), PDFVerifyQRCodeOptions.class);
                    if (qrCodeOptions != null) {
                        // Cleared first, so an option whose page list is null or empty ends up
                        // invalid.
                        qrCodeOptions.setValid(false);
                        ArrayList2 specifiedPages = qrCodeOptions.getSpecifiedPages(document.qp().size());
                        if (specifiedPages != null && specifiedPages.size() > 0) {
                            // we need to test the page
                            qrCodeOptions.setValid(qrCodeOptions.isAnyPageTargeted());
                            Iterator pageIter = specifiedPages.getEnumerator();
                            try {
                                while (pageIter.hasNext()) {
                                    int pageIndex = com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.unboxing(pageIter.next(), int.class).intValue();
                                    boolean tempvar;
                                    // tempvar is true only while a page can still change the
                                    // outcome. Example with pages 4 and 5 and isAnyPageTargeted
                                    // true: page 4 fails, so page 5 is never examined and the flag
                                    // stays false. With it false and page 4 matching, page 5 is
                                    // skipped and the flag stays true.
                                    if (qrCodeOptions.isAnyPageTargeted() && qrCodeOptions.isValid() == true) {
                                        tempvar = true;
                                    } else {
                                        if (qrCodeOptions.isAnyPageTargeted() == false && qrCodeOptions.isValid() == false) {
                                            tempvar = true;
                                        } else {
                                            tempvar = false;
                                        }
                                    }
                                    // Skipped pages keep the flag unchanged, yet progress is still
                                    // reported once for each listed page.
                                    qrCodeOptions.setValid((tempvar) ? matchQRCode(qrCodeOptions, document.qp().bu(pageIndex)) : qrCodeOptions.isValid());
                                    handler.notifyProgress();
                                }
                            } finally {
                                // Disposed in finally, so the iterator is released even when
                                // matchQRCode throws.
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

        // options will be populated with state, if a matching QR code is found it will verify positive.
        return handler.getVerifyOptions().isValid();
    }

    /**
     * Gives false immediately for null or empty text without exporting images; otherwise the scan
     * stops at the first image that matches.
     */
    private boolean matchQRCode(PDFVerifyQRCodeOptions options, ch page) {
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

                    // match the QR code text of the image
                    if (BarcodeReader.matches(new ByteArrayInputStream(imageStream.getBuffer()), options)) {
                        // there is a match, break out
                        found = true;
                        // Leaving the loop here still runs the finally block, which disposes the
                        // current image's stream.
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
    protected Class<PdfQRCodeVerifier> getClazz() {
        return PdfQRCodeVerifier.class;
    }

    /**
     * Returns what the inherited getOrCreate provides for this class.
     */
    public static PdfQRCodeVerifier getInstance() {
        return getOrCreate(PdfQRCodeVerifier.class);
    }
}
