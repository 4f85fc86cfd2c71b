/*
 * Carries a status plus an optional message and optional extra report elements, which the result
 * factory turns into a VerificationResultType. The shorter constructors set the fields they do not
 * take to null, which the factory treats as absent. The list is stored as given, not copied.
 */
package de.pelvodor.schema.verificationreport.model;

import java.util.List;

import lombok.Getter;

public class VerificationResult {
	@Getter
	private final VerificationStatus status;
	@Getter
	private final String message;
	@Getter
	private final List<?> anyElements;

	public VerificationResult(VerificationStatus status) {
		this.status = status;
		this.message = null;
		this.anyElements = null;
	}

	public VerificationResult(VerificationStatus status, String message) {
		this.status = status;
		this.message = message;
		this.anyElements = null;
	}

	public VerificationResult(VerificationStatus status, String message, List<?> anyElements) {
		this.status = status;
		this.message = message;
		this.anyElements = anyElements;
	}

}
