/*
 * Classifies smartcard key objects by purpose and certificate level, and filters collections with
 * those tests. Purpose comes from the key object type, level from the certificate type, and
 * multi-signature capability from the crypto marker's signature generation info. The combined
 * predicates chain the simple ones with short-circuit AND. Every find method copies matches into a
 * new ArrayList in input order and leaves the argument unchanged; an empty input gives an empty
 * list.
 */
package de.pelvodor.pronext.secureframework.client;

import de.pelvodor.pronext.secureframework.client.model.CertificateType;
import de.pelvodor.pronext.secureframework.client.model.CertificateTypeType;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.KeyObjectType;

import java.util.ArrayList;
import java.util.Collection;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class KeyObjectParser {

  public static boolean isSignatureKey(KeyObject keyObject) {
    return keyObject.getKeyObjectType() == KeyObjectType.SIGNATURE;
  }

  public static boolean isDecryptionKey(KeyObject keyObject) {
    return keyObject.getKeyObjectType() == KeyObjectType.DECRYPTION;
  }

  public static boolean isAuthenticationKey(KeyObject keyObject) {
    return keyObject.getKeyObjectType() == KeyObjectType.AUTHENTICATION;
  }

  /**
   * A key without a certificate type is neither advanced nor qualified, so the level tests return
   * false instead of failing on null.
   */
  public static boolean isAdvancedKey(KeyObject keyObject) {
    final CertificateType certificateType = keyObject.getCertificateType();
    return certificateType != null
      && certificateType.getType() == CertificateTypeType.ADVANCED;
  }

  public static boolean isQualifiedKey(KeyObject keyObject) {
    final CertificateType certificateType = keyObject.getCertificateType();
    return certificateType != null
      && certificateType.getType() == CertificateTypeType.QUALIFIED;
  }

  public static boolean isQualifiedSignatureKey(KeyObject keyObject) {
    return isSignatureKey(keyObject)
      && isQualifiedKey(keyObject);
  }

  public static boolean isAdvancedSignatureKey(KeyObject keyObject) {
    return isSignatureKey(keyObject)
      && isAdvancedKey(keyObject);
  }

  /**
   * Because of short-circuiting, the crypto marker is read only for signature keys that already
   * have the right certificate level.
   */
  public static boolean isAdvancedMultiSignatureKey(KeyObject keyObject) {
    return isAdvancedSignatureKey(keyObject)
      && isMultiSignatureKey(keyObject);
  }

  public static boolean isQualifiedMultiSignatureKey(KeyObject keyObject) {
    return isQualifiedSignatureKey(keyObject)
      && isMultiSignatureKey(keyObject);
  }

  /**
   * Repeats the signature check, so it can be called on any key without first filtering by
   * purpose.
   */
  public static boolean isMultiSignatureKey(KeyObject keyObject) {
    return isSignatureKey(keyObject)
      && isMultiKey(keyObject);
  }

  /**
   * A key counts as multi-signature unless its signature generation info contains "MSE_RESTORE";
   * null info therefore counts as multi. Example: info "X;MSE_RESTORE" gives false, and info null
   * gives true.
   */
  private static boolean isMultiKey(KeyObject keyObject) {
    String signatureGenerationInfo = keyObject.getCryptoMarker().getSignatureGenerationInfo();
    boolean enforcePinValidation = (signatureGenerationInfo != null) && signatureGenerationInfo.contains("MSE_RESTORE");
    return !enforcePinValidation;
  }

  /**
   * Example: for keys of type [SIGNATURE, DECRYPTION, SIGNATURE] this returns the two signature
   * keys in their original order.
   */
  public static Collection<KeyObject> findSignatureKeys(Collection<KeyObject> keyObjects) {
    Collection<KeyObject> retCol = new ArrayList<>();
    for (KeyObject keyObject : keyObjects) {
      if (KeyObjectParser.isSignatureKey(keyObject)) {
        retCol.add(keyObject);
      }
    }
    return retCol;
  }

  public static Collection<KeyObject> findAdvancedSignatureKeys(Collection<KeyObject> keyObjects) {
    Collection<KeyObject> retCol = new ArrayList<>();
    for (KeyObject keyObject : keyObjects) {
      if (KeyObjectParser.isAdvancedSignatureKey(keyObject)) {
        retCol.add(keyObject);
      }
    }
    return retCol;
  }

  public static Collection<KeyObject> findQualifiedSignatureKeys(Collection<KeyObject> keyObjects) {
    Collection<KeyObject> retCol = new ArrayList<>();
    for (KeyObject keyObject : keyObjects) {
      if (KeyObjectParser.isQualifiedSignatureKey(keyObject)) {
        retCol.add(keyObject);
      }
    }
    return retCol;
  }

  public static Collection<KeyObject> findQualifiedMultiSignatureKeys(Collection<KeyObject> keyObjects) {
    Collection<KeyObject> retCol = new ArrayList<>();
    for (KeyObject keyObject : keyObjects) {
      if (KeyObjectParser.isQualifiedMultiSignatureKey(keyObject)) {
        retCol.add(keyObject);
      }
    }
    return retCol;
  }

  public static Collection<KeyObject> findAdvancedMultiSignatureKeys(Collection<KeyObject> keyObjects) {
    Collection<KeyObject> retCol = new ArrayList<>();
    for (KeyObject keyObject : keyObjects) {
      if (KeyObjectParser.isAdvancedMultiSignatureKey(keyObject)) {
        retCol.add(keyObject);
      }
    }
    return retCol;
  }

  public static Collection<KeyObject> findDecryptionKeys(Collection<KeyObject> keyObjects) {
    Collection<KeyObject> retCol = new ArrayList<>();
    for (KeyObject keyObject : keyObjects) {
      if (KeyObjectParser.isDecryptionKey(keyObject)) {
        retCol.add(keyObject);
      }
    }
    return retCol;
  }

  public static Collection<KeyObject> findAuthenticationKeys(Collection<KeyObject> keyObjects) {
    Collection<KeyObject> retCol = new ArrayList<>();
    for (KeyObject keyObject : keyObjects) {
      if (KeyObjectParser.isAuthenticationKey(keyObject)) {
        retCol.add(keyObject);
      }
    }
    return retCol;
  }

  /**
   * Returns the keys that findValidKeyObjects rejects, i.e. those with a null or blank
   * certificate. removeAll matches by KeyObject.equals and drops every occurrence.
   */
  public static Collection<KeyObject> findWriteableKeys(Collection<KeyObject> keyObjects) {
    Collection<KeyObject> retCol = new ArrayList<>(keyObjects);
    Collection<KeyObject> validKeyObjects = KeyObjectParser.findValidKeyObjects(keyObjects);
    retCol.removeAll(validKeyObjects);
    return retCol;
  }

  public static Collection<KeyObject> findValidKeyObjects(Collection<KeyObject> keyObjects) {
    Collection<KeyObject> retCol = new ArrayList<>();
    for (KeyObject keyObject : keyObjects) {
      // Whitespace-only certificates count as missing, e.g. " \n" trims to empty and the key is
      // skipped.
      if (keyObject.getCertificate() == null
        || keyObject.getCertificate().trim().isEmpty()) {
        continue;
      }
      retCol.add(keyObject);
    }
    return retCol;
  }
}
