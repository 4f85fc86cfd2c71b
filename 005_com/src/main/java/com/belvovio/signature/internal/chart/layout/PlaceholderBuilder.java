/*
 * Holds placeholder settings for one shape node and writes them into the node's child tag. The
 * constructor takes the owner tag's orientation as list and copies its size. It also sets kind 0
 * and offset -1, then registers the builder in the root model's animation list. applyToContainer
 * writes values according to kind: kind 0 fills a three-value record, kind 1 a byte record, and
 * kind 2 throws.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.TripleValueRecord;
import com.belvovio.signature.internal.binary.records.UnsignedByteValueRecord;

class PlaceholderBuilder
{
    private PptShapeNode owner;
    private boolean pending;
    private ShapeOrientation list;

    private int kind;
    private int newIndex;
    private int offset;
    private int size;

    PlaceholderBuilder(PptShapeNode owner)
    {
        this.owner = owner;
        this.setPending(false);
        // The owner tag's orientation must be a ShapeOrientation, or the cast fails.
        this.list = (ShapeOrientation)this.owner.getTag().getOrientation();
        this.setKind(0);
        this.setOffset(-1);
        this.setSize(this.list.getSize());
        this.registerWithOwner();
    }

    private void registerWithOwner()
    {
        // Each construction adds one more entry to the root model's animation list.
        this.owner.getRootModel().getAnimations().addItem(this);
    }

    final void applyToContainer()
    {
        // A kind other than 0, 1 or 2 matches no case and writes nothing.
        switch (this.getKind())
        {
            case 0:
                TripleValueRecord triple = getOwner().getChildTag().getTripleValue();
                if (triple == null) 
                {
                    triple = new TripleValueRecord();
                    getOwner().getChildTag().setTripleValue(triple);
                }

                // newIndex goes into the second value, offset into the first and size into the
                // third. Unless setOffset was called, the first value stays -1.
                triple.setSecondValue(getNewIndex());
                triple.setFirstValue(getOffset());
                triple.setThirdValue(getSize());

                break;

            case 1:
                UnsignedByteValueRecord uByte = getOwner().getChildTag().getUnsignedByteValue();
                if (uByte == null) 
                {
                    uByte = new UnsignedByteValueRecord();
                    getOwner().getChildTag().setUnsignedByteValue(uByte);
                }

                // Kind 1 stores only newIndex; offset and size are not written.
                uByte.setValue(getNewIndex());

                break;

            case 2:
                throw new com.belvovio.signature.internal.animation.exceptions.NotImplementedException("No case for NewPlaceholder container type!");

        }
    }

    final PptShapeNode getOwner()
    {
        return owner;
    }

    final ShapeOrientation getList()
    {
        return list;
    }

    final int getKind()
    {
        return kind;
    }
    final void setKind(int value)
    {
        kind = value;
    }

    final int getNewIndex()
    {
        return newIndex;
    }
    final void setNewIndex(int value)
    {
        newIndex = value;
    }

    final int getOffset()
    {
        return offset;
    }
    final void setOffset(int value)
    {
        offset = value;
    }

    final int getSize()
    {
        return size;
    }
    final void setSize(int value)
    {
        size = value;
    }

    final boolean isPending()
    {
        return pending;
    }
    final void setPending(boolean value)
    {
        pending = value;
    }
}
