/*
 * Maps certificate extension OIDs to the transformer that renders them, with a fallback for OIDs
 * that have no mapping. Each constant pairs one OID with a single transformer instance created
 * when the enum loads. These instances are reused across calls, so they must not keep per-call
 * state.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.isismtt.ISISMTTObjectIdentifiers;
import org.bouncycastle.asn1.x509.Extension;

public enum ExtensionTransformer {

	BASIC_CONSTRAINTS(Extension.basicConstraints, new BasicConstraintsTransformer()),
	AUTHORITY_KEY_IDENTIFIER(Extension.authorityKeyIdentifier, new AuthorityKeyIdentifierTransformer()),
	SUBJECT_KEY_IDENTIFIER(Extension.subjectKeyIdentifier, new SubjectKeyIdentifierTransformer()),
	SUBJECT_ALTERNATIVE_NAME(Extension.subjectAlternativeName, new SubjectAlternativeNameTransformer()),
	RESTRICTION(ISISMTTObjectIdentifiers.id_isismtt_at_restriction, new RestrictionTransformer()),
	ADMISSION(ISISMTTObjectIdentifiers.id_isismtt_at_admission, new AdmissionTransformer()),
	AUTHORITY_INFO_ACCESS(Extension.authorityInfoAccess, new AuthorityInfoAccessTransformer()),
	QC_STATEMENTS(Extension.qCStatements, new QcStatementsTransformer()),
	ICCSN(ISISMTTObjectIdentifiers.id_isismtt_at_iCCSN, new IccsnTransformer()),
	KEY_USAGE(Extension.keyUsage, new KeyUsageTransformer()),
	CERTIFICATE_DISTRIBUTION_POINTS(Extension.cRLDistributionPoints, new CrlDistributionPointsTransformer()),
	CERTIFICATE_POLICIES(Extension.certificatePolicies, new CertificatePoliciesTransformer());

	private final ASN1ObjectIdentifier oid;
	private final CertExtensionTransformer transformer;

	/**
	 * Scans the constants linearly in declaration order and returns the first match. An OID with
	 * no matching constant returns the unknown-extension transformer rather than null.
	 */
	public static CertExtensionTransformer findByOid(ASN1ObjectIdentifier oid) {
		for (final ExtensionTransformer value : ExtensionTransformer.values()) {
			if (value.oid.equals(oid)) {
				return value.transformer;
			}
		}

		return UnknownExtensionTransformer.INSTANCE;
	}

	private ExtensionTransformer(ASN1ObjectIdentifier oid, CertExtensionTransformer transformer) {
		this.oid = oid;
		this.transformer = transformer;
	}

}
