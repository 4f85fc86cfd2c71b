/*
 * Holds a paragraph's formatting through the inherited helper, whose data is a ParagraphFormat2.
 * Each scalar getter reads that data when the helper has local data and otherwise returns the
 * value from ParagraphFormat2.DEFAULT. Each scalar setter first hands the default and the new
 * value to the helper's updateValue. Only if local data exists afterwards does it store the value
 * and call notifyChanged, which runs the registered change handlers when
 * RuntimeFlags.strictParsing or RuntimeFlags.cacheEnabled is set. The five sub-objects are built
 * in attach with this instance as owner and are handed out after ensureLoaded. The remaining
 * methods compare, copy and merge formats through the data object, scale lengths, and report a
 * version that falls back to the enclosing cell's style cache.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.format.impl.util.HandlerList;
import com.belvovio.signature.internal.chart.layout.format.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.format.ms.System.Delegate;
import com.belvovio.signature.internal.chart.layout.format.ms.System.Disposable;

import java.util.Iterator;

public class ParagraphFormat6 extends PresentationComponent implements ColorTransformSource<ParagraphFormat>, ParagraphFormatView, ParagraphFormat4 {
    /**
     * Assigned once during construction by the initializer of changeListeners, to a handler that
     * forwards each call to every handler registered there; fireChanged calls it.
     */
    private ChangeHandler changeHandler;

    abstract static class ChangeHandler extends Delegate {
        public abstract void onChanged(ParagraphFormat6 textFormat);

    }

    /**
     * Anonymous subclass whose instance initializer builds the forwarding handler; handlers run in
     * the list's iteration order, and an exception thrown by one skips the ones after it.
     */
    final HandlerList<ChangeHandler> changeListeners = new HandlerList<ChangeHandler>() {{
        changeHandler = new ChangeHandler() {
            @Override
            public void onChanged(ParagraphFormat6 textFormat) {
                for (ChangeHandler handler : handlers) {
                    handler.onChanged(textFormat);
                }
            }

        };
    }};

    /**
     * Created in attach and passed, with the four fields below, into every ParagraphFormat2 that
     * getTarget or the copying constructor builds.
     */
    private BulletProperties textFormat;
    private StyledPortion frame;
    private TabStopCollection tabStops;
    private ParagraphFlags borders;
    private ParagraphVersionState shading;

    ParagraphFormat6(IChartElement owner) {
        super(owner);
    }

    /**
     * Initializes a new empty instance of {@link ParagraphFormat6} class without an owner.
     */
    public ParagraphFormat6() {
        // The cast selects the superclass constructor that takes an IChartElement, so the instance
        // starts with a null owner.
        super((IChartElement) null);
    }

    /**
     * Initializes a new instance of the {@link ParagraphFormat6} class bound to the given owner with data
     * taken from the given paragraph format.
     */
    /*package*/ ParagraphFormat6(ParagraphFormat4 paragraphFormat, IChartElement owner) {
        super(owner);

        // The sub-object fields are read only after ensureLoaded, which every accessor of these
        // fields also calls before returning them; the data built from the given format then
        // replaces the helper's data.
        getHelper().ensureLoaded();
        getHelper().setData(new ParagraphFormat2(paragraphFormat, owner, textFormat, frame, tabStops, borders, shading));
    }

    @Override
    void attach() {
        // Each sub-object is created with this instance, not the owning element, as its owner.
        textFormat = new BulletProperties(this);
        frame = new StyledPortion(this);
        tabStops = new TabStopCollection(this);
        borders = new ParagraphFlags(this);
        shading = new ParagraphVersionState(this);
    }

    @Override
    Object getTarget() {
        // A new ParagraphFormat2 is built on each call from the owner and the current sub-object
        // fields.
        return new ParagraphFormat2(getOwner(), textFormat, frame, tabStops, borders, shading);
    }

    /**
     * Gets the paragraph format data held by the helper.
     */
    final ParagraphFormat2 getData() {
        // The cast holds only while the helper's data is a ParagraphFormat2, which is what
        // getTarget and the copying constructor supply.
        return (ParagraphFormat2) getHelper().getData();
    }

    private ParagraphFormat tabCache;

    /**
     * Returns a ParagraphFormat for this instance and calls touch on it each time. With local
     * data, a new one is created and cached. Without local data, resolveUndefined is tried and its
     * result is used as is, unless the result is null or has no parent; in that case a new cached
     * one replaces it. A resolved result that has a parent is not cached, so the next call
     * resolves again. clearTabCache forces a rebuild.
     */
    final /*internal*/ ParagraphFormat getTabs(){
        ParagraphFormat tabs = tabCache;
        if (tabCache == null) {
            if (getHelper().hasLocalData()) {
                tabCache = new ParagraphFormat(this);
                tabs = tabCache;
            } else {
                tabs = ParagraphFormat.resolveUndefined(this);
                if (tabs == null || tabs.getParent() == null) {
                    tabCache = new ParagraphFormat(this);
                    tabs = tabCache;
                }
            }
        }

        tabs.touch();
        return tabs;
    }

    @Override
    public final BulletSettings getTextFormat(){
        getHelper().ensureLoaded();
        return textFormat;
    }

    @Override
    public final short getDepth() {
        // Without local data nothing was stored here, so the shared default is reported; a freshly
        // constructed instance returns ParagraphFormat2.DEFAULT.getDepth() until a setter leaves
        // local data behind.
        if (getHelper().hasLocalData()) {
            return getData().getDepth();
        } else {
            return ParagraphFormat2.DEFAULT.getDepth();
        }
    }

    @Override
    public final void setDepth(short value) {
        // updateValue sees the default and the new value before anything is stored; if the helper
        // still has no local data afterwards, the value is neither stored nor announced. Every
        // scalar setter below follows the same order.
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getDepth(), value);

        if (getHelper().hasLocalData()) {
            getData().setDepth(value);
            notifyChanged();
        }
    }

    @Override
    public final int getAlignment() {
        if (getHelper().hasLocalData()) {
            return getData().getAlignment();
        } else {
            return ParagraphFormat2.DEFAULT.getAlignment();
        }
    }

    @Override
    public final void setAlignment(int value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getAlignment(), value);

        if (getHelper().hasLocalData()) {
            getData().setAlignment(value);
            notifyChanged();
        }
    }

    @Override
    public final float getSpaceWithin() {
        if (getHelper().hasLocalData()) {
            return getData().getSpaceWithin();
        } else {
            return ParagraphFormat2.DEFAULT.getSpaceWithin();
        }
    }

    @Override
    public final void setSpaceWithin(float value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getSpaceWithin(), value);

        if (getHelper().hasLocalData()) {
            getData().setSpaceWithin(value);
            notifyChanged();
        }
    }

    @Override
    public final float getSpaceBefore() {
        if (getHelper().hasLocalData()) {
            return getData().getSpaceBefore();
        } else {
            return ParagraphFormat2.DEFAULT.getSpaceBefore();
        }
    }

    @Override
    public final void setSpaceBefore(float value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getSpaceBefore(), value);

        if (getHelper().hasLocalData()) {
            getData().setSpaceBefore(value);
            notifyChanged();
        }
    }

    @Override
    public final float getSpaceAfter() {
        if (getHelper().hasLocalData()) {
            return getData().getSpaceAfter();
        } else {
            return ParagraphFormat2.DEFAULT.getSpaceAfter();
        }
    }

    @Override
    public final void setSpaceAfter(float value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getSpaceAfter(), value);

        if (getHelper().hasLocalData()) {
            getData().setSpaceAfter(value);
            notifyChanged();
        }
    }

    @Override
    public final byte getEastAsianLineBreak() {
        if (getHelper().hasLocalData()) {
            return getData().getEastAsianLineBreak();
        } else {
            return ParagraphFormat2.DEFAULT.getEastAsianLineBreak();
        }
    }

    @Override
    public final void setEastAsianLineBreak(byte value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getEastAsianLineBreak(), value);

        if (getHelper().hasLocalData()) {
            getData().setEastAsianLineBreak(value);
            notifyChanged();
        }
    }

    @Override
    public final byte getRightToLeft() {
        if (getHelper().hasLocalData()) {
            return getData().getRightToLeft();
        } else {
            return ParagraphFormat2.DEFAULT.getRightToLeft();
        }
    }

    @Override
    public final void setRightToLeft(byte value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getRightToLeft(), value);

        if (getHelper().hasLocalData()) {
            getData().setRightToLeft(value);
            notifyChanged();
        }
    }

    @Override
    public final byte getLatinLineBreak() {
        if (getHelper().hasLocalData()) {
            return getData().getLatinLineBreak();
        } else {
            return ParagraphFormat2.DEFAULT.getLatinLineBreak();
        }
    }

    @Override
    public final void setLatinLineBreak(byte value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getLatinLineBreak(), value);

        if (getHelper().hasLocalData()) {
            getData().setLatinLineBreak(value);
            notifyChanged();
        }
    }

    @Override
    public final byte getHangingPunctuation() {
        if (getHelper().hasLocalData()) {
            return getData().getHangingPunctuation();
        } else {
            return ParagraphFormat2.DEFAULT.getHangingPunctuation();
        }
    }

    @Override
    public final void setHangingPunctuation(byte value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getHangingPunctuation(), value);

        if (getHelper().hasLocalData()) {
            getData().setHangingPunctuation(value);
            notifyChanged();
        }
    }

    @Override
    public final float getMarginLeft() {
        if (getHelper().hasLocalData()) {
            return getData().getMarginLeft();
        } else {
            return ParagraphFormat2.DEFAULT.getMarginLeft();
        }
    }

    @Override
    public final void setMarginLeft(float value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getMarginLeft(), value);

        if (getHelper().hasLocalData()) {
            getData().setMarginLeft(value);
            notifyChanged();
        }
    }

    @Override
    public final float getMarginRight() {
        if (getHelper().hasLocalData()) {
            return getData().getMarginRight();
        } else {
            return ParagraphFormat2.DEFAULT.getMarginRight();
        }
    }

    @Override
    public final void setMarginRight(float value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getMarginRight(), value);

        if (getHelper().hasLocalData()) {
            getData().setMarginRight(value);
            notifyChanged();
        }
    }

    @Override
    public final float getIndent() {
        if (getHelper().hasLocalData()) {
            return getData().getIndent();
        } else {
            return ParagraphFormat2.DEFAULT.getIndent();
        }
    }

    @Override
    public final void setIndent(float value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getIndent(), value);

        if (getHelper().hasLocalData()) {
            getData().setIndent(value);
            notifyChanged();
        }
    }

    @Override
    public final float getDefaultTabSize() {
        if (getHelper().hasLocalData()) {
            return getData().getDefaultTabSize();
        } else {
            return ParagraphFormat2.DEFAULT.getDefaultTabSize();
        }
    }

    @Override
    public final void setDefaultTabSize(float value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getDefaultTabSize(), value);

        if (getHelper().hasLocalData()) {
            getData().setDefaultTabSize(value);
            notifyChanged();
        }
    }

    @Override
    public final TickCollection getTabStops(){
        getHelper().ensureLoaded();
        return tabStops;
    }

    @Override
    public final int getFontAlignment() {
        if (getHelper().hasLocalData()) {
            return getData().getFontAlignment();
        } else {
            return ParagraphFormat2.DEFAULT.getFontAlignment();
        }
    }

    @Override
    public final void setFontAlignment(int value) {
        getHelper().updateValue(ParagraphFormat2.DEFAULT.getFontAlignment(), value);

        if (getHelper().hasLocalData()) {
            getData().setFontAlignment(value);
            notifyChanged();
        }
    }

    @Override
    public final BookmarkField getFrame(){
        getHelper().ensureLoaded();
        return frame;
    }

    /*internal*/final BulletProperties getTextFormatInternal(){
        getHelper().ensureLoaded();
        return textFormat;
    }

    /*internal*/final StyledPortion getFrameInternal(){
        getHelper().ensureLoaded();
        return frame;
    }

    /*internal*/final TabStopCollection getTabStopsInternal(){
        // Unlike getTabStops, this makes the helper writable and returns the collection held by
        // the data rather than the field created in attach.
        getHelper().ensureWritable();
        return getData().getTabStopCollection();
    }

    /**
     * Reports -1 when no local data exists, instead of a default from ParagraphFormat2.DEFAULT as
     * getDepth does, and reads getDepthValue rather than getDepth.
     */
    final short getOutlineLevel() {
        if (getHelper().hasLocalData()) {
            return getData().getDepthValue();
        }
        return -1;
    }

    final void setOutlineLevel(short value) {
        // -1 is passed as the default to compare against, matching getOutlineLevel; unlike the
        // public setters, this one does not call notifyChanged.
        getHelper().updateValue(-1, value);
        if (getHelper().hasLocalData()) {
            getData().setDepthValue(value);
        }
    }

    final ParagraphFlags getBorders() {
        getHelper().ensureLoaded();
        return borders;
    }

    final ParagraphVersionState getShading() {
        getHelper().ensureLoaded();
        return shading;
    }

    final void copyFrom(ParagraphFormat4 source) {
        // Copying is skipped only when the source is a PresentationComponent and neither side has
        // local data. A source of any other type is always copied, which makes this instance
        // writable. No change notification follows.
        if (getHelper().hasLocalData() || !TypeHelper.isAssignable(source, PresentationComponent.class) || ((PresentationComponent) source).getHelper().hasLocalData()) {
            getHelper().ensureWritable();
            getData().copyFrom(source);
        }
    }

    final boolean isSameAs(ParagraphFormat4 p) {
        // Two formats without local data both stand for the defaults and are reported equal
        // without touching the data. p is cast to PresentationComponent, so it must be one.
        // Otherwise this instance is made writable before comparing.
        if (!getHelper().hasLocalData() && !((PresentationComponent) p).getHelper().hasLocalData()) {
            return true;
        }

        getHelper().ensureWritable();
        return getData().isSameAs(p);
    }

    final boolean matchesView(ParagraphFormatView p) {
        // Same short cut as isSameAs, applied to a view.
        if (!getHelper().hasLocalData() && !((PresentationComponent) p).getHelper().hasLocalData()) {
            return true;
        }

        getHelper().ensureWritable();
        return getData().matchesView(p);
    }

    final void addChild(ParagraphFormat4 child) {
        // addChild, removeChild, applyFormat and replaceChild all make the helper writable first,
        // so they can create local data on an instance that had none, and then delegate entirely
        // to the data object.
        getHelper().ensureWritable();
        getData().applyTo(child);
    }

    final void removeChild(ParagraphFormat4 child) {
        getHelper().ensureWritable();
        getData().mergeFrom(child);
    }

    final void applyFormat(ParagraphFormat5 format) {
        getHelper().ensureWritable();
        getData().mergeFromDefaults(format);
    }

    final void replaceChild(ParagraphFormat4 oldChild, ParagraphFormat4 newChild) {
        getHelper().ensureWritable();
        getData().mergeFromPair(oldChild, newChild);
    }

    @Override
    public long getVersion() {
        long version;
        // Without local data the version is 1 plus the low 32 bits of the enclosing cell's style
        // cache version, kept to 32 bits: with no cell it is 1, with a style version of 5 it is 6,
        // and with 0xFFFFFFFF it wraps to 0.
        if (!getHelper().hasLocalData()) {
            version = 1;

            // getCachedValue searches for the ancestor cell only once; the cell's owner shape is
            // cast to TableShape to reach its style cache.
            long styleVersion = getCachedValue() != null ? ((TableShape) getCachedValue().getOwnerShape()).getStyleCache().getVersion() : 0L;
            version += styleVersion & 0xffffffffL;
            version &= 0xffffffffL;
        } else
            version = getData().getVersion();

        return version;
    }

    /**
     * Counts the data's tab stops; with no local data it reports none.
     */
    final int getTabCount() {
        if (getHelper().hasLocalData()) {
            return getData().getTabStops().size();
        }
        return 0;
    }

    final ParagraphFormat6 createChild(ParagraphFormat4 data) {
        // The child is owned by this format and built from data; addChild then applies this
        // format's data to it.
        ParagraphFormat6 tab = new ParagraphFormat6(data, this);
        addChild(tab);
        return tab;
    }

    final void notifyChanged() {
        // Handlers run only if one of the two runtime flags is set; with both off, setters store
        // values silently.
        if (RuntimeFlags.strictParsing || RuntimeFlags.cacheEnabled) {
            fireChanged();
        }
    }

    final void fireChanged() {
        if (null != changeHandler)
            changeHandler.onChanged(this);
    }

    /**
     * The value is ignored; only the same flag gating as notifyChanged applies.
     */
    final void onUpdate(TextStyleBase value) {
        if  (RuntimeFlags.strictParsing || RuntimeFlags.cacheEnabled) {
            fireChanged();
        }
    }

    /**
     * Multiplies the frame font, margins, indent, default tab size and each tab stop position by
     * factor. Spacing before and after is scaled only when negative. With factor 2, a margin of 10
     * becomes 20 and a spaceBefore of -6 becomes -12, while a spaceBefore of 12 stays 12. Each
     * setter call sends its own notification.
     */
    final void scale(float factor) {
        getFrameInternal().scaleFont(factor);

        setMarginLeft(getMarginLeft() * factor);
        setMarginRight(getMarginRight() * factor);
        setIndent(getIndent() * factor);
        if (getSpaceBefore() < 0) {
            setSpaceBefore(getSpaceBefore() * factor);
        }
        if (getSpaceAfter() < 0) {
            setSpaceAfter(getSpaceAfter() * factor);
        }
        setDefaultTabSize(getDefaultTabSize() * factor);

        Iterator iterator = getTabStops().getEnumerator();
        try {
            while (iterator.hasNext()) {
                PositionedTick pt = (PositionedTick) iterator.next();
                pt.setPosition(pt.getPosition() * factor);
            }
        } finally {
            // The iterator is disposed in the finally block when it is Disposable, so a failing
            // setPosition still releases it.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private Cell cachedValue;

    private boolean initialized;
    final Cell getCachedValue() {
        // The lookup runs at most once; the flag, not a null check, marks it done, so a missing
        // cell stays null without repeated searches.
        if (!initialized) {
            // One-element array used as an out parameter, seeded with the current value, which
            // findAncestorOfType may overwrite.
            Cell[] found = new Cell[1];
            found[0] = cachedValue;
            OdpAncestorFinder.findAncestorOfType(Cell.class, getOwner(), found);
            cachedValue = found[0];
            initialized = true;
        }

        return cachedValue;
    }

    /**
     * The next getTabs call creates or resolves a ParagraphFormat again.
     */
    final void clearTabCache() {
        tabCache = null;
    }
}
