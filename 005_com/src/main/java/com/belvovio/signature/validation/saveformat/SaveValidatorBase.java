/*
 * Holds the signature type code and save options that each format-specific save validator reads in
 * its validate override; the constructor sets both through the setters. It is package-private, so
 * only validators in this package extend it.
 */
package com.belvovio.signature.validation.saveformat;

import com.belvovio.signature.validation.ValidatorBase;
import com.belvovio.signature.options.saveoptions.SaveOptions;

/**
 * Base class for validate save format
 */
class SaveValidatorBase extends ValidatorBase {
    private int SignatureType;

    public int getSignatureType() {
        return SignatureType;
    }

    public void setSignatureType(int value) {
        SignatureType = value;
    }

    private SaveOptions SaveOptions;

    public SaveOptions getSaveOptions() {
        return SaveOptions;
    }

    public void setSaveOptions(SaveOptions value) {
        SaveOptions = value;
    }

    public SaveValidatorBase(int signatureType, SaveOptions saveOptions) {
        this.setSignatureType(signatureType);
        this.setSaveOptions(saveOptions);
    }

}
