/*
 * Shows whether a basic constraints extension marks a CA or an end entity, and for a CA also its
 * path length limit.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.pronext.schema.verification.pdf.messages.ExtensionMessages;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

public class BasicConstraintsTransformer implements CertExtensionTransformer {

	@Override
	public FormEntry transform(Extension extension) {
		final BasicConstraints basicConstraints = BasicConstraints.fromExtensions(new Extensions(extension));
		final StringBuilder value = new StringBuilder().append(basicConstraints.isCA()
		        ? ExtensionMessages.BASIC_CONSTRAINTS_CA.render()
		        : ExtensionMessages.BASIC_CONSTRAINTS_EE.render());
		// The path length line is added only for a CA, so end-entity output is a single line.
		if (basicConstraints.isCA()) {
			value.append('\n').append(ExtensionMessages.BASIC_CONSTRAINTS_PATH_LENGTH.render()).append(": ")
			        .append(basicConstraints.getPathLenConstraint() == null
			                ? ExtensionMessages.BASIC_CONSTRAINTS_PATH_LENGTH_UNLIMITED.render()
			                : basicConstraints.getPathLenConstraint());
		}

		return new FormEntry(FormText.monospace(ExtensionMessages.BASIC_CONSTRAINTS.render()),
		        FormText.monospace(value.toString()));
	}

}
