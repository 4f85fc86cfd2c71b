/*
 * Renders an X.509 authority key identifier extension as a labelled monospace form entry showing
 * the key identifier.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;

import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.util.encoders.Hex;

public class AuthorityKeyIdentifierTransformer implements CertExtensionTransformer {

	/**
	 * The lone extension is wrapped in an Extensions container so the library's fromExtensions
	 * lookup can find it.
	 */
	@Override
	public FormEntry transform(Extension extension) {
		// Only the key identifier is shown, as lowercase hex; for example, bytes 0x0A 0xFF give
		// "0aff".
		final AuthorityKeyIdentifier aki = AuthorityKeyIdentifier.fromExtensions(new Extensions(extension));
		// The key identifier is optional and may be null; the value then becomes an empty string.
		final byte[] keyIdentifier = aki.getKeyIdentifier();
		return new FormEntry(FormText.monospace("Schlüssel-ID des Ausstellers"),
		        FormText.monospace(keyIdentifier == null ? "" : Hex.toHexString(keyIdentifier)));
	}

}
