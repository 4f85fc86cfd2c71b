/*
 * Pairs a revocation date with its reason in final fields. Lombok generates getters and a
 * constructor taking the date and then the reason.
 */
package de.pelvodor.schema.verificationreport.model;

import java.util.Date;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class RevocationInfoContainer {
	private final Date revocationDate;
	private final ReportRevocationReason revocationReason;
}
