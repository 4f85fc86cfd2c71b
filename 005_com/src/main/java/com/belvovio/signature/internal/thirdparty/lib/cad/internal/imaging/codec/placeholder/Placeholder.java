/*
 * Declares an empty public class with no fields or methods.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.placeholder;

public class Placeholder {
}
