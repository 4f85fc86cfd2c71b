package de.dalrefen.gov2.jca_provider.params;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.jcajce.spec.AEADParameterSpec;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.Test;

/**
 * AES-GCM and AES-CCM: the parameters a cipher writes (RFC 5084 encoding, as CMS carries them) are
 * read back through the JCA by the gov2 parameter classes, and decrypt what was encrypted.
 */
class AEADParametersTest {

	private static final Provider BC = new BouncyCastleProvider();
	private static final Provider PARAMS = new AEADParametersProvider();
	private static final byte[] TEXT = "Nachricht an das Gericht".getBytes(StandardCharsets.UTF_8);

	private static SecretKey key() throws Exception {
		KeyGenerator gen = KeyGenerator.getInstance("AES");
		gen.init(256);
		return gen.generateKey();
	}

	private static byte[] nonce() {
		byte[] nonce = new byte[12];
		new SecureRandom().nextBytes(nonce);
		return nonce;
	}

	@Test
	void gcmRoundTrip() throws Exception {
		SecretKey key = key();
		Cipher enc = Cipher.getInstance("AES/GCM/NoPadding", BC);
		enc.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, nonce()));
		byte[] sealed = enc.doFinal(TEXT);

		AlgorithmParameters params = AlgorithmParameters.getInstance("2.16.840.1.101.3.4.1.46", PARAMS);
		params.init(enc.getParameters().getEncoded());
		Cipher dec = Cipher.getInstance("AES/GCM/NoPadding"); // the JDK's own cipher
		dec.init(Cipher.DECRYPT_MODE, key, params);
		assertArrayEquals(TEXT, dec.doFinal(sealed));
	}

	@Test
	void ccmRoundTrip() throws Exception {
		assertCcmRoundTrip(96);
	}

	@Test
	void gcmWithoutTagLengthTakesTwelveOctets() throws Exception {
		AlgorithmParameters params = AlgorithmParameters.getInstance("GCM", PARAMS);
		byte[] nonceOnly = new DERSequence(new DEROctetString(nonce())).getEncoded();
		params.init(nonceOnly);
		assertEquals(96, params.getParameterSpec(GCMParameterSpec.class).getTLen());
	}

	@Test
	void ccmWithSixteenOctetTagDecrypts() throws Exception {
		assertCcmRoundTrip(128);
	}

	// Seals TEXT with BouncyCastle's CCM, reads its encoded parameters back through this provider
	// and opens the text with the spec they give.
	private static void assertCcmRoundTrip(int tagBits) throws Exception {
		SecretKey key = key();
		Cipher enc = Cipher.getInstance("AES/CCM/NoPadding", BC);
		enc.init(Cipher.ENCRYPT_MODE, key, new AEADParameterSpec(nonce(), tagBits));
		byte[] sealed = enc.doFinal(TEXT);

		AlgorithmParameters params = AlgorithmParameters.getInstance("CCM", PARAMS);
		params.init(enc.getParameters().getEncoded());
		Cipher dec = Cipher.getInstance("AES/CCM/NoPadding", BC);
		dec.init(Cipher.DECRYPT_MODE, key, params.getParameterSpec(AEADParameterSpec.class));
		assertArrayEquals(TEXT, dec.doFinal(sealed));
	}
}
