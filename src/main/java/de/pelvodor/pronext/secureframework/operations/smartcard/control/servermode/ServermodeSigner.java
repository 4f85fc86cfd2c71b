/*
 * Server-mode signer: single and batch signing delegate to CommonSigner with
 * ThrowingBiConsumer::noop as the callback, while display signing is refused with
 * UnsupportedOperationException.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.servermode;

import de.pelvodor.pronext.secureframework.client.model.DisplaySignMethod;
import de.pelvodor.pronext.secureframework.operations.common.model.SecoderResult;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.CommonSigner;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.Signer;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.ThrowingBiConsumer;

import java.util.List;
import java.util.function.IntConsumer;

import javax.smartcardio.CardException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class ServermodeSigner implements Signer {

	@Override
	public byte[] authSign(PcscDevice device, KeyInfo keyInfo, byte[] tbs, ASN1ObjectIdentifier digestAlgorithm)
			throws CardException {
		// The method reference binds to the Declarations object fetched here, so CommonSigner
		// later draws the authenticate operations from this card's current declarations.
		return CommonSigner.sign(device, keyInfo, tbs, digestAlgorithm,
				device.getCardInfo().getDeclarations()::getAuthenticate,
				ThrowingBiConsumer::noop);
	}

	@Override
	public List<byte[]> batchSign(PcscDevice device, KeyInfo keyInfo, List<byte[]> tbsList,
			ASN1ObjectIdentifier digestAlgorithm, IntConsumer progressFunction) throws CardException {

		// Unlike authSign, no operation supplier is passed; the progress callback is forwarded
		// unchanged to CommonSigner.
		return CommonSigner.batchSign(device, keyInfo, tbsList, digestAlgorithm, ThrowingBiConsumer::noop,
				progressFunction);
	}

	@Override
	public SecoderResult displaySign(PcscDevice device, KeyInfo keyInfo, List<String> mds,
			ASN1ObjectIdentifier digestAlgorithm, DisplaySignMethod displaySignMethod) throws CardException {
		// Thrown before any argument is used, so no card communication happens for display signing
		// in server mode.
		throw new UnsupportedOperationException("DISPLAY_SIGN not accessible in server mode");
	}

}
