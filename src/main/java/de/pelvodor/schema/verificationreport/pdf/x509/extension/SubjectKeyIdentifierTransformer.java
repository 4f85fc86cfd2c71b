/*
 * Shows the subject key identifier extension as a lowercase hex string under a literal label.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.util.encoders.Hex;

public class SubjectKeyIdentifierTransformer implements CertExtensionTransformer {

	@Override
	public FormEntry transform(Extension extension) {
		// The extension is wrapped in an Extensions container so that fromExtensions can find it
		// by its OID.
		final SubjectKeyIdentifier ski = SubjectKeyIdentifier.fromExtensions(new Extensions(extension));
		return new FormEntry(FormText.monospace("Schlüssel-ID des Antragstellers"),
		        FormText.monospace(Hex.toHexString(ski.getKeyIdentifier())));
	}

}
