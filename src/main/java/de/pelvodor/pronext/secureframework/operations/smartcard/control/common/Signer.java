/*
 * Declares the signing operations a smartcard mode supplies: sign one to-be-signed value, sign a
 * list with a progress callback, or display-sign message data returning a SecoderResult, each
 * given the device, the key and a digest algorithm OID.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.common;

import de.pelvodor.pronext.secureframework.client.model.DisplaySignMethod;
import de.pelvodor.pronext.secureframework.operations.common.model.SecoderResult;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;

import java.util.List;
import java.util.function.IntConsumer;

import javax.smartcardio.CardException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface Signer {

	byte[] authSign(PcscDevice device, KeyInfo keyInfo, byte[] tbs, ASN1ObjectIdentifier digestAlgorithm)
			throws CardException;

	List<byte[]> batchSign(PcscDevice device, KeyInfo keyInfo, List<byte[]> tbss,
			ASN1ObjectIdentifier digestAlgorithm, IntConsumer progressFunction) throws CardException;

	SecoderResult displaySign(PcscDevice device, KeyInfo keyInfo, List<String> mds,
			ASN1ObjectIdentifier digestAlgorithm, DisplaySignMethod dsm) throws CardException;

}
