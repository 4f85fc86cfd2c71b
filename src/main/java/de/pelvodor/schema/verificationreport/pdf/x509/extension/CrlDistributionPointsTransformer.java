/*
 * Lists the general names from the full-name distribution points of a CRL distribution points
 * extension, one per line, as a single form entry.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.pronext.schema.verification.pdf.messages.ExtensionMessages;

import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;

public class CrlDistributionPointsTransformer implements CertExtensionTransformer {

	@Override
	public FormEntry transform(Extension extension) {
		final StringBuilder value = new StringBuilder();
		final CRLDistPoint cdp = CRLDistPoint.fromExtensions(new Extensions(extension));
		for (final DistributionPoint dp : cdp.getDistributionPoints()) {
			final DistributionPointName distributionPoint = dp.getDistributionPoint();
			// Points with no distribution point name, or with a name relative to the CRL issuer,
			// are skipped and add nothing to the value.
			if (distributionPoint != null && distributionPoint.getType() == DistributionPointName.FULL_NAME) {
				final GeneralNames names = GeneralNames.getInstance(distributionPoint.getName());
				for (final GeneralName name : names.getNames()) {
					// Every name is followed by a newline, so a non-empty value ends with one
					// trailing line break.
					value.append(name.getName()).append('\n');
				}
			}
		}

		return new FormEntry(FormText.monospace(ExtensionMessages.CDP.render()),
		        FormText.monospace(value.toString()));
	}

}
