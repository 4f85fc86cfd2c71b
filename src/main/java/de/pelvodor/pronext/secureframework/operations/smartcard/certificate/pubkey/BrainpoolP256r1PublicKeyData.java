/*
 * Builds an ECDSA public key on the brainpoolP256r1 curve from two raw coordinate arrays.
 * PukHandler.parseKeyData fills x and y by splitting a card's tag 86 point value into equal
 * halves, and toJCEKey joins them with the curve's domain parameters in a BouncyCastle key.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.certificate.pubkey;

import java.math.BigInteger;
import java.security.PublicKey;

import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.teletrust.TeleTrusTObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.jce.provider.JCEECPublicKey;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

public class BrainpoolP256r1PublicKeyData implements PublicKeyData {
  private final byte[] x;
  private final byte[] y;

  public BrainpoolP256r1PublicKeyData(byte[] x, byte[] y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public PublicKey toJCEKey() {
    String name = TeleTrusTNamedCurves.getName(TeleTrusTObjectIdentifiers.brainpoolP256r1);
    X9ECParameters brainpoolP256r1 = TeleTrusTNamedCurves.getByName(name);

    // initialize public key parameters using brainpool P-256r1 curve
    ECCurve curve = brainpoolP256r1.getCurve();
    ECParameterSpec parameterSpec = new ECParameterSpec(curve, brainpoolP256r1.getG(), brainpoolP256r1.getN(),
        brainpoolP256r1.getH());

    // init public key value
    BigInteger localX = new BigInteger(1, this.x);
    // Signum 1 reads each array as an unsigned big-endian value, so a leading 0xFF byte gives 255
    // rather than a negative number.
    BigInteger localY = new BigInteger(1, this.y);
    ECPoint point = curve.createPoint(localX, localY);

    ECPublicKeySpec sigPublicKeySpec = new ECPublicKeySpec(point, parameterSpec);

    return new JCEECPublicKey("ECDSA", sigPublicKeySpec);
  }
}
