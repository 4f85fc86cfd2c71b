/*
 * Empty abstract base type whose constructor is visible only within this package.
 */
package com.belvovio.signature.internal.chart.layout;

abstract class AbstractShapeGeometry
{
    AbstractShapeGeometry() {
        super();
    }
}
