/*
 * Extends the digital signature with four text fields (authority, contact info, location and
 * reason), each a plain settable string. The third constructor reads a signature from the source
 * object and copies these fields into the object through the inherited and local setters, along
 * with validity, comments and sign time.
 */
package com.belvovio.signature.domain.signatures.digital;

import com.aspose.pdf.cW;
import com.aspose.pdf.cX;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.utils.common.Public;

import java.security.KeyStore;

public class PDFDigitalSignature extends DigitalSignature {

    private String authority;
    private String contactInfo;
    private String location;
    private String reason;

    @Public
    public String getAuthority() {
        return authority;
    }

    @Public
    public void setAuthority(String authority) {
        this.authority = authority;
    }

    @Public
    public String getContactInfo() {
        return contactInfo;
    }

    @Public
    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    @Public
    public String getLocation() {
        return location;
    }

    @Public
    public void setLocation(String location) {
        this.location = location;
    }

    @Public
    public String getReason() {
        return reason;
    }

    @Public
    public void setReason(String reason) {
        this.reason = reason;
    }

    @Public
    public PDFDigitalSignature() {
        super();
    }

    @Public
    public PDFDigitalSignature(KeyStore keyStore) {
        super(keyStore);
    }

    /**
     * The implicit super() runs the base init first, so if the source gives no signature (null),
     * the object keeps those defaults: no key store, not valid, type 0, and the four strings null.
     */
    public PDFDigitalSignature(cX source) {
        cW sign = source.zN();
        if (sign != null) {
            setAuthority(sign.getAuthority());
            setComments(ay.Empty);
            setContactInfo(sign.getContactInfo());
            // Validity is whatever verify returns at construction time; it is not rechecked later.
            setValid(sign.verify());
            setLocation(sign.getLocation());
            setReason(sign.getReason());
            setSignTime(sign.getDate());
        }
    }
}
