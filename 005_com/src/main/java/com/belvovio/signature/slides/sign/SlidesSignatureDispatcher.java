/*
 * Routes each entry of the handler's options list to one of three slide signers according to its
 * signature implementation code: 0 goes to the shape text signer, 1 to the image signer and 2 to
 * the watermark signer. Entries are handled in list order against the same handler, and the list
 * iterator is disposed in a finally block.
 */
package com.belvovio.signature.slides.sign;

import static com.belvovio.signature.internal.c.a.ms.c.c.as;
import static com.belvovio.signature.internal.c.a.ms.c.c.is;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.SlidesSignTextOptions;

import java.util.Iterator;

/**
 * Slides signatures dispatcher; picks the signer by each option's signature implementation.
 */
public class SlidesSignatureDispatcher extends ResourceHolder<SlidesSignatureDispatcher> implements Compositor
{
    @Override
    public void applySignatures(SignHandler handler) throws Exception
    {
        Iterator tempVar = handler.getSignOptions().getOptionsList().fiM();
        try
        {
            while (tempVar.hasNext())
            {
                SignOptions wordsSign;
                wordsSign = (SignOptions) tempVar.next();

                // Every entry is treated as SlidesSignTextOptions. Codes other than 0, 1 and 2
                // match no case, so that entry is skipped.
                switch (as(wordsSign, SlidesSignTextOptions.class).getSignatureImplementation())
                {
                    case 0:
                        SlidesShapeTextSigner.getInstance().sign(handler, wordsSign);
                        break;
                    case 1:
                        SlidesImageSigner2.getInstance().sign(handler, wordsSign);
                        break;
                    case 2:
                        SlidesWatermarkSigner.getInstance().sign(handler, wordsSign);
                        break;
                }
            }
        }
        finally
        {
            if (is(tempVar, U.class))
            {
                ((U)tempVar).dispose();
            }
        }
    }

    @Override
    protected Class<SlidesSignatureDispatcher> getClazz()
    {
        return SlidesSignatureDispatcher.class;
    }

    /**
     * Returns whatever getOrCreate supplies for this class, and each signer used above is obtained
     * the same way.
     */
    public static SlidesSignatureDispatcher getInstance()
    {
        return getOrCreate(SlidesSignatureDispatcher.class);
    }
}
