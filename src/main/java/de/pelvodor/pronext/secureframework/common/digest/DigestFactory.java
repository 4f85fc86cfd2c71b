package de.pelvodor.pronext.secureframework.common.digest;

import java.security.NoSuchAlgorithmException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;

/**
 * Creates digests from object identifiers; a signature algorithm identifier gives the digest it
 * uses (see {@link DigestType}).
 */
public class DigestFactory {

    public StreamDigest createSha512StreamDigest() {
        return new StreamDigest(new SHA512Digest());
    }

    public Digest fromAlgorithm(AlgorithmIdentifier algorithm) throws NoSuchAlgorithmException {
        return fromOid(algorithm.getAlgorithm());
    }

    public Digest fromOid(ASN1ObjectIdentifier oid) throws NoSuchAlgorithmException {
        DigestType digestType = DigestType.fromOid(oid);
        if (digestType == null) {
            throw new NoSuchAlgorithmException("no digest for " + oid);
        }
        return digestType.createDigest();
    }
}
