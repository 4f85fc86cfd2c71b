/*
 * Names the kinds of trust-anchor storage by their report URNs. The result factory writes the URN
 * into ResultMajor and adds country details only for OTHER.
 */
package de.pelvodor.schema.verificationreport.model;

import lombok.Getter;

public enum TrustAnchorStorage {
	SECURE_SIGNATURE_CREATION_DEVICE("urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:trustanchor:SSCD "),
	OTHER_HARDWARE_TOKEN("urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:trustanchor:otherCard"),
	CERTIFICATE_DATA_BASE("urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:trustanchor:certDataBase"),
	OTHER("urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:trustanchor:other");

	@Getter
	private final String storageUri;

	private TrustAnchorStorage(String storageUri) {
		this.storageUri = storageUri;
	}

}
