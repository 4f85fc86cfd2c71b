package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.chart.layout.ExtendedBase;

/**
 * Reports that a signed presentation is being read. Signature will be lost during processing
 */
public final class SignedPresentationException extends NamedNode implements ExtendedBase {
    /**
     * Takes no arguments, so every instance carries the same fixed message.
     */
    public SignedPresentationException() {
        super("Reading signed presentation. Signature will be lost during processing.");
    }
}
