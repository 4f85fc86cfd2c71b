/*
 * Collection whose elements are fetched by integer index as ValueSetter objects.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;

public interface ValueProvider extends ICollection
{
    ValueSetter getValue(int index);
}
