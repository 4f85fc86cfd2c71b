/*
 * Declares an empty final class with no state or behaviour of its own.
 */
package com.belvovio.signature.internal.fields;

final class LayoutMarker
{
}
