/*
 * Draws a barcode image on each page requested by the barcode options, onto the PDF held as the
 * handler's result. compose walks the handler's barcode options and skips any entry that c.as does
 * not turn into PdfBarcodeSignOptions. For each kept entry it renders the image through
 * PdfSignHelper.createTextImage, sizes it with placeImage and then calls g(page). Nothing is drawn
 * when the result does not yield a document, and both iterators are disposed in finally blocks
 * even if a page fails.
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
import com.belvovio.signature.options.barcodesignature.PdfBarcodeSignOptions;

import java.util.Iterator;

public class PdfBarcodeSigner extends ResourceHolder<PdfBarcodeSigner>
		implements Compositor {

    @Override
    public void compose(SignHandler handler) {
        U document = c.as(handler.getResult(), U.class);

        if (document != null) {
            Iterator optionsIterator = handler.getSignOptions().getBarcodeOptions().fiM();
            try {
                while (optionsIterator.hasNext()) {
                    SignOptions option = (SignOptions) optionsIterator.next();
                    PdfBarcodeSignOptions barcodeOptions = c.as(option, PdfBarcodeSignOptions.class);
                    if (barcodeOptions != null) {
                        try {
                            // The options turn document.qp().size() into the page numbers to sign,
                            // so they alone decide which pages get a barcode; each number is then
                            // passed to bu to fetch the page.
                            Iterator pageIterator = barcodeOptions.getPagePositions(document.qp().size()).fiM();
                            try {
                                while (pageIterator.hasNext()) {
                                    int pageNumber = c.unboxing(pageIterator.next(), int.class).intValue();
                                    ch page = document.qp().bu(pageNumber);
                                    bd barcode = PdfSignHelper.createTextImage(page, barcodeOptions);
                                    // placeImage sets the object's width and height from the
                                    // computed rectangle, so it has to run before g(page) is
                                    // called with it.
                                    PdfSignHelper.placeImage(page, barcode, option);
                                    barcode.g(page);
                                    // Progress is reported once per page, so an option covering
                                    // three pages reports three times.
                                    handler.notifyProgress();
                                }
                            } finally {
                                // the iterator may hold resources of its own
                                if (c.is(pageIterator, com.belvovio.signature.internal.c.a.ms.a.U.class)) {
                                    ((com.belvovio.signature.internal.c.a.ms.a.U) pageIterator).dispose();
                                }
                            }
                        } finally {
                            // Release runs once per option, after all its pages, and also when a
                            // page throws.
                            barcodeOptions.release();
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

	public static PdfBarcodeSigner getInstance() {
		return getOrCreate(PdfBarcodeSigner.class);
	}

	@Override
	protected Class<PdfBarcodeSigner> getClazz() {
		return PdfBarcodeSigner.class;
	}
}
