/*
 * Lists the private keys on a SmartCard-HSM-style card as KeyInfo entries for the card's first DF.
 * findKeys selects the application and reads a key enumeration, retrying once. fromKeyEnumeration
 * then walks the enumeration in byte pairs and handles each key in turn. For each key it reads a
 * PKCS#15 key description, takes the label and RSA modulus size from it, and reads an optional
 * algorithm list from the key's FCP. It then emits one KeyInfo per supported usage
 * (sign/authenticate, decrypt), each tied to a certificate looked up through DefaultKeyLocator.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.detection;

import de.pelvodor.pronext.secureframework.client.model.CertificateType;
import de.pelvodor.pronext.secureframework.common.signature.tlv.TLV;
import de.pelvodor.pronext.secureframework.common.signature.tlv.Tag;
import de.pelvodor.pronext.secureframework.common.signature.tlv.Value;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.CertificateInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.ReadBinary;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Algorithm;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.AlgorithmMode;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.AlgorithmType;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Certificate;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Df;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Key;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.KeyUsage;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Pin;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.PinType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.logging.Level;

import javax.smartcardio.CardException;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import lombok.extern.java.Log;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.x500.DirectoryString;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

@Log
public class SmartcardHSMKeyLocator {

    /**
     * Algorithm bytes searched for in the algorithm list read from a key's FCP; the RSA values
     * match the ids "20" and "21" that rsaKeyInfo writes as hex strings.
     */
    private static final byte ALG_RSA_SIGN_RAW = (byte) 0x20;
    private static final byte ALG_RSA_DECRYPT_RAW = (byte) 0x21;
    private static final byte ALG_ECDSA = (byte) 0x70;
    private static final byte ALG_ECDH = (byte) 0x80;

    /**
     * Entry point: needs a card info whose file system has at least one DF and a PIN of type PIN,
     * and returns the keys found in that first DF. CardException from any transmit escapes to the
     * caller, while problems with single keys are swallowed further down.
     */
    public static List<KeyInfo> findKeys(PcscDevice device, Function<byte[], CertificateType> certificateQualifier) throws CardException {
        Df df = device.getCardInfo().getFileSystem().getDfs().get(0);
        // findAny().get() throws NoSuchElementException when no PIN of type PIN is configured, so
        // the lookup fails before any APDU is sent.
        var cardPin = device.getCardInfo().getFileSystem().getPins().stream().filter(pin -> pin.getType() == PinType.PIN).findAny().get();

        // Every later command goes to the selected application, so anything but status 9000 aborts
        // the search.
        var selectApplication = device.transmit(new CommandAPDU(Hex.decode("00A404040BE82B0601040181C31F0201")));
        if (selectApplication.getSW() != 0x9000) {
            throw new CardException("failed to select SmartcardHSM Application");
        }
        // An expected length of 0x10000 (65536) asks for the largest extended-length response the
        // enumeration can return.
        ResponseAPDU keyEnumeration = device.transmit(new CommandAPDU(0x80, 0x58, 0, 0, 0x10000));
        // A 6700 status gets exactly one retry after a 50 ms pause; an interrupt during the pause
        // restores the flag and the retry is still sent.
        if (keyEnumeration.getSW() == 0x6700) {
            try {
                TimeUnit.MILLISECONDS.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            keyEnumeration = device.transmit(new CommandAPDU(0x80, 0x58, 0, 0, 0x10000));

        }
        if (keyEnumeration.getSW() != 0x9000) {
            throw new CardException("failed to get key enumeration");
        }

        return fromKeyEnumeration(keyEnumeration.getData(), device, df, certificateQualifier, cardPin);
    }

    /**
     * Builds the KeyInfo list in enumeration order, so a key supporting both usages yields two
     * adjacent entries with the same id and label.
     */
    private static List<KeyInfo> fromKeyEnumeration(byte[] keyEnumeration,
                                                    PcscDevice device,
                                                    Df df,
                                                    Function<byte[], CertificateType> certificateQualifier,
                                                    Pin cardPin) throws CardException {
        List<KeyInfo> keyInfos = new ArrayList<>();
        // The enumeration is a sequence of two-byte entries, a prefix byte followed by a key id,
        // so the index advances by two.
        for (int i = 0; i < keyEnumeration.length; i += 2) {
            // RuntimeExceptions such as an empty read result, a malformed ASN.1 description or a
            // short trailing entry only skip the current entry and are logged at FINE;
            // CardException still ends the whole search.
            try {
                // Only entries whose prefix byte is 0xC4 are treated as keys; other pairs are
                // ignored.
                if (keyEnumeration[i] == (byte) 0xc4) {
                    byte keyid = keyEnumeration[i + 1];
                    // The key id is spliced in as two hex digits, e.g. key id 0x05 gives
                    // "00B1C405045402000000".
                    var readBinary = new ReadBinary(String.format("00B1C4%02X045402000000", keyid), 7);
                    byte[] pkcs15KeyDescription = readBinary.execute(device, Collections.emptyMap()).get();
                    Optional<byte[]> algorithms = algorithmsFromFcp(device, keyid);
                    var label = parseLabel(pkcs15KeyDescription);
                    Certificate certificate = new Certificate();
                    // The certificate for a key is addressed by the prefix 0xCE plus the same key
                    // id and carries the key's label as its name.
                    certificate.setLocation(new byte[] { (byte) 0xce, keyid });
                    certificate.setName(label);
                    var certInfo = DefaultKeyLocator.toCertInfo(certificate, df, device, certificateQualifier);
                    // A description starting with 0x30 (a DER SEQUENCE) is taken as RSA; any other
                    // first byte, such as a context tag, goes down the EC path.
                    boolean rsa = pkcs15KeyDescription[0] == 0x30;
                    if (rsa) {
                        var keySize = keySize(pkcs15KeyDescription);
                        // Without an algorithm list in the FCP, both RSA usages are assumed, so
                        // one key produces a sign entry and a decrypt entry.
                        byte[] algs = algorithms.orElse(new byte[] { ALG_RSA_SIGN_RAW, ALG_RSA_DECRYPT_RAW });
                        if (Arrays.contains(algs, ALG_RSA_SIGN_RAW)) {
                            keyInfos.add(rsaKeyInfo(keyid, label, keySize, cardPin, certInfo, df, List.of(KeyUsage.SIGN, KeyUsage.AUTHENTICATE)));
                        }
                        if (Arrays.contains(algs, ALG_RSA_DECRYPT_RAW)) {
                            keyInfos.add(rsaKeyInfo(keyid, label, keySize, cardPin, certInfo, df, List.of(KeyUsage.DECRYPT)));
                        }
                    } else {
                        // Same rule for EC: no algorithm list means both ECDSA and ECDH entries
                        // are produced.
                        byte[] algs = algorithms.orElse(new byte[] { ALG_ECDSA, ALG_ECDH });
                        if (Arrays.contains(algs, ALG_ECDSA)) {
                            keyInfos.add(ecKeyInfo(keyid, label, cardPin, certInfo, df, List.of(KeyUsage.SIGN, KeyUsage.AUTHENTICATE)));
                        }
                        if (Arrays.contains(algs, ALG_ECDH)) {
                            keyInfos.add(ecKeyInfo(keyid, label, cardPin, certInfo, df, List.of(KeyUsage.DECRYPT)));
                        }
                    }
                }
            } catch (RuntimeException e) {
                log.log(Level.FINE, e.getMessage(), e);
            }
        }
        return keyInfos;
    }

    /**
     * Sends a SELECT for the key's FCP and looks for tag 91 inside the tag A5 element of the
     * parsed template. It returns empty when either tag is absent. The response status is not
     * checked, so a failed select surfaces as whatever the TLV parser does with the returned data.
     */
    private static Optional<byte[]> algorithmsFromFcp(PcscDevice device, byte keyid) throws CardException {
        byte[] fcp = device.transmit(new CommandAPDU(0, 0xa4, 0, 4, new byte[] { (byte) 0xcc, keyid }, 0x100)).getData();
        TLV root = TLV.parse(ByteBuffer.wrap(fcp));
        List<TLV> elements = TLV.parseList(root.getValue());
        Optional<byte[]> algorithms = elements.stream()
                                              .filter(e -> e.getTag()
                                                            .equals(Tag.parse(0xa5)))
                                              .findAny()
                                              .map(TLV::getValue)
                                              .map(TLV::parseList)
                                              .stream()
                                              .flatMap(Collection::stream)
                                              .filter(e -> e.getTag()
                                                            .equals(Tag.parse(0x91)))
                                              .findAny()
                                              .map(TLV::getValue)
                                              .map(Value::asBytes);
        return algorithms;
    }

    /**
     * The algorithm id depends only on whether the usages include DECRYPT, so the decrypt entry
     * gets "21" and the sign/authenticate entry gets "20". Both use textbook mode, and the label
     * serves as both name and display label.
     */
    private static KeyInfo rsaKeyInfo(byte keyid, String label, int keySize, Pin pinRef, CertificateInfo certInfo, Df df, List<KeyUsage> keyUsages) {
        Key key = new Key();
        key.setId(new byte[] { keyid });
        key.setPin(pinRef.getName());
        Algorithm algorithm = new Algorithm();
        algorithm.setId(keyUsages.contains(KeyUsage.DECRYPT) ? "21" : "20");
        algorithm.setMode(AlgorithmMode.TEXTBOOK);
        algorithm.setType(AlgorithmType.RSA);
        key.setAlgorithm(algorithm);
        key.setSize(keySize);
        return new KeyInfo(label, Optional.of(label), keyUsages, df, key, List.of(certInfo));
    }

    /**
     * Unlike the RSA variant, no mode or key size is set, and the id "70" is used whatever the
     * usages are.
     */
    private static KeyInfo ecKeyInfo(byte keyid, String label, Pin pinRef, CertificateInfo certInfo, Df df, List<KeyUsage> keyUsages) {
        Key key = new Key();
        key.setId(new byte[] { keyid });
        key.setPin(pinRef.getName());
        Algorithm algorithm = new Algorithm();
        algorithm.setId("70");
        algorithm.setType(AlgorithmType.PLAINECDSA);
        key.setAlgorithm(algorithm);
        return new KeyInfo(label, Optional.of(label), keyUsages, df, key, List.of(certInfo));
    }

    /**
     * Takes element 2 of the description, unwraps its explicit tag, and reads element 1 of the
     * inner sequence as an integer. For example, a description whose third element is [1] {
     * SEQUENCE { ..., INTEGER 2048 } } yields 2048. A missing element or a non-positive value
     * throws, and the calling loop then skips the key.
     */
    private static int keySize(byte[] desc) {
        ASN1Sequence asn = ASN1Sequence.getInstance(desc);

        return Optional.of(asn)
                       .map(item(2))
                       .map(ASN1TaggedObject::getInstance)
                       .map(ASN1TaggedObject::getExplicitBaseObject)
                       .map(ASN1Sequence::getInstance)
                       .map(item(1))
                       .map(ASN1Integer::getInstance)
                       .map(ASN1Integer::intPositiveValueExact)
                       .get();
    }

    /**
     * Accepts the description either as a bare SEQUENCE or wrapped in an explicitly tagged object,
     * as EC descriptions are. In both cases the label is the first DirectoryString inside the
     * first element of the outer sequence.
     */
    private static String parseLabel(byte[] result) {
        Optional<ASN1Sequence> outerSequence;
        if (result[0] == 0x30) {
            outerSequence = Optional.of(result)
                                    .map(ASN1Sequence::getInstance);
        } else {
            outerSequence = Optional.of(result)
                                    .map(ASN1TaggedObject::getInstance)
                                    .map(ASN1TaggedObject::getExplicitBaseObject)
                                    .map(ASN1Sequence::getInstance);
        }
        var label = outerSequence.map(item(0))
                                 .map(ASN1Sequence::getInstance)
                                 .map(item(0))
                                 .map(DirectoryString::getInstance)
                                 .map(DirectoryString::getString)
                                 .get();
        return label;
    }

    /**
     * Positional accessor used to chain getObjectAt calls inside Optional.map; an index out of
     * range throws and is not turned into an empty Optional.
     */
    private static Function<ASN1Sequence, ASN1Encodable> item(int i) {
        return seq -> seq.getObjectAt(i);
    }

}
