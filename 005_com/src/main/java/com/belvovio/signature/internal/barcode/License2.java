/*
 * Checks a license stream. setLicense sets the edition name, rejects a null stream, loads the
 * stream into an EvaluationLicense to obtain an integer status, and passes that status to the
 * inner LicenseValidator. The validator returns normally for status 0 and throws a
 * LicenseException with a fixed message for statuses 1 to 4. For any other status it rebuilds a
 * subscription end date from the status digits and throws a message comparing that date with a
 * fixed release date.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.core.exceptions.DetectionException;
import com.belvovio.signature.internal.barcode.core.globalization.CultureInfo2;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.PatternParser;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.core.licensing.EvaluationLicense;

import java.io.InputStream;

public class License2
{
    public void setLicense(InputStream stream) throws Exception {
        switch (0) {
            case 0: {
                String edition = "Professional";
                break;
            }
            case 1: {
                String edition = "Enterprise";
                break;
            }
            default: {
                throw new LicenseException("Invalid edition type.");
            }
        }
        String edition;
        switch (0) {
            case 0: {
                edition = "Professional";
                break;
            }
            case 1: {
                edition = "Enterprise";
                break;
            }
            default: {
                throw new LicenseException("Invalid edition type.");
            }
        }
        // This check comes before any loading, so a null stream fails with a NullPointerException
        // naming "stream".
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        final EvaluationLicense evaluationLicense = new EvaluationLicense();
        int status;
        // Any exception from load becomes a plain Exception that carries only the cause's message
        // text, not the cause object.
        try {
            status = evaluationLicense.load(stream);
        }
        catch (Exception ex) {
            throw new Exception("Failed to set license. Details: " + ex.getMessage());
        }
        final String editionName = edition;
        // setLicense returns normally exactly when validate does, which happens only for status 0.
        new LicenseValidator().validate(status);
    }
    
    private class LicenseValidator
    {
        public void validate(final int status) {
            final int editionType = 1;
            String edition;
            if (editionType == 0) {
                edition = "Professional";
            }
            else {
                if (editionType != 1) {
                    throw new DetectionException("Invalid edition type.");
                }
                edition = "Enterprise";
            }
            int licensedEditionType = 0;
            String licensedEdition;
            if (licensedEditionType == 0) {
                licensedEdition = "Professional";
            }
            else {
                if (licensedEditionType != 1) {
                    throw new DetectionException("Invalid edition type.");
                }
                licensedEdition = "Enterprise";
            }
            final String editionName = licensedEdition;
            if (status != 0) {
                if (status == 1) {
                    throw new LicenseException("This license is disabled, please contact Examplesoft to obtain a new license.");
                }
                if (status == 2) {
                    throw new LicenseException("The license signature is invalid.");
                }
                if (status == 3) {
                    throw new LicenseException("The license is not valid for this product.");
                }
                if (status == 4) {
                    throw new LicenseException("The license has expired.");
                }
                // Any other status encodes the subscription end date as inverted decimal digits
                String subscriptionDate = "";
                final int insertIndex = 0;
                int remaining = status;
                // Digits are taken from the lowest up, each replaced by 9 minus itself and
                // inserted at the front, so their order is kept. The loop stops once remaining is
                // 10 or less, which drops the leading digit. For example, 12345 gives "4", then
                // "54", "654" and "7654". A negative status or one from 5 to 10 leaves the string
                // empty, while the ddMMyyyy parse below expects eight digits.
                while (remaining > 10) {
                    subscriptionDate = StringUtils.insert(subscriptionDate, insertIndex, CharStringUtils.format(remaining % 10 * -1 + 9, CultureInfo2.getDefault()));
                    remaining /= 10;
                }
                final String message = "The subscription included in this license allows free upgrades until {0}, but this version of the product was released on {1}. Please renew the subscription or use a previous version of the product.";
                final PatternParser subscriptionEnd = PatternParser.parseExact(subscriptionDate, "ddMMyyyy", CultureInfo2.getDefault());
                final PatternParser releaseDate = PatternParser.parseExact("2017.12.27", "yyyy.MM.dd", CultureInfo2.getDefault());
                // Both dates are formatted as "dd MMM yyyy" using the default culture.
                throw new LicenseException(StringUtils.format(message, new Object[] { subscriptionEnd.format("dd MMM yyyy", CultureInfo2.getDefault()), releaseDate.format("dd MMM yyyy", CultureInfo2.getDefault()) }));
            }
        }
    }
}
