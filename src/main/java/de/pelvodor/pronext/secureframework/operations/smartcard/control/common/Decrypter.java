/*
 * Contract for decrypting ciphertext and deriving a shared secret from a peer public key with a
 * card key described by a KeyInfo.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.common;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;

import javax.smartcardio.CardException;

public interface Decrypter {

	byte[] decrypt(PcscDevice device, KeyInfo keyInfo, byte[] ciphertext) throws CardException;

	byte[] deriveKey(PcscDevice device, KeyInfo keyInfo, byte[] peerPublicKey) throws CardException;

}
