package de.pelvodor.pronext.secureframework.operations.smartcard.certificate.pubkey;

import de.pelvodor.pronext.secureframework.common.signature.tlv.TLV;
import de.pelvodor.pronext.secureframework.common.signature.tlv.Tag;
import de.pelvodor.pronext.secureframework.common.signature.tlv.Value;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.List;

import javax.smartcardio.CardException;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class PukHandler {
  /**
   * Parsing the public key signature response of the smartcard and comparing its public key against the public key
   * in the certificate.
   * 
   * @param cardSignedPuk Publickey signature of the card
   * @param certPuk Public key in the certificate
   * @return Returns the validated key as a JCE public key
   * @throws CardException Error generating the PuK elements or validating the public key
   */
  public static PublicKey extractValidatedPublicKey(byte[] cardSignedPuk, byte[] certPuk) throws CardException {
    Puk puk;
    try {
      // Any parse failure is wrapped so callers only ever see CardException. That includes runtime
      // errors from a wrong tag, a wrong count or a short buffer.
      puk = parsePuk(cardSignedPuk);
    } catch (Throwable t) {
      // If the parsing fails, abort with an exception
      String msg = "Parsing of the public key data of the card failed: ";
      throw new CardException(msg + t.getMessage(), t);
    }

    // The card key is accepted only if its encoding equals the certificate key exactly.
    if (!validatePuk(puk, certPuk)) {
      // If the PuK validation fails, abort with an exception
      String msg = "Verification of the public key signature failed.";
      throw new CardException(msg);
    }

    String msg;
    // The key is converted a second time here. The result of the conversion in validatePuk is not
    // kept.
    try {
      // If the verification succeeds, return the public key as a java BouncyCastle public key.
      return puk.getPublicKeyData().toJCEKey();
    } catch (Throwable t) {
      msg = "Public key of the card could not be generated: ";
      throw new CardException(msg + t.getMessage(), t);
    }
  }

  /**
   * Parsing the byte array into a PuK. In the card response, a certificate request is encapsulated and has to be
   * parsed.
   * 
   * @param cardSignedPuk smartcard response with the PuK
   * @return Returns the PuK set.
   * @throws IOException Error parsing the byte array into a PuK.
   */
  private static Puk parsePuk(byte[] cardSignedPuk) throws IOException {
    TLV csrTlv = TLV.parse(ByteBuffer.wrap(cardSignedPuk));
    csrTlv.getTag().requireEquals(0xa8);
    List<TLV> children = TLV.parseList(csrTlv.getValue());
    // The response must have exactly four children in a fixed order. The tag checks below reject
    // any reordering.
    if (children.size() != 4) {
      throw new IllegalArgumentException("expected 4 elements");
    }
    children.get(0).getTag().requireEquals(0xb6);
    children.get(1).getTag().requireEquals(0x7f49);
    children.get(2).getTag().requireEquals(0xc0);
    children.get(3).getTag().requireEquals(0x9e);

    TLV pubkeyData = children.get(1);
    // subList(0, 3) takes the first three elements, including their tags and lengths, as the
    // signed content. The fourth element carries the signature.
    List<TLV> signedItems = children.subList(0, 3);
    // The buffer is sized to the summed TLV sizes, so array() returns exactly the three encodings
    // with no spare bytes.
    ByteBuffer signedContent = ByteBuffer.allocate(signedItems.stream().mapToInt(TLV::size).sum());
    signedItems.forEach(tlv -> tlv.encodeTo(signedContent));

    byte[] signature = children.get(3).getValue().asBytes();
    PublicKeyData publicKeyData = parseKeyData(pubkeyData.getValue());
    return new Puk(publicKeyData, signedContent.array(), signature);
  }

  /**
   * Checks if the public key in the certificate and the public key in the PuK set are identical
   * 
   * @param cardPuk PuK set
   * @param certPuk byte[] containing the public key from the certificate
   * @return Result of the verification
   * @throws CardException If the public key of the PuK set cannot be converted to a JCE key
   */
  private static boolean validatePuk(Puk cardPuk, byte[] certPuk) throws CardException {
    try {
      PublicKey cardPukObj = cardPuk.getPublicKeyData().toJCEKey();
      // Any difference in encoding gives false, not only a different key value. A null certPuk
      // also gives false.
      return Arrays.equals(cardPukObj.getEncoded(), certPuk);
    } catch (Throwable t) {
      // Conversion errors propagate as exceptions instead of a false result.
      throw new CardException(t.getMessage(), t);
    }
  }

  /**
   * Parsing the public key from the card response and return it in a PublicKeyData object
   * 
   * @param value Smartcard response with the public key.
   * @return Returns the parsed data.
   * @throws IOException Exception in the parsing of the smartcard response into a PublicKeyData object.
   */
  private static PublicKeyData parseKeyData(Value value) throws IOException {
    List<TLV> list = TLV.parseList(value);
    TLV first = list.get(0);
    // Tag 0x81 selects RSA and must be followed by tag 0x82. Tag 0x86 selects a brainpoolP256r1
    // point. Any other first tag fails below.
    if (first.getTag().equals(Tag.parse(0x81))) {
      byte[] modulus = first.getValue().asBytes();
      TLV encodedExponent = list.get(1);
      encodedExponent.getTag().requireEquals(0x82);
      byte[] exponent = encodedExponent.getValue().asBytes();
      return new RSAPublicKeyData(modulus, exponent);
    } else if (first.getTag().equals(Tag.parse(0x86))) {
      ByteBuffer encodedPoint = first.getValue().bytes();
      // The point value is split into equal halves, x then y. For example, 64 bytes give a 32-byte
      // x and a 32-byte y. With an odd length, the last byte is left unread.
      byte[] x = new byte[encodedPoint.remaining() / 2];
      byte[] y = new byte[x.length];
      encodedPoint.get(x).get(y);
      return new BrainpoolP256r1PublicKeyData(x, y);
    }
    throw new IOException("Unknown public key of type: " + first.getTag());
  }
}
