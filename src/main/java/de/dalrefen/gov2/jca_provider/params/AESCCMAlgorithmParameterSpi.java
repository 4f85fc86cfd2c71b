package de.dalrefen.gov2.jca_provider.params;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.jcajce.spec.AEADParameterSpec;

/**
 * Implementation of parameters for AES in CCM mode:
 * <pre>
 * CCMParameters ::= SEQUENCE {
 *    aes-Nonce   OCTET STRING,
 *    aes-ICVlen  INTEGER DEFAULT 12
 * }
 * </pre>
 * Corresponds to the parameters for AES CCM used in CMS (RFC 5084)
 */

public class AESCCMAlgorithmParameterSpi extends AbstractAlgorithmParameterSpi {

  @Override
  protected void engineInit (byte[] params) throws IOException
  {
    raw = params;
    ASN1Sequence ccmParams = checkConvertASN1Sequence ("CCM", params);
    // Cleared only after the sequence check succeeds, so an earlier failure keeps the previous
    // spec, while any failure below leaves spec null.
    spec = null;
    int size = ccmParams.size();
    // The nonce and an optional tag length are accepted, and an empty sequence or extra fields
    // are rejected.
    if (size != 1 && size != 2)
      throw new IOException ("CCM requires parameters "
        + "with one or two elements: "
        + "iv (byte[]), tag length (int) - found: " + size);
    ASN1Primitive ivEnc = ccmParams.getObjectAt(0).toASN1Primitive ();
    if (!(ivEnc instanceof ASN1OctetString))
      throw new IOException
        ("CCM requires first parameter representing iv (byte[]), "
         + "found: " + ivEnc.getClass().getName());
    byte[] iv = ((ASN1OctetString)ivEnc).getOctets();
    int icvLen = 12;
    if (size == 2)
    {
      ASN1Primitive icvEnc = ccmParams.getObjectAt(1).toASN1Primitive ();
      if (!(icvEnc instanceof ASN1Integer))
        throw new IOException
          ("CCM requires second parameter representing tag length (int), "
           + "found: " + icvEnc.getClass().getName());
      icvLen = ((ASN1Integer)icvEnc).getValue().intValue();
    }
    spec = new AEADParameterSpec (iv, icvLen*8);
  }

}
