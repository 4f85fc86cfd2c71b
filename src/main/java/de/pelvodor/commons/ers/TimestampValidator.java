/*
 * Validates a time stamp given as CMS ContentInfo and returns a verification-report validity type.
 */
package de.pelvodor.commons.ers;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.TimeStampValidityType;

import org.bouncycastle.asn1.cms.ContentInfo;

public interface TimestampValidator {

	TimeStampValidityType validate(ContentInfo arcTst);

}
