package de.drariren.signer.toolbox;

import java.io.IOException;
import java.util.Base64;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERUTF8String;

/**
 * Reads the uuid from an ASN.1 id token and reports every structural problem as an AssertionError.
 */
public class IdTokenParser
{

  private final Logger logger = LogManager.getLogger(getClass());

  /**
   * Gets the uuid from the given {@code idToken}.
   *
   * <p>The {@code idToken} is expected to be structured as follows.
   * <code>
   *   SEQUENCE {
   *       SEQUENCE {
   *        UTF8String uuid
   *        ...
   *       }
   *       ...
   *   }
   * </code>
   *
   * @param idToken the id token.
   * @return the uuid read from id token.
   * @throws AssertionError thrown if the {@code idToken} is not of the awaited structure.
   */
  public String uuid(byte[] idToken)
  {
    Objects.requireNonNull(idToken, "The parameter idToken must not be null.");

    // The supplier means the Base64 string is only built when debug logging is enabled.
    logger.debug("Base64 encoded idToken: {}", () -> Base64.getEncoder().encodeToString(idToken));

    ASN1Primitive asn1Primitive = null;
    try
    {
      asn1Primitive = ASN1Primitive.fromByteArray(idToken);
    }
    catch (IOException e)
    {
      // Parse failures are rethrown as AssertionError, so callers see a single error type for
      // every malformed token.
      throw new AssertionError("Parsing idToken as ASN.1 data failed.", e);
    }

    if (asn1Primitive == null)
      throw new AssertionError("The idToken is null.");

    if (!(asn1Primitive instanceof final ASN1Sequence outerSequence))
      throw new AssertionError("The idToken is not a sequence.");

    // The size checks run before getObjectAt(0), which would otherwise fail on an empty sequence.
    if (outerSequence.size() == 0)
      throw new AssertionError("The outer sequence is empty.");

    if (!(outerSequence.getObjectAt(0) instanceof ASN1Sequence))
      throw new AssertionError("The first element of outerSequence is not a sequence.");

    final ASN1Sequence innerSequence = (ASN1Sequence)outerSequence.getObjectAt(0);

    if (innerSequence.size() == 0)
      throw new AssertionError("The inner sequence is empty.");

    // Only a DER UTF8String is accepted. Any further elements in either sequence are ignored.
    if (!(innerSequence.getObjectAt(0) instanceof DERUTF8String))
      throw new AssertionError("The first element of innerSequence is not an UTF8 string");

    final DERUTF8String utf8String = (DERUTF8String)innerSequence.getObjectAt(0);

    return utf8String.getString();
  }
}
