package de.dalrefen.basecard.common.crypto;

/**
 * What a key on a card may be used for.
 */
public interface UsageRelated {

    enum Usage {
        AUTHENTICATION,
        SIGNATURE
    }
}
