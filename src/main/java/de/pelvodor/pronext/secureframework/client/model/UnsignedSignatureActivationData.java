/*
 * Lombok data holder for signature activation input: a Base64 identity token, key id, hash
 * algorithm OID and Base64 hash values.
 */
package de.pelvodor.pronext.secureframework.client.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class UnsignedSignatureActivationData {

	/* Base64 encoded */
	private String		identityToken;

	private String		keyId;

	private String		hashAlgorithmOid;

	/* Base64 encoded */
	private List<String> hashValues = new ArrayList<>();

}
