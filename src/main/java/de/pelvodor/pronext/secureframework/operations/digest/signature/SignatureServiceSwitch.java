/*
 * Stands in for a SmartCardService and routes signing by the key's card identifier, either to a
 * remote signature service or to the wrapped smart card service. Only sign is supported;
 * decryption and display-message signing throw UnsupportedOperationException for every key, so
 * callers need another service for those.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidPINException;
import de.pelvodor.pronext.secureframework.client.exception.NoActivatedCardException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationCanceledException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.client.model.DecryptionInfo;
import de.pelvodor.pronext.secureframework.client.model.DisplaySignMethod;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.operations.common.model.SecoderResult;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.Notification;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.SmartCardService;
import de.pelvodor.pronext.secureframework.operations.digest.signature.remote.RemoteSignatureService;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class SignatureServiceSwitch implements SmartCardService {

  /**
   * Receives every signing request whose card identifier is not the remote marker.
   */
  private final SmartCardService smartCardService;
  private final RemoteSignatureService remoteSignatureService;

  public SignatureServiceSwitch(SmartCardService smartCardService, RemoteSignatureService remoteSignatureService) {
    this.smartCardService = smartCardService;
    this.remoteSignatureService = remoteSignatureService;
  }

  @Override
  public byte[] decryptSymmetricKey(DecryptionInfo decryptionInfo)
      throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, InvalidCertificateException,
      InvalidPINException, NoActivatedCardException {
    // Rejected unconditionally, even for smart card keys the wrapped service could handle.
    throw new UnsupportedOperationException("not supported: decryptSymmetricKey");
  }

  @Override
  public Map<String, byte[]> sign(KeyObject keyObject, Map<String, byte[]> data, AlgorithmIdentifier hashAlgorithm, Notification notification, BooleanSupplier certChecker)
      throws IllegalParameterException, CorruptKeyObjectException, SystemCommunicationException, CardCommunicationException, InvalidPINException, NoActivatedCardException,
      InvalidCertificateException, NotificationNotPossibleException, NotificationCanceledException {
    // The key's CardObject alone decides the route.
    CardObject cardObject = keyObject.getCardObject();
    // Objects.equals tolerates a null identifier, which falls through to the smart card path; only
    // an exact, case-sensitive match of "REMOTE-SIGNATURE" goes remote.
    if (Objects.equals(cardObject.getCardIdentifier(), "REMOTE-SIGNATURE")) {
      // The remote service receives only the key and the data map, so hashAlgorithm, notification
      // and certChecker have no effect on remote signing.
      return remoteSignatureService.sign(keyObject, data);
    }
    // All arguments pass through unchanged, so results and exceptions come straight from the smart
    // card service.
    return smartCardService.sign(keyObject, data, hashAlgorithm, notification, certChecker);
  }

  @Override
  public SecoderResult signDisplayMessage(KeyObject keyObject, List<String> messages, AlgorithmIdentifier hashAlgorithm, DisplaySignMethod displaySignMethod)
      throws CardCommunicationException, IllegalParameterException, CorruptKeyObjectException, InvalidPINException, NoActivatedCardException {
    // Rejected for every key, including smart card keys.
    throw new UnsupportedOperationException("not supported: signDisplayMessage");
  }

}
