/*
 * Server-mode PIN changer that supports none of its six PIN operations: each method throws
 * UnsupportedOperationException naming the operation, without reading the key or touching the
 * device.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.servermode;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.PinChanger;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;

import javax.smartcardio.CardException;

public class ServermodePinChanger implements PinChanger {

	@Override
	public void checkPinStatus(KeyInfo key, PcscDevice device) throws CardException {
		// The exception is unchecked rather than a CardException, so callers that catch only card
		// errors will not intercept it.
		throw new UnsupportedOperationException("CHECK PIN STATUS not accessible in server mode");
	}

	@Override
	public void verifyPin(KeyInfo key, PcscDevice device) throws CardException {
		throw new UnsupportedOperationException("VERIFY PIN not accessible in server mode");
	}

	@Override
	public void changePin(KeyInfo key, PcscDevice device) throws CardException {
		throw new UnsupportedOperationException("CHANGE PIN not accessible in server mode");
	}

	@Override
	public void activatePin(KeyInfo key, PcscDevice device) throws CardException {
		throw new UnsupportedOperationException("ACTIVATE PIN not accessible in server mode");
	}

	@Override
	public void resetRetryCounter(KeyInfo key, PcscDevice device) throws CardException {
		throw new UnsupportedOperationException("RESET RETRY COUNTER not accessible in server mode");
	}

	@Override
	public void appointNewPin(KeyInfo key, PcscDevice device) throws CardException {
		throw new UnsupportedOperationException("APPOINT NEW PIN not accessible in server mode");
	}

}
