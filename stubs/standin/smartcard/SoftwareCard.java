package standin.smartcard;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyAgreement;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.signers.PSSSigner;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.util.BigIntegers;

/**
 * Stand-in for a smart card (a device, not rebuilt): an RSA key (84) that signs and deciphers, an
 * EC key (85) for key agreement, their certificates in files, and a PIN and a PUK with retry
 * counters. It answers SELECT (by file id), READ BINARY, UPDATE BINARY, VERIFY (an empty one asks
 * the PIN state), CHANGE REFERENCE DATA, RESET RETRY COUNTER (PUK alone, or PUK and new PIN),
 * MANAGE SECURITY ENVIRONMENT (key 84, algorithm 80), PERFORM SECURITY OPERATION: COMPUTE DIGITAL
 * SIGNATURE (the raw RSA private key operation on data the host padded, or with algorithm 05 on a
 * hash it pads with PSS itself) and DECIPHER (raw RSA, or ECDH returning the shared X
 * coordinate), and GENERATE ASYMMETRIC KEY PAIR in its read mode (the public key, signed by the
 * card). Key operations and writing need a correct PIN.
 */
public class SoftwareCard {

    public static final byte[] ATR = { 0x3B, (byte) 0x8A, (byte) 0x80, 0x01, 'S', 'T', 'A', 'N', 'D', 'I', 'N', 'S', 'W', 'C', 0x35 };
    private static final int CERTIFICATE_FILE = 0xC000;
    private static final int AGREEMENT_CERTIFICATE_FILE = 0xC001;
    private static final int AGREEMENT_KEY = 0x85;
    private static final int PSS_OVER_HASH = 0x05;
    private static final int RETRIES = 3;

    /**
     * The card information file that describes this card to the operations (the management system
     * hands it out): its ATR, the keys PK.CH.DS (sign, decrypt) and PK.CH.KA (key agreement) with
     * their certificates, PIN and PUK in DF01, and the commands for each job: PINs are typed on the
     * reader's PIN pad (ISO 9564 format 2 PIN blocks), a display message is shown and hashed by the
     * reader (its secoder function, the digest named by its length) and signed by the card.
     */
    public static final String CARD_INFO = """
            <cardInfo id="standin-software-card" name="Stand-in software card">
              <recognition>
                <atrs>3B8A80015354414E44494E53574335</atrs>
              </recognition>
              <fileSystem>
                <df id="DF01">
                  <key name="PK.CH.DS" id="84" usage="SIGN DECRYPT" size="2048" pin="PIN.CH">
                    <algorithm type="RSA" mode="TEXTBOOK" id="00"/>
                    <certificateRef ref="C.CH.DS"/>
                  </key>
                  <key name="PK.CH.KA" id="85" usage="DECRYPT" size="256" pin="PIN.CH">
                    <algorithm type="ECDSA" id="00"/>
                    <certificateRef ref="C.CH.KA"/>
                  </key>
                  <certificate name="C.CH.DS" type="EE" location="C000" publicKeyLocation="84" pin="PIN.CH"/>
                  <certificate name="C.CH.KA" type="EE" location="C001"/>
                  <pin name="PIN.CH" location="81" minDigits="6" maxDigits="8" puk="PUK.CH"/>
                  <pin name="PUK.CH" type="PUK" location="82" minDigits="8" maxDigits="8"/>
                </df>
              </fileSystem>
              <declarations>
                <readCertificate>
                  <commandApdu header="00A4000C" content="${df.id}"/>
                  <commandApdu header="00A4000C" content="${certificate.location}"/>
                  <readBinary content="00B0000000"/>
                </readCertificate>
                <authenticateKey>
                  <verifyPinDirect header="002000${pin.location}" content="2FFFFFFFFFFFFFFF"/>
                </authenticateKey>
                <verifyPin>
                  <verifyPinDirect header="002000${pin.location}" content="2FFFFFFFFFFFFFFF"/>
                </verifyPin>
                <checkKeyAuthentication>
                  <commandApdu header="002000${pin.location}"/>
                </checkKeyAuthentication>
                <changePin>
                  <modifyPinDirect header="002400${pin.location}" content="2FFFFFFFFFFFFFFF2FFFFFFFFFFFFFFF"/>
                </changePin>
                <activatePin>
                  <modifyPinDirect header="002C00${pin.location}" content="2FFFFFFFFFFFFFFF2FFFFFFFFFFFFFFF"/>
                </activatePin>
                <resetRetryCounter>
                  <verifyPinDirect header="002C01${pin.location}" content="2FFFFFFFFFFFFFFF"/>
                </resetRetryCounter>
                <signData>
                  <commandApdu header="002241B6" content="8401${key.id}"/>
                  <commandApdu header="002A9E9A" content="${data}" le="0000"/>
                </signData>
                <decrypt>
                  <commandApdu header="002241B8" content="8401${key.id}"/>
                  <commandApdu header="002A8086" content="${data}" le="0000"/>
                </decrypt>
                <deriveKey>
                  <commandApdu header="002241A4" content="8401${key.id}"/>
                  <commandApdu header="002A8086" content="${data}" le="00"/>
                </deriveKey>
                <readPublicKey>
                  <commandApdu header="00478100" content="B6038401${ee.pubkey.location}" le="0000"/>
                </readPublicKey>
                <writeCertificates>
                  <commandApdu header="00A4000C" content="${df.id}"/>
                  <commandApdu header="00A4000C" content="${ee.location}"/>
                  <updateBinary data="${ee.x509}"/>
                </writeCertificates>
                <signDisplayMessages>
                  <signDisplayMessage key="PK.CH.DS" method="SIGNATURE">
                    <pinAuthenticator/>
                    <controlCommand code="MCT_UNIVERSAL" bytes="${digestAlg.id}${secoder.message}"/>
                    <callback name="setValue" result="secoder.hash"/>
                    <commandApdu header="002241B6" content="8401${key.id}800105"/>
                    <commandApdu header="002A9E9A" content="${secoder.hash}" le="0000"/>
                    <callback name="setValue" result="secoder.signature"/>
                  </signDisplayMessage>
                </signDisplayMessages>
              </declarations>
              <digestAlgorithms>
                <digestAlgorithm oid="2.16.840.1.101.3.4.2.1" id="20"/>
                <digestAlgorithm oid="2.16.840.1.101.3.4.2.3" id="40"/>
              </digestAlgorithms>
            </cardInfo>
            """;

    private final RSAPrivateCrtKey key;
    private final ECPrivateKey agreementKey;
    private final Map<Integer, byte[]> files = new HashMap<>();
    private byte[] pin;
    private final byte[] puk;
    private int retriesLeft = RETRIES;
    private int pukRetriesLeft = RETRIES;
    private boolean pinVerified;
    private int selected;
    private int keyReference;
    private int algorithm;

    public SoftwareCard(RSAPrivateCrtKey key, byte[] certificate, ECPrivateKey agreementKey, byte[] agreementCertificate, String pin, String puk) {
        this.key = key;
        this.agreementKey = agreementKey;
        this.files.put(CERTIFICATE_FILE, certificate);
        this.files.put(AGREEMENT_CERTIFICATE_FILE, agreementCertificate);
        this.pin = pin.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        this.puk = puk.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    public synchronized void reset() {
        pinVerified = false;
        selected = 0;
    }

    public synchronized byte[] process(byte[] apdu) {
        javax.smartcardio.CommandAPDU command;
        try {
            command = new javax.smartcardio.CommandAPDU(apdu);
        } catch (IllegalArgumentException e) {
            return sw(0x6700);
        }
        int p1 = command.getP1();
        int p2 = command.getP2();
        byte[] data = command.getData();
        try {
            switch (command.getINS()) {
                case 0xA4:
                    return select(data);
                case 0xB0:
                    return readBinary(p1 << 8 | p2, command.getNe());
                case 0xD6:
                    return updateBinary(p1 << 8 | p2, data);
                case 0x20:
                    return verify(data);
                case 0x24:
                    return changePin(data);
                case 0x2C:
                    return resetRetryCounter(p1, data);
                case 0x22:
                    return manageSecurityEnvironment(data);
                case 0x2A:
                    return p1 == 0x9E && p2 == 0x9A ? sign(data) : p1 == 0x80 && p2 == 0x86 ? decipher(data) : sw(0x6A86);
                case 0x47:
                    return p1 == 0x81 ? publicKey() : sw(0x6A86);
                default:
                    return sw(0x6D00);
            }
        } catch (Exception e) {
            return sw(0x6F00);
        }
    }

    private byte[] select(byte[] fid) {
        if (fid.length != 2) {
            return sw(0x6A82);
        }
        int id = (fid[0] & 0xff) << 8 | (fid[1] & 0xff);
        selected = files.containsKey(id) ? id : 0;
        // a DF is selected like a file; it holds no content of its own
        return selected != 0 || (id & 0xff00) == 0xDF00 || id == 0x3F00 ? sw(0x9000) : sw(0x6A82);
    }

    private byte[] readBinary(int offset, int le) {
        byte[] file = files.get(selected);
        if (file == null) {
            return sw(0x6986);
        }
        if (offset >= file.length) {
            return sw(0x6B00);
        }
        int length = Math.min(le == 0 ? 256 : le, file.length - offset);
        return withSw(Arrays.copyOfRange(file, offset, offset + length), 0x9000);
    }

    private byte[] updateBinary(int offset, byte[] data) {
        byte[] file = files.get(selected);
        if (file == null) {
            return sw(0x6986);
        }
        if (!pinVerified) {
            return sw(0x6982);
        }
        file = Arrays.copyOf(file, Math.max(file.length, offset + data.length));
        System.arraycopy(data, 0, file, offset, data.length);
        files.put(selected, file);
        return sw(0x9000);
    }

    private byte[] verify(byte[] pinBlock) {
        if (retriesLeft == 0) {
            return sw(0x6983);
        }
        if (pinBlock.length == 0) {
            return pinVerified ? sw(0x9000) : sw(0x63C0 | retriesLeft);
        }
        if (Arrays.equals(decodePin(pinBlock), pin)) {
            retriesLeft = RETRIES;
            pinVerified = true;
            return sw(0x9000);
        }
        retriesLeft--;
        pinVerified = false;
        return sw(retriesLeft == 0 ? 0x6983 : 0x63C0 | retriesLeft);
    }

    /** The current PIN block, then the new one, 8 bytes each. */
    private byte[] changePin(byte[] pinBlocks) {
        byte[] answer = verify(Arrays.copyOf(pinBlocks, 8));
        if (pinVerified && pinBlocks.length >= 16) {
            pin = decodePin(Arrays.copyOfRange(pinBlocks, 8, 16));
        }
        return answer;
    }

    /** P1 01: the PUK block unblocks the PIN; P1 00: the PUK block and a new PIN block. */
    private byte[] resetRetryCounter(int p1, byte[] pinBlocks) {
        if (pukRetriesLeft == 0) {
            return sw(0x6983);
        }
        if (!Arrays.equals(decodePin(Arrays.copyOf(pinBlocks, 8)), puk)) {
            pukRetriesLeft--;
            return sw(pukRetriesLeft == 0 ? 0x6983 : 0x63C0 | pukRetriesLeft);
        }
        pukRetriesLeft = RETRIES;
        retriesLeft = RETRIES;
        if (p1 == 0x00) {
            pin = decodePin(Arrays.copyOfRange(pinBlocks, 8, 16));
        }
        return sw(0x9000);
    }

    /** Control reference templates: 84 key reference, 80 algorithm reference. */
    private byte[] manageSecurityEnvironment(byte[] template) {
        algorithm = 0;
        for (int i = 0; i + 1 < template.length; i += 2 + (template[i + 1] & 0xff)) {
            if (template[i] == (byte) 0x84) {
                keyReference = template[i + 2] & 0xff;
            } else if (template[i] == (byte) 0x80) {
                algorithm = template[i + 2] & 0xff;
            }
        }
        return sw(0x9000);
    }

    /**
     * The digits of an ISO 9564 format 2 PIN block (2L, BCD digits, F filler) or of plain ASCII
     * digits.
     */
    private static byte[] decodePin(byte[] block) {
        if ((block[0] & 0xf0) != 0x20) {
            return block;
        }
        int length = block[0] & 0x0f;
        ByteArrayOutputStream digits = new ByteArrayOutputStream();
        for (int i = 0; i < length && 1 + i / 2 < block.length; i++) {
            int nibble = i % 2 == 0 ? (block[1 + i / 2] >> 4) & 0x0f : block[1 + i / 2] & 0x0f;
            digits.write('0' + nibble);
        }
        return digits.toByteArray();
    }

    private byte[] sign(byte[] input) throws Exception {
        if (!pinVerified) {
            return sw(0x6982);
        }
        if (algorithm == PSS_OVER_HASH) {
            PSSSigner pss = PSSSigner.createRawSigner(new RSABlindedEngine(),
                    input.length == 64 ? new SHA512Digest() : input.length == 48 ? new SHA384Digest() : new SHA256Digest());
            pss.init(true, PrivateKeyFactory.createKey(key.getEncoded()));
            pss.update(input, 0, input.length);
            return withSw(pss.generateSignature(), 0x9000);
        }
        return rawRsa(input);
    }

    private byte[] decipher(byte[] input) throws Exception {
        if (!pinVerified) {
            return sw(0x6982);
        }
        if (keyReference != AGREEMENT_KEY) {
            return rawRsa(input);
        }
        // the peer's point, X and Y without the 04 marker
        int size = input.length / 2;
        ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOf(input, size)), new BigInteger(1, Arrays.copyOfRange(input, size, input.length)));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(agreementKey);
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, agreementKey.getParams())), true);
        return withSw(agreement.generateSecret(), 0x9000);
    }

    private byte[] rawRsa(byte[] input) {
        BigInteger modulus = key.getModulus();
        BigInteger message = new BigInteger(1, input);
        if (message.compareTo(modulus) >= 0) {
            return sw(0x6A80);
        }
        return withSw(BigIntegers.asUnsignedByteArray((modulus.bitLength() + 7) / 8, message.modPow(key.getPrivateExponent(), modulus)), 0x9000);
    }

    /** A8 { B6 (the key's template), 7F49 { 81 modulus, 82 exponent }, C0, 9E signature of the three }. */
    private byte[] publicKey() throws Exception {
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        signed.write(tlv(0xB6, tlv(0x84, new byte[] { (byte) 0x84 })));
        signed.write(tlv(0x7F49, org.bouncycastle.util.Arrays.concatenate(tlv(0x81, BigIntegers.asUnsignedByteArray(key.getModulus())),
                tlv(0x82, key.getPublicExponent().toByteArray()))));
        signed.write(tlv(0xC0, new byte[] { 0x00 }));
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(key);
        signer.update(signed.toByteArray());
        return withSw(tlv(0xA8, org.bouncycastle.util.Arrays.concatenate(signed.toByteArray(), tlv(0x9E, signer.sign()))), 0x9000);
    }

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xff) {
            out.write(tag >> 8);
        }
        out.write(tag);
        if (value.length > 0xff) {
            out.write(0x82);
            out.write(value.length >> 8);
        } else if (value.length > 0x7f) {
            out.write(0x81);
        }
        out.write(value.length);
        out.writeBytes(value);
        return out.toByteArray();
    }

    private static byte[] sw(int sw) {
        return new byte[] { (byte) (sw >> 8), (byte) sw };
    }

    private static byte[] withSw(byte[] data, int sw) {
        return org.bouncycastle.util.Arrays.concatenate(data, sw(sw));
    }
}
