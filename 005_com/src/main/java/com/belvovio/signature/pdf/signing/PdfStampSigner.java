/*
 * Draws a stamp image on each requested page of the PDF held as the handler's result. compose
 * keeps only the handler's stamp options that c.as turns into PdfStampSignOptions, and gets page
 * positions from each one based on the document's page count. For every page,
 * PdfSignHelper.createImage builds the object from the options' image bytes, placeImage sizes and
 * positions it, and g(page) is called with it. Unlike the other image signers, compose declares
 * throws Exception because createImage does.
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
import com.belvovio.signature.options.stampsignature.PdfStampSignOptions;

import java.util.Iterator;

public class PdfStampSigner extends ResourceHolder<PdfStampSigner>
		implements Compositor {

	@Override
    public void compose(SignHandler handler) throws Exception {
        U document = c.as(handler.getResult(), U.class);

        if (document != null) {
            Iterator optionsIterator = handler.getSignOptions().getStampOptions().fiM();
            try {
                while (optionsIterator.hasNext()) {
                    SignOptions option = (SignOptions) optionsIterator.next();
                    PdfStampSignOptions stampOptions = c.as(option, PdfStampSignOptions.class);
                    if (stampOptions != null) {
                        try {
                            // The options choose page positions within the document's page count,
                            // and bu fetches each one.
                            Iterator pageIterator = stampOptions.getPagePositions(document.qp().size()).fiM();
                            try {
                                while (pageIterator.hasNext()) {
                                    int position = c.unboxing(pageIterator.next(), int.class).intValue();
                                    ch page = document.qp().bu(position);
                                    // For size measure types 1 or 2, createImage stores a target
                                    // rectangle computed for this page on the options before
                                    // loading the bytes.
                                    bd image = PdfSignHelper.createImage(page, stampOptions);
                                    PdfSignHelper.placeImage(page, image, option);
                                    // Called only after placeImage has set the size, so the object
                                    // has its final width and height.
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
                            // Runs after every page of this option, and also when one throws.
                            stampOptions.release();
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

	public static PdfStampSigner getInstance() {
		return getOrCreate(PdfStampSigner.class);
	}

	@Override
	protected Class<PdfStampSigner> getClazz() {
		return PdfStampSigner.class;
	}
}
