/*
 * Shared signing routines for single, batch and display-based (secoder) signatures on a smart
 * card. Every entry point first calls createContext, which rejects digests the card does not list
 * and fills a map with the hex key, DF and algorithm ids. The card operations read that map, and
 * the display path also writes results into it. Textbook-mode keys get PSS encoding in software
 * before the data is sent. Card commands run inside device.withLock. The display result is read
 * back from the context once the operations finish.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.common;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.model.CardReaderCapabilities;
import de.pelvodor.pronext.secureframework.client.model.DisplaySignMethod;
import de.pelvodor.pronext.secureframework.client.model.SecoderInfo;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.digest.DigestType;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.model.SecoderResult;
import de.pelvodor.pronext.secureframework.operations.common.secoder.SecoderMessage;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.CardOperation;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.AlgorithmMode;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.CardreaderTool;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.PSS;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.ThrowingBiConsumer;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.IntConsumer;
import java.util.function.Supplier;

import javax.smartcardio.CardException;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringSubstitutor;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.util.encoders.Hex;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class CommonSigner {

	private final static OperationsLogger log = OperationsLogger.create(CommonSigner.class);

	/**
	 * signCommands is resolved only inside the lock, after the authenticator has run. An empty
	 * result from the operations becomes a CardException.
	 */
	public static byte[] sign(PcscDevice device, KeyInfo keyInfo, byte[] tbs, ASN1ObjectIdentifier digestAlgorithm, Supplier<List<CardOperation>> signCommands,
			ThrowingBiConsumer<KeyInfo, PcscDevice, CardException> authenticator) throws CardException {
		Objects.requireNonNull(device, "device");
		Objects.requireNonNull(keyInfo, "keyInfo");
		Objects.requireNonNull(tbs, "tbs");
		Objects.requireNonNull(digestAlgorithm, "digestAlgorithm");

		var context = createContext(device, keyInfo, digestAlgorithm);

		var key = keyInfo.getKey();
		if (key.getAlgorithm().getMode() == AlgorithmMode.TEXTBOOK) {
			// The input is replaced by a PSS block sized from key.getSize(), using the digest
			// named by the OID. Other modes send the bytes exactly as given.
			tbs = PSS.encode(tbs, DigestType.fromOid(digestAlgorithm), key.getSize());
		}
		context.put("data", Hex.toHexString(tbs));

		return device.withLock(() -> {
			authenticator.accept(keyInfo, device);

			return CardOperation.executeAll(signCommands.get(), device, context)
					.orElseThrow(() -> new CardException("failed to produce a signature"));
		});
	}

	/**
	 * All signatures are made in one lock hold with one shared context, whose data entry is
	 * overwritten for each input. key.getLimit() decides how often the authenticator runs.
	 */
	public static List<byte[]> batchSign(PcscDevice device, KeyInfo keyInfo, List<byte[]> tbsList, ASN1ObjectIdentifier digestAlgorithm,
			ThrowingBiConsumer<KeyInfo, PcscDevice, CardException> authenticator, IntConsumer progressFunction) throws CardException {
		Objects.requireNonNull(device, "device");
		Objects.requireNonNull(keyInfo, "keyInfo");
		Objects.requireNonNull(tbsList, "tbsList");
		Objects.requireNonNull(digestAlgorithm, "digestAlgorithm");

		var context = createContext(device, keyInfo, digestAlgorithm);

		var key = keyInfo.getKey();
		return device.withLock(() -> {

			// A limit of zero or less means a single authentication before the loop, even for an
			// empty list.
			if (key.getLimit() <= 0) {
				authenticator.accept(keyInfo, device);
			}

			var signatures = new ArrayList<byte[]>(tbsList.size());
			int counter = 0;
			for (var tbs : tbsList) {

				// With a positive limit L, authentication runs before inputs 0, L, 2L and so on.
				// For L = 3 and five inputs, it runs before the first and the fourth signature.
				// With an empty list it never runs.
				if (key.getLimit() > 0) {
					if (counter % key.getLimit() == 0) {
						authenticator.accept(keyInfo, device);
					}
				}

				// The counter is raised before signing, so progress reports count finished
				// signatures, starting at 1.
				counter++;

				if (key.getAlgorithm().getMode() == AlgorithmMode.TEXTBOOK) {
					tbs = PSS.encode(tbs, DigestType.fromOid(digestAlgorithm), key.getSize());
				}
				context.put("data", Hex.toHexString(tbs));

				// Batch signing always uses the sign-data declarations, whatever the card declares
				// for authentication.
				var signature = CardOperation.executeAll(device.getCardInfo().getDeclarations().getSignData(), device, context)
						.orElseThrow(() -> new CardException("failed to produce a signature"));
				signatures.add(signature);
				log.trace("signature done for " + counter);
				progressFunction.accept(counter);
			}

			return signatures;
		});
	}

	/**
	 * No authenticator is invoked here. The operations get the PIN label through the context
	 * instead. Steps: build the context, query the reader and encode the messages, pick the
	 * configured operation set, add the acknowledgement fields if needed, run the operations under
	 * the lock, and build the result from the context.
	 */
	public static SecoderResult displaySign(PcscDevice device, KeyInfo keyInfo, List<String> messages, ASN1ObjectIdentifier digestAlgorithm,
			DisplaySignMethod displaySignMethod) throws CardException {

		Objects.requireNonNull(device, "device");
		Objects.requireNonNull(keyInfo, "keyInfo");
		Objects.requireNonNull(messages, "messages");
		Objects.requireNonNull(digestAlgorithm, "digestAlgorithm");

		var context = createContext(device, keyInfo, digestAlgorithm);

		var cardReaderCapabilities = CardreaderTool.requestCardreaderCapabilities(device);
		addDisplayMessages(cardReaderCapabilities, context, messages);

		context.put("pin.label", keyInfo.getKey().getPin());

		// The first configuration whose key entry contains this key's name is chosen. A null
		// displaySignMethod accepts any method.
		var operations = device.getCardInfo().getDeclarations().getSignDisplayMessages().stream()
				.filter(cifSpec -> cifSpec.getKey().contains(keyInfo.getName()))
				.filter(cifSpec -> displaySignMethod == null || displaySignMethod == cifSpec.getMethod())
				.findAny()
				.orElseThrow(() -> new CardException(
						"Signing display messages is not configured for key: " + keyInfo.getName() + " (method: " + displaySignMethod + ")"));

		if (operations.getMethod() == DisplaySignMethod.VISUALIZATION_ACKNOWLEDGEMENT) {
			try {
				var digest = new DigestFactory().fromOid(digestAlgorithm);

				var digestLength = digest.getDigestSize();
				// Worked example for SHA-256 (32-byte digest): internal auth length 58 (0x3A),
				// acknowledgement 66 (written as 000042), auth data length 52 (0x34), digest
				// length 20 hex.
				var internalauthCompleteLength = 26 + digestLength;
				var acknowledgementLength = 8 + internalauthCompleteLength;

				// Overlay the unique reader id onto a 20 byte "SECODER" filler
				byte[] paddedReaderId = "SECODERSECODERSECODE".getBytes();
				var uniqueReaderId = Hex.decode(cardReaderCapabilities.getUniqueReaderId());
				// The reader id may be at most 20 bytes, or arraycopy throws. A shorter id leaves
				// the tail of the filler in place.
				System.arraycopy(uniqueReaderId, 0, paddedReaderId, 0, uniqueReaderId.length);

				context.put("secoder.ack.digest.length", String.format("%02X", digestLength));
				context.put("secoder.ack.prefix", Hex.toHexString(paddedReaderId));
				context.put("secoder.ack.auth.data.length", String.format("%02X", digestLength + 20));
				// A zero-filled digest of the full length, for example 64 hex zeros for SHA-256.
				context.put("secoder.ack.digest.placeholder", StringUtils.repeat("00", digestLength));
				context.put("secoder.ack.length", String.format("%06X", acknowledgementLength));
				context.put("secoder.ack.auth.length", String.format("%02X", internalauthCompleteLength));

			} catch (NoSuchAlgorithmException e) {
				throw new CardException(e.getMessage(), e);
			}
		}

		// The operation output only proves success. The signature and acknowledgement are read
		// from context entries that the operations set.
		device.withLock(() -> {
			return CardOperation.executeAll(operations.getSignDisplayMessage(), device, context, CommonSigner::callback)
					.orElseThrow(() -> new CardException("failed to produce a signature for displayed message"));
		});

		return createResult(context, cardReaderCapabilities);
	}

	/**
	 * Missing context entries become null fields, not errors.
	 */
	private static SecoderResult createResult(Map<String, String> context, CardReaderCapabilities cardReaderCapabilities) {
		var signature = context.get("secoder.signature");
		var visAck = context.get("secoder.visualizationAcknowledgement");

		final var secoderResult = new SecoderResult();
		secoderResult.setCardReaderCapabilities(cardReaderCapabilities);
		secoderResult.setSignature(signature == null ? null : Hex.decode(signature));
		secoderResult.setVisualizationAcknowledgement(visAck == null ? null : Hex.decode(visAck));
		return secoderResult;
	}

	/**
	 * The key's algorithm id may contain the ${digestAlg.id} placeholder, which is replaced by the
	 * card's id for the chosen digest. If the card lists the OID without an id, StringSubstitutor
	 * leaves the placeholder in place and the check below rejects the request.
	 */
	private static Map<String, String> createContext(PcscDevice device, KeyInfo keyInfo, ASN1ObjectIdentifier digestAlgorithm) throws CardException {
		ensureSupportedHashAlgorithm(device, digestAlgorithm);
		var key = keyInfo.getKey();
		var df = keyInfo.getDf();

		var context = new HashMap<String, String>();

		// digestAlg.id is set only when the matching card entry carries an id.
		device.getCardInfo().getDigestAlgorithms().stream()
				.filter(alg -> Objects.equals(alg.getOid(), digestAlgorithm.getId()))
				.filter(alg -> alg.getId() != null)
				.findAny()
				.ifPresent(alg -> context.put("digestAlg.id", Hex.toHexString(alg.getId())));

		context.put("key.id", Hex.toHexString(key.getId()));
		context.put("df.id", Hex.toHexString(df.getId()));
		context.put("algorithm.id", StringSubstitutor.replace(key.getAlgorithm().getId(), context));
		if (context.get("algorithm.id").contains("${digestAlg.id}")) {
			throw new CardException("This card does not support signature creation using digest algorithm " + DigestType.fromOid(digestAlgorithm)
					+ " with mode " + key.getAlgorithm().getMode());
		}
		return context;
	}

	/**
	 * Rejects OIDs absent from the card's digest list. Entries present but lacking an id are
	 * caught later in createContext.
	 */
	private static void ensureSupportedHashAlgorithm(PcscDevice device, ASN1ObjectIdentifier digestAlgorithm) throws CardException {
		boolean digestAlgorithmIsSupported = device.getCardInfo().getDigestAlgorithms().stream()
				.anyMatch(alg -> Objects.equals(alg.getOid(), digestAlgorithm.getId()));
		if (!digestAlgorithmIsSupported) {
			throw new CardException("This card does not support signature creation using digest algorithm " + DigestType.fromOid(digestAlgorithm));
		}
	}

	private static void addDisplayMessages(CardReaderCapabilities cardReaderCapabilities, Map<String, String> context, List<String> messages)
			throws CardException {
		try {
			SecoderInfo secoderInfo = cardReaderCapabilities.getSecoderInfo();
			if (!secoderInfo.isSupported()) {
				throw new CardException("Card reader does not support secoder");
			}

			var secoderMessage = SecoderMessage.transformToSecoderMessage(secoderInfo, messages);
			context.put("secoder.message", Hex.toHexString(secoderMessage));
			context.put("secoder.interface.version", secoderInfo.getInterfaceVersion());
			// The 6 bytes are added to the encoded message. A 100-byte message gives 106, written
			// as 00006A. The 0xffff cap allows messages up to 65529 bytes.
			int messageLength = 6 + secoderMessage.length;
			if (messageLength > 0xffff) {
				throw new CardException("Message too long: " + messageLength);
			}
			context.put("secoder.message.length", String.format("%06X", 6 + secoderMessage.length));

		} catch (IllegalParameterException e) {
			throw new CardException("Error transforming secoder message: " + e.getMessage(), e);
		}
	}

	/**
	 * activationId keeps the first 4 bytes as hex. java.util.Arrays.copyOfRange pads a shorter
	 * value with zeros. setValue returns the value as hex, or empty when it is null. Unknown steps
	 * throw.
	 */
	private static Optional<String> callback(String step, String data, byte[] value) {
		switch (step) {
			case "activationId":
				var activationId = Arrays.copyOfRange(value, 0, 4);
				return Optional.of(Hex.toHexString(activationId));

			case "setValue":
				var hexValue = value == null ? null : Hex.toHexString(value);
				return Optional.ofNullable(hexValue);

			default:
				throw new UnsupportedOperationException("step '" + step + "' is not implemented");
		}
	}

}
