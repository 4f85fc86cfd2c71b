/*
 * Script step that hands PIN verification to PinVerifier for the PIN label found in the context
 * under "pin.label". It returns no data.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.PinVerifier;

import java.util.Map;
import java.util.Optional;

import javax.smartcardio.CardException;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class PinAuthenticator extends CardOperation {

    @Override
    public Optional<byte[]> execute(PcscDevice device, Map<String, String> context) throws CardException {
        // If the context has no such entry, null is passed on as the label.
        String pinLabel = context.get("pin.label");
        PinVerifier.verifyPin(pinLabel, device);
        return Optional.empty();
    }
}
