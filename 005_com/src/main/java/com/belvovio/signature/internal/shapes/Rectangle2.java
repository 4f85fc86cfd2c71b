/*
 * RectangleShape subclass marked with TypeAttribute; it adds no fields or behavior.
 */
package com.belvovio.signature.internal.shapes;

import com.belvovio.signature.internal.core.api.imaging.system.TypeAttribute;

@TypeAttribute
public class Rectangle2 extends RectangleShape {
}
