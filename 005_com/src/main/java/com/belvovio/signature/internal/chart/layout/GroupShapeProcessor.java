/*
 * Reads a group shape's drawing container into shape handlers. loadBulletStyle walks the
 * container's child records, skipping the first, and wraps each shape container in a PptShape. It
 * either inits that shape's handler or, for a nested group, recurses into it. Afterwards init
 * caches the first child as the shape group container. Depth counts nesting from the reader's
 * depth. A processor with no binary reader is the root, and only the root may build the slide's
 * root ShapeGroup through loadIndex.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.shapes.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.InvalidDataException;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.IDisposable;

class GroupShapeProcessor extends SlideAtomProcessor
{
    private boolean isRoot = false;
    private GenericList<PptShape> pendingGroups = new GenericList<PptShape>();
    private com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 shapeGroup;
    private int depth = 0;

    GroupShapeProcessor(PptShape shape)
    {
        super(shape);
        depth = 0;
        if (getBinaryReader() != null) 
        {
            // Depth is the parent's depth plus one: a group under the root at depth 0 gets depth
            // 1.
            depth = getBinaryReader().depth + 1;
        }
        else 
        {
            this.isRoot = true;
        }

    }

    @Override
    void init()
    {
        // The first child of the group data is assumed to be the shape group container; any other
        // record type there fails the cast.
        this.shapeGroup = (com.belvovio.signature.internal.binary.records.ShapeGroupContainer2)getGroupData().getChildren().get_Item(0);
    }

    final boolean loadIndex()
    {
        // Returns false with no change when a target already exists, so the root group is created
        // only once.
        if (this.targetShape != null) 
        {
            return false;
        }
        if (this.isRoot == false) 
        {
            // Only the root processor may do this; a nested one throws instead.
            throw new InvalidDataException("The trying to initialize a non-root group-shape!");
        }
        ArrayUtil holder = getSlideDoc().getRootHolder();
        holder.rootGroup = new ShapeGroup(holder);
        // The target is set before getRootNode is called, so getRootNode returns this new group
        // rather than triggering loadTarget.
        this.targetShape = holder.rootGroup;
        getRootNode().setLineFormat(new LineFormat5(getRootNode()));
        // The root group always gets id 1.
        getRootNode().setId((long)1);
        return true;
    }

    final void loadBulletStyle()
    {
        // the first child holds the group record itself, the rest are its shapes
        boolean first = false;
        Iterator iterator = getShapeList().getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                com.belvovio.signature.internal.binary.records.RecordBase record = (com.belvovio.signature.internal.binary.records.RecordBase)iterator.next();
                // The flag is false only on the first pass, so addChild receives the second record
                // onwards.
                if (first) 
                {
                    addChild(record);
                }

                first = true;
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        // init runs after the children are loaded and reads child 0 of the same list, the record
        // that was skipped above.
        this.init();
    }

    private void addChild(com.belvovio.signature.internal.binary.records.RecordBase record)
    {
        com.belvovio.signature.internal.binary.records.ShapeContainerBase container = TypeHelper.castAs(record, com.belvovio.signature.internal.binary.records.ShapeContainerBase.class);
        // Records that are not shape containers are ignored.
        if (container == null) 
        {
            return;
        }

        PptShape shape = new PptShape(container, this);
        // A nested group loads its own children instead of a plain init. loadBulletStyle ends by
        // calling init, so every handler is initialised either way.
        GroupShapeProcessor groupProcessor = TypeHelper.castAs(shape.getHandler(), GroupShapeProcessor.class);
        if (groupProcessor == null) 
        {
            shape.getHandler().init();
        }
        else 
        {
            groupProcessor.loadBulletStyle();
        }

    }

    final com.belvovio.signature.internal.binary.records.DrawingContainer2 getGroupData()
    {
        // The context's shape record is assumed to be a drawing container; the cast fails
        // otherwise.
        return (com.belvovio.signature.internal.binary.records.DrawingContainer2)this.context.getShapeRecord();
    }

    final ShapeGroup getRootNode()
    {
        // Loads the target lazily on first access.
        if (this.targetShape == null) 
        {
            this.loadTarget();
        }

        return (ShapeGroup)this.targetShape;
    }

    final com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 getShapeGroup()
    {
        return this.shapeGroup;
    }

    final GenericList<com.belvovio.signature.internal.binary.records.RecordBase> getShapeList()
    {
        return this.getGroupData().getChildren();
    }

    final GenericList<PptShape> getPendingGroups()
    {
        return pendingGroups;
    }

    final ShapeCollection getGeometry()
    {
        // Chooses the shape collection by handler kind: kind 4 reads the target as a table, kind 7
        // as an effects group, and any other kind as a plain group. A target of the wrong type
        // fails the cast.
        if ((this.context.getHandlerKind() == 4))
        {
            return ((TableShape)(this.targetShape)).getShapes();
        }
        else if ((this.context.getHandlerKind() == 7))
        {
            return ((ShapeEffects2)(this.targetShape)).getShapes();
        }

        return ((ShapeGroup)(this.targetShape)).shapes;
    }
}
