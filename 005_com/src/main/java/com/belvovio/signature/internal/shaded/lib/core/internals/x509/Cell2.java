/*
 * Wraps one decoded X509Certificate loaded from raw bytes, either directly or from a list or a
 * container, with or without a password. Issuer, subject and a hash of the encoding are computed
 * on first use and cached until reset or the next load clears them. Almost every accessor throws
 * CryptographicException while no certificate is held. Equality compares the full encoded bytes,
 * while hashCode and getThumbprint derive from the cached hash.
 */
package com.belvovio.signature.internal.shaded.lib.core.internals.x509;

import com.belvovio.signature.internal.animation.exceptions.CryptographicException;
import com.belvovio.signature.internal.shaded.lib.core.internals.hashing.HashAlgorithm;
import com.belvovio.signature.internal.shaded.lib.core.internals.io.CertificateBundle;
import com.belvovio.signature.internal.shaded.lib.core.internals.io.CertificateException;
import com.belvovio.signature.internal.shaded.lib.core.internals.io.CertificateListDecoder;
import com.belvovio.signature.internal.shaded.lib.core.internals.io.DistinguishedNameFormatter;
import com.belvovio.signature.internal.shaded.lib.core.internals.io.X509Certificate;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.ByteHelper;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.Environment;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.StringUtils;

public class Cell2 {
    /**
     * Null means not yet formatted; reset clears both cached names.
     */
    private String issuer;
    private String subject;
    private X509Certificate certificate;
    /**
     * Set when built with readDates false; the date getters then return null even before checking
     * for a certificate.
     */
    private boolean datesUnavailable;
    private byte[] rawData;

    public Cell2() {
    }

    public String getIssuer() {
        if (certificate == null) {
            throw new CryptographicException(StringUtils.format("Certificate instance is empty."));
        }

        if (issuer == null) {
            // Formatted once, then reused until reset runs.
            issuer = DistinguishedNameFormatter.format(certificate.getIssuerName(), true, ", ", true);
        }

        return issuer;
    }

    public String getSubject() {
        if (certificate == null) {
            throw new CryptographicException(StringUtils.format("Certificate instance is empty."));
        }

        if (subject == null) {
            subject = DistinguishedNameFormatter.format(certificate.getSubjectName(), true, ", ", true);
        }

        return subject;
    }

    @Override
    public boolean equals(Object o) {
        Cell2 x509Certificate2 = o instanceof Cell2 ? (Cell2) o : null;
        // An argument without a certificate matches only when this one has none either; rejecting
        // the case where only this one is loaded keeps isEqual from throwing.
        return x509Certificate2 != null && (x509Certificate2.certificate != null || certificate == null)
                && isEqual(x509Certificate2);
    }

    public void load(byte[] data, String password, int flags) {
        // Clears cached names, hash and the date flag so nothing from a previous certificate
        // survives the load.
        reset();
        if (password == null) {
            // Without a password: try a single certificate, then a certificate list, then a container
            try {
                certificate = new X509Certificate(data);
            } catch (Exception ex) {
                try {
                    X509Certificate[] certificates = CertificateListDecoder.decode(data);
                    // An empty list leaves certificate null without an error, so later accessors
                    // throw instead.
                    certificate = certificates.length > 0 ? certificates[0] : null;
                } catch (Exception ex2) {
                    try {
                        CertificateBundle obj = new CertificateBundle(data);
                        if (obj.getCertificates().size() > 0) {
                            certificate = obj.getCertificates().get(0);
                        } else {
                            certificate = null;
                        }
                    } catch (Exception ex3) {
                        // Only the container decoder's failure is reported; the exceptions from
                        // the first two attempts are dropped.
                        throw new CryptographicException(StringUtils.format("Unable to decode certificate."), ex3);
                    }
                }
            }
        } else {
            try {
                // With a password only the container form is tried; a CertificateException becomes
                // a CryptographicException, while any other failure falls back to reading the data
                // as a single certificate, whose own exception propagates.
                CertificateBundle obj = new CertificateBundle(data, password);
                if (obj.getCertificates().size() > 0) {
                    certificate = obj.getCertificates().get(0);
                } else {
                    certificate = null;
                }
            } catch (CertificateException x509CertificateException) {
                throw new CryptographicException(x509CertificateException.getMessage(), x509CertificateException);
            } catch (Exception ex) {
                certificate = new X509Certificate(data);
            }
        }
    }

    public void reset() {
        certificate = null;
        issuer = null;
        subject = null;
        datesUnavailable = false;
        rawData = null;
    }

    /**
     * Appends each byte formatted with "X2" in order; null input gives null rather than an empty
     * string.
     */
    private String toHex(byte[] data) {
        if (data != null) {
            ManagedStringBuilder stringBuilder = new ManagedStringBuilder();
            for (int i = 0; i < data.length; i++) {
                stringBuilder.appendString(ByteHelper.byteToStringWithFormat(data[i], "X2"));
            }
            return stringBuilder.toString();
        }
        return null;
    }

    /**
     * With null data nothing is loaded and the date flag stays false, so accessors throw on the
     * missing certificate; otherwise the password-free decoder chain is used.
     */
    Cell2(byte[] rawData, boolean readDates) {
        if (rawData != null) {
            load(rawData, (String) null, 0);
            datesUnavailable = !readDates;
        }
    }

    public Cell2(byte[] rawData) {
        this(rawData, true);
    }

    public boolean isEqual(Cell2 obj) {
        if (obj == null) {
            return false;
        } else if (obj.certificate == null) {
            if (certificate == null) {
                return true;
            } else {
                throw new CryptographicException(StringUtils.format("Certificate instance is empty."));
            }
        } else {
            byte[] buf2 = obj.certificate.getEncoded();
            if (buf2 != null) {
                if (certificate == null) {
                    return false;
                } else if (certificate.getEncoded() == null) {
                    return false;
                } else if (buf2.length == certificate.getEncoded().length) {
                    // Stops at the first differing byte; lengths already match, so indexing this
                    // certificate's encoding stays in bounds.
                    for (int i = 0; i < buf2.length; ++i) {
                        if (buf2[i] != certificate.getEncoded()[i]) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                // The argument has no encoding, so the two are equal only if this one has none
                // either.
                return certificate == null || certificate.getEncoded() == null;
            }
        }
    }

    // Cached hash of the encoded certificate; also backs getThumbprint and hashCode
    public byte[] getRawData() {
        if (certificate == null) {
            throw new CryptographicException(StringUtils.format("Certificate instance is empty."));
        }

        // Hashed once per loaded certificate and kept until reset.
        if ((rawData == null) && (certificate != null)) {
            rawData = HashAlgorithm.getInstance().computeHash(certificate.getEncoded());
        }

        return rawData;
    }

    public String getThumbprint() {
        return toHex(getRawData());
    }

    public String getNotBefore() {
        if (datesUnavailable) {
            return null;
        }

        if (certificate == null) {
            throw new CryptographicException(StringUtils.format("Certificate instance is empty."));
        }

        // Rendered through toDateTime and that type's toString, so the text format comes from
        // there.
        return certificate.getNotBefore().toDateTime().toString();
    }

    public String getNotAfter() {
        if (datesUnavailable) {
            return null;
        }

        if (certificate == null) {
            throw new CryptographicException(StringUtils.format("Certificate instance is empty."));
        }

        return certificate.getNotAfter().toDateTime().toString();
    }

    @Override
    public int hashCode() {
        // An empty instance hashes to 0 instead of throwing as getRawData would.
        if (certificate == null) {
            return 0;
        }

        if (rawData == null) {
            getRawData();
        }

        int result = 0;
        // Packs the first four hash bytes big-endian, masking with 0xff so a negative byte does
        // not sign-extend over the higher bits; e.g. bytes 0x01 0x02 0x03 0x04 give 0x01020304,
        // and a hash shorter than four bytes gives 0.
        if (rawData != null && rawData.length >= 4) {
            result |= (rawData[0] & 0xff) << 24;
            result |= (rawData[1] & 0xff) << 16;
            result |= (rawData[2] & 0xff) << 8;
            result |= (rawData[3] & 0xff);
        }

        return result;
    }

    @Deprecated
    public String getSerialNumber() {
        if (certificate == null) {
            throw new CryptographicException(StringUtils.format("Certificate instance is empty."));
        }

        return certificate.getSerialNumber();
    }

    @Deprecated
    public String getKeyIdentifier() {
        if (certificate == null) {
            throw new CryptographicException(StringUtils.format("Certificate instance is empty."));
        }

        return certificate.getKeyIdentifier();
    }

    public byte[] getPublicKeyData() {
        if (certificate == null) {
            throw new CryptographicException(StringUtils.format("Certificate instance is empty."));
        }

        return certificate.getPublicKeyData();
    }

    public byte[] getEncodedData() {
        if (certificate == null) {
            throw new CryptographicException(StringUtils.format("Certificate instance is empty."));
        }

        return certificate.getEncoded();
    }

    public byte[] getExtensionData() {
        if (certificate == null) {
            throw new CryptographicException(StringUtils.format("Certificate instance is empty."));
        }

        return certificate.getExtensionData();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public String describe(boolean multiLine) {
        // Without multiLine or a certificate, only the class name is returned.
        if (multiLine && (certificate != null)) {
            String crlf = Environment.osVersion;
            ManagedStringBuilder stringBuilder = new ManagedStringBuilder();
            // Each section writes a bracketed header, then the value on its own line indented by
            // two spaces, separated with the string held in crlf.
            stringBuilder.appendFormat("[Subject]{0}  {1}{0}{0}", crlf, this.getSubject());
            stringBuilder.appendFormat("[Issuer]{0}  {1}{0}{0}", crlf, this.getIssuer());
            stringBuilder.appendFormat("[Not Before]{0}  {1}{0}{0}", crlf, this.getNotBefore());
            stringBuilder.appendFormat("[Not After]{0}  {1}{0}{0}", crlf, this.getNotAfter());
            stringBuilder.appendFormat("[Thumbprint]{0}  {1}{0}", crlf, this.getThumbprint());
            stringBuilder.appendString(crlf);
            return stringBuilder.toString();
        }

        return getClass().getName();
    }
}
