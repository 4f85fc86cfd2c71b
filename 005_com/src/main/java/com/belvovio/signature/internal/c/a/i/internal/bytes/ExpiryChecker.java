package com.belvovio.signature.internal.c.a.i.internal.bytes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ExpiryChecker implements Countable {
    /**
     * Returns a code derived from the subscription expiry date if it lies before the reference date,
     * 4 if the license has expired or the reference date cannot be parsed,
     * 0 otherwise.
     *
     * @return error code
     */
    @Override
    public int count() {
        License2 license = License2.getCurrent();
        if (license != null && !(license instanceof LicenseVerifier))
            return 0;

        int nResult = 0;

        LicenseVerifier vidLic = (LicenseVerifier) license;
        try {
            Date cDate = new SimpleDateFormat("yyyy.MM.dd").parse("2018.04.26");
            Date subExpiry = vidLic.getSubscriptionExpiry();
            // The code is 1000000000 plus the date digits (ddMMyyyy), each digit d replaced by 9 -
            // d. For example, digits 12345678 give 1087654321. This always fits in an int.
            if (cDate.after(subExpiry)) {
                long value = 1000000000L;
                String expDate = new SimpleDateFormat("ddMMyyyy").format(subExpiry);
                long result = 0L;

                for (int idx = 0; idx < expDate.length(); idx++) {
                    result = result * 10L + (9l - (expDate.charAt(idx) - '0'));
                }
                nResult = (int) (value + result);
            }

            // The license expiry is checked only when the subscription check gave 0.
            if (nResult == 0 && new Date().after(vidLic.getLicenseExpiry()))
                nResult = 4;
        } catch (ParseException e) {
            // Only parsing the fixed reference string can throw here.
            return 4;
        }

        return nResult;
    }
}
