/*
 * Models a path as an ordered list of figures, each an ElementList. Paths can be appended to one
 * another, optionally joining the first incoming figure onto the last existing one. They can be
 * deep-cloned through serialization and transformed figure by figure. The fill mode is fixed at
 * construction and is 0 with the no-argument constructor.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SerializationCloner;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.drawing.system.SerializableType;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;

import java.util.Iterator;

@SerializableType
public final class GraphicsPath extends PathNode {
    
    /**
     * List order is figure order; addFigure rejects null entries.
     */
    private final ObjectList<ElementList> figures = new ObjectList<ElementList>();
    
    private int fillMode;
    
    public GraphicsPath() {
        super();
    }
    
    public GraphicsPath(final int fillMode) {
        super();
        this.fillMode = fillMode;
    }
    
    public int getFillMode() {
        return fillMode;
    }
    
    /**
     * Returns a new array each call, but its elements are the same ElementList objects the path
     * holds.
     */
    public ElementList[] getFigures() {
        return figures.toArray(new ElementList[0]);
    }
    
    public void addFigure(final ElementList value) {
        if (value == null) {
            throw new ArgumentNullException2("figure");
        }
        figures.addItem(value);
    }
    
    public void addPath(final GraphicsPath value) {
        addPathConnected(value, false);
    }
    
    /**
     * For this = [A,B] and value = [C,D]: with connect false the result is [A,B,C,D]. With connect
     * true, C's items are appended to B and the result is [A,B+C,D]. The added figures are the
     * same objects as in value.
     */
    public void addPathConnected(final GraphicsPath value, final boolean connect) {
        if (value == null) {
            throw new ArgumentNullException2("addingPath");
        }
        if (value.figures.size() > 0) {
            ObjectList.Enumerator it = value.figures.getEnumerator().cloneEnumerator();
            // When this path has no figures yet, nothing is merged and every incoming figure is
            // added as is.
            if (connect && figures.size() > 0) {
                ElementList first = value.figures.get_Item(0);
                figures.get_Item(figures.size() - 1).addItems(first.getItems());
                // step past the first figure, already merged into the last one
                it.hasNext();
            }
            while (it.hasNext()) {
                ((ObjectList) figures).addItem(it.next());
            }
        }
    }
    
    /**
     * The clone is made through serialization, so its figures are not shared with this path.
     */
    public GraphicsPath clonePath() {
        return (GraphicsPath) SerializationCloner.deepClone(this);
    }
    
    /**
     * Applies the matrix to each figure in place. The finally block disposes the iterator when it
     * is Disposable, even if a figure's transform throws.
     */
    @Override
    public void transform(final Matrix matrix) {
        Iterator iterator = figures.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((ElementList) iterator.next()).transform(matrix);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
