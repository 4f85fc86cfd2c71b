/*
 * Lists the keys described in a card's file system description and, for each, loads the
 * certificates it refers to from the card. For every key in every DF, each certificate reference
 * is resolved through CardInformationFinder; unresolved references are skipped. Each resolved
 * certificate is read by running the card description's read-certificate operations with the DF id
 * and file location as hex context values. The read bytes are kept only if they are not all zero,
 * form TLV data and parse as an X.509 certificate; otherwise a certificate info with all optional
 * parts empty is returned.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.detection;

import de.pelvodor.pronext.secureframework.client.model.CertificateType;
import de.pelvodor.pronext.secureframework.common.signature.tlv.TLV;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.CardInformationFinder;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.CertificateInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.CardOperation;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CardInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Certificate;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CertificateRef;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Df;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Key;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.logging.Level;

import javax.smartcardio.CardException;

import org.bouncycastle.util.encoders.Hex;

public class DefaultKeyLocator {

    private final static OperationsLogger log = OperationsLogger.create(DefaultKeyLocator.class);

    /**
     * Returns one KeyInfo per declared key, in DF and key order, even when none of its
     * certificates could be read.
     */
    public static List<KeyInfo> findKeys(final PcscDevice device, final Function<byte[], CertificateType> certificateQualifier)
            throws CardException {
        final CardInfo cardInfo = device.getCardInfo();
        final List<KeyInfo> results = new ArrayList<>();

        for (final Df df : cardInfo.getFileSystem().getDfs()) {
            for (final Key key : df.getKeys()) {
                final List<CertificateInfo> certificateInfos = new ArrayList<>(2);
                for (final CertificateRef certRef : key.getCertificateRefs()) {
                    final Optional<Map.Entry<Certificate, Df>> certificateInfo = CardInformationFinder.findCertificateInfo(cardInfo.getFileSystem(), certRef.getRef());
                    if (certificateInfo.isPresent()) {
                        final Certificate certificate = certificateInfo.get().getKey();
                        final Df certDf = certificateInfo.get().getValue();
                        certificateInfos.add(toCertInfo(certificate, certDf, device, certificateQualifier));
                    }
                }
                results.add(new KeyInfo(key.getName(), Optional.empty(), key.getUsage(), df, key, certificateInfos));
            }
        }

        return results;
    }

    /**
     * The certificate type is only qualified for certificates declared as EE; other types get an
     * empty qualification.
     */
    static CertificateInfo toCertInfo(final Certificate certificate, final Df df, final PcscDevice device, final Function<byte[], CertificateType> certificateQualifier) throws CardException {
        final Map<String, String> context = new HashMap<>();
        // These context keys are the names the read-certificate operations can refer to for
        // locating the file.
        context.put("df.id", Hex.toHexString(df.getId()));
        context.put("certificate.location", Hex.toHexString(certificate.getLocation()));
        
        final CertificateInfo certInfo = CardOperation.executeAll(device.getCardInfo().getDeclarations().getReadCertificate(), device, context)
                .filter(DefaultKeyLocator::nonEmpty)
                .filter(TLV::isTlv)
                .filter(certBinary -> parse(certBinary).isPresent())
                .map(TLV::firstTlvBinary)
                .map(certBinary -> new CertificateInfo(certificate, parse(certBinary), Optional.of(certBinary), Optional.of(certificate).map(Certificate::getType).filter(eeCertPredicate()).map(it -> certificateQualifier.apply(certBinary)))
                )
                .orElse(new CertificateInfo(certificate, Optional.empty(), Optional.empty(), Optional.empty()));
        return certInfo;
    }

    private static Predicate<de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CertificateType> eeCertPredicate() {
        return Predicate.isEqual(de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CertificateType.EE);
    }

    /**
     * Any runtime error while extracting the first TLV or building the certificate yields empty
     * instead of failing key detection.
     */
    private static Optional<org.bouncycastle.asn1.x509.Certificate> parse(final byte[] certBinary) {
        try {
            return Optional.ofNullable(certBinary)
                    .map(TLV::firstTlvBinary)
                    .map(org.bouncycastle.asn1.x509.Certificate::getInstance);
        } catch (RuntimeException e) {
            log.log(Level.FINE, "failed to parse certificate", e);
            return Optional.empty();
        }
    }

    /**
     * True if at least one byte is non-zero; an empty or all-zero array counts as no certificate
     * data.
     */
    private static boolean nonEmpty(final byte[] bytes) {
        for (final byte b : bytes) {
            if (b != 0) {
                return true;
            }
        }
        return false;
    }

}
