/*
 * Joins the typed generic source of T with the untyped ICollection, so implementers offer both
 * views.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.chart.layout.model.collections.Generic.GenericSource;

public interface ObjectCollection<T> extends GenericSource<T>, ICollection {
}
