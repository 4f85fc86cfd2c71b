/*
 * Lists the key usage bits set in a key usage extension, one localised message per line. Each call
 * below tests one bit and appends its message only when that bit is set.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.pronext.schema.verification.pdf.messages.ExtensionMessages;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;

public class KeyUsageTransformer implements CertExtensionTransformer {

	@Override
	public FormEntry transform(Extension extension) {
		final KeyUsage keyUsage = KeyUsage.getInstance(extension.getParsedValue());
		final StringBuilder message = new StringBuilder();
		// The order of these calls fixes the output order. For example, with digitalSignature and
		// keyCertSign set, those two messages appear on two lines, in that order.
		append(keyUsage, KeyUsage.digitalSignature, message, ExtensionMessages.KEY_USAGE_DIGITAL_SIGNATURE);
		append(keyUsage, KeyUsage.nonRepudiation, message, ExtensionMessages.KEY_USAGE_NON_REPUDIATION);
		append(keyUsage, KeyUsage.keyEncipherment, message, ExtensionMessages.KEY_USAGE_KEY_ENCIPHERMENT);
		append(keyUsage, KeyUsage.dataEncipherment, message, ExtensionMessages.KEY_USAGE_DATA_ENCIPHERMENT);
		append(keyUsage, KeyUsage.keyAgreement, message, ExtensionMessages.KEY_USAGE_KEY_AGREEMENT);
		append(keyUsage, KeyUsage.keyCertSign, message, ExtensionMessages.KEY_USAGE_KEY_CERT_SIGN);
		append(keyUsage, KeyUsage.cRLSign, message, ExtensionMessages.KEY_USAGE_CRL_SIGN);
		append(keyUsage, KeyUsage.encipherOnly, message, ExtensionMessages.KEY_USAGE_ENCIPHER_ONLY);
		append(keyUsage, KeyUsage.decipherOnly, message, ExtensionMessages.KEY_USAGE_DECIPHER_ONLY);

		return new FormEntry(FormText.monospace(ExtensionMessages.KEY_USAGE.render()),
		        FormText.monospace(message.toString()));
	}

	/**
	 * Appends the message when the usage bit is set. A newline is inserted only when text already
	 * exists, so there is no leading or trailing break. If no bits are set, the value stays empty.
	 */
	private void append(KeyUsage keyUsage, int usage, StringBuilder message, ExtensionMessages line) {
		if (keyUsage.hasUsages(usage)) {
			if (message.length() > 0) {
				message.append('\n');
			}
			message.append(line.render());
		}
	}

}
