/*
 * Matches the digital signatures of a verification result against the handler's digital options.
 * verify first marks every digital option invalid. It then offers each non-null signature from
 * renderContext.dxI() to every option that is still invalid. matchesDigitalSignature checks the
 * signature's own validity, the optional from and to sign-time bounds, the comments and the
 * certificate, then records the outcome on the option. Valid options are skipped, so each option
 * is satisfied by at most one signature: the first that passes all its checks.
 */
package com.belvovio.signature.verification;

import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.biff.records.aH;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.j.a.a.f;
import com.belvovio.signature.internal.c.a.ms.convert.w;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.digitalverification.CellsVerifyDigitalOptions;

import java.util.Arrays;
import java.util.Iterator;

public class DigitalVerifier extends ResourceHolder<DigitalVerifier> implements Verifier
{
    private boolean matchesDigitalSignature(CellsVerifyDigitalOptions verifyOptions, aH digitalSignature)
    {
        // An option that is already valid is not checked again, and a signature whose isValid is
        // false never matches.
        boolean isMatched = !verifyOptions.isValid()  && digitalSignature.isValid();

        if (isMatched)
        {
            // The option is marked valid only for now; the final setValid below replaces this with
            // the result of the remaining checks.
            verifyOptions.setValid(true);

            if (isMatched && verifyOptions.getSignDateTimeFrom() != null)
            {
                w verifyFrom = w.j(verifyOptions.getSignDateTimeFrom());
                
                     // The lower bound and the signature's dpZ() time both go through the same
                     // fjh, dx, dy, dz chain with their own hour, minute and second. This way w.b
                     // compares two values built in the same manner.
                     verifyFrom = verifyFrom.fjh()
                                            .dx(verifyFrom.getHour())
                                            .dy(verifyFrom.getMinute())
                                            .dz(verifyFrom.getSecond());
                     
                w signDateTime = w.j(digitalSignature.dpZ().toDate());
                     
                     signDateTime = signDateTime
                                        .fjh()
                                        .dx(signDateTime.getHour())
                                        .dy(signDateTime.getMinute())
                                        .dz(signDateTime.getSecond());

                isMatched = w.b(signDateTime, verifyFrom);
            }

            // The upper bound runs only if the lower bound passed. It is compared with w.d after
            // the same rebuilding of both times.
            if (isMatched && verifyOptions.getSignDateTimeTo() != null)
            {
                w verifyTo = w.j(verifyOptions.getSignDateTimeTo());
                verifyTo = verifyTo.fjh()
                                   .dx(verifyTo.getHour())
                                   .dy(verifyTo.getMinute())
                                   .dz(verifyTo.getSecond());
                
                w signDateTime = w.j(digitalSignature.dpZ().toDate());
                     
                     signDateTime = signDateTime
                                        .fjh()
                                        .dx(signDateTime.getHour())
                                        .dy(signDateTime.getMinute())
                                        .dz(signDateTime.getSecond());
                     
                isMatched = w.d(signDateTime, verifyTo);
            }

            // Comments are checked only when the option gives a non-empty value. The match is
            // exact and case-sensitive through String.equals, so a signature with null comments
            // fails.
            if (isMatched && !ay.isNullOrEmpty(verifyOptions.getComments()))
            {
                isMatched = verifyOptions.getComments().equals(digitalSignature.getComments());
            }

            // The certificate check runs whenever the option specifies a certificate. A signature
            // without one fails the check.
            if (isMatched && verifyOptions.getCertificate() != null)
            {
                f options=null;
                f signer=null;
                try
                {
                    // If encoding either certificate throws, the message is printed and that
                    // variable stays null. The match below then fails instead of the exception
                    // propagating.
                    options = new f(verifyOptions.getCertificate().getCertificate("").getEncoded());
                    signer = digitalSignature.getCertificate() == null ? null
                            : new f(digitalSignature.getCertificate().getCertificate("").getEncoded());
                }
                catch (Exception e)
                {
                     System.out.print(e.getMessage());
                }

                // The serial numbers must be equal element by element under Arrays.equals, and the
                // thumbprints must be equal as well.
                isMatched = (options != null) &&
                                         (signer != null) &&
                                         Arrays.equals(signer.getSerialNumber(),options.getSerialNumber()) &&
                                         signer.getThumbprint().equals(options.getThumbprint());
            }

            // Writing the result back leaves a failed option invalid, so the next signature in
            // verify can still be tried against it.
            verifyOptions.setValid(isMatched);
        }

        return isMatched;
    }

    @Override
    public boolean verify(VerifyHandler handler)
    {
        fb renderContext = c.as(handler.getResult(), fb.class);

        // Every element is reset, whatever its concrete type, so validity left from an earlier
        // call does not carry into this one.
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
            if (c.is(iterator, U.class))
            {
                ((U) iterator).dispose();
            }
        }

        // Verify all digital signatures in document for every digital options
        for (aH digitalSignature : (Iterable<aH>) renderContext.dxI())
        {
            if (digitalSignature != null)
            {
                Iterator optionsIterator = handler.getVerifyOptions().getDigitalOptions().fiM();
                try
                {
                    while (optionsIterator.hasNext())
                    {
                        VerifyOptions verifyOptions = (VerifyOptions) optionsIterator.next();
                        // Skip already validated options or process options to find matches
                        if (!verifyOptions.isValid() && c.is(verifyOptions, CellsVerifyDigitalOptions.class))
                        {
                            verifyOptions.setValid(matchesDigitalSignature(
                                    c.as(verifyOptions, CellsVerifyDigitalOptions.class), digitalSignature));
                        }

                        // Progress is reported once per option per signature, skipped options
                        // included; for example, 3 signatures and 2 options give 6 calls.
                        handler.notifyProgress();
                    }
                }
                finally
                {
                    if (c.is(optionsIterator, U.class))
                    {
                        ((U) optionsIterator).dispose();
                    }
                }
            }
        }

        // Returns the handler's aggregate validity rather than a value computed in the loops
        // above.
        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<DigitalVerifier> getClazz()
    {
        return DigitalVerifier.class;
    }
    
    /**
     * Get the single instance of the DigitalVerifier class.
     * 
     * @return The single instance of the DigitalVerifier class.
     */
    public static DigitalVerifier getInstance() {
        return getOrCreate(DigitalVerifier.class);
    }
}
