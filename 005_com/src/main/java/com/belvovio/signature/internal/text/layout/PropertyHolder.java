/*
 * Holds a single Rectangle2, created on construction, with no accessors.
 */
package com.belvovio.signature.internal.text.layout;

import com.belvovio.signature.internal.drawing.Rectangle2;

class PropertyHolder {

    private Rectangle2 properties = new Rectangle2();

}
