package de.drariren.bea.kswtoolkit.payload;

import de.cynenex.bea.application.dto.rest.SessionKeyDTO;
import de.drariren.bea.beaToolkit.crypto.LocalCryptoInformation;

import lombok.Getter;
import lombok.Setter;

/**
 * The session key as the server hands it out, and the token whose decryption key opens it.
 */
@Getter
@Setter
public class DecryptSessionPayload
{

  private SessionKeyDTO sessionKey;

  private LocalCryptoInformation localCryptoInformation;
}
