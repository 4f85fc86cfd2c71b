package de.dalrefen.common.crypto;

/**
 * The digest algorithms, each with its JCA name, its object identifier and its XML signature URI.
 */
public enum AlgorithmType {

    SHA1("SHA-1", "1.3.14.3.2.26", "http://www.w3.org/2000/09/xmldsig#sha1"),
    SHA224("SHA-224", "2.16.840.1.101.3.4.2.4", "http://www.w3.org/2001/04/xmldsig-more#sha224"),
    SHA256("SHA-256", "2.16.840.1.101.3.4.2.1", "http://www.w3.org/2001/04/xmlenc#sha256"),
    SHA384("SHA-384", "2.16.840.1.101.3.4.2.2", "http://www.w3.org/2001/04/xmldsig-more#sha384"),
    SHA512("SHA-512", "2.16.840.1.101.3.4.2.3", "http://www.w3.org/2001/04/xmlenc#sha512");

    private final String name;
    private final String oid;
    private final String uri;

    AlgorithmType(final String name, final String oid, final String uri) {
        this.name = name;
        this.oid = oid;
        this.uri = uri;
    }

    /**
     * Finds the type by its name, its object identifier or its URI; the name may be written with or
     * without the hyphen ("SHA-256", "SHA256").
     *
     * @throws IllegalArgumentException for any other value, null included
     */
    public static AlgorithmType getType(final String value) {
        for (AlgorithmType type : values()) {
            if (type.name.replace("-", "").equalsIgnoreCase(String.valueOf(value).replace("-", ""))
                    || type.oid.equals(value) || type.uri.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown digest algorithm: " + value);
    }

    public String getName() {
        return this.name;
    }

    public String getOID() {
        return this.oid;
    }

    public String getURI() {
        return this.uri;
    }
}
