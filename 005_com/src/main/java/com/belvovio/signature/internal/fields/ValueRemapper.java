/*
 * Keys the property set already holds are left alone. Key 1160 is handled specially when the
 * source context lacks it: it becomes 720, or it is removed and left unset when the target context
 * already has 720.
 */
package com.belvovio.signature.internal.fields;

/// <summary>
/// Sets values that the property set does not already contain.
/// </summary>
final class ValueRemapper implements ValueSetter
{
    private ParagraphFormat sourceContext;
    private ParagraphFormat targetContext;

    ValueRemapper(ParagraphFormat sourceContext, ParagraphFormat targetContext)
    {
        this.sourceContext = sourceContext;
        this.targetContext = targetContext;
    }

    @Override
    public final void setSlot(PropertySet properties, int key, Object value)
    {
        if (properties.containsKey(key))
            return;

        Object convertedValue = value;

        if (key == 1160 && !sourceContext.containsKey(key))
        {
            // The target context's value for 1160 must be a non-null Integer, because it is cast
            // and unboxed here.
            if (((Integer)targetContext.getValue(key)).intValue() == 720)
            {
                properties.remove(key);
                return;
            }

            convertedValue = 720;
        }

        properties.set(key, convertedValue);
    }
}
