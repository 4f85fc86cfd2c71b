/*
 * Wraps one connected smartcard (its Card, CardChannel and card description) and routes every APDU
 * and reader control command through a single ReentrantLock. Callers take the lock with lock() or
 * withLock, then call transmit or transmitControlCommand, which refuse to run on a thread that
 * does not hold it. Instances are immutable; the with* methods return copies that share the same
 * lock, card, channel and id, so all copies of one device serialize against each other. APDUs pass
 * through the SecureMessaging layer for wrapping and unwrapping, and key objects arrive later as a
 * Future that keyObjects() resolves.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control;

import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkRuntimeException;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfoId;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CardInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ControlCode;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.SecureMessaging;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.SilentCloseable;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.ThrowingRunnable;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.ThrowingSupplier;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

import javax.smartcardio.ATR;
import javax.smartcardio.Card;
import javax.smartcardio.CardChannel;
import javax.smartcardio.CardException;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import org.bouncycastle.util.encoders.Hex;

public class PcscDevice {
    private static final OperationsLogger log = OperationsLogger.create(PcscDevice.class);

    /**
     * Shared by every copy made through the with* methods; because it is reentrant, a thread
     * already inside withLock can call withLock again, as the certificate writer does when it
     * checks file sizes.
     */
    private final ReentrantLock lock;
    private final CardInfo cardInfo;
    private final Map<ControlCode, Integer> controlCodes;
    private final List<KeyInfo> keyInfos;
    private final String terminalName;
    private final UUID id;
    private final Card card;
    private final CardChannel channel;
    private final SecureMessaging secureChannel;
    /**
     * Null until withKeyObjects supplies a Future; keyObjects() rejects access before then.
     */
    private final Future<ConcurrentMap<KeyInfoId, KeyObject>> keyObjects;

    public PcscDevice(final CardInfo cardInfo, final Map<ControlCode, Integer> controlCodes, final List<KeyInfo> keyInfos, final String terminalName, final UUID id,
            final Card card, CardChannel channel) {
        // Starts without secure messaging by using SecureMessaging.NOOP.
        this(cardInfo, controlCodes, keyInfos, terminalName, id, card, channel, SecureMessaging.NOOP);
    }

    public PcscDevice(final CardInfo cardInfo, final Map<ControlCode, Integer> controlCodes, final List<KeyInfo> keyInfos, final String terminalName, final UUID id,
            final Card card, CardChannel channel, SecureMessaging secureChannel) {
        // Each device built through a public constructor gets its own new lock and no key objects
        // yet.
        this(cardInfo, controlCodes, keyInfos, terminalName, id, card, channel, secureChannel, new ReentrantLock(), null);
    }

    private PcscDevice(final CardInfo cardInfo, final Map<ControlCode, Integer> controlCodes, final List<KeyInfo> keyInfos, final String terminalName, final UUID id,
            final Card card, CardChannel channel, SecureMessaging secureChannel,
            ReentrantLock lock, Future<ConcurrentMap<KeyInfoId, KeyObject>> keyObjects) {
        this.cardInfo = cardInfo;
        this.controlCodes = controlCodes;
        this.keyInfos = keyInfos;
        this.terminalName = terminalName;
        this.id = id;
        this.card = card;
        this.channel = channel;
        this.secureChannel = secureChannel;
        this.lock = lock;
        this.keyObjects = keyObjects;
    }

    /**
     * Blocks until the lock is free; the returned SilentCloseable releases one hold on close, so
     * it belongs in try-with-resources as withLock uses it.
     */
    public SilentCloseable lock() {
        lock.lock();
        return lock::unlock;
    }

    /**
     * Runs the supplier while holding the device lock and returns its value; the lock is released
     * even when the action throws X.
     */
    public <T, X extends Throwable> T withLock(ThrowingSupplier<T, X> action) throws X {
        try (var lock = lock()) {
            return action.get();
        }
    }

    public <X extends Throwable> void withLock(ThrowingRunnable<X> action) throws X {
        try (var lock = lock()) {
            action.run();
        }
    }

    /**
     * Reads the ATR straight from the card and does not check the lock.
     */
    public ATR getATR() {
        var atr = card.getATR();
        log.trace(() -> "ATR requested: " + Hex.toHexString(atr.getBytes()));
        return atr;
    }

    /**
     * Sends a raw reader control code and returns the reader's response bytes; after each control
     * command end() is called on the secure messaging layer.
     */
    public byte[] transmitControlCommand(int controlCode, byte[] command) throws CardException {
        // Both transmit methods require the caller to hold the lock, for example through withLock;
        // on any other thread they fail at once with CardException instead of waiting.
        if (!lock.isHeldByCurrentThread()) {
            throw new CardException("device not locked");
        }
        log.trace("Transmit control: code(hex): " + Integer.toHexString(controlCode) + ", data: " + Hex.toHexString(command));
        var response = card.transmitControlCommand(controlCode, command);
        log.trace("control response: " + Hex.toHexString(response));
        secureChannel.end();
        return response;
    }

    /**
     * Maps the symbolic ControlCode to the reader-specific integer from controlCodes; a reader
     * with no mapping for it gets a CardException and nothing is sent.
     */
    public byte[] transmitControlCommand(ControlCode controlCode, byte[] command) throws CardException {
        Integer code = controlCodes.get(controlCode);
        if (code == null) {
            throw new CardException("ControlCode not found for '" + controlCode.name() + "' - maybe unsupported cardreader or driver");
        }
        return transmitControlCommand(code, command);
    }

    public ResponseAPDU transmit(CommandAPDU command) throws CardException {
        if (!lock.isHeldByCurrentThread()) {
            throw new CardException("device not locked");
        }
        // The <SM> marker is decided before wrapping, and both log lines show the plain command
        // and the unwrapped response.
        var sm = (secureChannel.isActive() ? "<SM> " : "");
        log.trace("Transmit APDU: " + sm + Hex.toHexString(command.getBytes()));
        // Order matters: the command is wrapped before it goes on the channel and the raw response
        // is unwrapped before it is returned, so callers only handle plain APDUs.
        command = secureChannel.wrap(command);
        ResponseAPDU responseAPDU = channel.transmit(command);
        responseAPDU = secureChannel.unwrap(responseAPDU);
        log.trace("Response APDU: " + sm + Hex.toHexString(responseAPDU.getBytes()));
        return responseAPDU;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public Map<ControlCode, Integer> getControlCodes() {
        return controlCodes;
    }

    public List<KeyInfo> getKeyInfos() {
        return keyInfos;
    }

    public String getTerminalName() {
        return terminalName;
    }

    /**
     * Returns a copy with other key infos; lock, card, channel, id, secure messaging and key
     * objects are carried over, so the copy still serializes with the original.
     */
    public PcscDevice withKeyInfos(final List<KeyInfo> keyInfos) {
        return new PcscDevice(cardInfo, controlCodes, keyInfos, terminalName, this.id, this.card, this.channel,
                this.secureChannel, this.lock, this.keyObjects);
    }

    /**
     * The factory receives this device, with its current secure channel, and its result becomes
     * the secure channel of the copy.
     */
    public PcscDevice withSecureMessaging(Function<PcscDevice, SecureMessaging> smFactory) {
        return new PcscDevice(cardInfo, controlCodes, keyInfos, terminalName, this.id, this.card, this.channel,
                smFactory.apply(this), this.lock, this.keyObjects);
    }

    public PcscDevice withKeyObjects(final Future<ConcurrentMap<KeyInfoId, KeyObject>> keyObjects) {
        return new PcscDevice(cardInfo, controlCodes, keyInfos, terminalName, this.id, this.card, this.channel,
                this.secureChannel, this.lock, keyObjects);
    }

    public UUID getId() {
        return id;
    }

    public SecureMessaging getSecureChannel() {
        return secureChannel;
    }

    /**
     * Blocks until the Future completes; throws IllegalStateException while no Future has been set
     * through withKeyObjects.
     */
    public ConcurrentMap<KeyInfoId, KeyObject> keyObjects() {
        if (keyObjects == null) {
            throw new IllegalStateException("keyObjects not yet accessible");
        }
        try {
            return keyObjects.get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that Future.get cleared, so callers further up can still
            // see the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Thread interrupted");
        } catch (ExecutionException e) {
            // Unwraps the Future's failure: runtime exceptions are rethrown as they are, a
            // SecureFrameworkException is wrapped once, and any other cause is wrapped twice, so
            // this method only throws unchecked exceptions.
            var cause = e.getCause();
            if (cause == null) {
                throw new IllegalStateException("failed to create keyObjects");
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof SecureFrameworkException) {
                throw new SecureFrameworkRuntimeException((SecureFrameworkException) cause);
            }
            throw new SecureFrameworkRuntimeException(new SecureFrameworkException(cause));
        }
    }

    @Override
    public String toString() {
        return "PcscDevice[terminal=" + terminalName + ", card=" + cardInfo.getName() + "]";
    }
}
