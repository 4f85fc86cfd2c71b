/*
 * Carries the values that ShapeContext.applyOptions copies onto a signature line. The defaults are
 * empty text, default instructions on, comments off and the date shown.
 */
package com.belvovio.signature.internal.fields;

public class SignatureLineOptions {
    private String signer = "";
    private String signerTitle = "";
    private String email = "";
    private boolean defaultInstructions = true;
    private String instructions = "";
    private boolean allowComments;
    private boolean showDate = true;

    public String getSigner() {
        return signer;
    }

    public String getSignerTitle() {
        return signerTitle;
    }

    public String getEmail() {
        return email;
    }

    public boolean getDefaultInstructions() {
        return defaultInstructions;
    }

    public String getInstructions() {
        return instructions;
    }

    public boolean getAllowComments() {
        return allowComments;
    }

    public boolean getShowDate() {
        return showDate;
    }
}
