/*
 * Holds shared constants for BRAKSignedPublicKey: a SHA-256 with RSA algorithm identifier carrying
 * an explicit NULL parameter, and two enums mapping ASN.1 integers to names.
 */
package de.drariren.bea.asn1;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class BRAKSignedPublicKeyConstants {

  private BRAKSignedPublicKeyConstants() {
    
  }
  
  public static final AlgorithmIdentifier sha256WithRSAEncryption =
      new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
  
  public enum Version {
    UNKNOWN(-1),
    V1(0),
    V2(1);
    
    int value;
    
    Version(int v) {
      value = v;
    }
    
    /**
     * Linear search over values(); an unmatched number yields UNKNOWN instead of throwing, unlike
     * the built-in valueOf(String).
     */
    public static Version valueOf(int value) {
      for (Version version : Version.values()) {
        if (version.value == value) {
          return version;
        }
      }
      return UNKNOWN;
    }
  }
  
  public enum Privilege {
    UNKNOWN(-1),
    AUTHORIZATION(0),
    ENCRYPTION(1);
    
    int value;
    
    Privilege (int v) {
      value = v;
    }
    
    public static Privilege valueOf(Long value) {
      for (Privilege privilege : Privilege.values()) {
        // The Long argument is unboxed here, so a null argument throws NullPointerException.
        if (privilege.value == value) {
          return privilege;
        }
      }
      return UNKNOWN;
    }
  }
  
}
