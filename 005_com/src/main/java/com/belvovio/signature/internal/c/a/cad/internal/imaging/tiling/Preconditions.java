/*
 * Throws ArgumentNullException2 with the given message when the argument is null, and otherwise
 * does nothing.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;

class Preconditions {
    public static void checkNotNull(Object argument, String errorMessage) {
    	if (argument == null)
    	{
            throw new ArgumentNullException2(errorMessage);
    	}
    }
}
