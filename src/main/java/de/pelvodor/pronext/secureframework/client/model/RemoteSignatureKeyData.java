/*
 * Identity token, key id and certificate for a remote signing key. Lombok supplies the accessors
 * and both constructors.
 */
package de.pelvodor.pronext.secureframework.client.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RemoteSignatureKeyData {

	/* Base64 encoded */
	private String idToken;
	
	private String keyId;
	
	/* Base64 encoded */
	private String certificate;
	
}
