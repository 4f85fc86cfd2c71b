/*
 * Versioned source that exposes the document holder it belongs to.
 */
package com.belvovio.signature.internal.chart.layout;

interface ColorTransformSource<TEffectiveDataPVITemp> extends Versioned {
    DocumentHolder getDocument();
}
