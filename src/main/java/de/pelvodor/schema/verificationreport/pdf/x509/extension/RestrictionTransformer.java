/*
 * Shows the restriction extension's text as a single form entry.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.pronext.schema.verification.pdf.messages.ExtensionMessages;

import org.bouncycastle.asn1.isismtt.x509.Restriction;
import org.bouncycastle.asn1.x509.Extension;

public class RestrictionTransformer implements CertExtensionTransformer {

	@Override
	public FormEntry transform(Extension extension) {
		final Restriction restriction = Restriction.getInstance(extension.getParsedValue());
		// getRestriction returns a DirectoryString, and its toString gives the plain string value.
		return new FormEntry(FormText.monospace(ExtensionMessages.RESTRICTION.render()),
		        FormText.monospace(restriction.getRestriction().toString()));
	}

}
