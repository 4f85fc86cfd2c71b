package de.dalrefen.basecard.common.crypto;

import de.dalrefen.common.crypto.AlgorithmType;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Parameters that name a digest algorithm, readable as JCA name, {@link AlgorithmType}, URI and OID,
 * and as the BouncyCastle ASN.1 structure of type T.
 */
public interface XDigestParameterSpec<T> extends AlgorithmParameterSpec {

    String getDigestAlgorithm();

    AlgorithmType getDigestAlgorithmType();

    String getDigestAlgorithmURI();

    String getDigestAlgorithmOID();

    T getBouncyCastleParams();

    byte[] getEncoded() throws IOException;
}
