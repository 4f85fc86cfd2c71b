/*
 * Reads an X.509 certificate with Bouncy Castle and copies its subject DN, its serial number and
 * selected subject attributes (CN, C, O, OU, email) into a KeyHolder. A null input gives null, and
 * a parse failure is rethrown as UnexpectedException.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.keys;

import de.pelvodor.pronext.secureframework.client.exception.UnexpectedException;
import de.pelvodor.pronext.secureframework.client.model.KeyHolder;

import java.io.IOException;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.RFC4519Style;
import org.bouncycastle.cert.X509CertificateHolder;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class KeyHolderFactory {

    /**
     * The serial is stored in decimal. Attributes other than the five recognized types are
     * ignored.
     */
    public static KeyHolder fromCertificate(byte[] certificate) throws UnexpectedException {
        if (certificate == null) {
            return null;
        }

        try {
            KeyHolder keyHolder = new KeyHolder();
            X509CertificateHolder certificateHolder = new X509CertificateHolder(certificate);
            X500Name subject = certificateHolder.getSubject();
            keyHolder.setDn(subject.toString());
            keyHolder.setSerialNumber(certificateHolder.getSerialNumber().toString());

            // Every attribute of every RDN is visited, including multi-valued RDNs; if a type
            // repeats, e.g. two OU values, the one visited last overwrites the earlier one.
            for (RDN rdn : subject.getRDNs()) {
                for (AttributeTypeAndValue typeAndValue : rdn.getTypesAndValues()) {
                    ASN1ObjectIdentifier identifier = typeAndValue.getType();
                    String value = typeAndValue.getValue().toString();

                    if (Objects.equals(identifier, RFC4519Style.cn)) {
                        keyHolder.setCn(value);
                    } else if (Objects.equals(identifier, RFC4519Style.c)) {
                        keyHolder.setC(value);
                    } else if (Objects.equals(identifier, RFC4519Style.o)) {
                        keyHolder.setO(value);
                    } else if (Objects.equals(identifier, RFC4519Style.ou)) {
                        keyHolder.setOu(value);
                    } else if (Objects.equals(identifier, PKCSObjectIdentifiers.pkcs_9_at_emailAddress)) {
                        keyHolder.setE(value);
                    }

                }

            }

            return keyHolder;
        } catch (IOException e) {
            throw new UnexpectedException(e.getMessage(), e);
        }
    }
}
