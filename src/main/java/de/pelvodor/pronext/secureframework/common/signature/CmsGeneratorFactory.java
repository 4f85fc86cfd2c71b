/*
 * Creates CmsGenerator instances by passing every argument straight to its constructor, so callers
 * can get generators through an object they can replace.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import java.io.InputStream;
import java.util.Calendar;
import java.util.function.Supplier;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;

public class CmsGeneratorFactory {

	/**
	 * No checks or defaults are applied; null data, filename or originalDigest reach the generator
	 * as they are.
	 */
	public CmsGenerator createCmsGenerator(Supplier<InputStream> data, byte[] messageDigest,
	    AlgorithmIdentifier digestAlgorithm, String filename, Calendar signingTime,
	    OriginalDocumentDigest originalDigest, Certificate signingCertificate) {
		return new CmsGenerator(data, messageDigest, digestAlgorithm, filename, signingTime, originalDigest,
		    signingCertificate);
	}

}
