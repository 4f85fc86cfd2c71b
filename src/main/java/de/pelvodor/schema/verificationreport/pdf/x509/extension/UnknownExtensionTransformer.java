/*
 * Fallback renderer that uses any extension's OID as the label and the string form of its raw
 * value as the value.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;

import org.bouncycastle.asn1.x509.Extension;

public enum UnknownExtensionTransformer implements CertExtensionTransformer {

	/**
	 * A single stateless instance, shared by every lookup that finds no mapping.
	 */
	INSTANCE;

	@Override
	public FormEntry transform(Extension extension) {
		return new FormEntry(FormText.monospace(extension.getExtnId().toString()),
		        FormText.monospace(extension.getExtnValue().toString()));
	}

}
