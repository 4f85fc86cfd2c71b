/*
 * Draws a QR code on each requested page of the PDF held as the handler's result. compose iterates
 * the handler's QR code options and acts only on entries that c.as turns into
 * PdfQRCodeSignOptions. For each page number the options produce from the document's page count,
 * the image comes from PdfSignHelper.createTextImage, placeImage gives it size, position and
 * rotation, and g(page) is called with it. The options are released and both iterators disposed in
 * finally blocks.
 */
package com.belvovio.signature.pdf.signing;

import com.aspose.pdf.U;
import com.aspose.pdf.bd;
import com.aspose.pdf.ch;
import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.qrcodesignature.PdfQRCodeSignOptions;

import java.util.Iterator;

public class PdfQrCodeSigner extends ResourceHolder<PdfQrCodeSigner>
		implements Compositor {

	@Override
    public void compose(SignHandler handler) {
        U document = c.as(handler.getResult(), U.class);

        if (document != null) {
            Iterator optionsIterator = handler.getSignOptions().getQrCodeOptions().fiM();
            try {
                while (optionsIterator.hasNext()) {
                    SignOptions option = (SignOptions) optionsIterator.next();
                    PdfQRCodeSignOptions qrCodeOptions = c.as(option, PdfQRCodeSignOptions.class);
                    if (qrCodeOptions != null) {
                        try {
                            // The number of pages bounds what getPagePositions returns, and each
                            // returned position is used with bu to fetch that page.
                            Iterator pageIterator = qrCodeOptions.getPagePositions(document.qp().size()).fiM();
                            try {
                                while (pageIterator.hasNext()) {
                                    int pageNumber = c.unboxing(pageIterator.next(), int.class).intValue();
                                    ch page = document.qp().bu(pageNumber);
                                    // Passing qrCodeOptions to createTextImage means that size
                                    // measure type 1 or 2 updates the options' signature target
                                    // for this page before rendering.
                                    bd qrCode = PdfSignHelper.createTextImage(page, qrCodeOptions);
                                    PdfSignHelper.placeImage(page, qrCode, option);
                                    // The object must be sized by placeImage before g(page) uses
                                    // it.
                                    qrCode.g(page);
                                    // Progress is reported once for every page drawn, across all
                                    // options.
                                    handler.notifyProgress();
                                }
                            } finally {
                                // the iterator may hold resources of its own
                                if (c.is(pageIterator, com.belvovio.signature.internal.c.a.ms.a.U.class)) {
                                    ((com.belvovio.signature.internal.c.a.ms.a.U) pageIterator).dispose();
                                }
                            }
                        } finally {
                            qrCodeOptions.release();
                        }
                    }
                }
            } finally {
                if (c.is(optionsIterator, com.belvovio.signature.internal.c.a.ms.a.U.class)) {
                    ((com.belvovio.signature.internal.c.a.ms.a.U) optionsIterator).dispose();
                }
            }
        }
    }

	public static PdfQrCodeSigner getInstance() {
		return getOrCreate(PdfQrCodeSigner.class);
	}

	@Override
	protected Class<PdfQrCodeSigner> getClazz() {
		return PdfQrCodeSigner.class;
	}
}
