/*
 * Contract for inspecting the card in a PC/SC terminal and returning a ready device, or empty when
 * the card is not recognized.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.detection;

import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;

import java.util.Optional;

import javax.smartcardio.CardTerminal;

public interface CardRecognizer {

    Optional<PcscDevice> recognize(CardTerminal terminal) throws SystemCommunicationException;
}
