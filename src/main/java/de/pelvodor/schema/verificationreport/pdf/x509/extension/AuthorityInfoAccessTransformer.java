/*
 * Lists the access descriptions of an authority information access extension, one per line, as a
 * single form entry. Each line is a label followed by the access location's name. CA issuers and
 * OCSP get a localised label, and any other method gets its raw OID.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.pronext.schema.verification.pdf.messages.ExtensionMessages;

import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

public class AuthorityInfoAccessTransformer implements CertExtensionTransformer {

	@Override
	public FormEntry transform(Extension extension) {
		// The extension is wrapped in an Extensions container so that fromExtensions can look it
		// up by its OID.
		final AuthorityInformationAccess aia = AuthorityInformationAccess.fromExtensions(new Extensions(extension));
		final StringBuilder message = new StringBuilder();
		for (final AccessDescription desc : aia.getAccessDescriptions()) {
			if (AccessDescription.id_ad_caIssuers.equals(desc.getAccessMethod())) {
				message.append(ExtensionMessages.AIA_CAISSUERS.render()).append(": ")
				        .append(desc.getAccessLocation().getName()).append('\n');
			} else if (AccessDescription.id_ad_ocsp.equals(desc.getAccessMethod())) {
				message.append(ExtensionMessages.AIA_OCSP.render()).append(": ")
				        .append(desc.getAccessLocation().getName()).append('\n');
			} else {
				// Access methods other than CA issuers and OCSP use the OID's dotted string form
				// as their label.
				message.append(desc.getAccessMethod()).append(": ").append(desc.getAccessLocation().getName())
				        .append('\n');
			}
		}

		return new FormEntry(FormText.monospace(ExtensionMessages.AIA.render()),
		        FormText.monospace(message.toString()));
	}

}
