/*
 * Identifies the card in a PC/SC terminal against the card descriptions from a repository and
 * builds a usable device for the first one that fits. Candidates are first filtered by ATR, then
 * tried from most to fewest ATR byte checks; each try opens its own connection, sends the
 * description's recognition APDUs and compares the responses to expected status words and data. On
 * success it reads the reader's control-code feature list and the card's keys before building the
 * final device, otherwise it resets the card and tries the next candidate. Byte comparisons share
 * one routine for both ATR and response data, supporting total length, offset, limit and bit
 * masks.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.detection;

import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.model.CertificateType;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.Detector;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.remote.CardInfoRepository;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.BinaryComparison;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CardCall;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CardInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ControlCode;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ExpectedResponse;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Recognition;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.SilentCloseable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;
import java.util.logging.Level;

import javax.smartcardio.ATR;
import javax.smartcardio.Card;
import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import org.apache.commons.lang3.SystemUtils;
import org.bouncycastle.util.encoders.Hex;

/**
 * Recognizes cards by matching their ATR and recognition commands against the known card infos.
 */
public class CifCardRecognizer implements CardRecognizer {

    private final static OperationsLogger log = OperationsLogger.create(CifCardRecognizer.class);

    /**
     * Source of all known card descriptions, scanned on every recognize call.
     */
    private final CardInfoRepository cifRepository;
    /**
     * Turns a raw certificate encoding into a certificate type; handed on to key detection.
     */
    private final Function<byte[], CertificateType> certificateQualifier;

    public CifCardRecognizer(final CardInfoRepository cifRepository, final Function<byte[], CertificateType> certificateQualifier) {
        this.cifRepository = cifRepository;
        this.certificateQualifier = certificateQualifier;
    }

    /**
     * Returns the first candidate that passes recognition; a connect failure is logged and
     * reported as empty rather than thrown.
     */
    @Override
    public Optional<PcscDevice> recognize(final CardTerminal terminal) throws SystemCommunicationException {
        try {
            // "*" lets the terminal pick any supported protocol; this connection is only used to
            // read the ATR.
            final Card card = terminal.connect("*");
            final ATR atr = card.getATR();
            log.fine(() -> "card ATR is: " + Hex.toHexString(atr.getBytes()));
            final List<CardInfo> matchingAtrs = new ArrayList<>();
            for (final CardInfo cardInfo : cifRepository.findAllCardInfos()) {
                if (CifCardRecognizer.atrIsEligible(cardInfo, atr)) {
                    matchingAtrs.add(cardInfo);
                }
            }
            // try more specific atr checks first
            Collections.sort(matchingAtrs, (a, b) -> b.getRecognition().getAtrChecks().size() - a.getRecognition().getAtrChecks().size());

            for (final CardInfo cardInfo : matchingAtrs) {
                final Optional<PcscDevice> result = recognizeAndPrepare(terminal, certificateQualifier, cardInfo);
                if (result.isPresent()) {
                    return result;
                }
            }
            return Optional.empty();
        } catch (final CardException e) {
            log.error("failed to connect to terminal", e);
            return Optional.empty();
        }
    }

    /**
     * Opens a fresh connection per candidate, so a failed candidate's reset does not affect the
     * next try.
     */
    private static Optional<PcscDevice> recognizeAndPrepare(final CardTerminal terminal, final Function<byte[], CertificateType> certificateQualifier,
            final CardInfo cardInfo) throws CardException {
        final Card card = terminal.connect("*");

        final Map<ControlCode, Integer> controlCodes = new EnumMap<>(ControlCode.class);
        final UUID id = UUID.randomUUID();

        // create a preliminary dummy
        final PcscDevice recognitionDevice = new PcscDevice(cardInfo, Collections.emptyMap(), Collections.emptyList(), terminal.getName(), id, card, card.getBasicChannel());
        // The lock is held across recognition, feature reading and key detection, so no other user
        // interleaves APDUs.
        try (final SilentCloseable lock = recognitionDevice.lock()) {
            if (check(recognitionDevice, cardInfo.getRecognition())) {
                log.debug("detected " + cardInfo.getName());

                // read the reader's feature list: entries of tag, length byte and control code
                final ByteBuffer featureCodes = ByteBuffer.wrap(card.transmitControlCommand(computeSCardIoctlCode(3400), new byte[0]));
                while (featureCodes.hasRemaining()) {
                    // Each entry is 6 bytes: a tag byte, a length byte and a 4-byte big-endian
                    // code (ByteBuffer's default order); a later duplicate tag overwrites an
                    // earlier one.
                    final ControlCode controlCode = ControlCode.fromByte(featureCodes.get());
                    // skip the length byte
                    featureCodes.get();
                    final int featureCode = featureCodes.getInt();
                    controlCodes.put(controlCode, featureCode);
                }

                final List<KeyInfo> keyInfos = Detector.detectKeyInfos(recognitionDevice, certificateQualifier);

                log.debug("device ready: " + cardInfo.getName());

                // The final device keeps the same id and card connection as the recognition
                // device, now carrying the control codes and detected keys.
                return Optional.of(new PcscDevice(cardInfo, controlCodes, keyInfos, terminal.getName(), id,
                                                  card, card.getBasicChannel()));
            } else {
                // Resets the card on disconnect so a partly run recognition sequence leaves no
                // state for the next candidate.
                card.disconnect(true);
                return Optional.empty();
            }
        }
    }

    /**
     * Every recognition command must succeed and match in order; the first mismatch or transmit
     * error stops the sequence, and an empty command list passes.
     */
    private static boolean check(final PcscDevice device, final Recognition recognition) {
        if (!recognition.getCommands().isEmpty()) {
            for (final CardCall command : recognition.getCommands()) {
                try {
                    final ResponseAPDU response = device.transmit(new CommandAPDU(command.getCommandApdu()));
                    if (!compareApduResult(command, response)) {
                        return false;
                    }
                } catch (final CardException e) {
                    log.log(Level.FINER, e.getMessage(), e);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Empty ATR list and no checks accepts any card; an exact ATR match accepts at once; otherwise
     * every byte check must pass and the result is true only when no exact ATR list was given, so
     * an unmatched listed ATR rejects the card.
     */
    static boolean atrIsEligible(final CardInfo cardInfo, final ATR atr) {
        log.finer(() -> "check ATR of " + cardInfo.getId());
        final List<byte[]> atrs = cardInfo.getRecognition().getAtrs();
        final List<BinaryComparison> atrChecks = cardInfo.getRecognition().getAtrChecks();
        if (atrs.isEmpty() && atrChecks.isEmpty()) {
            log.warn("no ATR filter set for " + cardInfo.getId() + " - recognition sequence will be run for ANY card");
            return true;
        }
        final byte[] atrBytes = atr.getBytes();
        for (final byte[] matchingAtr : atrs) {
            if (Arrays.equals(matchingAtr, atrBytes)) {
                return true;
            }
        }
        // check all byte sequence ATR matches must also match
        for (final BinaryComparison atrCheck : atrChecks) {
            if (!compareBytes(atrCheck, atrBytes)) {
                return false;
            }
        }
        return atrs.isEmpty();
    }

    /**
     * With neither list set, the single expected response decides; otherwise every allOf entry
     * must match and, if anyOf is non-empty, at least one of its entries too.
     */
    private static boolean compareApduResult(final CardCall call, final ResponseAPDU response) {
        if (call.getAllOf().isEmpty() && call.getAnyOf().isEmpty()) {
            return checkSingleApduResult(call.getExpectedResponse(), response);
        }
        for (final ExpectedResponse one : call.getAllOf()) {
            if (!checkSingleApduResult(one, response)) {
                return false;
            }
        }
        if (call.getAnyOf().isEmpty()) {
            return true;
        }
        for (final ExpectedResponse one : call.getAnyOf()) {
            if (checkSingleApduResult(one, response)) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkSingleApduResult(final ExpectedResponse expected, final ResponseAPDU response) {
        // Masks the expected bytes with 0xff because Java bytes are signed while getSW1 and getSW2
        // return 0..255, e.g. 0x90 would otherwise be -112.
        if ((0xff & expected.getSw()[0]) != response.getSW1() || (0xff & expected.getSw()[1]) != response.getSW2()) {
            return false;
        }
        if (expected.getData() != null) {
            return compareBytes(expected.getData(), response.getData());
        }
        return true;
    }

    /**
     * A positive total length must equal the actual length; without match data that length check
     * alone decides, and having neither is a configuration error that throws.
     */
    private static boolean compareBytes(final BinaryComparison expected, final byte[] actual) {
        if (expected.getTotalLength() > 0 && expected.getTotalLength() != actual.length) {
            log.finer("total length mismatch: " + actual.length);
            return false;
        }

        final byte[] match = expected.getMatch();
        if (match == null) {
            if (expected.getTotalLength() > 0) {
                return true;
            }
            throw new IllegalArgumentException("missing check data, neither totalLength nor match value found");
        }
        final int offset = expected.getOffset();
        int limit = expected.getLimit();
        // A limit of 0 means compare up to the full actual length.
        if (limit == 0) {
            limit = actual.length;
        }

        // The window must fit: offset 2 with limit 3 needs at least 5 bytes, so a 4-byte value
        // fails.
        if (actual.length < (offset + limit)) {
            log.finer("actual binary too short for comparison: " + actual.length);
            return false;
        }

        // The match value must be exactly as long as the compared window.
        if (match.length != limit) {
            log.finer("actual binary size mismatch: expected " + match.length + " bytes, trying to match against " + limit);
            return false;
        }

        final byte[] bytesUnderCheck = copyBytesToCheck(expected, actual, offset, limit);

        for (int i = 0; i < match.length; i++) {
            if (match[i] != bytesUnderCheck[i]) {
                log.finer("byte mismatch at index " + i + ": expected " + Integer.toHexString(match[i]) + " but got " + Integer.toHexString(bytesUnderCheck[i]));
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the window so masking never alters the caller's array; each byte is ANDed with its
     * mask byte, e.g. 0x3B with mask 0xF0 gives 0x30, and the mask length must equal the window
     * length.
     */
    private static byte[] copyBytesToCheck(final BinaryComparison expected, final byte[] actual, final int offset, final int limit) {
        final byte[] bytesUnderCheck = new byte[limit];
        System.arraycopy(actual, offset, bytesUnderCheck, 0, limit);
        final byte[] bitMask = expected.getMask();
        if (bitMask != null) {
            if (bitMask.length != bytesUnderCheck.length) {
                throw new IllegalArgumentException("bitmask length " + bitMask.length + " needs to be equal to match length: " + bytesUnderCheck.length);
            }

            for (int i = 0; i < bitMask.length; i++) {
                bytesUnderCheck[i] &= bitMask[i];
            }
        }
        return bytesUnderCheck;
    }

    /**
     * Builds the platform-specific control code passed to transmitControlCommand.
     */
    private static int computeSCardIoctlCode(final int code) {
        if (SystemUtils.IS_OS_WINDOWS) { // CTL_CODE form with FILE_ANY_ACCESS and METHOD_BUFFERED
            return 0x310000 | (code << 2);
        }
        // SCARD_CTL_CODE form as used by pcsc-lite
        return 0x42000000 + code;
    }
}
