/*
 * A raw ArrayList meant to hold StyleSet objects. get is routed through Adapters.castAs to return
 * a StyleSet. deepCopy builds a list presized to the current size and adds a copy of each StyleSet
 * in order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

final class StyleList extends ArrayList {
  StyleList() {
  }

  private StyleList(int capacity) {
    super(capacity);

  }

  final StyleList deepCopy() {
    final StyleList copy = new StyleList(this.size());
    for (final Object style : this) {
      // Each element is cast to StyleSet before copying, so any other element type throws
      // ClassCastException here.
      Adapters.addItem(copy, ((StyleSet) style).copy());
    }
    return copy;
  }

  public final StyleSet getStyleAt(final int index) {
    return (StyleSet) Adapters.castAs((Object) super.get(index), StyleSet.class);
  }

  @Override
  public final Object get(final int i) {
    return getStyleAt(i);
  }
}
