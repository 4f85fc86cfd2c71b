/*
 * Renders a certificate policies extension as policy OIDs sorted by their dotted string, each
 * optionally followed by the text of its first qualifier. Policies are first collected as
 * identifier/value pairs. They are then sorted and joined into one form entry, with a blank line
 * between policies.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.pronext.schema.verification.pdf.messages.ExtensionMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.tuple.Pair;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.PolicyInformation;

public class CertificatePoliciesTransformer implements CertExtensionTransformer {

	@Override
	public FormEntry transform(Extension extension) {
		final CertificatePolicies certificatePolicies = CertificatePolicies.getInstance(extension.getParsedValue());
		final List<Pair<String, String>> policies = new ArrayList<>();
		for (final PolicyInformation policyInformation : certificatePolicies.getPolicyInformation()) {
			final String policyIdentifier = policyInformation.getPolicyIdentifier().getId();
			// Only the second element of the first qualifier is taken, and only when it is an
			// ASN1String. A missing qualifier list, an empty one, a qualifier with fewer than two
			// elements or a non-string value each yield null, so no text line follows the policy.
			final String value = Optional.ofNullable(policyInformation.getPolicyQualifiers())
			        .filter(seq -> seq.size() > 0)
			        .map(seq -> seq.getObjectAt(0))
			        .map(ASN1Sequence::getInstance)
			        .filter(seq -> seq.size() > 1)
			        .map(seq -> seq.getObjectAt(1))
			        .filter(ASN1String.class::isInstance)
			        .map(ASN1String.class::cast)
			        .map(ASN1String::getString)
			        .orElse(null);
			policies.add(Pair.of(policyIdentifier, value));
		}

		final StringBuilder message = new StringBuilder();
		// Sorting compares dotted OID strings lexically, so 1.2.10 comes before 1.2.9.
		policies.stream().sorted((a, b) -> a.getKey().compareTo(b.getKey())).forEach(pair -> {
			// The blank-line separator is written only between policies, so there is no leading
			// break. An extension with no policies gives an empty value.
			if (message.length() > 0) {
				message.append("\n\n");
			}
			message.append(ExtensionMessages.CERTIFICATE_POLICIES_POLICY.render()).append(": ")
			        .append(pair.getLeft());
			if (Objects.nonNull(pair.getRight())) {
				message.append('\n').append(pair.getRight());
			}
		});

		return new FormEntry(FormText.monospace(ExtensionMessages.CERTIFICATE_POLICIES.render()),
		        FormText.monospace(message.toString()));
	}

}
