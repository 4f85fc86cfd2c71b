/*
 * A layout item of kind 7 that holds an array of EffectEntry items, stored and returned as given.
 */
package com.belvovio.signature.internal.fields;

final class EffectList2 extends LayoutItem3 {
    @Override
    final int getKind() {
        return 7;
    }

    private EffectEntry[] items;

    final EffectEntry[] getItems() {
        return items;
    }

    final void setItems(EffectEntry[] value) {
        items = value;
    }
}
