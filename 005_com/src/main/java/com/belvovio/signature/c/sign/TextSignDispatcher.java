/*
 * Routes each text options entry held by the handler to one of three text signers, chosen by the
 * entry's signature implementation value. The chosen signer resolves pages, places its object and
 * notifies progress, so this class only loops and dispatches. The options iterator is disposed in
 * a finally block whether or not a signer throws.
 */
package com.belvovio.signature.c.sign;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.CellsSignTextOptions;

import java.util.Iterator;

/**
 * Text signing dispatcher implementation
 * 
 */
public class TextSignDispatcher extends ResourceHolder<TextSignDispatcher> implements Compositor {
    
    /**
     * Method to delegate signing process to the dedicated part signers
     * 
     * @param handler Signing handler
     */
    @Override
    public void sign(SignHandler handler) {
        Iterator options = handler.getSignOptions().getTextOptions().fiM();
        try { 
            while (options.hasNext()) {
                SignOptions option = (SignOptions) options.next();
                // 0 - shape, 1 - picture, 2 - text box
                switch (((CellsSignTextOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(option, CellsSignTextOptions.class)).getSignatureImplementation()) {
                    case 0: {
                        TextShapeSigner.getInstance().sign(handler, option);
                        break;
                    }

                    case 1: {
                        TextPictureSigner.getInstance().sign(handler, option);
                        break;
                    }

                    case 2: {
                        TextBoxSigner.getInstance().sign(handler, option);
                        break;
                    }

                }

            }
        } finally {
            if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, U.class)) {
                ((U) options).dispose();
            }
        }

    }

    @Override
    protected Class<TextSignDispatcher> getClazz() {
        return TextSignDispatcher.class;
    }

    public static TextSignDispatcher getInstance() {
        return getOrCreate(TextSignDispatcher.class);
    }
}
