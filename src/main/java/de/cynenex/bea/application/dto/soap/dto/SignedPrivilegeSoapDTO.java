package de.cynenex.bea.application.dto.soap.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * A privilege on a postbox granted to a user's key: the DER encoded, signed BRAKSignedPublicKey.
 */
@Getter
@Setter
public class SignedPrivilegeSoapDTO
{

  private byte[] signedPrivilege;
}
