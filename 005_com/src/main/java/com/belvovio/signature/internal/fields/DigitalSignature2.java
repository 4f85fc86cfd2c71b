/*
 * Holds one digital signature's type, signing time, comments, validity, byte payloads, anchors and
 * visibility around a SignatureProvider that owns the certificates. Certificate lookups and
 * toString go through the provider, and toString prints "?" for each missing part.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Anchor;
import com.belvovio.signature.internal.pdf.CertificateEntry;
import com.belvovio.signature.internal.pdf.CertificateInfo;
import com.belvovio.signature.internal.pdf.SignTime;
import com.belvovio.signature.internal.pdf.SignatureProvider;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.Date;

public class DigitalSignature2 {
    private int signatureType;
    /**
     * The data part and the provider are tied at construction: either the provider comes from the
     * part, or the part is built around the provider.
     */
    private SmartArtPart signatureData;
    private SignatureProvider signatureProvider;
    private SignTime signTime;
    private String comments;
    private boolean valid;
    private byte[] imageBytes;
    private byte[] signedBytes;
    private byte[] secondaryBytes;
    private Anchor horizontalAnchor;
    private Anchor verticalAnchor;
    private boolean visible;

    /**
     * Reads a signature from a data part: the provider comes from the part and the time is set to
     * now, while the type stays 0 and comments stay null.
     */
    DigitalSignature2(SmartArtPart document) {
        this.horizontalAnchor = Anchor.DEFAULT;
        this.verticalAnchor = Anchor.DEFAULT;
        this.signatureData = document;
        this.signatureProvider = document.getNativeDocument();
        this.signTime = SignTime.current();
    }

    /**
     * Builds a blank signature of the given type, with an empty provider wrapped in a new part by
     * the private constructor, an empty sign time and empty comments.
     */
    DigitalSignature2(int signatureType) {
        this(SignatureProvider.createEmpty());
        this.signatureType = signatureType;
        this.signTime = SignTime.EMPTY;
        this.comments = "";
    }

    /**
     * Leaves signTime unset; the int constructor assigns it right after this call.
     */
    private DigitalSignature2(SignatureProvider pkcs7) {
        this.horizontalAnchor = Anchor.DEFAULT;
        this.verticalAnchor = Anchor.DEFAULT;
        this.signatureProvider = pkcs7;
        this.signatureData = new SmartArtPart(this.signatureProvider);
    }

    public int getSignatureType() {
        return this.signatureType;
    }

    final SignTime getSignTimeRaw() {
        return this.signTime;
    }

    public Date getSignTime() {
        return SignTime.toDate(this.signTime);
    }

    final void setSignTimeRaw(SignTime value) {
        this.signTime = value;
    }

    public String getComments() {
        return this.comments;
    }

    final void setComments(String value) {
        this.comments = value;
    }

    public boolean isValid() {
        return this.valid;
    }

    final void setValid(boolean value) {
        this.valid = value;
    }

    public SmartArtPart getSignatureData() {
        return this.signatureData;
    }

    /**
     * Certificates are added to the provider, not kept in this object.
     */
    final void addEntry(CertificateEntry entry) {
        this.signatureProvider.addCertificate(entry);
    }

    final SignatureProvider getSignatureProvider() {
        return this.signatureProvider;
    }

    final byte[] getImageBytes() {
        return this.imageBytes;
    }

    final void setImageBytes(byte[] value) {
        this.imageBytes = value;
    }

    final byte[] getSignedBytes() {
        return this.signedBytes;
    }

    final void setSignedBytes(byte[] value) {
        this.signedBytes = value;
    }

    final byte[] getSecondaryBytes() {
        return this.secondaryBytes;
    }

    final void setSecondaryBytes(byte[] value) {
        this.secondaryBytes = value;
    }

    final boolean isVisible() {
        return this.visible;
    }

    final void setVisible(boolean value) {
        this.visible = value;
    }

    final Anchor getHorizontalAnchor() {
        return this.horizontalAnchor;
    }

    final void setHorizontalAnchor(Anchor value) {
        this.horizontalAnchor = value;
    }

    final Anchor getVerticalAnchor() {
        return this.verticalAnchor;
    }

    final void setVerticalAnchor(Anchor value) {
        this.verticalAnchor = value;
    }

    final CertificateInfo getCertificateInfo() {
        return this.signatureProvider.getCertificateInfo();
    }

    /**
     * Returns the text from "CN=" up to the next comma or the end; for "CN=Test,O=Org" the comma
     * is at 7, giving substring(3, 7) = "Test". A name without "CN=" is returned whole.
     */
    private static String extractCommonName(String name) {
        int cnIndex;
        if ((cnIndex = name.indexOf("CN=")) == -1) {
            return name;
        } else {
            int separatorIndex;
            if ((separatorIndex = name.indexOf(",", cnIndex)) == -1) {
                separatorIndex = name.length();
            }

            return name.substring(cnIndex + 3, cnIndex + 3 + (separatorIndex - cnIndex - 3));
        }
    }

    @Override
    public String toString() {
        // Subject, issuer and expiry come from the provider's certificate, and all three become
        // "?" when there is none.
        CertificateEntry entry = this.signatureProvider.getCertificate();
        String subjectText = entry != null ? extractCommonName(entry.getDetails().getSubject().toString()) : "?";
        String issuerText = entry != null ? extractCommonName(entry.getDetails().getIssuer().toString()) : "?";
        // A time equal to SignTime.EMPTY, as the int constructor sets it, also prints "?".
        String timeText = !SignTime.areEqual(this.signTime, SignTime.EMPTY) ? this.signTime.toString() : "?";
        String expiryText = entry != null ? entry.getNotAfter().toString() : "?";
        return StringHelper.format("Signature [{0}, {1}, {2}/{3}, {4}/{5}]", this.signatureType, this.valid ? "Valid" : "Not valid", subjectText, issuerText, timeText, expiryText);
    }
}
