/*
 * Equality comparer for LightingSettings that treats two settings as equal when direction and
 * light type match, ignoring rotation; the hash mixes the same two values, so equal settings hash
 * alike.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;

class LightComparer extends AbstractEqualityComparer {
    public static final LightComparer DEFAULT = new LightComparer();

    protected boolean isSameLight(LightingSettings a, LightingSettings b) {
        return a.getDirection() == b.getDirection()
                && a.getLightType() == b.getLightType();
    }

    protected int hashLight(LightingSettings lightSettings) {
        // Both values pass through EnumUtils.toInt and are combined by fixed-constant arithmetic
        // that may wrap around in int.
        return (-324743029 + EnumUtils.toInt(lightSettings.getDirection())) * 486187739
                + EnumUtils.toInt(lightSettings.getLightType());
    }

    @Override
    protected int hashCodeCore(Object obj) {
        return hashLight((LightingSettings) obj);
    }

    @Override
    protected boolean equalsCore(Object first, Object second) {
        return isSameLight((LightingSettings) first, (LightingSettings) second);
    }
}
