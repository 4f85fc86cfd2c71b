/*
 * Contract for smart-card operations: decrypting a symmetric key, signing a map of digests, and
 * signing display messages through a secoder reader. Each method declares the checked exceptions
 * it may raise, covering bad parameters, card communication errors, wrong PINs and missing
 * activated cards.
 */
package de.pelvodor.pronext.secureframework.operations.common.smartcard;

import de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidPINException;
import de.pelvodor.pronext.secureframework.client.exception.NoActivatedCardException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationCanceledException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.model.DecryptionInfo;
import de.pelvodor.pronext.secureframework.client.model.DisplaySignMethod;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.operations.common.model.SecoderResult;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public interface SmartCardService {

	/**
	 * Returns the decrypted key bytes for the given DecryptionInfo. Its declared failures also
	 * include system communication errors, corrupt key objects and invalid certificates.
	 */
	byte[] decryptSymmetricKey(DecryptionInfo decryptionInfo) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, InvalidCertificateException, InvalidPINException,
			NoActivatedCardException;

	/**
	 * Takes digests keyed by string and returns a string-keyed map of byte arrays. Only this
	 * method declares notification failures tied to its Notification argument, and it also
	 * receives a BooleanSupplier named userCancelation.
	 */
	Map<String, byte[]> sign(KeyObject key, Map<String, byte[]> digests, AlgorithmIdentifier digestAlgorithm, Notification notification, BooleanSupplier userCancelation) throws IllegalParameterException, CorruptKeyObjectException,
			SystemCommunicationException, CardCommunicationException, InvalidPINException, NoActivatedCardException, InvalidCertificateException, NotificationNotPossibleException, NotificationCanceledException;

	/**
	 * Takes the display lines as a list of strings, the same input the SecoderMessage transforms
	 * accept, and returns a SecoderResult holding the signature, acknowledgement and reader
	 * capabilities.
	 */
	SecoderResult signDisplayMessage(KeyObject keyObject, List<String> displayMessages, AlgorithmIdentifier digestAlgorithm, DisplaySignMethod displaySignMethod) throws CardCommunicationException, IllegalParameterException,
			CorruptKeyObjectException, InvalidPINException, NoActivatedCardException;

}
