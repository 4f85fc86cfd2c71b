package de.cynenex.bea.osci.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The hash value (Base64) of one document of a message and the algorithm that made it.
 */
@Getter
@AllArgsConstructor
public class DocumentHash {

    private final HashAlgorithmType hashAlgorithm;
    private final String hashValue;
}
