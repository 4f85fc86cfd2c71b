/*
 * Converts a JCA public key into the BouncyCastle lightweight parameters that its signers use.
 * RSA, DSA, BouncyCastle EC and plain JCA EC keys are supported, and any other key type raises
 * NoSuchAlgorithmException. Both EC paths meet in one helper, which copies the curve domain
 * parameters and the public point.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.jce.interfaces.ECPublicKey;
import org.bouncycastle.jce.provider.JCEECPublicKey;

public class KeyParameterFactory {

	/**
	 * The BouncyCastle EC interface is checked before the JCA one, so BouncyCastle keys skip the
	 * wrapping step. The EC branches return at once, so the null check only catches key types that
	 * matched no branch.
	 */
	public CipherParameters fromPublicKey(PublicKey key) throws NoSuchAlgorithmException {
		CipherParameters result = null;
		if (key instanceof RSAPublicKey) {
			var rsaKey = (RSAPublicKey) key;
			// false marks these as public-key parameters.
			result = new RSAKeyParameters(false, rsaKey.getModulus(), rsaKey.getPublicExponent());
		} else if (key instanceof DSAPublicKey) {
			var dsaKey = (DSAPublicKey) key;
			var dsaParams = dsaKey.getParams();
			result = new DSAPublicKeyParameters(dsaKey.getY(),
			    new DSAParameters(dsaParams.getP(), dsaParams.getQ(), dsaParams.getG()));
		} else if (key instanceof ECPublicKey) {
			var ecKey = (ECPublicKey) key;
			return fromBcEcKey(ecKey);
		} else if (key instanceof java.security.interfaces.ECPublicKey) {
			var jceEcKey = (java.security.interfaces.ECPublicKey) key;
			// Wrapping the JCA key in JCEECPublicKey gives access to the BouncyCastle curve, point
			// and domain parameters.
			var bcEcKey = new JCEECPublicKey(jceEcKey);
			return fromBcEcKey(bcEcKey);
		}
		if (result == null) {
			throw new NoSuchAlgorithmException("No supported algorithm for key " + key);
		}
		return result;
	}

	private ECPublicKeyParameters fromBcEcKey(ECPublicKey ecPublicKey) {
		var params = ecPublicKey.getParameters();
		// Copies curve, generator, order, cofactor and seed, so verification uses the key's own
		// domain parameters.
		var domainParameters = new ECDomainParameters(params.getCurve(), params.getG(), params.getN(), params.getH(),
		    params.getSeed());
		return new ECPublicKeyParameters(ecPublicKey.getQ(), domainParameters);
	}

}
