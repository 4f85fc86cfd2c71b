/*
 * Keeps an ordered list of CellXfState entries and exposes them by index and through enumerators.
 * load fills the list from the "xf" children of a spreadsheetml element, and save writes each
 * entry back out as an "xf" element. Values move in and out through copyFrom and copyTo, so the
 * list holds its own CellXfState objects, not the XML records. List order follows the load order,
 * then the add calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.IEnumerator;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.IDisposable;

import java.util.Iterator;

class CellFormatCollection implements GenericSource<CellXfState>
{
    private GenericList<CellXfState> formats = new GenericList<CellXfState>();
    private WorkbookPackage owner;

    CellFormatCollection(WorkbookPackage sheets)
    {
        owner = sheets;
    }

    public final int count()
    {
        return formats.size();
    }

    public final CellXfState get(int index)
    {
        return formats.get_Item(index);
    }

    /**
     * Appends the state and returns the position indexOf finds for it. That is the new last slot
     * unless indexOf matches an earlier entry first.
     */
    final int add(CellXfState state)
    {
        formats.addItem(state);
        return formats.indexOf(state);
    }

    /**
     * A null element leaves the list unchanged. Entries are appended without clearing first, so
     * loading twice yields duplicates.
     */
    final void load(ShapeXmlElement nc)
    {
        if (nc == null)
        {
            return;
        }

        for (ShapeXmlElement element : nc.getElementsByName("xf", "http://schemas.openxmlformats.org/spreadsheetml/2006/main"))
        {
            // Each matching child must be a CellXfRecord, or the cast throws ClassCastException.
            CellXfRecord el = (CellXfRecord) element;
            CellXfState state = new CellXfState();
            state.copyFrom(el);

            formats.addItem(state);
        }
    }

    final void save(ShapeXmlElement nc)
    {
        Iterator iterator = formats.getItemEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                CellXfState state = (CellXfState) iterator.next();
                // The element is obtained through getOrAddElement, and its prefix is cleared so it
                // is written without a namespace prefix.
                CellXfRecord el = (CellXfRecord) nc.getOrAddElement("xf", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                el.setPrefix("");
                state.copyTo(el);
            }
        }
        finally
        {
            // Runs even when copyTo throws, so a disposable enumerator is always released.
            if (TypeHelper.implementsType(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    //
    // Implementation of iterator read-only access to cell formats
    //
    @Override
    public final IGenericEnumerator<CellXfState> enumerateFormats()
    {
        // getEnumerator and iterator both delegate here, so all three walk the same backing list.
        return formats.getItemEnumerator();
    }

    @Override
    public IEnumerator getEnumerator()
    {
        return enumerateFormats();
    }
	
	@Override
	public Iterator iterator()
	{
		return enumerateFormats();
	}
}
