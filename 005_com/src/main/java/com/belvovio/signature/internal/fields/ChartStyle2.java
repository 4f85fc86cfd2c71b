/*
 * Keeps chart style values in a property store keyed by int ids. Every new style attaches a
 * StyleWrapper over one shared static defaults instance. Values are read through get or getRaw on
 * the store, and copy produces a style whose store and nested values at ids 8, 9 and 11 are copied
 * rather than shared.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options;

final class ChartStyle2 implements Cloneable
{
    private PropertyStore properties = new PropertyMap();
    /**
     * Built once in the static block with values for ids 0 to 7, 9 and 10; id 8 has no default.
     */
    private static ChartStyle2 defaults;

    static {
        // While this constructor runs, the static field is still null, so the defaults instance
        // wraps a null owner and its wrapper reports no property store.
        ChartStyle2 defaults = new ChartStyle2();
        ChartStyle2.defaults = defaults;
        defaults.set(0, (double)0);
        defaults.set(1, false);
        defaults.set(2, false);
        defaults.set(3, (double)0);
        defaults.set(4, Double.NaN);
        defaults.set(5, null);
        defaults.set(6, 2);
        defaults.set(7, 2);
        defaults.set(9, null);
        defaults.set(10, 1);
    }

    ChartStyle2()
    {
        this(defaults);
    }

    private ChartStyle2(ChartStyle2 source)
    {
        properties.attach(new StyleWrapper(source != null ? source : defaults));
    }

    /**
     * The clone first gets a deep copy of the store. The values read with getRaw at ids 8, 9 and
     * 11 are then replaced by their own copies, so editing them on the clone leaves this style
     * untouched.
     */
    final ChartStyle2 copy()
    {
        ChartStyle2 clone = (ChartStyle2)this.memberwiseClone();
        clone.properties = properties.deepCopy();

        StyleSet2 frame = (StyleSet2)getRaw(8);
        if (frame != null)
            clone.set(8, frame.deepCopy());

        DiagramModel effects = (DiagramModel)getRaw(9);
        if (effects != null)
            clone.set(9, effects.deepCopy());

        Options alternativeStyle = (Options)getRaw(11);
        if (alternativeStyle != null)
            clone.set(11, ExtensionListHolder.copyExtensions(alternativeStyle));
        return clone;
    }

    final void set(int id, Object value)
    {
        properties.set(id, value);
    }

    final Object get(int id)
    {
        return properties.get(id);
    }

    final Object getRaw(int id)
    {
        return properties.getRaw(id);
    }

    private Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    static final class StyleWrapper implements Styleable, Cloneable
    {
        private ChartStyle2 owner;

        public StyleWrapper(ChartStyle2 chartStyle)
        {
            owner = chartStyle;
        }

        @Override
        public final PropertyStore getPropertyStore()
        {
            return owner != null ? owner.properties : null;
        }

        @Override
        public final Styleable deepCopy()
        {
            // The owning style is copied too, so the new wrapper does not share it with this one.
            StyleWrapper clone = (StyleWrapper)memberwiseClone();
            if (owner != null)
                clone.owner = owner.copy();
            return clone;
        }

        private Object memberwiseClone()
        {
            try
            {
                return clone();
            }
            catch (CloneNotSupportedException e)
            {
                throw new IllegalStateException(e);
            }
        }
    }
}
