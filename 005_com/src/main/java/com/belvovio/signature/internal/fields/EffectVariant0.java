/*
 * An effect node variant whose getKind reports 0.
 */
package com.belvovio.signature.internal.fields;

final class EffectVariant0 extends EffectNode2 {
    @Override
    final int getKind() {
        return 0;
    }
}
