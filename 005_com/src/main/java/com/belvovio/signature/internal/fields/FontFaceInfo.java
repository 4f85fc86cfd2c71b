/*
 * Plain package-level holder for one font's names, family and pitch.
 */
package com.belvovio.signature.internal.fields;

final class FontFaceInfo {
    String name;
    String family;
    String[] alternateNames;
    String pitch;
}
