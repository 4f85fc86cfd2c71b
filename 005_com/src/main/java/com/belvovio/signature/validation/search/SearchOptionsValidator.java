/*
 * Checks that every options object of one signature type in a SearchOptionsCollection is present.
 * The constructor stores the collection and the type code. validate marks the result valid, walks
 * the options returned by getOptionsOfTypeChecked, and reports an error for each null entry.
 */
package com.belvovio.signature.validation.search;

import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.SearchOptionsCollection;
import com.belvovio.signature.validation.ValidatorBase;

import java.util.Iterator;

public class SearchOptionsValidator<T> extends ValidatorBase {
    private SearchOptionsCollection getOptions() {
        return searchOptions;
    }

    private void setOptions(SearchOptionsCollection value) {
        searchOptions = value;
    }

    private SearchOptionsCollection searchOptions;

    private int getSignatureType() {
        return signatureType;
    }

    private void setSignatureType(int value) {
        signatureType = value;
    }

    private int signatureType;

    public SearchOptionsValidator(SearchOptionsCollection options, int signatureType) {
        setOptions(options);
        setSignatureType(signatureType);
    }

    @Override
    public void validate() {
        // Valid is reset first so an earlier run does not carry over, and an empty selection
        // leaves it true.
        setValid(true);
        Iterator option = getOptions().getOptionsOfTypeChecked(getSignatureType()).getItemIterator();
        try {
            while (option.hasNext() == true) {
                // An element that is not a SearchOptions makes this cast throw ClassCastException.
                // A null passes the cast and is caught below, where String.valueOf yields "null"
                // for the message.
                SearchOptions options = (SearchOptions) option.next();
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
