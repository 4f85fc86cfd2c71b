/*
 * Concrete RectangleBase that adds nothing; its corners and transform are inherited.
 */
package com.belvovio.signature.internal.shapes;

import com.belvovio.signature.internal.core.api.imaging.system.TypeAttribute;

@TypeAttribute
public class RectangleShape extends RectangleBase {
}
