/*
 * Static argument helpers: requireNonNull returns its argument or throws ArgumentNullException
 * with the message, and lengthOf maps a null array to 0.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

class ArgumentChecks {

    static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new ArgumentNullException(message);
        }

        return obj;
    }

    public static int lengthOf(byte[] input) {
        return input == null ? 0 : input.length;
    }
}
