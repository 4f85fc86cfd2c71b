/*
 * Lists the names in a subject alternative name extension, sorted in string order, one per line.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.pronext.schema.verification.pdf.messages.ExtensionMessages;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;

public class SubjectAlternativeNameTransformer implements CertExtensionTransformer {

	@Override
	public FormEntry transform(Extension extension) {
		final ASN1Sequence sequence = ASN1Sequence.getInstance(extension.getParsedValue());
		final List<String> names = new ArrayList<>();
		for (int i = 0; i < sequence.size(); i++) {
			// Only the name value is kept, so the kind of name, such as DNS or email, is not
			// shown.
			final GeneralName generalName = GeneralName.getInstance(sequence.getObjectAt(i));
			final ASN1Encodable name = generalName.getName();
			names.add(name.toString());
		}
		final StringBuilder message = new StringBuilder();
		// The stream applies map and forEach one element at a time. The length check therefore
		// sees the names already appended, and a newline precedes every name except the first.
		names.stream().sorted().map(name -> message.length() > 0 ? '\n' + name : name).forEach(message::append);

		return new FormEntry(FormText.monospace(ExtensionMessages.SUBJECT_ALTERNATIVE_NAME.render()),
		        FormText.monospace(message.toString()));
	}

}
