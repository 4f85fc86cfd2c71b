/*
 * Typed collection of TransitionTiming items that adds nothing to the generic base Collection.
 */
package com.belvovio.signature.internal.chart.layout;

class TransitionTimingCollection extends com.belvovio.signature.internal.ported.base.runtime.collections.ObjectModel.Collection<TransitionTiming> {
}
