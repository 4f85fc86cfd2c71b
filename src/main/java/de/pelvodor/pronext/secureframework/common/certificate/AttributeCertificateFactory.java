/*
 * Turns Base64 text into a BouncyCastle AttributeCertificate: ByteUtils checks and decodes the
 * text, then AttributeCertificate.getInstance parses the bytes.
 */
package de.pelvodor.pronext.secureframework.common.certificate;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.common.ByteUtils;

import org.bouncycastle.asn1.x509.AttributeCertificate;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AttributeCertificateFactory {

	static {
		//instantiates the BouncyCastle provider without registering it
		new BouncyCastleProvider();
	}

	private final ByteUtils byteUtils;

	public AttributeCertificateFactory(ByteUtils byteUtils) {
		this.byteUtils = byteUtils;
	}

	public AttributeCertificate create(String b64Data) throws IllegalParameterException {
		try {
			byte[] bytes = byteUtils.safeConvertBase64ToBytes(b64Data);
			return AttributeCertificate.getInstance(bytes);
		}
		catch(IllegalArgumentException ex) {
			throw new IllegalParameterException(ex);
		}
	}

}
