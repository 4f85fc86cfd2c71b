/*
 * Decodes an OAEP-padded block with an empty label: it unmasks seed and data block with MGF1 and
 * returns the message, or an empty Optional when the block is malformed.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

import java.util.Optional;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.util.Arrays;

public class OAEP {

  public static Optional<byte[]> decode(byte[] EM, Digest digest) {
    // The minimum size is 2 + 2·hLen, for example 42 bytes with SHA-1.
    if (EM == null || EM.length < 2 + (2 * digest.getDigestSize()))
      return Optional.empty();

    // Every check folds into ok and the method always runs to the end, so neither timing nor
    // result shows which check failed.
    boolean ok = true;

    digest.reset();
    byte[] L = new byte[0];
    int hLen = digest.getDigestSize();
    byte[] lHash = new byte[hLen];
    digest.update(L, 0, L.length);
    digest.doFinal(lHash, 0);

    byte Y = EM[0];
    ok &= Y == 0x00;

    // EM = Y || maskedSeed || maskedDB
    byte[] maskedSeed = new byte[hLen];
    // maskedDB takes every byte after the leading byte and maskedSeed.
    byte[] maskedDB = new byte[EM.length - hLen - 1];
    System.arraycopy(EM, 1, maskedSeed, 0, maskedSeed.length);
    System.arraycopy(EM, 1 + maskedSeed.length, maskedDB, 0, maskedDB.length);

    // seedMask <- MGF1(maskedDB, length(maskedSeed))
    byte[] seedMask = MGF1.derive(maskedDB, maskedSeed.length, digest);

    // seed <- maskedSeed xor seedMask
    byte[] seed = xor(maskedSeed, seedMask);

    // dbMask <- MGF1(seed, length(maskedDB))
    byte[] dbMask = MGF1.derive(seed, maskedDB.length, digest);

    // DB <- maskedDB xor dbMask
    byte[] DB = xor(maskedDB, dbMask);

    byte[] lHash2 = new byte[lHash.length];
    System.arraycopy(DB, 0, lHash2, 0, lHash2.length);
    ok &= Arrays.constantTimeAreEqual(lHash, lHash2); // check for constant time for oracle avoidance

    int Mindex = 0;
    // Scans past lHash: bytes must be 0x00 until the first 0x01, whose following index becomes the
    // message start. The non-short-circuit & and | avoid extra branches.
    for (int i = lHash2.length; i < DB.length; i++) {
      if (Mindex == 0 & DB[i] == 0x01) {
        Mindex = i + 1;
      }
      ok &= Mindex != 0 | DB[i] == 0x00;
    }
    ok &= Mindex > 0;

    Mindex = Mindex > 0 ? Mindex :  lHash2.length+1; // to not fail System.arrayCopy below
    byte[] PS = new byte[Mindex - lHash2.length];
    System.arraycopy(DB, lHash2.length, PS, 0, PS.length);

    int Mlen = (DB.length - Mindex);
    byte[] M = new byte[Mlen];
    System.arraycopy(DB, Mindex, M, 0, M.length);

    if (!ok) {
      return Optional.empty();
    } else {
      return Optional.of(M);
    }
  }

  /**
   * Output length follows masked; a shorter mask throws ArrayIndexOutOfBoundsException.
   */
  static byte[] xor(byte[] masked, byte[] mask) {
    byte[] unmasked = new byte[masked.length];

    for (int i = 0; i < masked.length; i++) {
      unmasked[i] = (byte) (masked[i] ^ mask[i]);
    }
    return unmasked;
  }
}
