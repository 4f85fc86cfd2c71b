/*
 * Verifies a smartcard PIN by running operation lists declared in the device's card info, always
 * under the device lock. Callers pass either a key, whose PIN reference is looked up in the card
 * file system, or a PIN label. A string context holding the PIN location, the digit limits and,
 * for keys, the DF id goes to executeAll with those operations. The key path first runs the
 * check-key-authentication operations and runs authenticate-key only if none are declared or the
 * check fails.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.common;

import static de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.CardOperation.executeAll;
import static java.util.logging.Level.FINER;
import static lombok.AccessLevel.PRIVATE;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.SecCardException;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.CardOperation;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CardInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.FileSystem;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Pin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.smartcardio.CardException;

import lombok.NoArgsConstructor;
import lombok.extern.java.Log;

import org.bouncycastle.util.encoders.Hex;

/**
 * Static-only utility; Lombok's private no-arg constructor blocks instantiation.
 */
@NoArgsConstructor(access = PRIVATE)
@Log
public class PinVerifier {

	/**
	 * verify pin. card ist not verified if authenticatekey is called
	 * 
	 * @param key
	 * @param device
	 * @throws CardException
	 */
	public static void verifyPin(KeyInfo key, PcscDevice device) throws CardException {

		@SuppressWarnings("squid:S1192") // don't extract string constants
		Map<String, String> context = createVerifyPinContext(key, device.getCardInfo());

		// When no check operations are declared, authenticate-key runs unconditionally.
		List<CardOperation> ckas = device.getCardInfo().getDeclarations().getCheckKeyAuthentication();
		if (ckas.isEmpty()) {
			forceVerifyPin(key, device, context);
		} else {
			try {
				// If the checks complete, the card counts as already authenticated, so the method
				// returns without running authenticate-key.
				device.withLock(() -> executeAll(ckas, device, context));
				return;
			} catch (SecCardException ex) {
				// A SecCardException from the checks only means "not authenticated"; it is logged
				// at FINER and execution falls through to authenticate-key below.
				log.log(FINER, "not already authenticated", ex);
			}
			forceVerifyPin(key, device, context);
		}
	}

	/**
	 * force verify pin. card ist verified also if authenticatekey is called.
	 * 
	 * @param key
	 * @param device
	 * @throws CardException
	 */
	public static void forceVerifyPin(KeyInfo key, PcscDevice device) throws CardException {
		// Skips the check step and always runs the authenticate-key operations.
		forceVerifyPin(key, device, createVerifyPinContext(key, device.getCardInfo()));
	}

	private static void forceVerifyPin(KeyInfo key, PcscDevice device, Map<String, String> context) throws CardException {
		device.withLock(() -> executeAll(device.getCardInfo().getDeclarations().getAuthenticateKey(), device, context));
	}

	/**
	 * Throws IllegalArgumentException when the key's PIN reference matches no PIN in the file
	 * system. Byte fields are stored hex-encoded because the context maps strings to strings.
	 */
	private static Map<String, String> createVerifyPinContext(KeyInfo key, CardInfo ci) {
		FileSystem fs = ci.getFileSystem();
		Pin pin = CardInformationFinder.findPin(fs, key.getKey().getPin())
				.orElseThrow(() -> new IllegalArgumentException("no pin found for key " + key.getName()));
		Map<String, String> result = new HashMap<>();
		result.put("pin.location", Hex.toHexString(pin.getLocation()));
		result.put("pin.minDigits", Integer.toString(pin.getMinDigits()));
		result.put("pin.maxDigits", Integer.toString(pin.getMaxDigits()));
		result.put("df.id", Hex.toHexString(key.getDf().getId()));
		return result;
	}

	/**
	 * verify pin
	 * 
	 * @param pinLabel
	 * @param device
	 * @throws CardException
	 */
	public static void verifyPin(String pinLabel, PcscDevice device) throws CardException {

		// find pin from pinLabel
		FileSystem fs = device.getCardInfo().getFileSystem();
		Pin pin = CardInformationFinder.findPin(fs, pinLabel)
				.orElseThrow(() -> new IllegalArgumentException("no pin found"));

		// Same PIN keys as the key-based context, but no df.id, since no key is given.
		Map<String, String> context = new HashMap<>();
		context.put("pin.location", Hex.toHexString(pin.getLocation()));
		context.put("pin.minDigits", Integer.toString(pin.getMinDigits()));
		context.put("pin.maxDigits", Integer.toString(pin.getMaxDigits()));

		// Runs the verify-pin operations, not the authenticate-key list used by the key-based
		// methods.
		device.withLock(() -> executeAll(device.getCardInfo().getDeclarations().getVerifyPin(), device, context));
	}

}
