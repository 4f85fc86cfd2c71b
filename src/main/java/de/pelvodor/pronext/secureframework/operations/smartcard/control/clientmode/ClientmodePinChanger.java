/*
 * Runs PIN management operations by picking the declared card steps for each operation and
 * executing them under the device lock. Each public method only selects which Declarations list to
 * use; performPinOperation finds the key's PIN in the card's file system, fills a context with its
 * hex location and decimal digit limits, adds PUK data when configured, and runs the steps.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.clientmode;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.CardInformationFinder;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.PinChanger;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.CardOperation;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Declarations;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.FileSystem;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Pin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.smartcardio.CardException;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.util.encoders.Hex;

public class ClientmodePinChanger implements PinChanger {

    @Override
    public void checkPinStatus(KeyInfo key, PcscDevice device) throws CardException {
        performPinOperation("CHECK PIN STATUS", key, device, Declarations::getCheckKeyAuthentication);
    }

    @Override
    public void verifyPin(KeyInfo key, PcscDevice device) throws CardException {
        performPinOperation("VERIFY PIN", key, device, Declarations::getAuthenticateKey);
    }

    @Override
    public void changePin(KeyInfo key, PcscDevice device) throws CardException {
        performPinOperation("CHANGE PIN", key, device, Declarations::getChangePin);
    }

    @Override
    public void activatePin(KeyInfo key, PcscDevice device) throws CardException {
        performPinOperation("ACTIVATE PIN", key, device, Declarations::getActivatePin);
    }

    @Override
    public void resetRetryCounter(KeyInfo key, PcscDevice device) throws CardException {
        performPinOperation("RESET RETRY COUNTER", key, device, Declarations::getResetRetryCounter);
    }

    @Override
    public void appointNewPin(KeyInfo key, PcscDevice device) throws CardException {
        performPinOperation("SET NEW PIN", key, device, Declarations::getAppointNewPin);
    }

    private static void performPinOperation(String operationName, KeyInfo key, PcscDevice device,
            Function<Declarations, List<CardOperation>> operations) throws CardException {
        FileSystem fs = device.getCardInfo().getFileSystem();
        // A key whose PIN is not in the file system throws IllegalArgumentException rather than
        // CardException, before any card access.
        Pin pin = CardInformationFinder.findPin(fs, key.getKey().getPin()).orElseThrow(() -> new IllegalArgumentException("no pin found for key " + key.getName()));
        Map<String, String> context = new HashMap<>();
        context.put("pin.location", Hex.toHexString(pin.getLocation()));
        context.put("pin.minDigits", Integer.toString(pin.getMinDigits()));
        context.put("pin.maxDigits", Integer.toString(pin.getMaxDigits()));
        context.put("df.id", Hex.toHexString(key.getDf().getId()));
        // PUK entries are added only when the PIN names a PUK and that PUK is found; a named but
        // missing PUK is left out of the context without an error.
        if (StringUtils.isNotBlank(pin.getPuk())) {
            CardInformationFinder.findPin(fs, pin.getPuk()).ifPresent(puk -> {
                context.put("puk.location", Hex.toHexString(puk.getLocation()));
                context.put("puk.minDigits", Integer.toString(puk.getMinDigits()));
                context.put("puk.maxDigits", Integer.toString(puk.getMaxDigits()));
            });
        }

        List<CardOperation> cardOperations = operations.apply(device.getCardInfo().getDeclarations());
        // An empty declaration list is reported as CardException before the lock is taken, so
        // nothing is sent to the card.
        if (cardOperations.isEmpty()) {
            throw new CardException("No instructions defined for " + operationName);
        }
        // All steps run while the lock is held, so transmit calls inside them pass the lock check
        // and no other thread's commands interleave with them.
        device.withLock(() -> CardOperation.executeAll(cardOperations, device, context));
    }
}
