/*
 * Renders an admission extension as one form entry listing admission authorities and profession
 * items. The parsed value is read as an AdmissionSyntax. Its top-level authority is written first,
 * then each Admissions element's own authority and profession infos, in encoding order.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.pronext.schema.verification.pdf.messages.ExtensionMessages;

import org.bouncycastle.asn1.isismtt.x509.AdmissionSyntax;
import org.bouncycastle.asn1.isismtt.x509.Admissions;
import org.bouncycastle.asn1.isismtt.x509.ProfessionInfo;
import org.bouncycastle.asn1.x500.DirectoryString;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;

public class AdmissionTransformer implements CertExtensionTransformer {

	@Override
	public FormEntry transform(Extension extension) {
		final StringBuilder message = new StringBuilder();

		final AdmissionSyntax admissionSyntax = AdmissionSyntax.getInstance(extension.getParsedValue());
		final GeneralName authority = admissionSyntax.getAdmissionAuthority();
		// The authority is optional at both levels, so the null checks skip the line instead of
		// failing.
		if (authority != null) {
			message.append(ExtensionMessages.ADMISSION_AUTHORITY.render()).append(": ").append(authority.getName())
			        .append('\n');
		}
		for (final Admissions admissions : admissionSyntax.getContentsOfAdmissions()) {
			if (admissions.getAdmissionAuthority() != null) {
				message.append(ExtensionMessages.ADMISSION_AUTHORITY.render()).append(": ")
				        .append(admissions.getAdmissionAuthority().getName()).append('\n');
			}
			for (final ProfessionInfo info : admissions.getProfessionInfos()) {
				// Each profession info starts on a new line, and its items are appended after it
				// with no separator between them.
				message.append('\n');
				for (final DirectoryString dirString : info.getProfessionItems()) {
					message.append(ExtensionMessages.ADMISSION_PROFESSION_ITEM.render()).append(": ")
					        .append(dirString.getString());
				}
			}
		}

		return new FormEntry(FormText.monospace(ExtensionMessages.ADMISSION.render()),
		        FormText.monospace(message.toString()));
	}

}
