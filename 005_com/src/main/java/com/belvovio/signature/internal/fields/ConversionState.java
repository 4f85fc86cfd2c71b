/*
 * Carries the source and target documents and the mutable state of one conversion between them.
 * The style and list getters read straight from the two documents, while four separate
 * dictionaries start empty and the initial mapping is either the one supplied or a new empty one.
 * The index starts at the node count passed to the constructor, and the limit starts at
 * Long.MAX_VALUE. Because isLimitDifferent compares an int against that long, it returns true
 * until setLimit stores a value that lies in int range and equals the argument.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ObjectDictionary;

final class ConversionState
{
    private DrawingDocument source;
    private DrawingDocument target;
    private ObjectDictionary initialMap;
    private ObjectDictionary mapA = new ObjectDictionary();
    private ObjectDictionary mapB = new ObjectDictionary();
    private ObjectDictionary mapC = new ObjectDictionary();
    private ObjectDictionary mapD = new ObjectDictionary();
    private long limit = Long.MAX_VALUE;

    private int index;

    private boolean flag;

    private Node4 node;

    ConversionState(DrawingDocument source, DrawingDocument target, int maxNodeCount)
    {
        this(source, target, maxNodeCount, null);
    }

    ConversionState(DrawingDocument source, DrawingDocument target, int maxNodeCount, ObjectDictionary map)
    {
        this.source = source;
        this.target = target;

        // The index starts at the maximum node count and is changed later only through setIndex.
        this.index = maxNodeCount;

        // A null map is replaced here, so getMapping never returns null.
        this.initialMap = (map != null) ? map : new ObjectDictionary();
    }

    final boolean isLimitDifferent(int limit)
    {
        // The int is widened before the compare, so with the default Long.MAX_VALUE this is true
        // for every int.
        return this.limit != limit;
    }

    final void setLimit(long limit)
    {
        this.limit = limit;
    }

    final DrawingDocument getSource()
    {
        return source;
    }

    final DrawingDocument getTarget()
    {
        return target;
    }

    final StyleCollection getSourceStyles()
    {
        return source.getLists();
    }

    final StyleCollection getTargetStyles()
    {
        return target.getLists();
    }

    final ListCollection getSourceFields()
    {
        return source.getFields();
    }

    final ListCollection getTargetFields()
    {
        return target.getFields();
    }

    final int getIndex()
    {
        return index;
    }

    final void setIndex(int index)
    {
        this.index = index;
    }

    final ObjectDictionary getMapping()
    {
        return initialMap;
    }

    final ObjectDictionary getMapA()
    {
        return mapA;
    }

    final ObjectDictionary getMapB()
    {
        return mapB;
    }

    final ObjectDictionary getMapC()
    {
        return mapC;
    }

    final ObjectDictionary getMapD()
    {
        return mapD;
    }

    final boolean isFlag()
    {
        return flag;
    }

    final void setFlag(boolean value)
    {
        flag = value;
    }

    final Node4 getNode()
    {
        return node;
    }

    final void setNode(Node4 value)
    {
        node = value;
    }
}
