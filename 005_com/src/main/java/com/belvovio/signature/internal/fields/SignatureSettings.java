package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.DateTimeValue;
import com.belvovio.signature.internal.common.GuidValue;

import java.util.Date;
import java.util.UUID;

// <summary>
// Contains settings that are applied when signing a document.
// </summary>
public class SignatureSettings {
    /**
     * Text fields start as "" rather than null. The setters do not check their input, so null is
     * possible only after an explicit set.
     */
    private String comments = "";
    private DateTimeValue signTime = DateTimeValue.defaultValue();
    private GuidValue signatureLineId = GuidValue.Empty;
    private GuidValue signatureLineGuid = GuidValue.Empty;
    /**
     * Null until set; the setter stores the given array reference as is.
     */
    private byte[] signatureLineImage;
    private String decryptionPassword = "";

    // <summary>
    // Gets the signature comments.
    // </summary>
    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    final DateTimeValue getSignTime() {
        return signTime;
    }

    // <summary>
    // Sets the sign time.
    // </summary>
    public void setSignTime(Date value) {
        // The public API takes a Date, but the value is kept as DateTimeValue for internal
        // readers.
        DateTimeValue tempValue = DateTimeValue.fromDate(value);

        signTime = tempValue;
    }

    final GuidValue getSignatureLineId() {
        return signatureLineId;
    }

    // <summary>
    // Sets the signature line id.
    // </summary>
    public void setSignatureLineId(UUID value) {
        GuidValue tempValue = GuidValue.fromUuid(value);

        signatureLineId = tempValue;
    }

    // <summary>
    // Gets the image of signature line.
    // </summary>
    public byte[] getSignatureLineImage() {
        return signatureLineImage;
    }

    public void setSignatureLineImage(byte[] value) {
        signatureLineImage = value;
    }

    // <summary>
    // Gets the decryption password.
    // </summary>
    public String getDecryptionPassword() {
        return decryptionPassword;
    }

    public void setDecryptionPassword(String value) {
        decryptionPassword = value;
    }

    /**
     * No setter exists and the field is private, so this always returns GuidValue.Empty.
     */
    final GuidValue getSignatureLineGuid() {
        return signatureLineGuid;
    }
}
