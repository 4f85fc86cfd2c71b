/*
 * An abstract base type that declares no fields or methods.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

public abstract class ImagingBase {
}
