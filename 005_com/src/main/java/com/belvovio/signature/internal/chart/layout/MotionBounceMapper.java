/*
 * Copies direction and bounce flag between a BounceSettings and a MotionSetting. fromMotion reads
 * the setting into the settings object and does nothing for a null setting. toMotion writes them
 * back and has no null check.
 */
package com.belvovio.signature.internal.chart.layout;

class MotionBounceMapper {

    public static void fromMotion(
        BounceSettings source,
        com.belvovio.signature.internal.odf.text.MotionSetting target)
    {
        if (target == null)
            return;

        source.setDirection(target.getDirection());
        source.setBounce(target.getHasBounce());
    }

    public static void toMotion(
        BounceSettings source,
        com.belvovio.signature.internal.odf.text.MotionSetting target)
    {
        target.setDirection(source.getDirection());
        target.setHasBounce(source.hasBounce());
    }
}
