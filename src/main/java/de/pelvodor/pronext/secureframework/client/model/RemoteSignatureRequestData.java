/*
 * Lombok data holder pairing a Base64 to-be-signed SAD with its signature.
 */
package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class RemoteSignatureRequestData {

	/* Base64 encoded */
	private String tbsSad;

	/* Base64 encoded */
	private String sadSignature;

}
