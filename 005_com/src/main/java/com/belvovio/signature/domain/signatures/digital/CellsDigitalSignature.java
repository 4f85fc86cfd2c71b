/*
 * Represents a spreadsheet digital signature: created empty, around a key store, or from a
 * signature record whose certificate, validity, comments and time it copies.
 */
package com.belvovio.signature.domain.signatures.digital;

import com.belvovio.signature.internal.biff.records.aH;
import com.belvovio.signature.utils.common.Public;

import java.security.KeyStore;

public class CellsDigitalSignature extends DigitalSignature {

    @Public
    public CellsDigitalSignature() {
        super();
    }

    @Public
    public CellsDigitalSignature(KeyStore keyStore) {
        super(keyStore);
    }

    public CellsDigitalSignature(aH signatureRecord) {
        super(signatureRecord.getCertificate());
        setValid(signatureRecord.isValid());
        setComments(signatureRecord.getComments());
        // setSignTime takes a Date, so the record's time is converted with toDate first.
        setSignTime(signatureRecord.dpZ().toDate());
    }

}
