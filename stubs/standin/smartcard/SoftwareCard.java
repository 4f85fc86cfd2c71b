package standin.smartcard;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a smart card (a device, not rebuilt): one RSA key in software, its certificate in
 * a file, and a PIN with a retry counter. It answers SELECT (by file id), READ BINARY, VERIFY,
 * MANAGE SECURITY ENVIRONMENT and PERFORM SECURITY OPERATION: COMPUTE DIGITAL SIGNATURE, which
 * applies the raw RSA private key operation to the data (the host sends it padded), only after
 * a correct PIN.
 */
public class SoftwareCard {

    public static final byte[] ATR = { 0x3B, (byte) 0x8A, (byte) 0x80, 0x01, 'S', 'T', 'A', 'N', 'D', 'I', 'N', 'S', 'W', 'C', 0x35 };
    private static final int CERTIFICATE_FILE = 0xC000;
    private static final int RETRIES = 3;

    /**
     * The card information file that describes this card to the operations (the management system
     * hands it out): its ATR, the key PK.CH.DS with its certificate and PIN in DF01, and the
     * commands that read the certificate, verify the PIN on the reader's PIN pad (ISO 9564 format
     * 2 PIN block) and sign.
     */
    public static final String CARD_INFO = """
            <cardInfo id="standin-software-card" name="Stand-in software card">
              <recognition>
                <atrs>3B8A80015354414E44494E53574335</atrs>
              </recognition>
              <fileSystem>
                <df id="DF01">
                  <key name="PK.CH.DS" id="84" usage="SIGN" size="2048" pin="PIN.CH">
                    <algorithm type="RSA" mode="TEXTBOOK" id="00"/>
                    <certificateRef ref="C.CH.DS"/>
                  </key>
                  <certificate name="C.CH.DS" type="EE" location="C000"/>
                  <pin name="PIN.CH" location="81" minDigits="6" maxDigits="8"/>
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
                <signData>
                  <commandApdu header="002241B6" content="8401${key.id}"/>
                  <commandApdu header="002A9E9A" content="${data}" le="0000"/>
                </signData>
              </declarations>
              <digestAlgorithms>
                <digestAlgorithm oid="2.16.840.1.101.3.4.2.1"/>
                <digestAlgorithm oid="2.16.840.1.101.3.4.2.3"/>
              </digestAlgorithms>
            </cardInfo>
            """;

    private final RSAPrivateCrtKey key;
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final byte[] pin;
    private int retriesLeft = RETRIES;
    private boolean pinVerified;
    private byte[] selected;

    public SoftwareCard(RSAPrivateCrtKey key, byte[] certificate, String pin) {
        this.key = key;
        this.files.put(CERTIFICATE_FILE, certificate);
        this.pin = pin.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    public synchronized void reset() {
        pinVerified = false;
        selected = null;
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
        switch (command.getINS()) {
            case 0xA4:
                return select(data);
            case 0xB0:
                return readBinary(p1 << 8 | p2, command.getNe());
            case 0x20:
                return verify(data);
            case 0x22:
                return sw(0x9000);
            case 0x2A:
                return p1 == 0x9E && p2 == 0x9A ? sign(data) : sw(0x6A86);
            default:
                return sw(0x6D00);
        }
    }

    private byte[] select(byte[] fid) {
        if (fid.length != 2) {
            return sw(0x6A82);
        }
        int id = (fid[0] & 0xff) << 8 | (fid[1] & 0xff);
        selected = files.get(id);
        // a DF is selected like a file; it holds no content of its own
        return selected != null || (id & 0xff00) == 0xDF00 || id == 0x3F00 ? sw(0x9000) : sw(0x6A82);
    }

    private byte[] readBinary(int offset, int le) {
        if (selected == null) {
            return sw(0x6986);
        }
        if (offset >= selected.length) {
            return sw(0x6B00);
        }
        int length = Math.min(le == 0 ? 256 : le, selected.length - offset);
        return withSw(Arrays.copyOfRange(selected, offset, offset + length), 0x9000);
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

    private byte[] sign(byte[] input) {
        if (!pinVerified) {
            return sw(0x6982);
        }
        BigInteger modulus = key.getModulus();
        BigInteger message = new BigInteger(1, input);
        if (message.compareTo(modulus) >= 0) {
            return sw(0x6A80);
        }
        byte[] signature = message.modPow(key.getPrivateExponent(), modulus).toByteArray();
        int size = (modulus.bitLength() + 7) / 8;
        byte[] sized = new byte[size];
        int copy = Math.min(signature.length, size);
        System.arraycopy(signature, signature.length - copy, sized, size - copy, copy);
        return withSw(sized, 0x9000);
    }

    private static byte[] sw(int sw) {
        return new byte[] { (byte) (sw >> 8), (byte) sw };
    }

    private static byte[] withSw(byte[] data, int sw) {
        byte[] response = Arrays.copyOf(data, data.length + 2);
        response[data.length] = (byte) (sw >> 8);
        response[data.length + 1] = (byte) sw;
        return response;
    }
}
