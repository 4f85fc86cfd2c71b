/*
 * Holds the signature activation data: a DER SEQUENCE of a SadTbs and the signature as a BIT
 * STRING. Lombok @Value makes it immutable. The all-args constructor is private and reached only
 * through the two-argument one, so every construction path shown leaves raw empty.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature.remote;

import java.io.IOException;
import java.util.Optional;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Value;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;

@Value
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class SignatureActivationData implements ASN1Encodable {

    SadTbs tbs;
    byte[] signature;
    Optional<byte[]> raw;

    public SignatureActivationData(final SadTbs tbs, final byte[] signature) {
        this(tbs, signature, Optional.empty());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The signature is wrapped as a BIT STRING with zero pad bits.
        return new DERSequence(new ASN1Encodable[]{tbs, new DERBitString(signature)});
    }

    public static SignatureActivationData decode(final byte[] bytes) throws IOException {
        final ASN1Sequence sequence = ASN1Sequence.getInstance(bytes);
        final SadTbs sadTbs = SadTbs.getInstance(sequence.getObjectAt(0));
        final byte[] signature = DERBitString.getInstance(sequence.getObjectAt(1)).getOctets();
        return new SignatureActivationData(sadTbs, signature); // need no raw bytes here
    }

    /**
     * Builds the same structure as toASN1Primitive from already-encoded TBS bytes. The bytes are
     * parsed back so the TBS is nested as a structure, not as opaque data. Unparseable input
     * becomes an IllegalStateException.
     */
    public static byte[] encode(final byte[] sadTbs, final byte[] signature) {
        try {
            return new DERSequence(new ASN1Encodable[]{ASN1Primitive.fromByteArray(sadTbs), new DERBitString(signature)}).getEncoded();
        } catch (final IOException e) {
            throw new IllegalStateException("failed to encode SAD structure");
        }
    }

}
