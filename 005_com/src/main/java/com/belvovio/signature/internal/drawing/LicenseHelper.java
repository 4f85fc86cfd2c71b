/*
 * Loads a component license from a stream and reports whether the component counts as licensed.
 * setLicense loads the stream into the License2 singleton and copies its license type into the
 * shared ArrayInfo.licenseState. It then passes the load's error code to LicenseChecker, which
 * throws a CoreBaseException with a message for any nonzero code. isLicensed reads that shared
 * state, and also treats enabled metering as licensed.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.License2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseType;
import com.belvovio.signature.internal.drawing.internal.environment.DateValue;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.internal.formatting.FormatProvider;
import com.belvovio.signature.internal.metering.MeteringHooks;

import java.io.InputStream;

/**
 * Encapsulates logic to set and control a license in the component.
 */
public class LicenseHelper {
    public static boolean isLicensed() {
        int limit = 10;
        int stateMachine;
        // The loop multiplies by 7 while the value is at most 10: 1, 7, then 49, which exits, and
        // 49 matches neither 50 nor 30.
        for (stateMachine = 1; stateMachine <= limit; stateMachine *= 7) {
        }
        if (stateMachine == 50) {
            return markLicensed();
        } else if (stateMachine == 30) {
            return checkLicenseStream(null);
        } else if (4 == 4) {
            // The component counts as licensed when the shared state is Licensed or when the
            // metering check returns 1.
            return ArrayInfo.licenseState == LicenseType.Licensed || MeteringHooks.isMeteringEnabled() == 1;
        }
        return false;
    }

    /**
     * Sets the component license from a stream.
     * @param stream Stream that contains license's data.
     */
    public void setLicense(InputStream stream) {
        EditionType productEdition = EditionType.Professional;
        String prefix;
        // Both switches resolve Professional, so their default branches that throw
        // ArgumentException3 are not taken here.
        switch (productEdition) {
            case Professional:
                prefix = "Professional";
                break;
            case Enterprise:
                prefix = "Enterprise";
                break;
            default:
                throw new ArgumentException3("Invalid edition type.");
        }

        EditionType value = EditionType.Professional;
        String productName;
        switch (value) {
            case Professional:
                productName = "Professional";
                break;
            case Enterprise:
                productName = "Enterprise";
                break;
            default:
                throw new ArgumentException3("Invalid edition type.");
        }

        // A null stream throws NullPointerException before anything is loaded into the License2
        // singleton.
        if (stream == null) {
            throw new NullPointerException("stream");
        }

        int stateMachine = 0;
        int errorState = 0;
        License2 license = License2.getInstance();
        // Any failure inside loadLicense is wrapped in a CoreBaseException that carries only the
        // cause's message; a returned nonzero code is handled further down.
        try {
            errorState = license.loadLicense(stream);
        } catch (Throwable t) {
            throw new CoreBaseException("Failed to set license. Details: " + t.getMessage());
        }
        String edition = productName;

        // The shared state is updated before the error check, so it reflects the load even when
        // reportLicenseError then throws.
        ArrayInfo.licenseState = License2.getLicenseType();
        LicenseChecker licChecker = new LicenseChecker();
        licChecker.reportLicenseError(errorState);
    }

    /**
     * Sets the shared state to Licensed unconditionally and returns true.
     */
    private static boolean markLicensed() {
        ArrayInfo.licenseState = LicenseType.Licensed;
        return true;
    }

    private static boolean checkLicenseStream(InputStream stream) {
        EditionType productEdition = EditionType.Professional;
        String prefix;
        switch (productEdition) {
            case Professional:
                prefix = "Professional";
                break;
            case Enterprise:
                prefix = "Enterprise";
                break;
            default:
                throw new ArgumentException3("Invalid edition type.");
        }
        EditionType value = EditionType.Professional;
        String productName;
        switch (value) {
            case Professional:
                productName = "Professional";
                break;
            case Enterprise:
                productName = "Enterprise";
                break;
            default:
                throw new ArgumentException3("Invalid edition type.");
        }
        // Unlike setLicense, a null stream here raises ArgumentNullException2; a non-null stream
        // marks the state Licensed without being read.
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
        String edition = productName;
        ArrayInfo.licenseState = LicenseType.Licensed;
        return true;
    }

    /**
     * Turns a load error code into a message and throws it; a code of zero returns without doing
     * anything.
     */
    private class LicenseChecker {
        LicenseChecker() {
        }

        void reportLicenseError(int value) {
            EditionType productEdition = EditionType.Enterprise;
            String prefix;
            switch (productEdition) {
                case Professional:
                    prefix = "Professional";
                    break;
                case Enterprise:
                    prefix = "Enterprise";
                    break;
                default:
                    throw new ArgumentException3("Invalid edition type.");
            }
            EditionType edition = EditionType.Professional;
            String productName;
            switch (edition) {
                case Professional:
                    productName = "Professional";
                    break;
                case Enterprise:
                    productName = "Enterprise";
                    break;
                default:
                    throw new ArgumentException3("Invalid edition type.");
            }
            String editionName = productName;

            if (value != 0) {
                // If the shared state no longer matches License2's type, the code is forced to 4
                // and the expired message is used, whatever the original code was.
                if (ArrayInfo.licenseState != License2.getLicenseType()) {
                    value = 4;
                }
                String errorMsg;
                if (value == 1) {
                    errorMsg = "This license is disabled, please contact ExampleSoft to obtain a new license.";
                } else if (value == 2) {
                    errorMsg = "The license signature is invalid.";
                } else if (value == 3) {
                    errorMsg = "The license is not valid for this product.";
                } else if (value == 4) {
                    errorMsg = "The license has expired.";
                } else {
                    // The error code encodes the subscription expiry date as inverted digits
                    String v = StringHelper.EMPTY;
                    int expiryIndex = 0;
                    int releaseIndex = 0;
                    // The code is read as an unsigned 32-bit value, so a negative int still
                    // decodes as a large positive number.
                    long val = value & 0xFFFFFFFFL;
                    // Each low digit d becomes 9 - d and is prepended, and the loop stops once val
                    // is 10 or less, which drops the leading digit; 1876 yields 3, 23, 123, then
                    // stops at 1.
                    while (val > 10L) {
                        long digit = 9L - val % 10L;
                        v = digit + v;
                        val /= 10L;
                    }
                    String expiryDate = v;

                    // The decoded digits are parsed strictly as ddMMyyyy and shown as dd MMM yyyy
                    // next to a fixed release date.
                    DateValue expires = DateValue.parseExact(expiryDate, "ddMMyyyy", FormatProvider.getDefault());
                    DateValue releaseDate = DateValue.parseExact("2018.04.26", "yyyy.MM.dd", FormatProvider.getDefault());
                    errorMsg = String.format("The subscription included in this license allows free upgrades until %s, but this version of the product was released on %s. Please renew the subscription or use a previous version of the product.",
                            expires.format("dd MMM yyyy", FormatProvider.getDefault()),
                            releaseDate.format("dd MMM yyyy", FormatProvider.getDefault())
                    );
                }
                // Every nonzero code reaches this throw, so setLicense never returns normally
                // after a failed load.
                throw new CoreBaseException(errorMsg);
            }
        }
    }
}
