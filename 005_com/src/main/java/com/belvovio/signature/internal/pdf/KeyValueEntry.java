/*
 * Pairs a key with an array value and encodes it as a DER sequence of key then value.
 */
package com.belvovio.signature.internal.pdf;

public final class KeyValueEntry extends Asn1Encodable {
	private Asn1Key key;
	private Asn1Array value;

	/**
	 * An existing entry is returned unchanged and null yields null. Anything else is read as a
	 * sequence.
	 */
	public static KeyValueEntry wrap(Object obj) {
		if (obj instanceof KeyValueEntry)
			return (KeyValueEntry)obj;
		else if (obj != null)
			return new KeyValueEntry(Asn1Parser.getInstance(obj));
		return null;
	}

	/**
	 * Element 0 must be a key and element 1 an array; other types fail the cast.
	 */
	private KeyValueEntry(Asn1Parser seq) {
		this.key = (Asn1Key)seq.getObjectAt(0);
		this.value = (Asn1Array)seq.getObjectAt(1);
	}

	public KeyValueEntry(Asn1Key key, Asn1Array value) {
		this.key = key;
		this.value = value;
	}

	public Asn1Key getKey() {
		return key;
	}

	public Asn1Array getValue() {
		return value;
	}

	@Override
	public final Asn1Primitive toAsn1Primitive() {
		Asn1Vector vector = new Asn1Vector();

		vector.add(key);
		vector.add(value);

		return new DerSequence(vector);
	}
}
