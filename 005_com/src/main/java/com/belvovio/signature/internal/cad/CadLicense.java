/*
 * Loads a license from a stream and records the resulting license state in the shared
 * RegistryHolder.registry field. A nonzero check result becomes a CadException with a matching
 * message. setLicense rejects a null stream and wraps any failure of the check. It then stores the
 * validator's current state and passes the numeric result to the nested LicenseChecker. The
 * checker maps states 1 to 4 to fixed messages and reads any other nonzero state as the digits of
 * a date.
 */
package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.cad.exceptions.CadException;
import com.belvovio.signature.internal.components.imaging.cad.internal.base.DateParser;
import com.belvovio.signature.internal.cad.internal.colors.LicenseValidator;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.components.imaging.cad.internal.globalization.CultureProvider;

import java.io.InputStream;

public class CadLicense
{
    /**
     * Returns normally only for state 0; every other state ends in a CadException.
     */
    private static class LicenseChecker
    {
        public void validate(int state) {
            String editionName;

            FloatHelper edition = FloatHelper.Enterprise;
            switch (edition) {
                case Professional:
                    editionName = "Professional";
                    break;

                case Enterprise:
                    editionName = "Enterprise";
                    break;

                default:
                    throw new InvalidOperationException2("Invalid edition type.");
            }

            if (state != 0) {
                // If the registry no longer matches the validator's current state, the state is
                // forced to 4, whatever the check returned.
                if (RegistryHolder.registry != LicenseValidator.getLicenseState())
                    state = 4;

                String message;
                if (state == 1)
                    message = "This license is disabled, please contact Contoso to obtain a new license.";
                else if (state == 2)
                    message = "The license signature is invalid.";
                else if (state == 3)
                    message = "The license is not valid for this product.";
                else if (state == 4) {
                    message = "The license has expired.";
                } else {
                    // decode the subscription date from the digits of the state

                    String text = "";
                    // Masking treats the int as unsigned. Digits are taken from the least
                    // significant end, and each digit d becomes 9 - d, prepended to the text. The
                    // loop stops once the value is 10 or less, so the leading digit is never used.
                    // For example, 123 gives "6", then "76", and stops at 1.
                    for (long ib = state & 0xffffffffL; ib > 10; ib /= 10) {
                        long dif = 9 - ib % 10;
                        text = dif + text;
                    }

                    // The rebuilt digit string is parsed as day, month, year. The second date is a
                    // fixed literal, and both are formatted into the message.
                    DateParser date1 = DateParser.parse(text, "ddMMyyyy", CultureProvider.getCulture());
                    DateParser date2 = DateParser.parse("2018.03.26", "yyyy.MM.dd", CultureProvider.getCulture());

                    message = String.format("The subscription included in this license allows free upgrades until %s, but this version of the product was released on %s. Please renew the subscription or use a previous version of the product.",
                            (date1.format("dd MMM yyyy", CultureProvider.getCulture())),
                            (date2.format("dd MMM yyyy", CultureProvider.getCulture())));
                }

                throw new CadException(message);
            }
        }
    }

    public void setLicense(InputStream stream) {
        String editionName;

        FloatHelper edition = FloatHelper.Professional;
        switch (edition) {
            case Professional:
                editionName = "Professional";
                break;

            case Enterprise:
                editionName = "Enterprise";
                break;

            default:
                throw new InvalidOperationException2("Invalid edition type.");
        }

        // Checked before any validator is created, so no state is touched for a null stream.
        if (stream == null) {
            throw new NullPointerException("stream");
        }

        int state = 0;
        LicenseValidator license = new LicenseValidator();
        // Any Throwable, checked or not, is rethrown as a CadException that keeps only the cause's
        // message, not the cause object.
        try {
            state = license.checkLicense(stream); // ensure valid license
        } catch (Throwable throwable) {
            // always throw a common "SetLicense" message regardless of real cause.
            throw new CadException("Failed to set license. Details: " + throwable.getMessage());
        }

        // Stored before validation, so the comparison in LicenseChecker normally sees the same
        // value unless the state changes in between.
        RegistryHolder.registry = LicenseValidator.getLicenseState();

        new LicenseChecker().validate(state);
    }
}
