/*
 * Styled element giving one child text frame or finding one by name.
 */
package com.belvovio.signature.internal.chart.layout;

public interface NamedShapes extends Styled {
    TextFrame2 getChildShape();


    TextFrame2 findChildShape(String name);

}
