/*
 * Wraps an effects shape as a group node. It records the shape as owner, stores its effects as
 * tag, registers with the root model, marks itself new, and copies text links when attached.
 */
package com.belvovio.signature.internal.chart.layout;

class GroupShapeNode extends GroupNode
{
    GroupShapeNode(ShapeEffects2 effects, GroupNode parent)
    {
        super(parent);
        this.owner = effects;
        this.tag = effects.getEffects();
        this.getRootModel().addShape(this);
        this.isNew = true;
    }

    @Override
    void onAttached()
    {
        VmlShapeWriter.copyShapeTextLinks(this);
    }

    final ShapeEffects2 getGroupShape()
    {
        return (ShapeEffects2)this.owner;
    }

    @Override
    Shape2 getTag()
    {
        return this.getGroupShape();
    }
}
