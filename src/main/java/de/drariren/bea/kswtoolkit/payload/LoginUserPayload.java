package de.drariren.bea.kswtoolkit.payload;

import de.drariren.bea.beaToolkit.crypto.LocalCryptoInformation;

import java.io.File;

import lombok.Getter;
import lombok.Setter;

/**
 * The login: the server's challenge-response endpoint and the key to answer with, either the
 * crypto information or a PKCS#12 key store file with its password; without either, the user chooses
 * a smart card key.
 */
@Getter
@Setter
public class LoginUserPayload
{

  private String cramEndpoint;

  private LocalCryptoInformation localCryptoInformation;

  private File keyStoreFile;

  private char[] passwd;
}
