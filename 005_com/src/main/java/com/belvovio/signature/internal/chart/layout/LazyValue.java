package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;

class LazyValue
{
    private IChartElement owner;  // can be null, it means we just don't notify anybody about it
    private PresentationComponent factory;
    private Object value;
    private boolean initialized;


    LazyValue(IChartElement owner, PresentationComponent factory)
    {
        this.owner = owner;
        this.factory = factory;
    }

    /**
     * A value counts as present only when it is non-null. If the factory yields null, every
     * loadValue call tries again.
     */
    public final boolean hasValue()
    {
        return value != null;
    }


    public final Object getValue()
    {
        return value;
    }

    public final void setValue(Object value)
    {
        this.value = value;
    }

    /**
     Loads the value if it is not loaded yet.
     */

    public final void loadValue()
    {
        if (!hasValue())
        {
            // initialize makes sure attach runs only once, even when loading repeats.
            initialize();
            value = factory.getTarget();
            // Only a PresentationComponent owner is refreshed. A null owner gets no notification.
            if (TypeHelper.isInstanceOf(owner, PresentationComponent.class))
                ((PresentationComponent)owner).getHelper().refresh();
        }
    }

    public final <P> void updateIfChanged(P oldValue, P newValue)
    {
        // Loads only when there is no value yet and the two values differ.
        if (!hasValue() && !ArrayHelper.objectEquals(oldValue, newValue))
            loadValue();
    }

    /**
     Calls "attach" on the factory only the first time.
     */

    public final void initialize()
    {
        if (!initialized)
        {
            initialized = true;

            factory.attach();
        }
    }
}
