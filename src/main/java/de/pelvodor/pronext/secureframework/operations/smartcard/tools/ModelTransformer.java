/*
 * Converts card data from a PC/SC device and its XML card description into client-model objects: a
 * CardObject for card and reader, a list of KeyObjects for one key, and a stand-alone KeyObject
 * for a remote signature key. keyObjects gathers the end-entity certificate, its key usage
 * extension, the PIN scope and the algorithm into shared markers. It then emits one KeyObject per
 * declared usage. The card type is derived from the highest key limit among all keys in the card's
 * file system. Two static helpers map between the XML and client key usage enums.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkRuntimeException;
import de.pelvodor.pronext.secureframework.client.exception.UnexpectedException;
import de.pelvodor.pronext.secureframework.client.model.Algorithm;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.client.model.CardReader;
import de.pelvodor.pronext.secureframework.client.model.CardType;
import de.pelvodor.pronext.secureframework.client.model.CertificateType;
import de.pelvodor.pronext.secureframework.client.model.CertificateTypeType;
import de.pelvodor.pronext.secureframework.client.model.CryptoMarker;
import de.pelvodor.pronext.secureframework.client.model.DidScope;
import de.pelvodor.pronext.secureframework.client.model.KeyHolder;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.KeyObjectType;
import de.pelvodor.pronext.secureframework.client.model.KeyUsage;
import de.pelvodor.pronext.secureframework.client.model.PinCompareMarker;
import de.pelvodor.pronext.secureframework.client.model.RemoteSignatureKeyData;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.keys.KeyHolderFactory;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.CertificateInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.AlgorithmType;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CardInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.FileSystem;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Key;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.TBSCertificate;

public class ModelTransformer {

  private static final String OID_RSASSA_PSS = "1.2.840.113549.1.1.10";
  private static final String OID_ECDSA_WITH_SHA1 = "1.2.840.10045.4.1";

  /**
   * Reader name and port come from splitting the terminal name; the card type comes from the key
   * limits.
   */
  public static CardObject cardObject(PcscDevice device) {
    CardInfo cardInfo = device.getCardInfo();
    CardObject cardObject = new CardObject();
    cardObject.setCardIdentifier(cardInfo.getId());
    cardObject.setCardName(cardInfo.getName());
    cardObject.setCardReader(toCardReader(device.getTerminalName()));
    cardObject.setCardType(findCardType(cardInfo));
    return cardObject;
  }

  /**
   * All KeyObjects in the result share the same CardObject, certificate, key usage set and marker
   * instances and differ only in key object type. A key with no usages gives an empty list.
   * UnexpectedException is rethrown unchecked.
   */
  public List<KeyObject> keyObjects(PcscDevice device, KeyInfo keyInfo) {
    try {
      CardObject cardObject = cardObject(device);
      // Uses whichever end-entity entry findAny returns; without one, the certificate and
      // certificate type are null and the key usage set is empty.
      Optional<CertificateInfo> certificateInfo = findEndEntity(keyInfo);
      byte[] certificate = findCertificate(certificateInfo);
      KeyHolder keyHolder = KeyHolderFactory.fromCertificate(certificate);
      String b64Cert =
              (certificate == null) ? null : Base64.getEncoder().encodeToString(certificate);

      CertificateType certificateType =
              Optionals.toStream(certificateInfo)
                      .map(CertificateInfo::getType)
                      .flatMap(Optionals::toStream)
                      .findAny()
                      .orElse(null);

      // Key usage is read from the certificate's X.509 KeyUsage extension; with no certificate, an
      // empty new TreeSet is used.
      SortedSet<KeyUsage> certKeyUsage =
              Optional.ofNullable(certificate)
                      .map(Certificate::getInstance)
                      .map(Certificate::getTBSCertificate)
                      .map(TBSCertificate::getExtensions)
                      .map(org.bouncycastle.asn1.x509.KeyUsage::fromExtensions)
                      .map(KeyUsage::fromExtension)
                      .orElse(new TreeSet<>());

      PinCompareMarker pinCompareMarker = new PinCompareMarker();
      // Only the PIN named cardPin gets global scope; for any other PIN the scope stays unset.
      if (Objects.equals(keyInfo.getKey().getPin(), "cardPin"))
        pinCompareMarker.setScope(DidScope.GLOBAL);

      AlgorithmType algorithmType = keyInfo.getKey().getAlgorithm().getType();

      Algorithm algorithm = new Algorithm();
      // RSA maps to the RSASSA-PSS OID; every other algorithm type maps to ECDSA with SHA-1.
      algorithm.setOid(algorithmType == AlgorithmType.RSA ? OID_RSASSA_PSS : OID_ECDSA_WITH_SHA1);

      CryptoMarker cryptoMarker = new CryptoMarker();
      cryptoMarker.setKeyRef(keyInfo.getName());
      cryptoMarker.setEncryptionAlgorithm(algorithm);
      // A key limit of exactly 1 adds MSE_RESTORE as signature generation info; the same limit of
      // 1 makes findCardType report SINGLE_SIGNATURE.
      if (keyInfo.getKey().getLimit() == 1)
        cryptoMarker.setSignatureGenerationInfo("MSE_RESTORE");

      List<KeyObject> keyObjects = new ArrayList<>();

      for (de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.KeyUsage keyUsage :
              keyInfo.getUsage()) {
        KeyObject keyObject = new KeyObject();
        keyObject.setCardObject(cardObject);
        keyObject.setCertificate(b64Cert);
        keyObject.setCertificateType(certificateType);
        keyObject.setKeyHolder(keyHolder);
        keyObject.setKeyObjectType(toKeyObjectType(keyUsage));
        keyObject.setUsage(certKeyUsage);
        keyObject.setPinCompareMarker(pinCompareMarker);
        keyObject.setCryptoMarker(cryptoMarker);
        keyObjects.add(keyObject);
      }

      return keyObjects;
    } catch (UnexpectedException e) {
      throw new SecureFrameworkRuntimeException(e);
    }
  }

  /**
   * Inverse of toKeyObjectType. Any other constant throws IllegalStateException, and a null
   * argument fails in the switch with NullPointerException.
   */
  public static de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.KeyUsage
  fromKeyObjectType(KeyObjectType keyObjectType) {
    switch (keyObjectType) {
      case SIGNATURE:
        return de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.KeyUsage.SIGN;
      case DECRYPTION:
        return de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.KeyUsage.DECRYPT;
      case AUTHENTICATION:
        return de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.KeyUsage
                .AUTHENTICATE;
      default:
        throw new IllegalStateException("Unsupported KeyObjectType: " + keyObjectType);
    }
  }

  /**
   * Maps each XML usage to one KeyObjectType; constants outside the three cases throw
   * IllegalStateException.
   */
  public static KeyObjectType toKeyObjectType(
          de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.KeyUsage keyUsage) {
    switch (keyUsage) {
      case SIGN:
        return KeyObjectType.SIGNATURE;
      case DECRYPT:
        return KeyObjectType.DECRYPTION;
      case AUTHENTICATE:
        return KeyObjectType.AUTHENTICATION;
      default:
        throw new IllegalStateException("Unsupported KeyUsage: " + keyUsage);
    }
  }

  private static Optional<CertificateInfo> findEndEntity(KeyInfo keyInfo) {
    // Uses findAny, so if several end-entity entries exist, which one is chosen is not specified;
    // entries of other types are ignored.
    return keyInfo.getCertificateInfos().stream()
            .filter(
                    certInfo -> certInfo.getMetadata().getType()
                            == de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CertificateType.EE)
            .findAny();
  }

  private static byte[] findCertificate(Optional<CertificateInfo> certInfo) {
    // Returns null when there is no certificate info or it holds no binary.
    return Optionals.toStream(certInfo)
            .map(CertificateInfo::getBinary)
            .flatMap(Optionals::toStream)
            .findAny()
            .orElse(null);
  }

  private static de.pelvodor.pronext.secureframework.client.model.CardReader toCardReader(
          String terminalName) {
    CardReader cardReader = new CardReader();
    cardReader.setCardReaderId(terminalName);
    // Splits only when "usb" appears after the first character, ignoring case. For example,
    // "Reader X USB 0" gives name "Reader X" and port "USB 0". A name that starts with usb, or
    // lacks it, stays whole with no port.
    int index = terminalName.toLowerCase().indexOf("usb");
    if (index > 0) {
      cardReader.setName(terminalName.substring(0, index).trim());
      cardReader.setPort(terminalName.substring(index).trim());
    } else {
      cardReader.setName(terminalName);
    }

    return cardReader;
  }

  private static CardType findCardType(CardInfo cardInfo) {
    FileSystem fileSystem = cardInfo.getFileSystem();
    // Collects keys from the root file system and from each DF, one level deep.
    List<Key> keys = new ArrayList<>();
    keys.addAll(fileSystem.getKeys());
    keys.addAll(fileSystem.getDfs().stream().flatMap(df -> df.getKeys().stream()).collect(Collectors.toList()));

    // No keys gives 0. For example, limits 0, 1 and 5 give 5, so the card is BATCH_SIGNATURE; if
    // every limit is 0, the result is MULTI_SIGNATURE.
    int maxLimit = keys.stream().max(Comparator.comparing(Key::getLimit))
            .map(Key::getLimit)
            .orElse(0);

    switch (maxLimit) {
      case 0:
        return CardType.MULTI_SIGNATURE;
      case 1:
        return CardType.SINGLE_SIGNATURE;
      default:
        return CardType.BATCH_SIGNATURE;
    }
  }

  public static KeyObject keyObjectForRemoteSignature(RemoteSignatureKeyData rsKeyData)
          throws IllegalParameterException {
    // All four inputs are required and are checked before anything is built.
    if (Objects.isNull(rsKeyData)
            || Objects.isNull(rsKeyData.getCertificate())
            || Objects.isNull(rsKeyData.getIdToken())
            || Objects.isNull(rsKeyData.getKeyId()))
      throw new IllegalParameterException(
              "invalid data to create remote-signature KeyObject");

    try {

      KeyObject keyObject = new KeyObject();
      keyObject.setCertificate(rsKeyData.getCertificate());
      keyObject.setKeyHolder(
              KeyHolderFactory.fromCertificate(Base64.getDecoder().decode(rsKeyData.getCertificate())));
      keyObject.setKeyObjectType(KeyObjectType.SIGNATURE);
      keyObject.setPinCompareMarker(new PinCompareMarker());

      CardReader cardReader = new CardReader();
      // Fixed reader and card identifiers mark the object as remote rather than tied to a PC/SC
      // terminal.
      cardReader.setCardReaderId("REMOTE");

      CardObject cardObject = new CardObject();
      cardObject.setCardIdentifier("REMOTE-SIGNATURE");
      cardObject.setCardReader(cardReader);

      keyObject.setCardObject(cardObject);

      // algorithm id fixed to rsaEncryption
      Algorithm encryptionAlgorithm = new Algorithm();
      encryptionAlgorithm.setOid("urn:oid:1.2.840.113549.1.1.1");

      CryptoMarker cryptoMarker = new CryptoMarker();
      // A new random application id is created on every call, so two calls for the same key yield
      // different ids.
      cryptoMarker.setApplicationId(UUID.randomUUID().toString());
      cryptoMarker.setKeyRef(rsKeyData.getKeyId());
      // The ID token is carried in the signature generation info field.
      cryptoMarker.setSignatureGenerationInfo(rsKeyData.getIdToken());
      cryptoMarker.setEncryptionAlgorithm(encryptionAlgorithm);

      keyObject.setCryptoMarker(cryptoMarker);

      CertificateType certificateType = new CertificateType();
      // Always qualified, whatever the certificate contains.
      certificateType.setType(CertificateTypeType.QUALIFIED);
      keyObject.setCertificateType(certificateType);

      return keyObject;
    } catch (UnexpectedException e) {
      // Failures from parsing the certificate surface as IllegalParameterException.
      throw new IllegalParameterException(e.getMessage(), e);
    }
  }
}
