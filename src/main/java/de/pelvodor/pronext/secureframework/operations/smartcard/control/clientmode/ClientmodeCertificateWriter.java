/*
 * Writes an end-entity certificate, and optionally a CA certificate, onto a card by running the
 * card's declared operations with a hex-encoded context map. Under the device lock it first reads
 * the key's public key from the card and checks it against the certificate's subject public key,
 * verifies the EE PIN, makes sure each target file is large enough, recreating it with a patched
 * FCP when it is too small, and finally runs the write declarations. The card is reloaded in the
 * registry afterwards. CallbackHandler patches the FCP between recreate steps by rewriting size
 * tag 0x80 and dropping listed tags.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.clientmode;

import de.pelvodor.pronext.secureframework.common.signature.tlv.ConstructedValue;
import de.pelvodor.pronext.secureframework.common.signature.tlv.TLV;
import de.pelvodor.pronext.secureframework.common.signature.tlv.Tag;
import de.pelvodor.pronext.secureframework.operations.smartcard.certificate.pubkey.PukHandler;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.CardRegistry;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.CertificateWriter;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.PinVerifier;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.CertificateInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.CardOperation;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Certificate;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CertificateType;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Declarations;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.smartcardio.CardException;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.util.encoders.Hex;

public class ClientmodeCertificateWriter implements CertificateWriter {

    private final CardRegistry cardRegistry;

    public ClientmodeCertificateWriter(CardRegistry cardRegistry) {
        this.cardRegistry = cardRegistry;
    }

    @Override
    public void writeCertificates(final PcscDevice device, final KeyInfo keyInfo, final byte[] userCertificate, final Optional<byte[]> caCertificate)
            throws CardException {
        Declarations declarations = device.getCardInfo().getDeclarations();
        // Fails early, before any card access, when the card description has no write steps.
        if (declarations.getWriteCertificates().isEmpty()) {
            throw new CardException("write certificate is not defined for this card");
        }

        // Only one EE entry is used; if several are configured, findAny may return any of them.
        Certificate ee = keyInfo.getCertificateInfos().stream()
                .filter(cert -> cert.getMetadata().getType() == CertificateType.EE)
                .map(CertificateInfo::getMetadata)
                .findAny()
                .orElseThrow(() -> new CardException("no EE certificate configured for key"));
        Optional<Certificate> ca = keyInfo.getCertificateInfos().stream()
                .filter(cert -> cert.getMetadata().getType() == CertificateType.CA)
                .map(CertificateInfo::getMetadata)
                .findAny();

        // Variables handed to the declared card operations; every value is a lowercase hex string.
        Map<String, String> context = new HashMap<>();
        context.put("df.id", Hex.toHexString(keyInfo.getDf().getId()));
        context.put("ee.x509", Hex.toHexString(userCertificate));
        context.put("ee.location", Hex.toHexString(ee.getLocation()));
        context.put("ee.pubkey.location", Hex.toHexString(ee.getPublicKeyLocation()));
        ca.ifPresent(caInfo -> {
            // If a CA slot is configured but no CA certificate is passed, ca.x509 is filled from
            // two zero bytes, and the CA size check below is skipped.
            context.put("ca.x509", Hex.toHexString(caCertificate.orElse(new byte[2])));
            context.put("ca.location", Hex.toHexString(caInfo.getLocation()));
        });

        device.withLock(
                () -> {
                    // The public key is read and compared before anything is written; the result
                    // of extractValidatedPublicKey is discarded, so this step counts only through
                    // any exception it raises.
                    var publicKeyBytes = CardOperation.executeAll(declarations.getReadPublicKey(), device, context)
                            .orElseThrow(() -> new CardException("no result for public key"));
                    PukHandler.extractValidatedPublicKey(publicKeyBytes, subjectPublicKeyInfo(userCertificate));

                    PinVerifier.verifyPin(ee.getPin(), device);

                    // Sizes are checked for every target file before any write; ensureSize takes
                    // the lock again, which works because the lock is reentrant.
                    ensureSize(userCertificate.length, device, ee.getLocation(), keyInfo.getDf().getId());
                    if (ca.isPresent() && caCertificate.isPresent()) {
                        ensureSize(caCertificate.get().length, device, ca.get().getLocation(), keyInfo.getDf().getId());
                    }

                    CardOperation.executeAll(declarations.getWriteCertificates(), device, context);
                });
        
        // reload the card as this operation might have re-created the ef
        cardRegistry.reloadCard(device);
    }

    /**
     * Compares the file's current size from its FCP with the needed byte count; cards without a
     * readFcp declaration are not checked. When the file is too small, the recreateEf steps run
     * with a CallbackHandler, and without them the write aborts with certificate too large.
     * Example: a 1500-byte certificate in a 1024-byte file triggers recreation at 2048 bytes.
     */
    private static void ensureSize(int size, PcscDevice device, byte[] location, byte[] df) throws CardException {
        var declarations = device.getCardInfo().getDeclarations();
        if (declarations.getReadFcp().isEmpty()) {
            return; // nothing to ensure on this card
        }

        Map<String, String> context = new HashMap<>();
        context.put("df.id", Hex.toHexString(df));
        context.put("location", Hex.toHexString(location));

        device.withLock(() -> {
            byte[] fcpData = CardOperation.executeAll(declarations.getReadFcp(), device, context)
                    .orElseThrow(() -> new CardException("read fcp not configured for this card"));
            int currentFcpSize = sizeFromFcp(fcpData);
            if (currentFcpSize >= size) {
                return; // nothing to change, the ef does not need recreation
            }
            if (declarations.getRecreateEf().isEmpty()) {
                throw new CardException("certificate too large");
            }
            var recreateEf = declarations.getRecreateEf();
            var handler = new CallbackHandler(size, fcpData);
            CardOperation.executeAll(recreateEf, device, context, (step, data, value) -> handler.handle(step, data, value));
        });
    }

    /**
     * Keeps the FCP between callback steps, so filterTags works on the result of an earlier
     * increaseSize, or on the FCP read before recreation when it comes first.
     */
    static class CallbackHandler {
        final int size;
        byte[] fcp;

        public CallbackHandler(int size, byte[] fcp) {
            this.size = size;
            this.fcp = fcp;
        }

        Optional<String> handle(String step, String data, byte[] value) {
            switch (step) {
                case "increaseSize":
                    // round up to the next full kilobyte
                    int newSize = size - (size % 1024) + 1024;
                    // 1500 becomes 1500 - 476 + 1024 = 2048, while an exact 2048 becomes 3072. The
                    // FCP patched here is the value passed by the step, not the stored fcp.
                    fcp = increaseSize(value, newSize);
                    return Optional.of(Hex.toHexString(fcp));
                case "filterTags":
                    fcp = filterTags(data, fcp);
                    return Optional.of(Hex.toHexString(fcp));
                default:
                    // Any other step name aborts the recreate operation with
                    // UnsupportedOperationException.
                    throw new UnsupportedOperationException("Unsupported callback: " + step);
            }
        }

    }

    /**
     * Parses the outer FCP template, replaces the value of every 0x80 entry with the new size and
     * re-encodes all other entries unchanged. BigInteger.toByteArray gives the minimal signed
     * encoding: 2048 becomes 08 00, while 32768 becomes 00 80 00 so the sign bit stays clear. An
     * FCP without a 0x80 entry is re-encoded with no size change.
     */
    private static byte[] increaseSize(byte[] fcp, int size) {
        var tlv = TLV.parse(ByteBuffer.wrap(fcp));
        var items = TLV.parseList(tlv.getValue());
        var patched = new ArrayList<TLV>();
        for (var item : items) {
            if (item.getTag().equals(Tag.parse(0x80))) {
                patched.add(new TLV(item.getTag(), new BigInteger(Integer.toString(size)).toByteArray()));
                continue;
            }
            patched.add(item);
        }
        return new TLV(tlv.getTag(), new ConstructedValue(patched)).toBinary();
    }

    /**
     * data lists hex tag numbers separated by whitespace, e.g. "82 8a" removes tags 0x82 and 0x8A
     * from the top level of the FCP template; blank tokens are skipped and a non-hex token throws
     * NumberFormatException.
     */
    private static byte[] filterTags(String data, byte[] fcp) {
        var excluded = Arrays.asList(data.split("\\s+")).stream()
                .map(String::trim)
                .filter(StringUtils::isNotBlank)
                .map(s -> Integer.parseInt(s.trim(), 16))
                .map(Tag::parse)
                .collect(Collectors.toList());
        var tlv = TLV.parse(ByteBuffer.wrap(fcp));
        var filtered = TLV.parseList(tlv.getValue()).stream()
                .filter(t -> !excluded.contains(t.getTag()))
                .collect(Collectors.toList());
        return new TLV(tlv.getTag(), new ConstructedValue(filtered)).toBinary();
    }

    /**
     * Reads the first 0x80 entry as an unsigned big-endian number, so 08 00 gives 2048;
     * intValueExact throws ArithmeticException beyond int range, and an FCP with no 0x80 entry
     * throws IllegalArgumentException.
     */
    private static int sizeFromFcp(byte[] fcp) {
        var tlv = TLV.parse(ByteBuffer.wrap(fcp));
        var items = TLV.parseList(tlv.getValue());
        for (var item : items) {
            if (item.getTag().equals(Tag.parse(0x80))) {
                byte[] size = item.getValue().asBytes();
                return new BigInteger(1, size).intValueExact();
            }
        }
        throw new IllegalArgumentException("failed to find size in FCP");
    }

    /**
     * DER-encodes the certificate's SubjectPublicKeyInfo so it can be checked against the key read
     * from the card; an encoding failure surfaces as CardException.
     */
    private static byte[] subjectPublicKeyInfo(byte[] x509) throws CardException {

        SubjectPublicKeyInfo keyInfo = org.bouncycastle.asn1.x509.Certificate.getInstance(x509).getSubjectPublicKeyInfo();

        try {
            return keyInfo.getEncoded("DER");
        } catch (IOException e) {
            throw new CardException(e.getMessage(), e);
        }
    }
}
