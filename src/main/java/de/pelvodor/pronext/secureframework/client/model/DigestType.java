package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

/**
 * The digest of a protected document, as evidence record verification takes it: the Base64 hash
 * value and the algorithm it was made with.
 */
@Data
public class DigestType {

    private String hash;

    private Algorithm hashAlgorithm;

}
