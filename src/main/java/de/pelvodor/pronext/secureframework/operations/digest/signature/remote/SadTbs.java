/*
 * Holds the to-be-signed SAD: identity token, key id, hash algorithm and the list of hashes to
 * sign. It encodes to and parses from a four-element DER SEQUENCE in that order. Lombok @Data
 * supplies the constructor over the final fields, the getters, and equals and hashCode.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature.remote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

@Data
public final class SadTbs implements ASN1Encodable {

    private final byte[] token;
    private final String keyId;
    private final AlgorithmIdentifier hashAlgorithm;
    private final List<byte[]> tbsHashValues;

    @Override
    public ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector hashValues = new ASN1EncodableVector();
        for (final byte[] hash : tbsHashValues) {
            hashValues.add(new DEROctetString(hash));
        }

        // The token is embedded as a parsed structure, not wrapped in an OCTET STRING, so its
        // bytes must already be a DER SEQUENCE. The element order here must match the indexes
        // getInstance reads.
        return new DERSequence(new ASN1Encodable[]{ASN1Sequence.getInstance(token),
            new DERUTF8String(keyId),
            hashAlgorithm,
            new DERSequence(hashValues)});
    }

    /**
     * Reverses toASN1Primitive and keeps the hash order. A sequence with fewer than four elements
     * fails at getObjectAt.
     */
    public static SadTbs getInstance(final ASN1Encodable encodable) throws IOException {
        final ASN1Sequence sequence = ASN1Sequence.getInstance(encodable);
        final ASN1Encodable tokenAsn = sequence.getObjectAt(0);
        final ASN1Encodable keyIdAsn = sequence.getObjectAt(1);
        final ASN1Encodable hashAlgorithmAsn = sequence.getObjectAt(2);
        final ASN1Encodable hashValuesAsn = sequence.getObjectAt(3);

        // The token comes back as the DER encoding of the embedded structure, matching the bytes
        // that toASN1Primitive accepts.
        final byte[] token = tokenAsn.toASN1Primitive().getEncoded();
        final String keyId = DERUTF8String.getInstance(keyIdAsn).getString();
        final AlgorithmIdentifier hashAlgorithm = AlgorithmIdentifier.getInstance(hashAlgorithmAsn);

        final List<byte[]> tbsHashValues = new ArrayList<>();
        for (final ASN1Encodable item : ASN1Sequence.getInstance(hashValuesAsn)) {
            tbsHashValues.add(ASN1OctetString.getInstance(item).getOctets());
        }

        return new SadTbs(token, keyId, hashAlgorithm, tbsHashValues);
    }
}
