/*
 * Declares an empty final class with no fields or methods.
 */
package com.belvovio.signature.internal.fields;

final class OleMarker {
}
