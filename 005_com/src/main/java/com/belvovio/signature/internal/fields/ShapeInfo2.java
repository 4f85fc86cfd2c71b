/*
 * Reports a shape's word-art flag, its style shape and its visibility.
 */
package com.belvovio.signature.internal.fields;

interface ShapeInfo2 {
   boolean isWordArt();

   ShapeBase getShapeStyle();

   boolean isShapeVisible();
}
