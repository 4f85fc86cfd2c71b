/*
 * Holds a fixed array of two class objects: HtmlImageType and FontFaceType.
 */
package com.aspose.note;

final class TypeRegistry {
    Class<?>[] types = new Class<?>[] { HtmlImageType.class, FontFaceType.class };
}
