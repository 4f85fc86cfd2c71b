/*
 * Server-mode decryption and key derivation, both delegated to CommonDecrypter with
 * ThrowingBiConsumer::noop as the callback argument.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.servermode;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.CommonDecrypter;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.Decrypter;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.ThrowingBiConsumer;

import javax.smartcardio.CardException;

public class ServermodeDecrypter implements Decrypter {

	@Override
	public byte[] decrypt(PcscDevice device, KeyInfo keyInfo, byte[] encryptedData) throws CardException {
		// Device, key and data pass through unchanged; only the callback is fixed for server mode.
		return CommonDecrypter.decrypt(device, keyInfo, encryptedData, ThrowingBiConsumer::noop);
	}

	@Override
	public byte[] deriveKey(PcscDevice device, KeyInfo keyInfo, byte[] publicKey) throws CardException {
		// Same pattern as decrypt: the peer public key goes to CommonDecrypter with the noop
		// callback.
		return CommonDecrypter.deriveKey(device, keyInfo, publicKey, ThrowingBiConsumer::noop);
	}

}
