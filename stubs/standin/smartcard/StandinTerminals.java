package standin.smartcard;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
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
 * Stand-in for a PIN pad card reader (a device, not rebuilt), as a javax.smartcardio terminal
 * factory of type "StandIn": one reader holding one {@link SoftwareCard}. Its PIN pad takes the
 * digits a user would type from {@link #setTypedPin}. The reader announces the PC/SC part 10
 * feature VERIFY_PIN_DIRECT and carries it out: the PIN goes into the command of the PIN verify
 * structure where its format bytes say, and the command goes to the card.
 *
 * {@link #connectToPcsc} also puts the card into the PC/SC daemon's virtual reader (the vpcd
 * driver of Debian's vsmartcard-vpcd, port 35963 on this machine), so that the daemon reports the
 * card to programs that watch the readers natively.
 */
public final class StandinTerminals extends CardTerminals {

    public static final String TYPE = "StandIn";
    private static final int FEATURE_VERIFY_PIN_DIRECT = 0x06;
    private static final int IOCTL_GET_FEATURE_REQUEST = 0x42000D48;
    private static final int IOCTL_VERIFY_PIN_DIRECT = 0x42330006;

    private static SoftwareCard card;
    private static String readerName = "Virtual PCD 00 00";
    private static volatile String typedPin;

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

    public static void setTypedPin(String pin) {
        typedPin = pin;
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
    public CardTerminal getTerminal(String name) {
        return new Reader(name);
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
            if (controlCode == IOCTL_GET_FEATURE_REQUEST) {
                return ByteBuffer.allocate(6).put((byte) FEATURE_VERIFY_PIN_DIRECT).put((byte) 4).putInt(IOCTL_VERIFY_PIN_DIRECT).array();
            }
            if (controlCode == IOCTL_VERIFY_PIN_DIRECT) {
                return card.process(pinVerifyCommand(command));
            }
            throw new CardException("control code not supported: " + Integer.toHexString(controlCode));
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
     * PC/SC part 10 PIN_VERIFY_STRUCTURE: bTimeOut, bTimeOut2, bmFormatString (bit 7 unit bytes,
     * bits 6-3 PIN position, bit 2 right justified, bits 1-0 binary, BCD or ASCII),
     * bmPINBlockString (bits 7-4 length field size in bits), bmPINLengthFormat (bit 4 unit bytes,
     * bits 3-0 length position), wPINMaxExtraDigit, bEntryValidationCondition, bNumberMessage,
     * wLangId, bMsgIndex, bTeoPrologue[3], ulDataLength, then the command; positions count from
     * the start of the command data.
     */
    static byte[] pinVerifyCommand(byte[] structure) {
        byte[] digits = (typedPin == null ? "" : typedPin).getBytes(StandardCharsets.US_ASCII);
        int format = structure[2] & 0xff;
        int block = structure[3] & 0xff;
        int lengthFormat = structure[4] & 0xff;
        int dataLength = ByteBuffer.wrap(structure, 15, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
        byte[] apdu = Arrays.copyOfRange(structure, 19, 19 + dataLength);
        int dataStart = 5;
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
        return apdu;
    }
}
