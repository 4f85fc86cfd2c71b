/*
 * Empty abstract Delegate subtype; TransformRect creates an anonymous instance of it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;

abstract class MatrixHolder extends Delegate
{
}
