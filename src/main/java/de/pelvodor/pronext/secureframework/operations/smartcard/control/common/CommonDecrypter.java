/*
 * Shared routines for private-key decryption and key derivation on a smart card. Each builds a
 * string context of hex values (data, key id, DF id, algorithm id) that the card's declared
 * operations read. Under the device lock, the authenticator runs first and the operations follow.
 * For textbook-mode keys, decryption removes the padding in software afterwards. Key derivation
 * accepts only uncompressed EC points, and it prefers a shared secret that the operations leave in
 * the context over their raw output.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.common;

import de.pelvodor.pronext.secureframework.common.digest.DigestType;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.CardOperation;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.AlgorithmMode;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.OAEP;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.PKCS1;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.ThrowingBiConsumer;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import javax.smartcardio.CardException;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class CommonDecrypter {

	public static byte[] decrypt(PcscDevice device, KeyInfo keyInfo, byte[] ciphertext, ThrowingBiConsumer<KeyInfo, PcscDevice, CardException> authenticator)
			throws CardException {
		var key = keyInfo.getKey();
		var df = keyInfo.getDf();

		var context = new HashMap<String, String>();
		context.put("data", Hex.toHexString(ciphertext));
		context.put("key.id", Hex.toHexString(key.getId()));
		context.put("df.id", Hex.toHexString(df.getId()));
		context.put("algorithm.id", key.getAlgorithm().getId());

		// Authentication and the decrypt commands run in one locked section, so no other locked
		// work on the device can come between them.
		var plain = device.withLock(() -> {
			authenticator.accept(keyInfo, device);
			return CardOperation.executeAll(device.getCardInfo().getDeclarations().getDecrypt(), device, context)
					.orElseThrow(() -> new CardException("no decryption output"));
		});

		// Here the card output still carries its padding. OAEP is tried with SHA-1 through
		// SHA-512, and the first digest that decodes wins. If none decodes, PKCS#1 decryption
		// padding is assumed.
		if (key.getAlgorithm().getMode() == AlgorithmMode.TEXTBOOK) {
			for (final var digestType : List.of(DigestType.SHA1, DigestType.SHA224, DigestType.SHA256, DigestType.SHA384, DigestType.SHA512)) {
				final var decoded = OAEP.decode(plain, digestType.createDigest());
				if (decoded.isPresent()) {
					return decoded.get();
				}
			}
			return PKCS1.decodeDecrypted(plain);
		} else {
			return plain;
		}
	}

	public static byte[] deriveKey(PcscDevice device, KeyInfo keyInfo, byte[] peerPublicKey, ThrowingBiConsumer<KeyInfo, PcscDevice, CardException> authenticator)
			throws CardException {
		var key = keyInfo.getKey();
		var df = keyInfo.getDf();

		// The first byte must be the 0x04 marker. An empty array fails here with
		// ArrayIndexOutOfBoundsException instead of a CardException.
		if (peerPublicKey[0] != 0x04) {
			throw new CardException("expected uncompressed ec-point");
		}

		var context = new HashMap<String, String>();
		// The marker is dropped, so a 65-byte point reaches the card as 64 bytes of X followed by
		// Y.
		context.put("data", Hex.toHexString(Arrays.copyOfRange(peerPublicKey, 1, peerPublicKey.length)));
		context.put("key.id", Hex.toHexString(key.getId()));
		context.put("df.id", Hex.toHexString(df.getId()));
		context.put("algorithm.id", key.getAlgorithm().getId());

		// Callback steps report errors with unchecked exceptions. The catch below rewraps them so
		// callers only see CardException.
		try {
			return device.withLock(() -> {
				authenticator.accept(keyInfo, device);
				var result = CardOperation.executeAll(device.getCardInfo().getDeclarations().getDeriveKey(), device, context, CommonDecrypter::callback)
						.orElseThrow(() -> new CardException("no derive key output"));

				// a shared secret stored in the context by the card operations takes precedence over the raw output
				return Optional.ofNullable(context.get("shared.secret"))
						.map(Base64.getDecoder()::decode)
						.orElse(result);
			});
		} catch (RuntimeException e) {
			throw new CardException(e.getMessage(), e);
		}
	}

	/**
	 * Handles the steps that the card operations delegate to code. parseEcPoint returns the X
	 * coordinate of an uncompressed point as Base64: for a 65-byte value, n = 32 and bytes 1 to 32
	 * are kept. Any other step throws.
	 */
	private static Optional<String> callback(String step, String data, byte[] value) {
		switch (step) {
			case "parseEcPoint":
				if (value[0] != 0x04) {
					throw new IllegalArgumentException("only uncompressed EC-point supported");
				}
				int n = (value.length - 1) / 2;
				return Optional.of(Arrays.copyOfRange(value, 1, 1 + n))
						.map(Base64.getEncoder()::encodeToString);

			default:
				throw new UnsupportedOperationException("step '" + step + "' is not implemented");
		}
	}

}
