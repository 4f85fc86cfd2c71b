/*
 * Base for objects whose behaviour defers to a value resolved through a LazyValue built from the
 * owner and this object, with version, equality and hash following that value once it exists. The
 * nearest DocumentHolder and Fill ancestors of the owner are looked up on first request and cached
 * until reset_Parent_IPresentationComponent clears them. The presentation and fill format are read
 * through those cached ancestors. Subclasses supply attach and resolveValue.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.imaging.util.Operators;

public abstract class RefreshableOwner implements Versioned {

    private LazyValue helper;
    private IChartElement owner;
    private DocumentHolder parentRef;
    private Fill componentRef;

    RefreshableOwner(IChartElement owner) {
        this.owner = owner;
        this.helper = new LazyValue(owner, this);
    }

    final LazyValue getHelper() {
        return helper;
    }

    @Override
    public final IChartElement getOwner() {
        return owner;
    }

    final void setParent(IChartElement value) {
        // Only the owner changes; the cached ancestors and the LazyValue built in the constructor
        // are left as they are.
        this.owner = value;
    }

    @Override
    public long getVersion() {
        // Reports 1 until the value is resolved, then the value's own version, which requires the
        // value to implement Versioned.
        if (!getHelper().hasValue()) {
            return 1;
        }
        return ((Versioned) getHelper().getValue()).getVersion();
    }

    abstract void attach();

    abstract Object resolveValue();

    public final void reset_Parent_IPresentationComponent() {
        parentRef = null;
        componentRef = null;
    }

    public final DocumentHolder getParentRef() {
        // Null means not looked up yet; the finder fills the one-element array, and a lookup that
        // finds nothing stays null and is repeated on the next call.
        if (parentRef == null) {
            DocumentHolder[] holder = new DocumentHolder[]{parentRef};
            OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, owner, holder);
            parentRef = holder[0];
        }
        return parentRef;
    }

    public final Fill getComponentRef() {
        if (componentRef == null) {
            Fill[] holder = new Fill[]{componentRef};
            OdpAncestorFinder.findAncestorOfType(Fill.class, owner, holder);
            componentRef = holder[0];
        }
        return componentRef;
    }

    public ISlide getFillFormat() {
        Fill fill = Operators.castAs(getComponentRef(), Fill.class);
        return fill != null ? fill.getFillFormat() : null;
    }

    public Presentation getPresentation() {
        DocumentHolder holder = Operators.castAs(getParentRef(), DocumentHolder.class);
        return holder != null ? holder.getPresentation() : null;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses the resolved value of this side first, else that of the other side; when neither
        // side is resolved, any two instances compare equal.
        RefreshableOwner refreshable = Operators.castAs(obj, RefreshableOwner.class);
        if (refreshable == null) return false;
        if (getHelper().hasValue()) {
            return getHelper().getValue().equals(refreshable);
        }
        if (refreshable.getHelper().hasValue()) {
            return refreshable.getHelper().getValue().equals(this);
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (getHelper().hasValue()) {
            return getHelper().getValue().hashCode();
        }
        // Unresolved owners all compare equal, so they share one hash.
        return 0;
    }
}
