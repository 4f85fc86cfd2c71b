/*
 * Contract that turns one certificate extension into a labelled report form entry.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;

import org.bouncycastle.asn1.x509.Extension;

public interface CertExtensionTransformer {

	FormEntry transform(Extension extension);

}
