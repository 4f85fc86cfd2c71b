/*
 * Finds the laid-out item for each requested cmap entry in a document's page layout. It records
 * the item's position relative to its container box, along with the container's offset. getEntries
 * collects the results through collectEntries and returns them as an array in query order. Queries
 * with no matching item are skipped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.RectangleStruct;

import java.util.ArrayList;

class LayoutEntry
{
    private CmapEntry entry;
    private EmfPlusPoint point;
    private long offset = 0L;
    
    final EmfPlusPoint getPoint()
    {
        return point;
    }
    
    final long getOffset()
    {
        return offset;
    }
    
    final CmapEntry getEntry()
    {
        return entry;
    }
    
    static LayoutEntry[] getEntries(Document2 doc, CmapEntry... hrefs) throws Exception
    {
        ArrayList data = new ArrayList();
        LayoutEntry.collectEntries(data, doc.getPageLayout(), hrefs);
        return (LayoutEntry[])com.belvovio.signature.internal.pdf.Adapters.toArray(data, LayoutEntry.class);
    }
    
    private static void collectEntries(ArrayList data, PageLayout pl, CmapEntry[] hrefs) throws Exception
    {
        for (CmapEntry query : hrefs)
        {
            CmapEntry match = query;
            
            LayoutItem2 pli = pl.findShapeEntry(match);
            
            // When the direct search fails, the query is retried through the layout's lookup map.
            // The mapped entry, not the query, is what gets stored in the result.
            if ((pli == null && pl.getLookup().containsKey(query)))
            {
                match = (CmapEntry)pl.getLookup().get(query);
                pli = pl.findShapeEntry(match);
            }
            
            if (pli != null)
            {
                // The layout is updated before any location or size is read, so that those values
                // are current.
                pli.updateLayout();
                
                long contentOffset = ((ContainerBox)pli.getParent()).getLocation();
                long drawOffset = pli.getLocation();
                // Make the item's location relative to its container.
                int dx = -(int)(contentOffset >> 32);
                // Each packed location holds one coordinate in its high 32 bits and one in its low
                // 32 bits. Each half of the item's location is offset by the same half of the
                // container's location. For example, a container with high 10 and low 20 and an
                // item with high 14 and low 27 give makePoint(7, 4).
                int dy = -(int)contentOffset;
                long shapePointLoc = Adapters.makePoint((int)drawOffset + dy, (int)(drawOffset >> 32) + dx);
                Adapters.add(data, new LayoutEntry(match, Adapters.box(new RectangleStruct(shapePointLoc, pli.getSize())), 
                Adapters.toLong(pli.getParent().getOffset()), Adapters.box(new RectangleStruct(contentOffset, 
                ((ContainerBox)pli.getParent()).getSize()))));
            }
        }
    }
    
    private LayoutEntry(CmapEntry entry, EmfPlusPoint point, long offset, EmfPlusPoint p)
    {
        this.entry = entry;
        this.point = point;
        this.offset = offset;
    }
}
