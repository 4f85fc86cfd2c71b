/*
 * Typed ObjectList of ItemHolder entries; it declares no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.ObjectModel.ObjectList;

class ItemList3 extends ObjectList<ItemHolder> {
}
