/*
 * Holds a mutable radius for a chart element, counts its changes in a version number and notifies
 * registered listeners on each change. setRadius stores the value, increments the version and
 * fires the shared change handler. getProvider builds a new SoftEdgeEffect from the current radius
 * on each call.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.impl.util.ListenerCollection;
import com.belvovio.signature.internal.chart.layout.slides.impl.util.Operators;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.DoubleUtils;

/**
*
Specifies Radius effect.
*
*/
public class ObservableRadius implements IChartElement, Provider, RadiusHolder, Cloneable {

    /**
    
    Gets or sets value of radius.
    
    */
    @Override
    public final double getRadius() {
        return radius;
    }

    @Override
    public final void setRadius(double value) {
        this.radius = value;
        // Every set bumps the version and notifies, even when the new value equals the old one.
        bumpVersion();
    }

    @Override
    public final FillBase getProvider() {
        return new SoftEdgeEffect(radius);
    }

    /**
    
    Returns the parent of current element
    
    */
    @Override
    public final IChartElement getParent() {
        return parent;
    }

    private IChartElement parent;

    ObservableRadius(IChartElement parent) {
        this.parent = parent;
    }

    private double radius = 1.0D;
    private long version;

    final long getVersion() {
        return version;
    }

    private void bumpVersion() {
        version++;
        notifyChanged();
    }

    /**
     * This field has no initializer, so the value assigned while changeListeners is constructed
     * below is not reset afterwards.
     */
    private ShadeBase changeHandler;
    final ListenerCollection<ShadeBase> changeListeners = new ListenerCollection<ShadeBase>() {
        {
            // The handler forwards each describe call to every listener in this collection, so
            // notifyChanged reaches all of them through one reference.
            changeHandler = new ShadeBase() {
                @Override
                public void describe() {
                    for (ShadeBase listener : listeners) {
                        listener.describe();
                    }
                }
            };
        }
    };

    private void notifyChanged() {
        ShadeBase handler = changeHandler;
        if (handler != null) {
            handler.describe();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Any RadiusHolder compares by radius alone via DoubleUtils.areEqual; other objects fall
        // back to Object's identity equality.
        RadiusHolder r = Operators.tryCast(obj, RadiusHolder.class);
        if (r == null) {
            return super.equals(obj);
        }

        return DoubleUtils.areEqual(getRadius(), r.getRadius());
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
