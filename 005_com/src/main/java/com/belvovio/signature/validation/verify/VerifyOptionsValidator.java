/*
 * Checks that every options object of one signature type in a VerifyOptionsCollection is present.
 * The constructor stores the collection and the type code. validate marks the result valid, walks
 * the options from getOptionsOfTypeChecked, and marks it invalid with a reported error for each
 * null entry.
 */
package com.belvovio.signature.validation.verify;

import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.VerifyOptionsCollection;
import com.belvovio.signature.validation.ValidatorBase;

import java.util.Iterator;

public class VerifyOptionsValidator<T> extends ValidatorBase {
    private VerifyOptionsCollection getOptions() {
        return verifyOptions;
    }

    private void setOptions(VerifyOptionsCollection value) {
        verifyOptions = value;
    }

    private VerifyOptionsCollection verifyOptions;

    private int getSignatureType() {
        return signatureType;
    }

    private void setSignatureType(int value) {
        signatureType = value;
    }

    private int signatureType;

    public VerifyOptionsValidator(VerifyOptionsCollection options, int signatureType) {
        setOptions(options);
        setSignatureType(signatureType);
    }

    @Override
    public void validate() {
        // Reset first so an earlier run does not carry over; an empty selection stays valid.
        setValid(true);
        Iterator option = getOptions().getOptionsOfTypeChecked(getSignatureType()).getItemIterator();
        try {
            while (option.hasNext() == true) {
                // An element of another class makes this cast throw ClassCastException. A null
                // passes the cast and is handled below, with String.valueOf giving "null" as the
                // report argument.
                VerifyOptions options = (VerifyOptions) option.next();
                if (options == null) {
                    setValid(false);

                    reportError("BELVOVIO.SIGNATURE.PROVIDER.WRONGOPTIONTYPE", String.valueOf(options));
                }
            }
        } finally {
            // release the iterator if it holds resources
            if (TypeConverter.is(option, Disposable.class)) {
                ((Disposable) option).dispose();
            }
        }
    }
}
