/*
 * Builds a tree of layout nodes from a shape group. addShapes walks the group's shapes, and
 * addShape picks a node type for each one and hands it this node as parent. The group's drawing
 * container is made lazily: getOrCreateGroupData calls createTargetContainer, which uses
 * ensureGroupData to borrow the slide frame's group data for a slide-built node or to create a
 * fresh one, and then appends a new shape group container. commit attaches group data that is not
 * yet committed to the container node's group data.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.shapes.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.IDisposable;

class GroupNode extends PptShapeNode
{
    private com.belvovio.signature.internal.binary.records.DrawingContainer2 groupData;
    private GenericList<ChartElement> items = new GenericList<ChartElement>();
    private SlideWrapper shapeRoot;

    GroupNode(SlideWrapper slide)
    {
        // The chained constructor runs before shapeRoot is assigned, so hasParent is still false
        // during that call.
        this(slide.getSlideSource().rootGroup, null);
        this.shapeRoot = slide;
    }

    GroupNode(ShapeGroup group, GroupNode parent)
    {
        this(parent);
        this.owner = group;
        // The node is registered only when a root model is reachable; otherwise it is not added
        // anywhere.
        if (this.getRootModel() != null) 
        {
            this.getRootModel().addShape(this);
        }

    }

    GroupNode(GroupNode parent)
    {
        super(parent);
    }

    final void addShapes(ShapeGroup group)
    {
        // The iterator is disposed in finally when it supports disposal, so it is released even if
        // addShape throws.
        Iterator iterator = group.shapes.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                addShape((Shape3)iterator.next());
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    final void addShape(Shape3 shape)
    {
        // Type tests run in a fixed order: table, effects group, plain group, then any other
        // Shape2. A shape matching several types takes the first branch.
        TableShape tableShape = TypeHelper.castAs(shape, TableShape.class);
        if (tableShape != null) 
        {
            // A table gets a TextParagraphWrapper node, and nothing beneath it is added here.
            new TextParagraphWrapper(tableShape, this);
            return;
        }

        ShapeEffects2 effects = TypeHelper.castAs(shape, ShapeEffects2.class);
        if (effects != null) 
        {
            // Nested groups recurse: the new child node adds that group's own shapes, so the
            // subtree is built depth-first.
            new GroupShapeNode(effects, this).addShapes(effects.getEffects());
            return;
        }

        ShapeGroup group = TypeHelper.castAs(shape, ShapeGroup.class);
        if (group != null) 
        {
            new GroupNode(group, this).addShapes(group);
            return;
        }

        Shape2 shape2 = TypeHelper.castAs(shape, Shape2.class);
        if (shape2 != null) 
        {
            new PptShapeNode(shape2, this);
            return;
        }

        // Any shape that matches none of the four types aborts the build by throwing.
        throw new ArgumentNullException2("Unknown shapes in ShapesGroup!");
    }

    final void ensureGroupData()
    {
        // Once group data exists, later calls do nothing.
        if (this.groupData != null) 
        {
            return;
        }

        if (this.hasParent()) 
        {
            this.groupData = this.getRootModel().getSlideFrame().getGroupData();
            // The borrowed data already lives in the slide frame, so marking it committed keeps
            // commit from appending it a second time.
            this.isCommitted = true;
        }
        else 
        {
            this.groupData = new com.belvovio.signature.internal.binary.records.DrawingContainer2();
            this.groupData.setCreated(true);
        }

    }

    @Override
    void createTargetContainer()
    {
        this.ensureGroupData();
        this.targetContainer = new com.belvovio.signature.internal.binary.records.ShapeGroupContainer2();
        this.targetContainer.setCreated(true);
        this.groupData.getChildren().addItem(this.targetContainer);
        // The result of getUserProps is discarded; only the call itself happens before the shape
        // props are fetched.
        this.getShapeRecord().getUserProps();
        com.belvovio.signature.internal.binary.records.ShapeRecord shapeRecord = getShapeRecord().getShapeProps();
        // The patriarch flag equals hasParent, so only the slide-built node is marked patriarch
        // and nested groups get false.
        shapeRecord.setPatriarch(this.hasParent());
        shapeRecord.setGroup(true);
        this.syncShapeState();
    }

    @Override
    void commit()
    {
        this.removeEmptyChildren();
        if (this.isCommitted == false) 
        {
            // Appending here may first create the container's own group data through its
            // getOrCreateGroupData, so ancestors are built on demand from the child up.
            this.container.getOrCreateGroupData().getChildren().addItem(this.groupData);
            this.isCommitted = true;
        }

    }

    /** Returns the model for the object. */
    @Override
    SlideWrapper getModel()
    {
        // Nested nodes ask their container for the root model. A node without a container returns
        // the slide given to the slide constructor, or null if it was built another way.
        if (this.container != null) 
        {
            return this.container.getRootModel();
        }

        return this.shapeRoot;
    }

    @Override
    Shape2 getTag()
    {
        return (ShapeGroup)this.owner;
    }

    final com.belvovio.signature.internal.binary.records.DrawingContainer2 getOrCreateGroupData()
    {
        // createTargetContainer both fills groupData and appends a new shape group container, so
        // running it again would add a second container; the null check gates it.
        if (this.groupData == null) 
        {
            this.createTargetContainer();
        }

        return this.groupData;
    }

    final GenericList<ChartElement> getItems()
    {
        return this.items;
    }

    final boolean hasParent()
    {
        // True only for a node built from a slide, since no other constructor sets shapeRoot.
        return this.shapeRoot != null;
    }
}
