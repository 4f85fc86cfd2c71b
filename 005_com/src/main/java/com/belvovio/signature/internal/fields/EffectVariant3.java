/*
 * An effect node variant whose getKind reports 3.
 */
package com.belvovio.signature.internal.fields;

final class EffectVariant3 extends EffectNode2 {
    @Override
    final int getKind() {
        return 3;
    }
}
