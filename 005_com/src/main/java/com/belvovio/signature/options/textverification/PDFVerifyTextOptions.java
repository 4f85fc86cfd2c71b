package com.belvovio.signature.options.textverification;

import com.belvovio.signature.utils.common.Public;

/**
 * Class that provides options used for text signatures verification in PDF documents.
 */
public class PDFVerifyTextOptions extends VerifyTextOptions {
    /**
     * Gets signatureId.
     */
    @Public
    public int getSignatureID() {
        return this.signatureId;
    }

    /**
     * Sets signature Id.
     */
    @Public
    public void setSignatureID(int value) {
        this.signatureId = value;
    }

    private int signatureId;

    /**
     * Gets signatureImplementation.
     */
    @Public
    public int getSignatureImplementation() {
        return this.signatureImplementation;
    }

    /**
     * Sets signature implementation.
     */
    @Public
    public void setSignatureImplementation(int value) {
        this.signatureImplementation = value;
    }

    private int signatureImplementation;

    /**
     * Gets text field title in the Acroform collection in the PDF document.
     */
    @Public
    public String getFormTextFieldTitle() {
        return formTextFieldTitle;
    }

    /**
     * Sets text field title in the Acroform collection in the PDF document.
     */
    @Public
    public void setFormTextFieldTitle(String value) {
        formTextFieldTitle = value;
    }

    private String formTextFieldTitle;

    /**
     * Gets text field type in the Acroform collection in the PDF document.
     */
    @Public
    public Integer getFormTextFieldType() {
        return formTextFieldType;
    }

    /**
     * Sets text field type in the Acroform collection in the PDF document.
     */
    @Public
    public void setFormTextFieldType(Integer value) {
        formTextFieldType = value;
    }

    /**
     * Nullable. No constructor sets it, so it stays null until setFormTextFieldType is called.
     */
    private Integer formTextFieldType;

    /**
     * Initializes a new instance of the PDFVerifyTextOptions class.
     */
    @Public
    public PDFVerifyTextOptions() {
        super();

        setText(com.belvovio.signature.internal.c.a.ms.a.ay.Empty);
        // Signature ID and implementation both start at 0 unless a constructor argument overrides
        // them.
        setSignatureID(0);
        setSignatureImplementation(0);
    }

    /**
     * Initializes a new instance of the PDFVerifyTextOptions class with given text.
     *
     * @param text The required text.
     */
    @Public
    public PDFVerifyTextOptions(String text) {
        super();

        setText(text);
        setSignatureID(0);
        setSignatureImplementation(0);
    }

    /**
     * Initializes a new instance of the PDFVerifyTextOptions class with given text and signature Id.
     *
     * @param text        The required text.
     * @param signatureID Signature Id.
     */
    @Public
    public PDFVerifyTextOptions(String text, int signatureID) {
        // A call such as new PDFVerifyTextOptions("x", 5) binds here, because an int argument
        // matches int exactly. The Integer overload is chosen only for an Integer argument.
        super();

        setText(text);
        setSignatureID(signatureID);
        setSignatureImplementation(0);
    }

    /**
     * Initializes a new instance of the PDFVerifyTextOptions class with given text and signature implementation.
     * Signature Id is set by default (0).
     *
     * @param text                   The required text.
     * @param signatureImplementation Signature Implementation.
     */
    @Public
    public PDFVerifyTextOptions(String text, Integer signatureImplementation) {
        // The value is unboxed when passed to setSignatureImplementation(int), so a null argument
        // throws NullPointerException.
        super();

        setText(text);
        setSignatureID(0);
        setSignatureImplementation(signatureImplementation);
    }

    /**
     * Returns special string representation of this object.
     *
     * @return The string representation of this object.
     */
    @Override
    @Public
    public String toString() {
        // Only VerifyAllPages, Text, SignatureID and the page number appear. Signature
        // implementation and the form field settings are left out.
        return com.belvovio.signature.internal.c.a.ms.a.ay.format(
                "PDFVerifyTextOptions: VerifyAllPages={0}, Text={1}, SignatureID={2}. PageN = {3}",
                com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getVerifyAllPages()), this.getText(), com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getSignatureID()), com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getDocumentPageNumber()));
    }
}
