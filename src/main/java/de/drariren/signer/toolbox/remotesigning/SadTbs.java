package de.drariren.signer.toolbox.remotesigning;

import java.util.List;

import lombok.Value;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * This class represents the structure for signature activation data and the
 * data to be signed with that data.
 */
@Value
public class SadTbs implements ASN1Encodable
{

	/**
	 * The signature activation protocol token.
	 */
	byte[] token;

	/**
	 * A unique identifier for the signature key.
	 */
	String keyId;

	/**
	 * The hash algorithm used for the hash values.
	 */
	AlgorithmIdentifier hashAlgorithm;

	/**
	 * The hash value(s) of the data(s) to be signed.
	 */
	List<byte[]> tbsHashValues;

	/**
	 * Element order is token, keyId, hash algorithm, then the hash values.
	 */
	@Override
	public ASN1Primitive toASN1Primitive()
	{
		ASN1EncodableVector hashValues = new ASN1EncodableVector();

		// List order is kept. An empty list encodes as an empty sequence.
		for (byte[] hash : tbsHashValues)
		{
			hashValues.add(new DEROctetString(hash));
		}

		// The token bytes must themselves encode an ASN.1 SEQUENCE; they are embedded as that
		// structure, not as an octet string.
		return new DERSequence(new ASN1Encodable[] {
			ASN1Sequence.getInstance(token),
			new DERUTF8String(keyId),
			hashAlgorithm,
			new DERSequence(hashValues)});
	}

}
