/*
 * Draws the options' image on each requested page of the PDF held as the handler's result. compose
 * takes every PdfSignImageOptions entry among the handler's image options and asks it for page
 * positions based on the document's page count. For each page it builds a fresh object from
 * loadImageBytes, sizes and places it with PdfSignHelper.placeImage, and then calls g(page).
 * Entries of other types, or a result that is not a document, are skipped.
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
import com.belvovio.signature.options.imagesignature.PdfSignImageOptions;

import java.util.Iterator;

public class PdfImageSigner extends ResourceHolder<PdfImageSigner>
		implements Compositor {

	@Override
    public void compose(SignHandler handler) {
        U document = c.as(handler.getResult(), U.class);

        if (document != null) {
            Iterator optionsIterator = handler.getSignOptions().getImageOptions().fiM();
            try {
                while (optionsIterator.hasNext()) {
                    SignOptions option = (SignOptions) optionsIterator.next();
                    PdfSignImageOptions imageOptions = c.as(option, PdfSignImageOptions.class);
                    if (imageOptions != null) {
                        try {
                            // Page positions are computed from the document's page count, and each
                            // returned number is passed to bu to get the page.
                            Iterator pageIterator = imageOptions.getPagePositions(document.qp().size()).fiM();
                            try {
                                while (pageIterator.hasNext()) {
                                    int position = c.unboxing(pageIterator.next(), int.class).intValue();
                                    ch page = document.qp().bu(position);
                                    // loadImageBytes is called anew for every page, so each page
                                    // gets its own object from a fresh input stream. Unlike
                                    // PdfSignHelper.createImage, this path never updates the
                                    // signature target for size measure types 1 or 2.
                                    bd image = new bd(imageOptions.loadImageBytes().toInputStream());
                                    PdfSignHelper.placeImage(page, image, option);

                                    // g(page) follows placeImage because placeImage writes the
                                    // computed width and height onto the object.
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
                            // The options are released after all their pages, and also when
                            // drawing a page throws.
                            imageOptions.release();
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

	public static PdfImageSigner getInstance() {
		return getOrCreate(PdfImageSigner.class);
	}

	@Override
	protected Class<PdfImageSigner> getClazz() {
		return PdfImageSigner.class;
	}
}
