/*
 * A public class with no members or behaviour of its own.
 */
package com.belvovio.signature.internal.fields;

public class CssBase {
}
