package de.dalrefen.basecard.common.crypto;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

/**
 * An algorithm a key of type K can carry out, with parameters of type P, by its JCA name and an
 * alternative name.
 */
public class Algorithm<K extends Key, P extends AlgorithmParameterSpec> {

    private final String algorithmName;
    private final String alternativeAlgorithmName;

    public Algorithm(final String algorithmName, final String alternativeAlgorithmName) {
        this.algorithmName = algorithmName;
        this.alternativeAlgorithmName = alternativeAlgorithmName;
    }

    public String getAlgorithmName() {
        return this.algorithmName;
    }

    public String getAlternativeAlgorithmName() {
        return this.alternativeAlgorithmName;
    }
}
