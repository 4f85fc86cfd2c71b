/*
 * Effect settings of type 7 holding a single double threshold, which is added to the base class's
 * equality and hash.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.HashHelper;
import com.belvovio.signature.internal.pdf.MathHelper;

final class ThresholdSettings extends EffectSettings
{
    private double threshold;

    @Override
    final int getType()
    {
        return 7;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // The cast below relies on super.equals having rejected objects of other types.
        if (!super.equals(obj))
        {
            return false;
        }
        return (MathHelper.equals(((ThresholdSettings)obj).threshold, threshold));
    }

    @Override
    public final int hashCode()
    {
        int i = super.hashCode();
        int l = HashHelper.hashDouble(threshold);
        i ^= l;
        return i;
    }

    final double getThreshold()
    {
        return threshold;
    }

    final void setThreshold(double value)
    {
        threshold = value;
    }
}
