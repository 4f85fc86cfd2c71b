/*
 * Holds fixed English texts for license and signature check failures, one public mutable String
 * field per outcome. Because the fields are not static, each can be reassigned on a single
 * instance.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

class LicenseMessages
{
    public String publicKeyErrorMessage = "Couldn't create public key.";
    public String invalidSignatureMessage = "The signature is invalid.";
    public String signatureCheckErrorMessage = "Signature check error.";
    public String licenseNotValidMessage = "The license is not valid for this product.";
    /**
     * {0} and {1} are format placeholders: the end of the free-upgrade period and the release date
     * of this product version.
     */
    public String upgradeWindowMessage = "The subscription included in this license allows free upgrades until {0}, but this version of the product was released on {1}. Please renew the subscription or use a previous version of the product.";
    public String licenseExpiredMessage = "The license has expired.";
    public String invalidEditionMessage = "Invalid edition type.";
    public String licenseParsingErrorMessage = "License parsing error";
    public String licenseDisabledMessage = "This license is disabled, please contact Acme to obtain a new license.";
    public String blackListParseErrorMessage = "Couldn't parse black list. Please report this error to Acme.";
    public String blackListResourceMissingMessage = "Cannot find black listed licenses resource. Please report this error to Acme.";
}
