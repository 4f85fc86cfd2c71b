/*
 * Server-mode certificate writer that refuses the operation: writeCertificates throws
 * UnsupportedOperationException without touching the device.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.servermode;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.CertificateWriter;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;

import java.util.Optional;

import javax.smartcardio.CardException;

public class ServermodeCertificateWriter implements CertificateWriter {

	@Override
	public void writeCertificates(PcscDevice device, KeyInfo keyInfo, byte[] userCertificate,
			Optional<byte[]> trustAnchorCertificate) throws CardException {
		// Thrown before any argument is read, so null arguments behave the same.
		throw new UnsupportedOperationException("WRITE CERTIFICATES not accessible in server mode");
	}

}
