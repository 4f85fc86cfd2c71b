/*
 * Signer implementation that hands every operation to CommonSigner and adds the client-mode
 * authentication policy. Single and batch signatures authenticate through
 * PinVerifier.forceVerifyPin. Display signing is passed through without an authenticator argument.
 * The device, key info and digest OID reach the shared routines unchanged, and those routines take
 * the device lock themselves.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.clientmode;

import de.pelvodor.pronext.secureframework.client.model.DisplaySignMethod;
import de.pelvodor.pronext.secureframework.operations.common.model.SecoderResult;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.CommonSigner;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.PinVerifier;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.Signer;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;

import java.util.List;
import java.util.function.IntConsumer;

import javax.smartcardio.CardException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class ClientmodeSigner implements Signer {

	@Override
	public byte[] authSign(PcscDevice device, KeyInfo keyInfo, byte[] tbs, ASN1ObjectIdentifier digestAlgorithm) throws CardException {

		// The declarations object is fetched now, but getAuthenticate runs only when CommonSigner
		// asks for the commands, which happens inside the device lock after the authenticator has
		// run.
		return CommonSigner.sign(device, keyInfo, tbs, digestAlgorithm,
				device.getCardInfo().getDeclarations()::getAuthenticate,
				PinVerifier::forceVerifyPin);
	}

	@Override
	public List<byte[]> batchSign(PcscDevice device, KeyInfo keyInfo, List<byte[]> tbsList, ASN1ObjectIdentifier digestAlgorithm,
			IntConsumer progressFunction) throws CardException {
		// The operations come from the card's sign-data declarations, chosen inside CommonSigner.
		// forceVerifyPin runs once, or again every key-limit signatures.
		return CommonSigner.batchSign(device, keyInfo, tbsList, digestAlgorithm, PinVerifier::forceVerifyPin, progressFunction);
	}

	@Override
	public SecoderResult displaySign(PcscDevice device, KeyInfo keyInfo, List<String> messages, ASN1ObjectIdentifier digestAlgorithm,
			DisplaySignMethod displaySignMethod) throws CardException {
		return CommonSigner.displaySign(device, keyInfo, messages, digestAlgorithm, displaySignMethod);
	}

}
