package de.drariren.bea.kswtoolkit.payload;

import de.drariren.bea.asn1.BRAKSignedPublicKeyConstants.Privilege;
import de.drariren.bea.beaToolkit.crypto.LocalCryptoInformation;

import java.security.cert.X509Certificate;

import lombok.Getter;
import lombok.Setter;

/**
 * A privilege on a postbox for the key of a user's certificate, granted with the postbox
 * owner's signature key.
 */
@Getter
@Setter
public class SignPrivilegePayload
{

  private LocalCryptoInformation localCryptoInformation;

  private X509Certificate userCertificate;

  private String postboxSafeId;

  private Privilege privilege;
}
