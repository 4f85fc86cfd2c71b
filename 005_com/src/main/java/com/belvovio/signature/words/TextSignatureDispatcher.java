/*
 * Passes each text signature option to one of four signers, chosen by the option's
 * getSignatureImplementation value. Each option's signer gets the handler and that option. The
 * option iterator is disposed in a finally block.
 */
package com.belvovio.signature.words;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.WordsSignTextOptions;

import java.util.Iterator;

/**
 * Keeps no fields; the choice of signer depends only on each option's value.
 */
public class TextSignatureDispatcher extends ResourceHolder<TextSignatureDispatcher>
        implements Compositor {
    @Override
    public void apply(SignHandler handler) throws Exception {
        // Options are handled in iteration order, and each one is signed before the next is read.
        Iterator signOptionsIterator0 = handler.getSignOptions()
                .getTextOptions().fiM();
        try {
            while (signOptionsIterator0.hasNext()) {
                SignOptions signOptionLoopVariable = (SignOptions) signOptionsIterator0
                        .next();
                // dispatch by the signature implementation kind
                switch (c
                        .as(signOptionLoopVariable, WordsSignTextOptions.class)
                        .getSignatureImplementation()) {

                // Values 0 to 3 each create a new signer through its factory and call sign with
                // the handler and the option.
                case 0:
                    TextWatermarkSigner.createTextWatermarkSigner()
                            .sign(handler, signOptionLoopVariable);
                    continue;
                case 1:
                    ShapeTextSigner.createShapeTextSigner()
                            .sign(handler, signOptionLoopVariable);
                    continue;
                case 2:
                    ImageSigner.createImageSigner()
                            .sign(handler, signOptionLoopVariable);
                    continue;
                case 3:
                    FormTextFieldFiller.createFormTextFieldFiller()
                            .sign(handler, signOptionLoopVariable);

                    continue;
                // Any other value goes on to the next option without signing or failing.
                default:
                    continue;
                }
            }
        } finally {
            // Disposed only when c.is reports the iterator as U, so this also runs when a signer
            // throws.
            if (c.is(signOptionsIterator0,
                    U.class)) {
                ((U) signOptionsIterator0).dispose();
            }
        }
    }

    /**
     * Gives ResourceHolder this class's own Class object.
     */
    @Override
    protected Class<TextSignatureDispatcher> getClazz() {
        return TextSignatureDispatcher.class;
    }

    /**
     * Returns the instance that the inherited getOrCreate provides for this class.
     */
    public static TextSignatureDispatcher createInstance() {
        return TextSignatureDispatcher
                .getOrCreate(TextSignatureDispatcher.class);
    }
}
