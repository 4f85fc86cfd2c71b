/*
 * Mutable bundle of a key type and seven byte-array fields, with shallow copying and content-based
 * hashing; copy, clone and Clone all produce the same shallow copy.
 */
package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.compat.net.lib.ms.System.ObjectHelper;
import com.belvovio.signature.internal.compat.net.lib.security.collections.ArrayEnumeratorBase;

import java.util.Arrays;

public class KeyBlob extends ArrayEnumeratorBase {

	public int keyType;
	public byte[] data;
	public byte[] key;
	public byte[] iv;
	public byte[] salt;
	public byte[] mac;
	public byte[] tag;
	public byte[] extra;

	public void copyTo(KeyBlob dst) {

		// Copies references only: dst then shares the same arrays, so changing an array's bytes
		// through either blob shows in both.
		dst.keyType = keyType;
		dst.data = data;
		dst.key = key;
		dst.iv = iv;
		dst.salt = salt;
		dst.mac = mac;
		dst.tag = tag;
		dst.extra = extra;
	}

	public KeyBlob copy() {
		KeyBlob appy = new KeyBlob();
		copyTo(appy);
		return appy;
	}

	@Override
	public Object clone() {
		return copy();
	}

	private boolean sameContents(KeyBlob obj) {
		KeyBlob other = obj;
		return other.keyType == keyType &&
				ObjectHelper.objectEquals(other.data, data) &&
				ObjectHelper.objectEquals(other.key, key) &&
				ObjectHelper.objectEquals(other.iv, iv) &&
				ObjectHelper.objectEquals(other.salt, salt) &&
				ObjectHelper.objectEquals(other.mac, mac) &&
				ObjectHelper.objectEquals(other.tag, tag) &&
				ObjectHelper.objectEquals(other.extra, extra);
	}

	@Override
	public boolean equals(Object obj) {
		// With assertions enabled a null argument fails here with AssertionError; otherwise the
		// check below returns false for it.
		assert obj != null;
		if (ObjectHelper.referenceEquals(null, obj))
			return false;
		if (ObjectHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof KeyBlob))
			return false;
		return sameContents((KeyBlob) obj);
	}

	@Override
	public int hashCode() {
		// Folds keyType and the seven arrays with multiplier 31, a null array adding 0; e.g.
		// keyType 1 with every array null gives 31^7 = 27512614111, which wraps to 1742810335 in
		// an int.
		int hashCode = keyType;
		hashCode = 31 * hashCode + (data != null ? Arrays.hashCode(data) : 0);
		hashCode = 31 * hashCode + (key != null ? Arrays.hashCode(key) : 0);
		hashCode = 31 * hashCode + (iv != null ? Arrays.hashCode(iv) : 0);
		hashCode = 31 * hashCode + (salt != null ? Arrays.hashCode(salt) : 0);
		hashCode = 31 * hashCode + (mac != null ? Arrays.hashCode(mac) : 0);
		hashCode = 31 * hashCode + (tag != null ? Arrays.hashCode(tag) : 0);
		hashCode = 31 * hashCode + (extra != null ? Arrays.hashCode(extra) : 0);
		return hashCode;
	}

	@Override
	public Object Clone() {
		return copy();
	}
}
