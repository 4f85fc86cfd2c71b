package de.dalrefen.gov2.jca_provider.params;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.GCMParameterSpec;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.jcajce.spec.AEADParameterSpec;

/**
 * The common part of the AEAD parameter classes: a subclass decodes its ASN.1 encoding (raw)
 * into spec in engineInit(byte[]); the encoding is handed back unchanged.
 */
public abstract class AbstractAlgorithmParameterSpi extends AlgorithmParametersSpi {

  /** The encoding the parameters were initialised with. */
  protected byte[] raw;

  /** The decoded parameters (nonce and tag length). */
  protected AEADParameterSpec spec;

  /**
   * Parses params as an ASN.1 SEQUENCE.
   * @param name the mode, for the error message
   * @throws IOException if params is no DER SEQUENCE
   */
  protected static ASN1Sequence checkConvertASN1Sequence (String name, byte[] params) throws IOException
  {
    ASN1Primitive p;
    try {
      p = ASN1Primitive.fromByteArray (params);
    } catch (IOException | RuntimeException e) {
      throw new IOException (name + " parameters are no ASN.1 encoding: " + e.getMessage (), e);
    }
    if (!(p instanceof ASN1Sequence))
      throw new IOException (name + " parameters must be a SEQUENCE, found: " + p.getClass ().getName ());
    return (ASN1Sequence) p;
  }

  @Override
  protected void engineInit (AlgorithmParameterSpec paramSpec) throws InvalidParameterSpecException
  {
    throw new InvalidParameterSpecException ("Only the ASN.1 encoding initialises these parameters");
  }

  @Override
  protected void engineInit (byte[] params, String format) throws IOException
  {
    if (format != null && !format.equalsIgnoreCase ("ASN.1"))
      throw new IOException ("Unsupported format: " + format);
    engineInit (params);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected <T extends AlgorithmParameterSpec> T engineGetParameterSpec (Class<T> paramSpec) throws InvalidParameterSpecException
  {
    if (spec == null)
      throw new InvalidParameterSpecException ("Not initialised");
    if (paramSpec.isInstance (spec))
      return (T) spec;
    if (paramSpec == GCMParameterSpec.class)
      return (T) new GCMParameterSpec (spec.getMacSizeInBits (), spec.getNonce ());
    throw new InvalidParameterSpecException ("Unsupported parameter spec: " + paramSpec.getName ());
  }

  @Override
  protected byte[] engineGetEncoded () throws IOException
  {
    if (raw == null)
      throw new IOException ("Not initialised");
    return raw.clone ();
  }

  @Override
  protected byte[] engineGetEncoded (String format) throws IOException
  {
    if (format != null && !format.equalsIgnoreCase ("ASN.1"))
      throw new IOException ("Unsupported format: " + format);
    return engineGetEncoded ();
  }

  @Override
  protected String engineToString ()
  {
    return spec == null ? "uninitialised" : "nonce " + spec.getNonce ().length + " bytes, tag " + spec.getMacSizeInBits () + " bits";
  }
}
