/*
 * Routes each text signature entry to one of two drawing paths, chosen by its signature
 * implementation value. Entries with 0 go to TextSignHandler, and entries with 1 go to TextSigner.
 * Any other value is skipped. The iterator is disposed afterwards when it is a U.
 */
package com.belvovio.signature.imageapply;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.ImagesSignTextOptions;

import java.util.Iterator;

/**
 * Text signature applier
 */
public class TextSignApplier extends ResourceHolder<TextSignApplier> implements Compositor {

    @Override
    public void apply(SignHandler signHandler) {
        // No result-image check happens here. TextSignHandler makes that check for each entry it
        // receives.
        Iterator i = signHandler.getSignOptions().getTextOptions().fiM();
        try {
            while (i.hasNext()) {
                SignOptions signOptions = (SignOptions) i.next();
                // choose the text signature implementation
                switch (c.as(signOptions, ImagesSignTextOptions.class).getSignatureImplementation()) {
                    case 0:
                        TextSignHandler.create().apply(signHandler, signOptions);
                        break;
                    case 1:
                        TextSigner.createSigner().sign(signHandler, signOptions);
                        break;
                    // Values other than 0 and 1 draw nothing for that entry.
                    default:
                        break;
                }
            }
        } finally {
            if (c.is(i, U.class)) {
                U x = (U) i;
                x.dispose();
            }
        }
    }

    /**
     * Returns whatever the inherited getOrCreate yields for this class.
     */
    public static TextSignApplier create() {
        return getOrCreate(TextSignApplier.class);
    }

    @Override
    protected Class<TextSignApplier> getClazz() {
        return TextSignApplier.class;
    }
}
