/*
 * Declares an empty package-private abstract class, holding no fields or methods.
 */
package com.belvovio.signature.internal.chart.layout;

abstract class ObjectBase2 {
}
