/*
 * Keeps an ordered list of image transform operations and turns edits to the list, or to any
 * operation in it, into one changed event. Reads call prepareRead on the helper and then use the
 * backing list directly. Writes call prepareWrite and go through getInnerCollection, which is the
 * helper's data viewed as an OperationList. Each create method builds one operation with this
 * collection as its parent, appends it, subscribes a listener so that later edits to that
 * operation raise changed, and then raises changed itself. Serializing and applying fall back to
 * an empty OperationList while the helper reports that nothing has been created.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.ChangeEvent;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

import java.util.Iterator;

/// <summary>
/// Collection of image transform operations.
/// </summary>
public final class ImageTransformOperationCollection
        extends PresentationComponent
        implements ColorTransformSource<ItemCollection>,
        GlyphLoader
{
    ImageTransformOperationCollection(IChartElement owner) { super(owner); }

    /**
     * Until this runs, operations is null, so any read or write that reaches the backing list
     * assumes attach has already been called.
     */
    @Override
    void attach() { operations = new GenericList<PresentationElement>(); }

    private GenericList<PresentationElement> operations;

    @Override
    Object getTarget() {
        return new OperationList(getOwner(), operations);
    }

    /**
     * Every create method and addInternal writes through this view, not through operations
     * directly. The cast assumes that the helper's data is an OperationList.
     */
    final OperationList getInnerCollection() {
        return (OperationList) getHelper().getData();
    }

    @Override
    public final PresentationElement get_Item(int index) {
        getHelper().prepareRead();
        return operations.get_Item(index);
    }

    /**
     * This field has no initializer, so the handler assigned during construction of the changed
     * event below is not reset afterwards.
     */
    private RenderTask changedHandler;
    /**
     * The instance initializer installs changedHandler as a task that runs every handler currently
     * registered on this event, in iteration order. notifyChanged fires the event through that
     * task.
     */
    final ChangeEvent<RenderTask> changed = new ChangeEvent<RenderTask>() {
        {
            ImageTransformOperationCollection.this.changedHandler = new RenderTask() {
                @Override
                public void execute() {
                    for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
                        RenderTask t = (RenderTask)iterator.next();
                        t.execute();
                    }
                }
            };
        }
    };

    /**
     * A single shared listener instance. Because it is one object, clear can unsubscribe it from
     * each operation by identity. Any change reported by an operation is re-raised as this
     * collection's changed event.
     */
    private final ExportTask changeListener = new ExportTask() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Effects.ImageTransformOperationCollection.OnImageTransformOperationCollectionChanged()";
        }

        @Override
        public void execute() {
            ImageTransformOperationCollection.this.notifyChanged();
        }
    };

    /**
     * Every create method follows the same order. First prepareWrite, then construction with this
     * collection as parent, then append, then subscribe changeListener, then notify. The operation
     * is returned so the caller can keep configuring it, and each later change on it raises
     * changed again.
     */
    @Override
    public final ThresholdSource createOffset(float offsetX) {
        getHelper().prepareWrite();
        ThresholdEffect3 operation = new ThresholdEffect3(offsetX, this);
        getInnerCollection().add(operation);

        // The listener is subscribed after the append, so the append itself is announced only by
        // the notifyChanged call that follows.
        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final ThresholdMarker createOuterShadow() {
        getHelper().prepareWrite();
        OpaqueFilter operation = new OpaqueFilter(this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final EffectContainer2 createInnerShadow() {
        getHelper().prepareWrite();
        ImageTransform operation = new ImageTransform(this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final FillContainer createReflection() {
        getHelper().prepareWrite();
        ImageTransformEffect operation = new ImageTransformEffect(this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final LineContainer createGlow() {
        getHelper().prepareWrite();
        DefaultShapeFormat2 operation = new DefaultShapeFormat2(this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final AmountEffect createSoftEdge(float r) {
        getHelper().prepareWrite();
        AlphaModifier operation = new AlphaModifier(r, this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final TextEffectContainer createBlur(float radius) {
        getHelper().prepareWrite();
        AlphaBrush operation = new AlphaBrush(radius, this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final Marker2 createGrayscale(float depth) {
        getHelper().prepareWrite();
        ThresholdEffect2 operation = new ThresholdEffect2(depth, this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    /**
     * The double radius and the boolean enabled flag are passed unchanged, in that order, to the
     * GlowEffect2 constructor.
     */
    @Override
    public final SoftEdgeSettings createPresetShadow(double radius, boolean enabled) {
        getHelper().prepareWrite();
        GlowEffect2 operation = new GlowEffect2(radius, enabled, this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final GradientFill5 createPatternFill() {
        getHelper().prepareWrite();
        ColorTransformEffect2 operation = new ColorTransformEffect2(this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final FillSource createGradientFill() {
        getHelper().prepareWrite();
        ColorTransformEffect operation = new ColorTransformEffect(this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final CmapEntry createShadowEffects() {
        getHelper().prepareWrite();
        DuotoneTransform operation = new DuotoneTransform(this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final FillBlend createTextEffects() {
        getHelper().prepareWrite();
        BlendFill operation = new BlendFill(this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final ParagraphElement createLighting() {
        getHelper().prepareWrite();
        GrayscaleEffect2 operation = new GrayscaleEffect2(this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    /**
     * The three float arguments go to HslAdjustment2 in the order r, g, b.
     */
    @Override
    public final PlaceholderMarker createScene(float r, float g, float b) {
        getHelper().prepareWrite();
        HslAdjustment2 operation = new HslAdjustment2(r, g, b, this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    @Override
    public final PathSource createPath(float width, float height) {
        getHelper().prepareWrite();
        PolygonRing operation = new PolygonRing(width, height, this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    /**
     * scaleWidth and scaleHeight are passed in that order to the HueShiftFilter constructor.
     */
    @Override
    public final ChartOptions createTransform(float scaleWidth, float scaleHeight) {
        getHelper().prepareWrite();
        HueShiftFilter operation = new HueShiftFilter(scaleWidth, scaleHeight, this);
        getInnerCollection().add(operation);

        operation.changeNotifier.add(changeListener);
        notifyChanged();

        return operation;
    }

    /// <summary>
    /// Gets the number of operations contained in the collection.
    /// </summary>
    /// <value>The count.</value>
    @Override
    public final int size() { getHelper().prepareRead(); return operations.size(); }

    /**
     * The handler is read into a local variable before the null check, and the shared task then
     * runs each registered handler.
     */
    private void notifyChanged() {
        RenderTask handler = this.changedHandler;
        if (handler != null)
            handler.execute();
    }

    /// <summary>
    /// Adds the specified item to the end of the collection.
    /// </summary>
    /// <param name="item">The item.</param>
    public final void add(PresentationElement item) { addInternal(item); }
    /**
     * Unlike the create methods, this method inserts with insertItem, does not call notifyChanged
     * itself, and subscribes a new listener instance rather than the shared changeListener.
     */
    final void addInternal(PresentationElement item) {
        getHelper().prepareWrite();
        // The item must be a VersionedElement, otherwise the cast throws ClassCastException.
        VersionedElement itemInternal = (VersionedElement) item;
        // An item that already has a parent is duplicated, so the original stays with its parent.
        // In that case the stored element is the copy, not the caller's reference.
        if (itemInternal.getParentRef() != null) {
            itemInternal = itemInternal.duplicate();
        }
        // Binds the item, or its copy, to this collection before it is inserted.
        itemInternal.assign(this);
        itemInternal.changeNotifier.add(new ExportTask() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection.OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void execute() {
                ImageTransformOperationCollection.this.notifyChanged();
            }
        });
        getInnerCollection().insertItem(itemInternal);
    }

    /// <summary>
    /// Removes all items from the collection.
    /// </summary>
    @Override
    public final void clear() {
        // If the helper has not created the data there is nothing to detach, so the method returns
        // without raising changed.
        if (!getHelper().isCreated())
            return;

        // The shared listener is removed from each operation before the list is emptied, so
        // operations dropped here no longer raise this collection's event.
        Iterator iterator = getInnerCollection().getTypedEnumerator();
        try {
            while (iterator.hasNext()) {
                ((VersionedElement) iterator.next()).changeNotifier.remove(changeListener);
            }
        } finally {
            // The enumerator is disposed when it supports disposal, even if the loop throws.
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }

        getInnerCollection().clear();
        // The event is raised once after clearing, even if the collection was already empty.
        notifyChanged();
    }

    /// <summary>
    /// Determines whether a value is in the collection.
    /// </summary>
    /// <param name="item">Image transform operation to locate in the collection</param>
    /// <returns>
    /// <c>true</c> if the item is found in the collection; otherwise, <c>false</c>.
    /// </returns>
    public final boolean contains(PresentationElement item) { return containsInternal(item); }

    final boolean containsInternal(PresentationElement item) {
        getHelper().prepareRead();
        return operations.containsItem(item);
    }

    /// <summary>
    /// Copies the elements of the collection to an array, starting at the specified index of the target array.
    /// </summary>
    /// <param name="array">The destination array.</param>
    /// <param name="arrayIndex">The zero-based index in array at which copying begins.</param>
    public final void copyTo(PresentationElement[] array, int arrayIndex) { copyToInternal(array, arrayIndex); }

    final void copyToInternal(PresentationElement[] array, int arrayIndex) {
        getHelper().prepareRead();
        operations.copyToTArray(array, arrayIndex);
    }

    /// <summary>
    /// Returns an enumerator over the collection.
    /// </summary>
    /// <returns>An enumerator that can be used to iterate through the collection.</returns>
    @Override
    public final IEnumerator<PresentationElement> getTypedEnumerator() {
        getHelper().prepareRead();
        return operations.getListEnumerator();
    }

    /**
     * Once data exists, the real list serializes the items. Otherwise the shared empty
     * OperationList produces the result for an empty collection, without creating data.
     */
    final String serializeItems(ISlide slide, FloatColor docSolidColor) {
        if (getHelper().isCreated())
            return getInnerCollection().serializeItems(slide, docSolidColor);
        return OperationList.empty.serializeItems(slide, docSolidColor);
    }

    /**
     * Same fallback as serializeItems. The source bitmap is passed through unchanged to whichever
     * list applies the operations.
     */
    final ImageSaver applyItems(ISlide slide, FloatColor docSolidColor, RasterBitmap source) {
        if (getHelper().isCreated())
            return getInnerCollection().applyItems(slide, docSolidColor, source);
        return OperationList.empty.applyItems(slide, docSolidColor, source);
    }

    @Override
    public void copyToTArray(Object[] params0, int params1) { copyTo((PresentationElement[])params0, params1); }

    @Override
    public boolean containsItem(Object params0) { return contains((PresentationElement)params0); }

    @Override
    public void addItem(Object params0) { add((PresentationElement)params0); }

    @Override
    public com.belvovio.signature.internal.chart.layout.collections.IEnumerator getEnumerator() {
        return getTypedEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getTypedEnumerator();
    }
}
