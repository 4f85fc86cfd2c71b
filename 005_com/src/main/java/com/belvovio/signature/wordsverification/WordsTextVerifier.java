/*
 * Runs text verification for each WordsVerifyTextOptions in the handler's text option collection
 * by resetting the option to invalid and passing it to TextVerificationHelper, then returns the
 * overall validity from handler.getVerifyOptions().
 */
package com.belvovio.signature.wordsverification;

import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.textverification.WordsVerifyTextOptions;

import java.util.Iterator;

public class WordsTextVerifier extends ResourceHolder<WordsTextVerifier> implements Verifier
{
    public WordsTextVerifier()
    {
    }

    @Override
    public boolean verify(VerifyHandler handler) throws java.lang.Exception
    {
        Iterator iterator = handler.getVerifyOptions().getTextOptions().fiM();
        try
        {
            while (iterator.hasNext())
            {
                WordsVerifyTextOptions textOptions = com.belvovio.signature.internal.c.a.ms.c.c.as((VerifyOptions) iterator.next(),
                        WordsVerifyTextOptions.class);

                if (textOptions != null)
                {
                    // Reset first so that an option the helper returns early on, for example when
                    // the handler result is not a Z, stays invalid.
                    textOptions.setValid(false);

                    // The helper's return value is ignored, because the outcome is stored on
                    // textOptions itself.
                    TextVerificationHelper.getInstance().verifyText(handler, textOptions);
                }
            }
        }
        finally
        {
            // The iterator is disposed when it is a U, including when the helper throws.
            if (com.belvovio.signature.internal.c.a.ms.c.c.is(iterator, U.class))
            {
                ((U) iterator).dispose();
            }
        }

        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<WordsTextVerifier> getClazz()
    {
        return WordsTextVerifier.class;
    }

    public static WordsTextVerifier getInstance()
    {
        return getOrCreate(WordsTextVerifier.class);
    }
}
