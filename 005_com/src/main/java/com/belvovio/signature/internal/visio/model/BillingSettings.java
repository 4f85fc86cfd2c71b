/*
 * Holds billing configuration in one shared instance, built when the class initialises. The
 * constructor picks credentials and an endpoint from BillingFlags.staging and swaps the product
 * name when BillingFlags.alternateBranding is set.
 */
package com.belvovio.signature.internal.visio.model;

class BillingSettings 
{
	
  /**
   * Built during class initialisation, so the flags must be set before this class is first used;
   * later flag changes do not alter this instance.
   */
  static BillingSettings instance = new BillingSettings();
  /**
   * getModeFlag compares this value with 256.
   */
  private int blockSize = 4096;
  private String clientId = "CLIENT_ID_PLACEHOLDER";
  private String clientSecret = "CLIENT_SECRET_PLACEHOLDER";
  private String billingUrl = "https://billing.example/v1.1";
  private String productName = "Acme";

  public BillingSettings()
  {
    if (BillingFlags.staging)
    {
      clientId = "STAGING_CLIENT_ID_PLACEHOLDER";
      clientSecret = "STAGING_CLIENT_SECRET_PLACEHOLDER";
      billingUrl = "https://stage-billing.example/billing1.1";
    }
    else
    {
      clientId = "CLIENT_ID_PLACEHOLDER";
      clientSecret = "CLIENT_SECRET_PLACEHOLDER";
      billingUrl = "https://billing.example/v1.1";
    }
    
    if (BillingFlags.alternateBranding)
      productName = "Contoso";
  }

  // Returns 1 only when the instance exists and its block size is 256.
  static int getModeFlag()
  {
    return instance != null ? (instance.blockSize == 256) ? 1 : 0 : 0;
  }
}
