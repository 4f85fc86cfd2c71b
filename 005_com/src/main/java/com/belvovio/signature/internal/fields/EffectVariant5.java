/*
 * An effect node variant whose getKind reports 5.
 */
package com.belvovio.signature.internal.fields;

final class EffectVariant5 extends EffectNode2 {
    @Override
    final int getKind() {
        return 5;
    }
}
