/*
 * Generic IList of StringValue items that adds no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.IList;

public interface StringCollection extends IList<StringValue> {
}
