package de.dalrefen.gov2.jca_provider.params;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.jcajce.spec.AEADParameterSpec;

/**
 * Implementation of parameters for AES in GCM mode:
 * <pre>
 * GCMParameters ::= SEQUENCE {
 *    aes-Nonce        OCTET STRING, -- recommended size is 12 octets
 *    aes-ICVlen       AES-GCM-ICVlen OPTIONAL 
 * }
 * </pre>
 * Corresponds to the parameters for AES GCM used in CMS (RFC 5084)
 */

public class AESGCMAlgorithmParameterSpi extends AbstractAlgorithmParameterSpi {

  @Override
  protected void engineInit (byte[] params) throws IOException
  {
    raw = params;
    ASN1Sequence gcmParams = checkConvertASN1Sequence ("GCM", params);
    spec = null;
    int size = gcmParams.size();
    // The ICV length is optional; when it is omitted the default of 12 octets applies.
    if (size != 1 && size != 2)
      throw new IOException ("GCM requires parameters "
        + "with one or two elements: "
        + "iv (byte[]) + mac length in bytes (int) - found: " + size);
    ASN1Primitive ivEnc = gcmParams.getObjectAt(0).toASN1Primitive ();
    if (!(ivEnc instanceof ASN1OctetString))
      throw new IOException
        ("GCM requires first parameter representing iv (byte[]), "
         + "found: " + ivEnc.getClass().getName());
    byte[] iv = ((ASN1OctetString)ivEnc).getOctets();

    int tagLen = 12;
    if (size == 2)
    {
      ASN1Primitive tagLenEnc = gcmParams.getObjectAt(1).toASN1Primitive ();
      if (!(tagLenEnc instanceof ASN1Integer))
        throw new IOException
          ("GCM requires second parameter representing mac length in bytes (int),"
           + " found: " + tagLenEnc.getClass().getName());

      // Throws unless the encoded integer is non-negative and fits in an int.
      tagLen = ((ASN1Integer)tagLenEnc).intPositiveValueExact();
    }

    // The encoded length is in bytes but the spec takes bits, so 16 becomes 128.
    spec = new AEADParameterSpec (iv, tagLen*8);

  }

}
