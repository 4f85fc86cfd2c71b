/*
 * Maps revocation reasons to their verification-report URNs and back. fromString returns the
 * constant whose URI equals the argument exactly, so matching is case-sensitive and whole-string.
 */
package de.pelvodor.schema.verificationreport.model;

import java.util.EnumSet;
import java.util.Objects;

import lombok.Getter;

public enum ReportRevocationReason {
	UNSPECIFIED("urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:revocationreason:unspecified"),
	KEY_COMPROMISE("urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:revocationreason:keyCompromise"),
	CA_COMPROMISE("urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:revocationreason:cACompromise"),
	AFFILIATION_CHANGED(
			"urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:revocationreason:affiliationChanged"),
	SUPERSEDED("urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:revocationreason:superseded"),
	CESSATION_OF_OPERATION(
			"urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:revocationreason:cessationOfOperation"),
	CERTIFICATE_HOLD("urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:revocationreason:certificateHold"),
	REMOVE_FROM_CRL("urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:revocationreason:removeFromCRL"),
	PRIVILEGE_WITHDRAWN(
			"urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:revocationreason:privilegeWithdrawn"),
	AA_COMPROMISE("urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:revocationreason:aACompromise");

	@Getter
	private final String reasonUri;

	private ReportRevocationReason(String reasonUri) {
		this.reasonUri = reasonUri;
	}

	/**
	 * Each call builds a fresh EnumSet and scans all ten constants. Because the URIs are distinct,
	 * at most one can match, so findAny gives a single fixed answer. A null or unknown URI throws
	 * IllegalStateException; for example, a URN ending in revocationreason:KeyCompromise fails
	 * because of the capital K.
	 */
	public static ReportRevocationReason fromString(String uri) {
		return EnumSet.allOf(ReportRevocationReason.class).stream().filter(val -> Objects.equals(val.getReasonUri(), uri))
				.findAny().orElseThrow(() -> new IllegalStateException("unknown revocation reason: " + uri));
	}
}
