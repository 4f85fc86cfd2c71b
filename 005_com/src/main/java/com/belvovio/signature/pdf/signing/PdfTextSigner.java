/*
 * Applies one text option by rendering its text image on each requested page of the PDF held as
 * the handler's result. It is reached through PdfTextSignDispatcher when the option's
 * implementation value is 1. Each page number from getPagePositions is fetched with bu, then
 * PdfSignHelper.createTextImage, placeImage and g(page) are applied in that order, with one
 * progress report per page.
 */
package com.belvovio.signature.pdf.signing;

import com.aspose.pdf.U;
import com.aspose.pdf.bd;
import com.aspose.pdf.ch;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.PdfSignTextOptions;

import java.util.Iterator;

public class PdfTextSigner extends ResourceHolder<PdfTextSigner>
		implements Signer {

	@Override
    public void sign(SignHandler handler, SignOptions option) {
        U document = c.as(handler.getResult(), U.class);

        // When the result is not a document or the option is not PdfSignTextOptions, nothing is
        // drawn and release is not called.
        if (document != null) {
            PdfSignTextOptions txtOptions = c.as(option, PdfSignTextOptions.class);
            if (txtOptions != null) {
                try {
                    Iterator pageIterator = txtOptions.getPagePositions(document.qp().size()).fiM();
                    try {
                        while (pageIterator.hasNext()) {
                            int pageNumber = c.unboxing(pageIterator.next(), int.class).intValue();
                            ch page = document.qp().bu(pageNumber);
                            // For size measure types 1 and 2, the options' signature target is
                            // recomputed for this page before rendering.
                            bd image = PdfSignHelper.createTextImage(page, txtOptions);
                            PdfSignHelper.placeImage(page, image, option);
                            image.g(page);
                            handler.notifyProgress();
                        }
                    } finally {
                        // the iterator may hold resources of its own
                        if (c.is(pageIterator, com.belvovio.signature.internal.c.a.ms.a.U.class)) {
                            ((com.belvovio.signature.internal.c.a.ms.a.U) pageIterator).dispose();
                        }
                    }
                } finally {
                    // Runs after the pages are drawn, and also if one fails, so the option is
                    // released exactly once per sign call.
                    txtOptions.release();
                }
            }
        }
    }

	public static PdfTextSigner getInstance() {
		return getOrCreate(PdfTextSigner.class);
	}

	@Override
	protected Class<PdfTextSigner> getClazz() {
		return PdfTextSigner.class;
	}
}
