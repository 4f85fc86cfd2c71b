/*
 * Matches the document's digital signatures against each WordsVerifyDigitalOptions in the
 * handler's digital option collection. All options are first reset to invalid. Then, for each
 * non-null signature from result.iag(), every option that is still invalid is tested by
 * matchesOptions, so one matching signature is enough and later signatures do not recheck an
 * option. The checks cover the signature's own validity, an optional signing-time window, exact
 * comments and, when a certificate is set, validity again.
 */
package com.belvovio.signature.wordsverification;

import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.convert.w;
import com.belvovio.signature.internal.fields.V;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.digitalverification.WordsVerifyDigitalOptions;

import java.util.Date;
import java.util.Iterator;

public class WordsDigitalVerifier extends ResourceHolder<WordsDigitalVerifier> implements Verifier
{
    public WordsDigitalVerifier()
    {
    }

    /**
     * Matches only when the option is still invalid and the signature reports itself valid. The
     * option is set valid early and then overwritten with the final result, so on return it is
     * true exactly when true is returned; when the first test fails, the option is not touched.
     */
    private boolean matchesOptions(WordsVerifyDigitalOptions options, V signature)
    {
        boolean result = !options.isValid() && signature.isValid();

        if (result)
        {
            options.setValid(true);

            if (result && options.getSignDateTimeFrom() != null)
            {
                w from = w.j(options.getSignDateTimeFrom());
                // The bound and the signing time are rebuilt the same way, through fjh() with the
                // hour, minute and second reapplied, before the two are compared.
                from = from.fjh().dx(from.getHour()).dy(from.getMinute()).dz(from.getSecond());

                w signTime = w.j((Date)signature.getSignTime().clone());
                signTime = signTime.fjh().dx(signTime.getHour()).dy(signTime.getMinute()).dz(signTime.getSecond());

                // The upper bound below is checked only if this lower-bound test left result true.
                result = w.b(signTime, from);
            }

            if (result && options.getSignDateTimeTo() != null)
            {
                // The option's date is cloned before conversion, as the signature's time is, so
                // the original Date objects are not used directly.
                w to = w.j((Date)options.getSignDateTimeTo().clone());
                to = to.fjh().dx(to.getHour()).dy(to.getMinute()).dz(to.getSecond());

                w signTime = w.j((Date)signature.getSignTime().clone());
                signTime = signTime.fjh().dx(signTime.getHour()).dy(signTime.getMinute()).dz(signTime.getSecond());

                result = w.d(signTime, to);
            }

            // Comments are compared only when the option sets them, and they must equal the
            // signature's comments exactly.
            if (result && !ay.isNullOrEmpty(options.getComments()))
            {
                result = options.getComments().equals(signature.getComments());
            }

            if (result)
            {
                // The certificate check runs only when the option has a certificate and the
                // signature has data from both hZw() and hWW(); otherwise the result stands.
                if (options.getCertificate() != null && signature.hZw() != null)
                {
                    if (signature.hZw().hWW() != null)
                    {
                        result = signature.isValid();
                    }
                }
            }

            options.setValid(result);
        }

        return result;
    }

    @Override
    public boolean verify(VerifyHandler handler)
    {
        Z result = com.belvovio.signature.internal.c.a.ms.c.c.as(handler.getResult(), Z.class);

        // Resetting every option first makes the later isValid() test mean "not yet matched by any
        // signature in this pass".
        Iterator iterator = handler.getVerifyOptions().getDigitalOptions().fiM();
        try
        {
            while (iterator.hasNext())
            {
                ((VerifyOptions) iterator.next()).setValid(false);
            }
        }
        finally
        {
            if (com.belvovio.signature.internal.c.a.ms.c.c.is(iterator, U.class))
            {
                ((U) iterator).dispose();
            }
        }

        for (V signature : result.iag())
        {
            if (signature != null)
            {
                Iterator optionIterator = handler.getVerifyOptions().getDigitalOptions().fiM();
                try
                {
                    while (optionIterator.hasNext())
                    {
                        VerifyOptions option = (VerifyOptions) optionIterator.next();
                        // An option already matched by an earlier signature is skipped, but
                        // progress is still reported for it.
                        if (!option.isValid())
                        {
                            WordsVerifyDigitalOptions verOption = com.belvovio.signature.internal.c.a.ms.c.c.as(option, WordsVerifyDigitalOptions.class);
                            if (verOption != null)
                            {
                                // This stores the same value that matchesOptions already wrote to
                                // the option.
                                option.setValid(matchesOptions(verOption, signature));
                            }
                        }

                        handler.notifyProgress();
                    }
                }
                finally
                {
                    // Each per-signature iterator is disposed when it is a U, even if a check
                    // throws.
                    if (com.belvovio.signature.internal.c.a.ms.c.c.is(optionIterator, U.class))
                    {
                        ((U) optionIterator).dispose();
                    }
                }
            }
        }

        // Returns the combined validity of all options as reported by handler.getVerifyOptions().
        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<WordsDigitalVerifier> getClazz()
    {
        return WordsDigitalVerifier.class;
    }

    public static WordsDigitalVerifier getInstance()
    {
        return getOrCreate(WordsDigitalVerifier.class);
    }
}
