package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.IBaseEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

/// <summary>
/// Represents abstract cell collection.
/// </summary>
public abstract class CellCollectionBase implements IChartElement, TextParagraphs {
    private IChartElement parent;

    CellCollectionBase(IChartElement parent) {
        this.parent = parent;
    }

    @Override
    public final IChartElement getParent() {
        return parent;
    }

    abstract TableShape getTableLayout();

    /// <summary>
    /// Returns a number of table cells in this collection.
    /// </summary>
    /// <value>
    /// The size.
    /// </value>
    @Override
    public final int size() {
        // The count comes from the subclass through getCount.
        return getCount();
    }

    /// <summary>
    /// Returns a table cell from the collection.
    /// </summary>
    /// <param name="index">The index.</param>
    /// <returns>The top-left cell of the merged partition the cell belongs to.</returns>
    /// <exception cref="IndexOutOfRangeException">Value of parameter is out of range.</exception>
    @Override
    public final CellBase getParagraphAt(int index) {
        // Valid indices are 0..size()-1, although the message quotes size() as the upper bound.
        if (index < 0 || index >= size())
            throw new IndexOutOfRangeException(StringUtils.format("value of index = {0} is out of range 0..{1}", index, size()));
        // Returns the merged parent when there is one, so every index inside a merged partition
        // yields the same top-left cell.
        return getCellAt(index).getMergedCell();
    }

    abstract int getCount();

    abstract Cell getCellAt(int index);

    abstract IEnumerator<CellBase> getCellEnumerator();

    /// <summary>
    /// Returns an enumerator that iterates through the collection.
    /// </summary>
    @Override
    public final IEnumerator<CellBase> getGenericEnumerator() {
        return getCellEnumerator();
    }

    /**
     * Each collection holds its own list, which is exposed through getCellList.
     */
    private FillHolder2 cellList = new FillHolder2();

    /**
     * Shared by all collections. It accepts only cells that have no merged parent, meaning
     * unmerged cells and the top-left cells of merges.
     */
    static com.belvovio.signature.internal.c.a.s.i.propertystorage.FilteredIterator.Filter equalityComparer = new com.belvovio.signature.internal.c.a.s.i.propertystorage.FilteredIterator.Filter() {
        @Override
        public boolean accept(Object item, Object filterValue) {
            return isUnmerged(item, filterValue);
        }
    };

    private static boolean isUnmerged(Object x, Object y) {
        // filterValue is ignored. item must be a Cell.
        return !((Cell) x).hasMergedParent();
    }

    /// <summary>
    /// Gets a slide.
    /// </summary>
    @Override
    public final ISlide getSlide() {
        return getTableLayout().getSlide();
    }

    /// <summary>
    /// Gets a presentation.
    /// </summary>
    /// <value>
    /// The presentation object.
    /// </value>
    @Override
    public final Presentation getPresentation() {
        return getTableLayout().getPresentation();
    }

    final FillHolder2 getCellList() {
        return cellList;
    }

    /// <summary>
    /// Copies the elements of the collection to an array, starting at a particular index.
    /// </summary>
    /// <param name="array">The one-dimensional array that is the destination of the elements copied from collection.</param>
    /// <param name="index">The zero-based index in the array at which copying begins.</param>
    @Override
    public final void copyTo(SystemArray array, int index) {
        copyCellsTo(array, index);
    }

    abstract void copyCellsTo(SystemArray array, int index);

    /**
     * The sync root is the collection itself.
     */
    @Override
    public final Object getSyncRoot() {
        return this;
    }

    /**
     * Both enumerator forms delegate to the subclass's cell enumerator.
     */
    @Override
    public IBaseEnumerator getEnumerator() {
        return getGenericEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getGenericEnumerator();
    }
}
