/*
 * Displays the ICCSN extension as the lowercase hex form of its octet string contents.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.pronext.schema.verification.pdf.messages.ExtensionMessages;

import java.util.Optional;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.util.encoders.Hex;

public class IccsnTransformer implements CertExtensionTransformer {

	@Override
	public FormEntry transform(Extension extension) {
		// A null parsed value throws IllegalArgumentException instead of producing an empty entry.
		// A value that is not an octet string fails inside getInstance.
		final String iccsn = Optional.ofNullable(extension.getParsedValue())
		        .map(ASN1OctetString::getInstance)
		        .map(ASN1OctetString::getOctets)
		        .map(Hex::toHexString)
		        .orElseThrow(() -> new IllegalArgumentException("unexpected extension value"));
		return new FormEntry(FormText.monospace(ExtensionMessages.ICCSN.render()), FormText.monospace(iccsn));
	}

}
