/*
 * Applies digital signatures one page at a time by chaining PDF streams through the SigningContext
 * taken from the handler. If the document is new, it is first saved to a stream and dropped from
 * the state. For each page of each PdfSignDigitalOptions entry, signPage loads the current stream
 * into the state when no document is held, signs one page into a fresh output stream, and disposes
 * the document. That output then becomes the input for the next pass. After the last pass,
 * initDocument loads the final stream, onInit runs, and result and document are cleared.
 */
package com.belvovio.signature.pdf.signing;

import com.aspose.pdf.U;
import com.aspose.pdf.cG;
import com.aspose.pdf.ce;
import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.saving.PdfLoader;
import com.belvovio.signature.saving.PdfSaver;
import com.belvovio.signature.saving.SigningContext;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.StreamUtils;
import com.belvovio.signature.internal.c.a.ms.a.a.a.o;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.digitalsignature.PdfSignDigitalOptions;

import java.util.Iterator;

public class PdfDigitalSigner extends ResourceHolder<PdfDigitalSigner>
		implements Compositor {
	/**
	 * The state field is overwritten at the start of every compose call, and initDocument,
	 * signPage and computeRectangle all read it, so those helpers depend on compose having set it
	 * first.
	 */
	private SigningContext state;

	SigningContext getState() {
		return this.state;
	}

	void setState(SigningContext value) {
		this.state = value;
	}

    @Override
    public void compose(SignHandler pdfSignHandler) throws Exception {
        // The next steps call getDocument6() on this state right away, so the handler must yield a
        // SigningContext that holds a document.
        setState(c.as(pdfSignHandler, SigningContext.class));

        com.belvovio.signature.internal.c.a.ms.a.a.a.n digitalOptionsList = pdfSignHandler.getSignOptions().getDigitalOptions();
        // The page count is read here, before the document can be cleared below, and every option
        // computes its page positions against this same count.
        int totalPageCount = getState().getDocument6().qp().size();
        q streamToSign = null;

        // With a new document the content is moved into a stream and the document is set to null,
        // so the first signPage call loads it back from that stream through initDocument.
        if (pdfSignHandler.getSignOptions().isNewDocument()) {
            streamToSign = new com.belvovio.signature.internal.c.a.ms.a.f.n();
            PdfSaver.createDefault().saveDocument(streamToSign, getState(), c.boxing(true));
            getState().setDocument((U) null);
        }

        Iterator optionsIterator = digitalOptionsList.fiM();
        try {
            while (optionsIterator.hasNext()) {
                PdfSignDigitalOptions digitalOptions = c.as((SignOptions) optionsIterator.next(),
                        PdfSignDigitalOptions.class);
                if (digitalOptions != null) {
                    try {
                        int pendingPageCount = totalPageCount;
                        o pagePositions = digitalOptions.getPagePositionsOrEmpty(pendingPageCount);
                        // Dequeues one page per pass.
                        while (pagePositions.size() > 0) {
                            // Each dequeue removes one page number, so the loop ends after one
                            // signature per requested page; an empty queue skips the option.
                            int pageIndex = (Integer) pagePositions.dequeue();

                            q outStream = new com.belvovio.signature.internal.c.a.ms.a.f.n();
                            signPage(streamToSign, digitalOptions, pageIndex, outStream);

                            // Each page is signed on top of the previous pass's output, so the old
                            // input stream is closed and disposed, and the new output takes its
                            // place. For example, pages 1 and 2 give saved stream → A → B, and B
                            // holds both signatures.
                            if (streamToSign != null) {
                                streamToSign.close();
                                streamToSign.dispose();
                                streamToSign = null;
                            }
                            streamToSign = outStream;
                            pdfSignHandler.notifyProgress();
                        }
                    } finally {
                        digitalOptions.release();
                    }
                }
            }
        } finally {
            // the iterator may hold resources of its own
            if (c.is(optionsIterator, com.belvovio.signature.internal.c.a.ms.a.U.class)) {
                ((com.belvovio.signature.internal.c.a.ms.a.U) optionsIterator).dispose();
            }
        }

        // When no page was signed and the document was not new, streamToSign is still null, so
        // initDocument loads nothing.
        initDocument(streamToSign);
        getState().onInit();
        getState().setResult(null);
        getState().setDocument((U) null);
    }

	/**
	 * Loads the stream into the state only when the state holds no document and a stream exists,
	 * and returns whether it did. Checked exceptions from loading are rethrown wrapped in
	 * RuntimeException.
	 */
	private boolean initDocument(q streamToSign) {
		boolean compositionComplete = false;
        compositionComplete = ((getState().getDocument6() == null) && (streamToSign != null));
        try {
            if (compositionComplete) {
                getState().setResult(PdfLoader.createDefault().loadDocument(streamToSign, getState()));
                getState().setDocument((U) getState().getResult());
            }
        } catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		
		return compositionComplete;
	}

	private void signPage(q streamToSign, PdfSignDigitalOptions digitalOptions, int pageNumber,
			q outStream) throws Exception {
		// On the first pass of an existing document the state still holds it and the stream is
		// null, so the existing document is signed directly.
		initDocument(streamToSign);

        q imageStreamCopy = null;
        q optionsStream = digitalOptions.loadImageBytes();

        if (optionsStream != null) {
            imageStreamCopy = new com.belvovio.signature.internal.c.a.ms.a.f.n();
            StreamUtils.copyStream(optionsStream, imageStreamCopy);
        }

        com.aspose.pdf.d.j signer = new com.aspose.pdf.d.j(getState().getDocument6());
		try {
            if (imageStreamCopy != null) {
                // The copied stream is kept for computeRectangle, and a second loadImageBytes call
                // supplies the input stream handed to the signer.
                signer.j(digitalOptions.loadImageBytes().toInputStream());
            }

            ce pdfSignature = digitalOptions.createPdfSignature();
            // Each field uses the option's value unless it is null or empty, and otherwise falls
            // back to the value in pdfSignature. For example, an empty option reason with a
            // pdfSignature reason of "Approved" yields "Approved".
            String reason = ay.isNullOrEmpty(digitalOptions.getReason()) ? pdfSignature.getReason() : digitalOptions.getReason();
            String contactInfo = ay.isNullOrEmpty(digitalOptions.getContact()) ? pdfSignature.getContactInfo() : digitalOptions.getContact();
            String location = ay.isNullOrEmpty(digitalOptions.getLocation()) ? pdfSignature.getLocation() : digitalOptions.getLocation();

            // A value that is still null or empty after both sources is replaced with ay.Empty.
            reason = ay.isNullOrEmpty(reason) ? ay.Empty : reason;
            contactInfo = ay.isNullOrEmpty(contactInfo) ? ay.Empty : contactInfo;
            location = ay.isNullOrEmpty(location) ? ay.Empty : location;

            r intRect = computeRectangle(imageStreamCopy, digitalOptions);

            signer.a(pageNumber, reason, contactInfo, location, digitalOptions.getVisible(), intRect.getNativeObject(), pdfSignature);
            signer.save(outStream.toOutputStream());

            if (imageStreamCopy != null) {
                imageStreamCopy.dispose();
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            if (signer != null) {
                signer.dispose();
            }
        }

		
		// Disposing the document and setting it to null makes the next initDocument call load from
		// this pass's output stream.
		getState().getDocument6().dispose();
        getState().setDocument((U) null);
	}

	/**
	 * The image size comes from the copied stream when present, and otherwise from the helper
	 * defaults of 100 by 100. The rectangle is computed bottom-up against the page numbered by
	 * getDocumentPageNumber(), not against the page being signed, and is truncated to whole
	 * numbers by toIntRect.
	 */
	r computeRectangle(q imageStream, PdfSignDigitalOptions signOptions) {
		r rectangle = null;
		PlacementSettings placement = null;

        if (imageStream != null) {
            com.belvovio.signature.internal.c.a.ms.a.d.j image = com.belvovio.signature.internal.c.a.ms.a.d.j.h(imageStream);
            try {
                placement = new PlacementSettings(signOptions, image.getWidth(), image.getHeight());
            } finally {
                if (image != null) {
                    image.dispose();
                    image = null;
                }
            }
				
		} else {
            placement = new PlacementSettings(signOptions, PdfSignHelper.getDefaultWidth(), PdfSignHelper.getDefaultHeight());
        }

        placement.setBottomUp(true);
        cG layout = PdfSignHelper.computeRect(getState().getDocument6().qp().bu(signOptions.getDocumentPageNumber()), placement);
        rectangle =PdfSignHelper.toIntRect(layout);
		return rectangle;
	}

	@Override
	protected Class<PdfDigitalSigner> getClazz() {
		return PdfDigitalSigner.class;
	}

	public static PdfDigitalSigner getInstance() {
		return getOrCreate(PdfDigitalSigner.class);
	}
}
