package de.drariren.bea.beaToolkit;

import java.security.Provider;
import java.security.Security;

import lombok.Getter;
import lombok.Setter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * The toolkit's settings: the manufacturer data of client, server and KSW server, and the algorithms
 * (JCE/JCA names) for message keys, session keys, signatures, encrypted objects and attachment hashes.
 * Until the server's configuration is set, the defaults below hold.
 */
@Getter
@Setter
public final class BeaToolkitContext
{

  private static final Logger LOG = LogManager.getLogger(BeaToolkitContext.class);

  private static final BeaToolkitContext INSTANCE = new BeaToolkitContext();

  private ManufacturerConfigDTO beAClientManufacturerConfig;

  private ManufacturerConfigDTO beAManufacturerConfig;

  private ManufacturerConfigDTO[] kswManufacturerConfig;

  private String asymmetricMessageAlgorithmJCEJCA = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

  private String asymmetricSessionKeyAlgorithmJCEJCA = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

  /**
   * The part of a signature algorithm's name after "with", such as "RSA" or "RSAandMGF1".
   */
  private String signatureSchemeJCEJCA = "RSA";

  private String symmetricSubjectEncryption = "AES/GCM/NoPadding";

  private String signatureDigestAlgorithm = "SHA-256";

  private String attachmentHashAlgorithm = "SHA-256";

  private BeaToolkitContext()
  {
  }

  public static BeaToolkitContext getInstance()
  {
    return INSTANCE;
  }

  /**
   * The provider of all cryptography in software.
   */
  public static String getSecurityProviderName()
  {
    return BouncyCastleProvider.PROVIDER_NAME;
  }

  /**
   * The signature algorithm of the digest and scheme set, such as "SHA256withRSA".
   */
  public String getDigitalSignatureAlgorithmFullName()
  {
    return signatureDigestAlgorithm.replace("-", "") + "with" + signatureSchemeJCEJCA;
  }

  public static void listSystemProperties()
  {
    for (String name : new String[] {"java.version", "java.vendor", "os.name", "os.arch", "user.dir"})
    {
      LOG.debug("{} = {}", name, System.getProperty(name));
    }
  }

  public static void removeCryptographyRestrictions()
  {
    Security.setProperty("crypto.policy", "unlimited");
  }

  public static void insertSecurityProvider()
  {
    if (Security.getProvider(getSecurityProviderName()) == null)
    {
      Security.addProvider(new BouncyCastleProvider());
    }
  }

  public static void listRegisteredSecurityProviders()
  {
    for (Provider provider : Security.getProviders())
    {
      LOG.debug("Security provider {} {}", provider.getName(), provider.getVersionStr());
    }
  }
}
