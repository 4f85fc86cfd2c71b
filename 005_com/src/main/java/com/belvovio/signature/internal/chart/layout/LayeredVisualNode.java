/*
 * Keeps a node's derived formatting in step with an owner by re-running a fixed apply sequence
 * only when something has changed. update() either forwards to a parent node, or resolves a source
 * node through the subclass hooks and combines the source's stamp with the owner's version into a
 * 32-bit stamp. The presentation's transient depth and chain flags then pick a branch. A change in
 * the source, the next node, the resolved solid color or the context's font scheme triggers
 * readChildWith or readChild. The new stamp is stored only at anchor mode 0.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.util.types.TypeHelper;

/**
 * Subclasses supply resolveTarget and resolveAlternate, and may override resolveNext. This class
 * owns all change detection.
 */
abstract class LayeredVisualNode<T extends ColorTransformSource<TEffectiveDataPVITemp>, TEffectiveDataPVITemp extends LayeredVisualNode<T, TEffectiveDataPVITemp>> extends CameraStateBase<T, TEffectiveDataPVITemp> implements FormatSource{

    private ColorTransformSource<TEffectiveDataPVITemp> owner;
    FormatSource parentNode;
    private boolean useAlternate;
    /**
     * Next node seen by the last update. It becomes null whenever resolveNext returns null.
     */
    private TEffectiveDataPVITemp previousNode;
    SolidColorFormat colorInfo;
    /**
     * Unsigned 32-bit stamp from the last update. It is 0xffffffff before the first update and
     * after any update at a non-zero anchor mode, so the next comparison usually reports a change.
     */
    private long versionStamp;
    /**
     * This field and lastBound cache the font scheme reference and version last seen by
     * hasBoundChanged.
     */
    private long sizeStamp;
    private FontScheme lastBound;

    LayeredVisualNode(T owner)
    {
        this.owner  = owner;
        this.versionStamp = 0xffffffffL;
        this.sizeStamp = 0xffffffffL;
        this.useAlternate = false;
    }

    /**
     * Builds a node that forwards update() to parentNode. Its owner stays null, which is the
     * condition isEqualTo tests.
     */
    LayeredVisualNode(FormatSource parentNode)
    {
        this.parentNode = parentNode;
        this.versionStamp = 0xffffffffL;
        this.useAlternate = false;
    }

    final T getOwner()
    {
        return (T) this.owner;
    }

    /**
     * Returns null unless an owner exists and its parent reference is a Fill.
     */
    final ISlide getOwnerContext()
    {
        if ((owner) == null) {
            return null;
        }

        Fill fill = TypeHelper.tryCast(owner.getParentRef(), Fill.class);
        return (fill != null ? fill.getFillFormat() : null);
    }

    @Override
    public final long getVersionStamp()
    {
        return versionStamp;
    }

    abstract TEffectiveDataPVITemp resolveAlternate();

    abstract TEffectiveDataPVITemp resolveTarget(T owner);

    TEffectiveDataPVITemp resolveNext(T owner)
    {
        return null;
    }

    @Override
    public final void refresh()
    {
        update();
    }

    /**
     * True only for a non-null node that has no owner.
     */
    private boolean isEqualTo(TEffectiveDataPVITemp other)
    {
        return other != null && other.getOwner() == null;
    }

    private boolean isSameOwnerKind(ColorTransformSource<TEffectiveDataPVITemp> fm)
    {
        return ObjectHelper.referenceEquals(((Presentation2)owner.getParentRef().getPresentation()).theme, fm);
    }

    private boolean shouldRebind()
    {
        if (getAnchorMode() != 1) {
            return false;
        }

        if (checkFlag(1)	&&	isSameOwnerKind(owner)) {
            return true;
        }

        return false;
    }

    private boolean applyTo(TEffectiveDataPVITemp other)
    {
        if (getAnchorMode() != 1) {
            return false;
        }

        if (checkFlag( 0)	&&	isEqualTo(other)	&&	isSameOwnerKind(owner)) {
            return true;
        }

        return false;
    }

    /**
     * Returns 0 when there is no owner, when the parent is an ArrayUtil with null items, or when
     * no presentation is reachable. Otherwise it returns the presentation's transient depth. Only
     * the value 1 enables the rebind and apply checks.
     */
    private int getAnchorMode()
    {
        if (owner == null) {
            return 0;
        }

        DocumentHolder document = owner.getParentRef();
        ArrayUtil items = TypeHelper.tryCast(document, ArrayUtil.class);

        if (items != null && items.getItems() == null) {
            return 0;
        }

        return ((document != null && document.getPresentation() != null) ? ((Presentation2)document.getPresentation()).getTransientDepth() : 0);
    }

    private boolean checkFlag(int index)
    {
        return ((Presentation2)owner.getParentRef().getPresentation()).hasChainId(index);
    }

    final void update()
    {
        if ((parentNode) != null) {
            parentNode.refresh();
            return;
        }

        // Only a node with neither a parent node nor an owner reaches this throw.
        if (owner == null) {
            throw new ArgumentNullException2();
        }

        // The stamp below prefers the source's parent stamp over the source's own. For example, a
        // source stamp of 0xFFFFFFFE plus an owner version of 3 wraps to 1.
        TEffectiveDataPVITemp source = (useAlternate ? resolveAlternate() : resolveTarget((T)owner));
        // Version stamps are added as unsigned 32-bit values
        long stamp = (((source.parentNode != null ? source.parentNode.getVersionStamp() : source.getVersionStamp())&0xffffffffL) + (owner.getVersion()&0xffffffffL))&0xffffffffL;
        // Both checks need anchor mode 1. When both pass, the reset branch runs and the later
        // readChild call is skipped.
        boolean rebind = shouldRebind();
        boolean applied = applyTo((TEffectiveDataPVITemp)source);
        boolean resetFlag = applied	&&	rebind;
        boolean dirty = false;

        if (resetFlag) {
            this.applyTo(null);
        }
        else if (rebind)
        {
            this.applyTo((TEffectiveDataPVITemp)source);
            dirty = true;
        }
        else if (applied)
        {
            // isApplicable, apply and isExcluded are always called in this order.
            isApplicable((T)owner);
            apply((T)owner);
            isExcluded((T)owner);
            dirty = true;
        }
        else if (((stamp&0xffffffffL) != (versionStamp&0xffffffffL))	||	(getAnchorMode() == 1))
        {
            this.applyTo((TEffectiveDataPVITemp)source);
            isApplicable((T)owner);
            apply((T)owner);
            isExcluded((T)owner);
            dirty = true;
        }

        TEffectiveDataPVITemp next = resolveNext((T)owner);

        // With the default resolveNext, next is null, so this block never runs and previousNode is
        // cleared.
        if (next != null	&&	(dirty	||	previousNode == null	||	((next.getVersionStamp()&0xffffffffL) != (previousNode.getVersionStamp()&0xffffffffL))))
        {
            this.applyTo((TEffectiveDataPVITemp)next);
            dirty = true;
        }

        previousNode = (TEffectiveDataPVITemp)next;

        boolean colorChanged = updateColor((TEffectiveDataPVITemp)source);

        if (dirty	||	colorChanged) {
            ISlide slide = getOwnerContext();
            FloatColor color = (colorInfo != null ? colorInfo.toFloatColor(slide) : null);
            RenderOptions2 options = new RenderOptions2(color, colorInfo);
            readChildWith(slide, options);
        }

        // hasBoundChanged is evaluated first, so its cache is refreshed even when dirty is already
        // true.
        if (hasBoundChanged()	||	dirty) {
            if (!resetFlag)
                readChild(getOwnerContext());
        }

        if (getAnchorMode() == 0) {
            versionStamp = stamp;
        }
        else {
            versionStamp = 0xffffffffL;
        }
    }

    final boolean updateColor(TEffectiveDataPVITemp source)
    {
        SolidColorFormat fromOwner = SolidColorResolver.resolve(owner);
        // The owner's own color wins unless it is missing or has type -1. In that case the
        // source's color is inherited.
        SolidColorFormat result = (fromOwner != null	&&	(fromOwner.getColorType() != -1) ? fromOwner : source.colorInfo);
        boolean changed = isDifferent(result, colorInfo);
        colorInfo = result;
        return changed;
    }


    private boolean hasBoundChanged()
    {
        if (TypeHelper.isOfType(this, ThemeDefinition.class)) {
            return false;
        }

        if (getOwnerContext() == null) {
            return true;
        }

        FontScheme fontScheme = ((ThemeDefinition)getOwnerContext().getTheme()).getLastFontScheme();
        long version = (fontScheme != null ? fontScheme.getVersion() : 0);
        boolean changed = ((lastBound != fontScheme)	||	((sizeStamp&0xffffffffL) != (version&0xffffffffL)));

        lastBound = fontScheme;
        sizeStamp = version;
        return changed;
    }

    /**
     * Returns false when both are null, or when both are the same reference with the same version.
     * Any other case counts as different, including exactly one null. getVersion is only reached
     * when both are the same non-null object.
     */
    static boolean isDifferent(Versioned left, Versioned right)
    {
        return (right == null)	&&	(left == null)	?	false	:	(right == left)	&&	(right.getVersion() == left.getVersion())	?	false	:	true;
    }
}
