package de.drariren.bea.beaToolkit.crypto;

import de.drariren.bea.beaToolkit.crypto.worker.CipherWorker;

import lombok.Getter;
import lombok.Setter;

/**
 * The token a user works with: its worker, the aliases of its decryption and signature keys, and
 * whether it is a smart card.
 */
@Getter
@Setter
public class LocalCryptoInformation
{

  private CipherWorker cipherWorker;

  private String cryptoAlias;

  private String signAlias;

  private boolean smartcard;
}
