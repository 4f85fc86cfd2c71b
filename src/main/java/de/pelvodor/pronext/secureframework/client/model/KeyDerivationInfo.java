/*
 * Lombok generates the accessors for the peer public key, and its equals and hashCode also compare
 * KeyObjectHolder state.
 */
package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class KeyDerivationInfo extends KeyObjectHolder {

    private String peerPublicKey;

}
