/*
 * Lets a DSA-family signer exchange signatures either as DER or as plain r || s bytes. Generated
 * DER signatures are turned into r and s joined as equal-length unsigned values. On verification,
 * input that is not exact DER is split in half and re-encoded as DER before the inherited check
 * runs. The digest is fed through the inherited signer as usual.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import de.pelvodor.pronext.secureframework.common.ByteUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.DSA;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.signers.DSADigestSigner;
import org.bouncycastle.util.BigIntegers;

public class PlainSupportingDsaDigestSigner extends DSADigestSigner {

  private final ByteUtils byteUtils;
  private final DSA dsa;

  public PlainSupportingDsaDigestSigner(DSA signer, Digest digest, ByteUtils byteUtils) {
    super(signer, digest);
    this.byteUtils = byteUtils;
    this.dsa = signer;
  }

  /**
   * Input counts as DER only if it parses as a SEQUENCE and re-encoding gives exactly the same
   * bytes; any other input, including input that fails to parse, is treated as plain r || s.
   */
  @Override
  public boolean verifySignature(byte[] signature) {
    try {
      ASN1Primitive primitive = ASN1Primitive.fromByteArray(signature);
      if (primitive instanceof ASN1Sequence
          && Arrays.equals(primitive.getEncoded(), signature)) {
        return super.verifySignature(signature);
      }
    } catch (IOException ignored) { }

    // not a DER sequence, so treat it as plain r || s
    try {
      byte[] encoded = x9Encode(signature);
      return super.verifySignature(encoded);
    } catch (IOException e) {
      // Odd-length plain input cannot be split into r and s, so verification returns false instead
      // of throwing.
      return false;
    }
  }

  @Override
  public byte[] generateSignature() {
    byte[] x9Formatted = super.generateSignature();
    return x9Decode(x9Formatted);
  }

  private byte[] x9Decode(byte[] x9Der) {
    ASN1Sequence sequence = DERSequence.getInstance(x9Der);
    ASN1Integer derR = (ASN1Integer) sequence.getObjectAt(0);
    ASN1Integer derS = (ASN1Integer) sequence.getObjectAt(1);
    // Sign bytes are dropped and r and s are padded to the order length when it is known,
    // otherwise only to each other's length.
    // Example: 32-byte r and 31-byte s give s padded to 32 and 64 bytes in total.
    byte[] r = BigIntegers.asUnsignedByteArray(derR.getPositiveValue());
    byte[] s = BigIntegers.asUnsignedByteArray(derS.getPositiveValue());
    int rLength = r.length;
    int sLength = s.length;
    if(dsa instanceof DSAExt) {
      // The order's bit length is rounded up to whole bytes. For example, a 256-bit order gives
      // (256 + 7) / 8 = 32 bytes for each of r and s.
      int fieldLength = (((DSAExt) dsa).getOrder().bitLength() + 7) / 8;
      r = padZero(r, fieldLength - rLength);
      s = padZero(s, fieldLength - sLength);
    } else if(rLength > sLength) {
      int diff = rLength - sLength;
      s = padZero(s, diff);
    } else if(sLength > rLength) {
      int diff = sLength - rLength;
      r = padZero(r, diff);
    }
    return byteUtils.concatenate(r, s);
  }

  private byte[] padZero(byte[] raw, int length) {
    byte[] zeros = new byte[length];
    Arrays.fill(zeros, (byte) 0);
    return byteUtils.concatenate(zeros, raw);
  }

  private byte[] x9Encode(byte[] plain) throws IOException {
    if(plain.length % 2 != 0) {
      throw new IOException();
    }
    // Each half is read as an unsigned big-endian number, so the leading zeros added by x9Decode
    // do not change the values. For example, 64 bytes give two 32-byte integers.
    int length = plain.length / 2;
    byte[] r = byteUtils.copy(plain, 0, length);
    byte[] s = byteUtils.copy(plain, length, length);
    return derEncode(new BigInteger(1, r), new BigInteger(1, s));
  }

  private byte[] derEncode(BigInteger r, BigInteger s) throws IOException {
    ASN1Integer[] rs = { new ASN1Integer(r), new ASN1Integer(s) };
    return new DERSequence(rs).getEncoded("DER");
  }
}
