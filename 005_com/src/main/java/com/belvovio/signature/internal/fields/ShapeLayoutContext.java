/*
 * Per-save layout state: the owning document, page source, output path and save options, plus
 * pending storage, mark maps, tab stops and deferred lists for callers to fill. The code here
 * collects shapes into front and back lists through addShape. One of the assign methods then sorts
 * each list by z-order and writes indices into zOrderIndex, and getZOrder reads them back, so
 * addShape must run before assignment and assignment before lookups. The format checks sort
 * saveOptions.getSaveFormat() codes into groups.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.IndexMap;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.ObjectCollection;
import com.belvovio.signature.internal.pdf.ObjectSet;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.PageSource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class ShapeLayoutContext
{
    Document2 owner;
    PageSource documentModel;
    String outputPath;
    SaveOptionsBase saveOptions;
   
    CompoundStorage pendingInline = new CompoundStorage();

    CompoundStorage pendingFloating = new CompoundStorage();
    
    boolean needsRelayout;

    boolean keepTogether;

    
    boolean ignoreBreaks;

    OrderedMap pendingMarks = new OrderedMap();

    IntKeyMap lineCache = new IntKeyMap();

    OrderedMap frameMarks = new OrderedMap();

    OrderedMap tableMarks = new OrderedMap();

    ObjectCollection layoutHelper;

    GlyphList tabStops = new GlyphList();

    GlyphList tabStopsBackup = new GlyphList();

    
    boolean hasTableCell;
    
    boolean isBreakLine;
    
    ArrayList deferredNodes = new ArrayList();
    
    ArrayList deferredRuns = new ArrayList();
    
    /**
     * The constructor fills all sixteen slots, so no slot is null.
     */
    ObjectSet[] pageBuckets = new ObjectSet[16];
    
    private ObjectSet visitedNodes = new ObjectSet();
    
    private IndexMap zOrderIndex = new IndexMap();
    
    private ArrayList frontShapes = new ArrayList();
    
    private ArrayList backShapes = new ArrayList();
    
    private HashMap annotations;
    
    ShapeLayoutContext(Document2 doc, PageSource src, String outputPath, SaveOptionsBase saveOptions)
    {
        owner = doc;
        documentModel = src;
        this.outputPath = outputPath;
        this.saveOptions = saveOptions;
        for (int i = 0; i < pageBuckets.length; i++)
        {
            pageBuckets[i] = new ObjectSet();
        }
        
    }

    final boolean hasPendingFloating()
    {
        return pendingFloating.getCount() > 0;
    }

    /**
     * A shape that was never assigned reads as 0.
     */
    final int getZOrder(ShapeBase shape)
    {
        int result;
        
        result = zOrderIndex.get(shape);
        if (IndexMap.isMissing(result))
        {
            return 0;
        }
        return result;
    }

    final void addShape(Node4 node, boolean isBehindText)
    {
        // Nodes whose parent is type 17 are not collected. Nodes with no parent are collected.
        if (node.getParentNode() == null || node.getParentNode().getNodeType() != 17)
        {
            Adapters.add(isBehindText ? backShapes : frontShapes, node);
        }
    }

    /**
     * Each list is numbered on its own, so both lists start front shapes at 1 and end behind-text
     * shapes at -1.
     */
    final void assignZOrder()
    {
        assignIndices(frontShapes, 1, -1);
        assignIndices(backShapes, 1, -1);
    }

    /**
     * Sorts, then numbers non-inline shapes that are not behind text upward from frontBase.
     * Behind-text shapes are numbered so the last one gets backBase; with backBase -1, three
     * behind-text shapes get -3, -2 and -1. Inline shapes get no index.
     */
    private void assignIndices(ArrayList shapes, int frontBase, int backBase)
    {
        if (shapes.size() == 0)
        {
            return;
        }

        ZOrderComparator.sortByZOrder(shapes);
        
        int index;
        int backShapeCount;
        
        index = frontBase;
        backShapeCount = 0;
                
        for(Iterator iter_0 = shapes.iterator(); iter_0.hasNext();)
        {
            ShapeBase shape;
            shape = (ShapeBase)iter_0.next();
                       
            if (shape.isInline())
            {
                continue;
            }
            
            if (!shape.getBehindText())
            {
                zOrderIndex.set(shape, index++);                
            }
            else
            {
                backShapeCount++;
            }
        }
 
        // Shapes behind text are numbered so that the last one ends at backBase.
        index = backBase - backShapeCount + 1;
        for(Iterator iter_0 = shapes.iterator(); iter_0.hasNext();)
        {
            ShapeBase shape;
            shape = (ShapeBase)iter_0.next();
           
            if (!shape.isInline() && shape.getBehindText())
            {
                zOrderIndex.set(shape, index++);               
            }
        }
    }

    /**
     * Numbers shapes from 0 in sorted order whether or not they are behind text. Only inline
     * shapes that are not positioned are left without an index.
     */
    private void assignSequentialIndices(ArrayList items)
    {
        ShapeBase shape;
        
        if (items.size() == 0)
        {
            return;
        }
        
        ZOrderComparator.sortByZOrder(items);
        int index = 0;
        for(Iterator e = items.iterator(); e.hasNext();)
        {
            shape = (ShapeBase)e.next();
            if (shape.isInline() && !shape.isPositioned())
            {
                continue;
            }
            zOrderIndex.set(shape, index++);            
        }
                
    }

    final void assignPackedZOrder()
    {
        assignPackedIndices(frontShapes);
        assignPackedIndices(backShapes);
    }

    /**
     * Places the sort position at bit 10 and above on one of two bases. Behind-text shapes with a
     * nonzero markup language use 0xF1000000, which is negative as an int, and all others use
     * 0x0F000000. For example, idx 2 without the flag gives 0x0F000800.
     */
    private void assignPackedIndices(ArrayList items)
    {
        
        if (items.size() == 0)
        {
            return;
        }
        
        ZOrderComparator.sortByZOrder(items);
        
        int idx = 0;
        for(Iterator iter = items.iterator(); iter.hasNext();)
        {
            ShapeBase shape1 = (ShapeBase)iter.next();
            if (shape1.isInline())
            {
                continue;
            }
            int negFlag =
                (shape1.getBehindText() && shape1.getMarkupLanguage() != 0)
                ? 1 : 0;
            zOrderIndex.add(shape1, ((idx << 10)) + (negFlag!= 0 ? 
                                (int)0xF1000000 : (int)0x0F000000));
            
            idx++;
        }
    }

    /**
     * Front-list shapes start at 0 and end behind text at -1. Back-list shapes start at -65536 and
     * end behind text at -65537, which keeps the two lists' ranges apart.
     */
    final void assignZOrderFromBase()
    {
        assignIndices(frontShapes, 0, -1);
        assignIndices(backShapes, 0 - 65536, -65537);
    }

    final void assignSequentialZOrder()
    {
        assignSequentialIndices(frontShapes);
        assignSequentialIndices(backShapes);
    }

    /**
     * True for legacy formats whose resolved document index is 0, for codes 10 and 11, and for
     * codes 30 and 31.
     */
    final boolean usesCompactLayout()
    {
        if ((isLegacyFormat() && getDocumentIndex() == 0)
            || isOldFormat() || saveOptions.getSaveFormat() == 31
                || saveOptions.getSaveFormat() == 30)
        {
            return true;
        }

        return false;
    }
    
    /**
     * Together with markVisited, this lets callers handle each Comment once per context.
     */
    final boolean isVisited(Comment comment)
    {
        return visitedNodes.contains(comment);
    }
    
    final void markVisited(Comment comment)
    {
        visitedNodes.add(comment);
    }
    
    /**
     * Codes 20–23, which pass isNewFormat, also count as legacy, along with 24–27.
     */
    final boolean isLegacyFormat()
    {
        if (!isNewFormat()
            && this.saveOptions.getSaveFormat() != 24
                && this.saveOptions.getSaveFormat() != 25
                && this.saveOptions.getSaveFormat() != 26
                && this.saveOptions.getSaveFormat() != 27)
        {
            return false;
        }
        return true;
    }

    final boolean isNewFormat()
    {
        if (this.saveOptions.getSaveFormat() != 20
            && this.saveOptions.getSaveFormat() != 21
                && this.saveOptions.getSaveFormat() != 22
                    && this.saveOptions.getSaveFormat() != 23)
        {
            return false;
        }
        return true;
    }

    final boolean isOldFormat()
    {
        if (this.saveOptions.getSaveFormat() != 10
            && this.saveOptions.getSaveFormat() != 11)
        {
            return false;
        }
        return true;
    }

    final int getDocumentIndex()
    {
        // opts may be null when the save options are not WordSaveOptions, since Adapters.cast
        // results are null-checked elsewhere.
        WordSaveOptions opts = Adapters.cast(this.saveOptions, WordSaveOptions.class);
        return CompatibilityOptions.resolveCompliance(this.owner.getCompatibilityOptions(), opts);
    }

    final HashMap getAnnotations()
    {
        return annotations;
    }

    final void setAnnotations(HashMap value)
    {
        annotations = value;
    }

}
