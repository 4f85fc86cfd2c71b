/*
 * Word-processing digital signature whose third constructor copies comments, validity, signature
 * type and sign time from another signature object; the other two constructors defer to the base.
 */
package com.belvovio.signature.domain.signatures.digital;

import com.belvovio.signature.internal.fields.V;
import com.belvovio.signature.utils.common.Public;

import java.security.KeyStore;

public class WordsDigitalSignature extends DigitalSignature {

    @Public
    public WordsDigitalSignature() {
        super();
    }

    @Public
    public WordsDigitalSignature(KeyStore certificate) {
        super(certificate);
    }

    /**
     * The implicit super() applies the base defaults first, so the certificate stays null on this
     * path.
     */
    public WordsDigitalSignature(V wordsSignature) {
        wordsSignature.hZw().hWW();
        setComments(wordsSignature.getComments());
        setValid(wordsSignature.isValid());
        setSignatureType(Integer.valueOf(wordsSignature.getSignatureType()));
        setSignTime(wordsSignature.getSignTime());
    }
}
