package de.dalrefen.gov2.jca_provider;

import de.dalrefen.basecard.common.crypto.Algorithm;
import de.dalrefen.basecard.common.crypto.UsageRelated;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A private key that stays on a smart card: it names the key on the card, the certificate chain
 * stored with it and the algorithms the card carries out with it for each usage. Signatures with it
 * are made by the provider "OCF", which hands the data to the card.
 */
public class OCFPrivateKey implements PrivateKey {

    private static final long serialVersionUID = 1L;

    private final String keyName;
    private final Certificate[] certificateChain;
    private final Map<UsageRelated.Usage, List<Algorithm<OCFPrivateKey, ?>>> algorithms;

    public OCFPrivateKey(final String keyName, final Certificate[] certificateChain,
            final Map<UsageRelated.Usage, List<Algorithm<OCFPrivateKey, ?>>> algorithms) {
        this.keyName = keyName;
        this.certificateChain = certificateChain.clone();
        this.algorithms = algorithms;
    }

    public String getKeyName() {
        return this.keyName;
    }

    public Certificate[] getCertificateChain() {
        return this.certificateChain.clone();
    }

    /**
     * The algorithms for the usage, empty when the key does not serve it.
     */
    public List<Algorithm<OCFPrivateKey, ?>> getAlgorithms(final UsageRelated.Usage usage) {
        return this.algorithms.getOrDefault(usage, Collections.emptyList());
    }

    @Override
    public String getAlgorithm() {
        return this.certificateChain[0].getPublicKey().getAlgorithm();
    }

    /**
     * The key never leaves the card, so it has no encoding.
     */
    @Override
    public String getFormat() {
        return null;
    }

    @Override
    public byte[] getEncoded() {
        return null;
    }
}
