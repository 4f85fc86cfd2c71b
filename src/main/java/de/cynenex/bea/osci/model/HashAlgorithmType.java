package de.cynenex.bea.osci.model;

/**
 * The hash algorithms of document hashes, by the names the VHN uses.
 */
public enum HashAlgorithmType {

    SHA_256("SHA-256");

    private final String value;

    HashAlgorithmType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
