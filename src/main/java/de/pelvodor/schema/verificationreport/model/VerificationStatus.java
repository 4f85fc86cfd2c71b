/*
 * Maps the three verification outcomes to the DSS detail URNs that the factory writes into
 * ResultMajor. The string constants repeat the same URNs as compile-time constants, so changing a
 * URN means editing both places.
 */
package de.pelvodor.schema.verificationreport.model;

import lombok.Getter;

public enum VerificationStatus {
	VALID("urn:oasis:names:tc:dss:1.0:detail:valid"), INVALID("urn:oasis:names:tc:dss:1.0:detail:invalid"), INDERTERMINED(
			"urn:oasis:names:tc:dss:1.0:detail:indetermined");

	public static final String INDETERMINED_URI = "urn:oasis:names:tc:dss:1.0:detail:indetermined";
	public static final String INVALID_URI = "urn:oasis:names:tc:dss:1.0:detail:invalid";
	public static final String VALID_URI = "urn:oasis:names:tc:dss:1.0:detail:valid";

	@Getter
	private final String uri;

	private VerificationStatus(String uri) {
		this.uri = uri;
	}
}
