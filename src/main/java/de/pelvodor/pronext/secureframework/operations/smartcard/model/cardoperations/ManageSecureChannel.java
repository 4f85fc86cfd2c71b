/*
 * Card-script step that starts or ends the device's secure channel, as chosen by the state
 * attribute. It never returns response data.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;

import java.util.Map;
import java.util.Optional;

import javax.smartcardio.CardException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "manageSecureChannel")
@XmlAccessorType(XmlAccessType.FIELD)
public class ManageSecureChannel extends CardOperation {

    public enum State {
        OPEN, CLOSE
    }

    @XmlAttribute
    private State state;

    @Override
    public Optional<byte[]> execute(PcscDevice device, Map<String, String> context) throws CardException {
        // A missing state attribute makes the step do nothing instead of failing.
        if (state != null) {
            switch (state) {
                case OPEN:
                    device.getSecureChannel().start();
                    break;
                case CLOSE:
                    device.getSecureChannel().end();
                    break;
                // Reached only if State gains a constant that is not handled above.
                default:
                    throw new CardException("unknown state: " + state);
            }
        }
        return Optional.empty();
    }

}
