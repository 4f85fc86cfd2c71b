/*
 * Routes each text signature option to a Signer and lets that signer apply it. Every option starts
 * with a PdfTextStampSigner. A PdfSignTextOptions entry can swap it for the signer matching its
 * getSignatureImplementation value from 0 to 5. The chosen signer's sign receives the handler and
 * the option. Release and progress reporting are left to the signers, and the options iterator is
 * disposed in finally.
 */
package com.belvovio.signature.pdf.signing;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.a.U;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.PdfSignTextOptions;

import java.util.Iterator;

public class PdfTextSignDispatcher extends ResourceHolder<PdfTextSignDispatcher>
    implements Compositor {

    @Override
    public void compose(SignHandler handler) throws Exception {
        Iterator optionsIterator = handler.getSignOptions().getTextOptions().fiM();
        try {
            while (optionsIterator.hasNext()) {
                SignOptions option = (SignOptions) optionsIterator.next();
                // This default stays in place for options that are not PdfSignTextOptions, so
                // those are also handled by the stamp signer.
                Signer signer = PdfTextStampSigner.createInstance();
                if (c.is(option, PdfSignTextOptions.class)) {
                    PdfSignTextOptions signOptions = c.as(option, PdfSignTextOptions.class);
                    // pick the signer that matches the requested text signature implementation
                    switch (signOptions.getSignatureImplementation()) {
                        case 0:
                            signer = PdfTextStampSigner.createInstance();
                            break;
                        case 1:
                            // This is the only case that uses getInstance instead of
                            // createInstance; PdfTextSigner implements Signer, so it fits the same
                            // variable.
                            signer = PdfTextSigner.getInstance();
                            break;
                        case 2:
                            signer = PdfTextAnnotationSigner.createInstance();
                            break;
                        case 3:
                            signer = PdfTextStickerSigner.createInstance();
                            break;
                        case 4:
                            signer = PdfFormTextFieldSigner.createInstance();
                            break;
                        case 5:
                            signer = PdfTextWatermarkSigner.createInstance();
                            break;
                        // Unknown implementation values, such as 7, keep the default stamp signer.
                        default:
                            break;
                    }
                }

                if (signer != null) {
                    // Runs for each option in list order, so signatures are applied in the order
                    // the options were given.
                    signer.sign(handler, option);
                }
            }
        } finally {
            // the iterator may hold resources of its own
            if (c.is(optionsIterator, U.class)) {
                ((U) optionsIterator).dispose();
            }
        }
    }

	public static PdfTextSignDispatcher getInstance() {
		return getOrCreate(PdfTextSignDispatcher.class);
	}

	@Override
	protected Class<PdfTextSignDispatcher> getClazz() {
		return PdfTextSignDispatcher.class;
	}
}
