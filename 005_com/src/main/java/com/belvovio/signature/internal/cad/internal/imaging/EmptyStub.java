/*
 * Empty class; ImageFormatDetector uses it as the type of options passed to format handlers.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

public class EmptyStub {
}
