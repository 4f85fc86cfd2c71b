/*
 * Client-mode decryption and key derivation, both delegated to CommonDecrypter with
 * PinVerifier::verifyPin passed in as the PIN check step.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.clientmode;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.CommonDecrypter;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.Decrypter;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.PinVerifier;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;

import javax.smartcardio.CardException;

public class ClientmodeDecrypter implements Decrypter {

    @Override
    public byte[] decrypt(final PcscDevice device, final KeyInfo keyInfo, final byte[] ciphertext) throws CardException {
        // The PIN check strategy is the only client-mode specific part here; the card work itself
        // is done in CommonDecrypter.
        return CommonDecrypter.decrypt(device, keyInfo, ciphertext, PinVerifier::verifyPin);
    }

    @Override
    public byte[] deriveKey(final PcscDevice device, final KeyInfo keyInfo, final byte[] peerPublicKey) throws CardException {
        return CommonDecrypter.deriveKey(device, keyInfo, peerPublicKey, PinVerifier::verifyPin);
    }
}
