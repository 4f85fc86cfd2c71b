package standin.smartcard;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.smartcardio.ATR;
import javax.smartcardio.Card;
import javax.smartcardio.CardChannel;
import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CardTerminals;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;
import javax.smartcardio.TerminalFactorySpi;

/**
 * Stand-in for a PIN pad card reader with a display (a device, not rebuilt), as a
 * javax.smartcardio terminal factory of type "StandIn": one reader holding one
 * {@link SoftwareCard}. Its PIN pad takes the entries a user would type from {@link #setTypedPin}
 * (the PIN, or for a change the current and the new one). The reader announces the PC/SC part 10
 * features VERIFY_PIN_DIRECT and MODIFY_PIN_DIRECT and carries them out: each PIN goes into the
 * command of the PIN structure where its format bytes and insertion offset say, and the command
 * goes to the card. IFD_PIN_PROPERTIES gives its display width; MCT_UNIVERSAL (its secoder
 * function) shows the display message it is given and answers the hash of the message as shown
 * (each line 0xE1 and its text, then 0xB0 and the line count), with the SHA-2 digest whose length
 * in bytes the first byte names.
 *
 * {@link #connectToPcsc} also puts the card into the PC/SC daemon's virtual reader (the vpcd
 * driver of Debian's vsmartcard-vpcd, port 35963 on this machine), so that the daemon reports the
 * card to programs that watch the readers natively.
 */
public final class StandinTerminals extends CardTerminals {

    public static final String TYPE = "StandIn";
    private static final int IOCTL_GET_FEATURE_REQUEST = 0x42000D48;
    /** Features VERIFY_PIN_DIRECT, MODIFY_PIN_DIRECT, MCT_UNIVERSAL, IFD_PIN_PROPERTIES; the ioctl of each is 0x42330000 + feature. */
    private static final int[] FEATURES = { 0x06, 0x07, 0x09, 0x0A };
    private static final int IOCTL_BASE = 0x42330000;
    private static final int DISPLAY_COLUMNS = 20;

    private static SoftwareCard card;
    private static String readerName = "Virtual PCD 00 00";
    private static volatile String[] typedPins = {};
    /** The lines the display showed last. */
    private static volatile List<String> displayed = List.of();

    /** Registers the factory type "StandIn" with the JCA. */
    public static final class StandinProvider extends Provider {
        private static final long serialVersionUID = 1L;

        public StandinProvider() {
            super("StandinSmartcard", "1.0", "stand-in PIN pad reader with a software card");
            put("TerminalFactory." + TYPE, Factory.class.getName());
        }
    }

    public static final class Factory extends TerminalFactorySpi {
        public Factory(Object parameter) {
        }

        @Override
        protected CardTerminals engineTerminals() {
            return new StandinTerminals();
        }
    }

    public static synchronized void insert(SoftwareCard inserted, String name) {
        card = inserted;
        readerName = name;
    }

    public static void setTypedPin(String... pins) {
        typedPins = pins;
    }

    public static List<String> getDisplayed() {
        return displayed;
    }

    /**
     * Links the card to the vpcd driver on this machine until the daemon closes the link.
     */
    public static void connectToPcsc(int port) throws IOException {
        Socket socket = new Socket("127.0.0.1", port);
        Thread link = new Thread(() -> {
            try (socket; DataInputStream in = new DataInputStream(socket.getInputStream());
                 DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
                while (true) {
                    byte[] message = new byte[in.readUnsignedShort()];
                    in.readFully(message);
                    byte[] answer = null;
                    if (message.length == 1) {
                        // power on, off and reset from the daemon leave the card's session to
                        // the programs that use it through this factory
                        answer = message[0] == 4 ? SoftwareCard.ATR : null;
                    } else {
                        answer = card.process(message);
                    }
                    if (answer != null) {
                        out.writeShort(answer.length);
                        out.write(answer);
                        out.flush();
                    }
                }
            } catch (IOException e) {
                // the daemon closed the link
            }
        }, "standin-vpcd");
        link.setDaemon(true);
        link.start();
    }

    @Override
    public List<CardTerminal> list(State state) {
        return card == null ? List.of() : List.of(new Reader(readerName));
    }

    @Override
    public boolean waitForChange(long timeout) {
        return false;
    }

    private static final class Reader extends CardTerminal {
        private final String name;

        Reader(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Card connect(String protocol) throws CardException {
            if (card == null) {
                throw new CardException("no card present");
            }
            return new InsertedCard();
        }

        @Override
        public boolean isCardPresent() {
            return card != null;
        }

        @Override
        public boolean waitForCardPresent(long timeout) {
            return isCardPresent();
        }

        @Override
        public boolean waitForCardAbsent(long timeout) {
            return !isCardPresent();
        }
    }

    private static final class InsertedCard extends Card {
        private final CardChannel channel = new Channel(this);

        @Override
        public ATR getATR() {
            return new ATR(SoftwareCard.ATR);
        }

        @Override
        public String getProtocol() {
            return "T=1";
        }

        @Override
        public CardChannel getBasicChannel() {
            return channel;
        }

        @Override
        public CardChannel openLogicalChannel() throws CardException {
            throw new CardException("logical channels not supported");
        }

        @Override
        public void beginExclusive() {
        }

        @Override
        public void endExclusive() {
        }

        @Override
        public byte[] transmitControlCommand(int controlCode, byte[] command) throws CardException {
            switch (controlCode) {
                case IOCTL_GET_FEATURE_REQUEST:
                    ByteBuffer features = ByteBuffer.allocate(6 * FEATURES.length);
                    for (int feature : FEATURES) {
                        features.put((byte) feature).put((byte) 4).putInt(IOCTL_BASE + feature);
                    }
                    return features.array();
                case IOCTL_BASE + 0x06:
                    return card.process(pinCommand(command, false));
                case IOCTL_BASE + 0x07:
                    return card.process(pinCommand(command, true));
                case IOCTL_BASE + 0x09:
                    return secoderHash(command);
                case IOCTL_BASE + 0x0A:
                    return new byte[] { DISPLAY_COLUMNS, 2, 0x02, 0x00 };
                default:
                    throw new CardException("control code not supported: " + Integer.toHexString(controlCode));
            }
        }

        @Override
        public void disconnect(boolean reset) {
            if (reset) {
                card.reset();
            }
        }
    }

    private static final class Channel extends CardChannel {
        private final Card owner;

        Channel(Card owner) {
            this.owner = owner;
        }

        @Override
        public Card getCard() {
            return owner;
        }

        @Override
        public int getChannelNumber() {
            return 0;
        }

        @Override
        public ResponseAPDU transmit(CommandAPDU command) {
            return new ResponseAPDU(card.process(command.getBytes()));
        }

        @Override
        public int transmit(ByteBuffer command, ByteBuffer response) {
            byte[] bytes = new byte[command.remaining()];
            command.get(bytes);
            byte[] answer = card.process(bytes);
            response.put(answer);
            return answer.length;
        }

        @Override
        public void close() {
        }
    }

    /**
     * The secoder message (per line 0xEF, a delay byte, the length twice, the text) after the
     * digest length byte: the reader shows the lines and hashes them as shown, answering the hash
     * and 9000.
     */
    private static byte[] secoderHash(byte[] command) throws CardException {
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        List<String> lines = new ArrayList<>();
        for (int i = 1; i + 3 < command.length; i += 4 + (command[i + 2] & 0xff)) {
            byte[] line = Arrays.copyOfRange(command, i + 4, i + 4 + (command[i + 2] & 0xff));
            lines.add(new String(line, StandardCharsets.ISO_8859_1));
            shown.write(0xE1);
            shown.writeBytes(line);
        }
        if (lines.size() < 0xF) {
            shown.write(0xB0 | lines.size());
        } else {
            shown.write(0xBF);
            shown.write(lines.size());
        }
        displayed = lines;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-" + (command[0] & 0xff) * 8).digest(shown.toByteArray());
            return ByteBuffer.allocate(hash.length + 2).put(hash).putShort((short) 0x9000).array();
        } catch (NoSuchAlgorithmException e) {
            throw new CardException(e.getMessage(), e);
        }
    }

    /**
     * PC/SC part 10 PIN_VERIFY_STRUCTURE: bTimeOut, bTimeOut2, bmFormatString (bit 7 unit bytes,
     * bits 6-3 PIN position, bit 2 right justified, bits 1-0 binary, BCD or ASCII),
     * bmPINBlockString (bits 7-4 length field size in bits), bmPINLengthFormat (bit 4 unit bytes,
     * bits 3-0 length position), wPINMaxExtraDigit, bEntryValidationCondition, bNumberMessage,
     * wLangId, bMsgIndex, bTeoPrologue[3], ulDataLength, then the command; positions count from
     * the start of the command data. PIN_MODIFY_STRUCTURE has bInsertionOffsetOld and
     * bInsertionOffsetNew (bytes) after bmPINLengthFormat and three message indexes, and takes
     * the current and the new PIN.
     */
    static byte[] pinCommand(byte[] structure, boolean modify) {
        int header = modify ? 24 : 19;
        int dataLength = ByteBuffer.wrap(structure, header - 4, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
        byte[] apdu = Arrays.copyOfRange(structure, header, header + dataLength);
        String[] pins = typedPins;
        for (int entry = 0; entry < (modify ? 2 : 1); entry++) {
            insertPin(apdu, structure, pins.length > entry ? pins[entry] : "", 5 + (modify ? structure[5 + entry] : 0));
        }
        return apdu;
    }

    private static void insertPin(byte[] apdu, byte[] structure, String pin, int dataStart) {
        byte[] digits = pin.getBytes(StandardCharsets.US_ASCII);
        int format = structure[2] & 0xff;
        int block = structure[3] & 0xff;
        int lengthFormat = structure[4] & 0xff;
        int position = (format >> 3) & 0x0f;
        int pinBits = (format & 0x80) != 0 ? position * 8 : position;
        int type = format & 0x03;
        for (int i = 0; i < digits.length; i++) {
            int digit = digits[i] - '0';
            if (type == 1) {
                int bit = dataStart * 8 + pinBits + i * 4;
                int index = bit / 8;
                apdu[index] = (byte) (bit % 8 == 0 ? (apdu[index] & 0x0f) | digit << 4 : (apdu[index] & 0xf0) | digit);
            } else {
                apdu[dataStart + pinBits / 8 + i] = type == 2 ? digits[i] : (byte) digit;
            }
        }
        int lengthSize = (block >> 4) & 0x0f;
        if (lengthSize > 0) {
            int lengthBit = dataStart * 8 + ((lengthFormat & 0x10) != 0 ? (lengthFormat & 0x0f) * 8 : lengthFormat & 0x0f);
            int index = lengthBit / 8;
            int shift = 8 - lengthSize - lengthBit % 8;
            int mask = ((1 << lengthSize) - 1) << shift;
            apdu[index] = (byte) ((apdu[index] & ~mask) | (digits.length << shift & mask));
        }
    }
}
