/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.belvovio.signature.internal.font2;

class FormatProvider
{
}
