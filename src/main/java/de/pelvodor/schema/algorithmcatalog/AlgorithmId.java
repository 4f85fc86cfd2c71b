package de.pelvodor.schema.algorithmcatalog;

/**
 * Hash algorithms named in the algorithm catalogs and suitability policies, each with its display
 * name and its object identifier.
 */
public enum AlgorithmId {

    SHA1("SHA-1", "1.3.14.3.2.26"),
    SHA224("SHA-224", "2.16.840.1.101.3.4.2.4"),
    SHA256("SHA-256", "2.16.840.1.101.3.4.2.1"),
    SHA384("SHA-384", "2.16.840.1.101.3.4.2.2"),
    SHA512("SHA-512", "2.16.840.1.101.3.4.2.3"),
    SHA3_256("SHA3-256", "2.16.840.1.101.3.4.2.8"),
    SHA3_384("SHA3-384", "2.16.840.1.101.3.4.2.9"),
    SHA3_512("SHA3-512", "2.16.840.1.101.3.4.2.10"),
    RIPEMD160("RIPEMD-160", "1.3.36.3.2.1");

    private final String name;
    private final String oid;

    AlgorithmId(String name, String oid) {
        this.name = name;
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }
}
