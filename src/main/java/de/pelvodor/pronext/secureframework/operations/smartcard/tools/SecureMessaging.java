package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

import javax.smartcardio.CardException;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

/**
 * Wraps the APDUs of a device in a secure channel while one is active. NOOP never opens one.
 */
public interface SecureMessaging {

	SecureMessaging NOOP = new SecureMessaging() {
	};

	default boolean isActive() {
		return false;
	}

	default void start() throws CardException {
	}

	default CommandAPDU wrap(CommandAPDU command) {
		return command;
	}

	default ResponseAPDU unwrap(ResponseAPDU response) {
		return response;
	}

	default void end() {
	}
}
