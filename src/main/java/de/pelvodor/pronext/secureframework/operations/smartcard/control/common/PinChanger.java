/*
 * Contract for managing the PIN of a card key, covering status checks, verification, change,
 * activation, retry counter reset and appointing a new PIN. Each method takes the key info first
 * and the device second, and fails with CardException.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.common;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;

import javax.smartcardio.CardException;

public interface PinChanger {
	public void checkPinStatus(KeyInfo keyInfo, PcscDevice device) throws CardException;

	public void verifyPin(KeyInfo keyInfo, PcscDevice device) throws CardException;

	public void changePin(KeyInfo keyInfo, PcscDevice device) throws CardException;

	public void activatePin(KeyInfo keyInfo, PcscDevice device) throws CardException;

	public void resetRetryCounter(KeyInfo keyInfo, PcscDevice device) throws CardException;

	public void appointNewPin(KeyInfo keyInfo, PcscDevice device) throws CardException;
}
