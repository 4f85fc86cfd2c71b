/*
 * Contract for writing a key's certificate to the card, with an optional issuer certificate stored
 * alongside. Failures surface as CardException.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.common;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;

import java.util.Optional;

import javax.smartcardio.CardException;

public interface CertificateWriter {
	void writeCertificates(PcscDevice device, KeyInfo keyInfo, byte[] certificate, Optional<byte[]> issuerCertificate) throws CardException;
}
