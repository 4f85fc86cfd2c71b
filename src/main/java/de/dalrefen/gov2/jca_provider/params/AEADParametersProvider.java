package de.dalrefen.gov2.jca_provider.params;

import java.security.Provider;

/**
 * Makes the AES-CCM and AES-GCM parameter classes known to the JCA, under the mode names and the
 * object identifiers of RFC 5084 (AES-128, -192, -256).
 */
public class AEADParametersProvider extends Provider {

  private static final long serialVersionUID = 1L;

  public static final String NAME = "GOV2Params";

  public AEADParametersProvider ()
  {
    super (NAME, "1.0", "AES-CCM and AES-GCM parameters (RFC 5084)");
    put ("AlgorithmParameters.CCM", AESCCMAlgorithmParameterSpi.class.getName ());
    put ("AlgorithmParameters.GCM", AESGCMAlgorithmParameterSpi.class.getName ());
    for (String oid : new String[] { "2.16.840.1.101.3.4.1.6", "2.16.840.1.101.3.4.1.26", "2.16.840.1.101.3.4.1.46" })
      put ("Alg.Alias.AlgorithmParameters." + oid, "GCM");
    for (String oid : new String[] { "2.16.840.1.101.3.4.1.7", "2.16.840.1.101.3.4.1.27", "2.16.840.1.101.3.4.1.47" })
      put ("Alg.Alias.AlgorithmParameters." + oid, "CCM");
  }
}
