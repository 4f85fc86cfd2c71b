/*
 * Represents one named chart area element that owns a fixed set of sub-elements and reaches its
 * document through the element tree. The constructor records the parent, stores the given
 * identifier and name in the export context, and creates a notes holder, thirteen ChartPanel
 * objects and thirteen ElementFormat objects, each given this area. Getters expose these objects,
 * and nothing reassigns them after construction. getPresentation asks the nearest DocumentHolder
 * ancestor, which getLayoutRef finds on first use and caches.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.dotnet.System.ClassIdentifier;

class ChartArea  implements IChartElement, DocumentHolder
{
    private IChartElement parent;

    private DocumentHolder layoutRef;

    /**
     * Created with the area and filled in by the constructor; ChartAreaWriter selects areas by the
     * buffer value read from it.
     */
    private ExportContext documentInfo = new ExportContext();

    final ExportContext getDocumentInfo()
    {
        return documentInfo;
    }

    @Override
    public final Presentation getPresentation()
    {
        // Delegates to the ancestor holder; the area keeps no presentation of its own.
        return getLayoutRef().getPresentation();
    }

    ChartArea(IChartElement parent, ClassIdentifier id, String name)
    {
        this.parent = parent;

        // The identifier and name go into the export context before any child objects are created.
        getDocumentInfo().copyBufferTo(id.getValue());
        getDocumentInfo().setName(name);

        // These fields are declared further down; each ChartPanel receives this area as its owner,
        // which its getParent returns.
        notes = new ContentHolder2(this);
        panel1 = new ChartPanel(this);
        panel2 = new ChartPanel(this);
        panel3 = new ChartPanel(this);
        panel4 = new ChartPanel(this);
        panel5 = new ChartPanel(this);
        panel6 = new ChartPanel(this);
        panel7 = new ChartPanel(this);
        panel8 = new ChartPanel(this);
        panel9 = new ChartPanel(this);
        panel10 = new ChartPanel(this);
        panel11 = new ChartPanel(this);
        panel12 = new ChartPanel(this);
        panel13 = new ChartPanel(this);

        // All thirteen formats, like the thirteen panels above, are created eagerly, so their
        // getters never return null.
        format1 = new ElementFormat(this);
        format2 = new ElementFormat(this);
        format3 = new ElementFormat(this);
        format4 = new ElementFormat(this);
        format5 = new ElementFormat(this);
        format6 = new ElementFormat(this);
        format7 = new ElementFormat(this);
        format8 = new ElementFormat(this);
        format9 = new ElementFormat(this);
        format10 = new ElementFormat(this);
        format11 = new ElementFormat(this);
        format12 = new ElementFormat(this);
        format13 = new ElementFormat(this);
    }


    private ContentHolder2 notes;

    final ContentHolder2 getNotes()
    {
        return notes;
    }

    private ChartPanel panel1;

    final ChartPanel getPanel1()
    {
        return panel1;
    }

    private ChartPanel panel2;

    final ChartPanel getPanel2()
    {
        return panel2;
    }

    private ChartPanel panel3;

    final ChartPanel getPanel3()
    {
        return panel3;
    }

    private ChartPanel panel4;

    final ChartPanel getPanel4()
    {
        return panel4;
    }

    private ChartPanel panel5;

    final ChartPanel getPanel5()
    {
        return panel5;
    }

    private ChartPanel panel6;

    final ChartPanel getPanel6()
    {
        return panel6;
    }

    private ChartPanel panel7;

    final ChartPanel getPanel7()
    {
        return panel7;
    }

    private ChartPanel panel8;

    final ChartPanel getPanel8()
    {
        return panel8;
    }

    private ChartPanel panel9;

    final ChartPanel getPanel9()
    {
        return panel9;
    }

    private ChartPanel panel10;

    final ChartPanel getPanel10()
    {
        return panel10;
    }

    private ChartPanel panel11;

    final ChartPanel getPanel11()
    {
        return panel11;
    }

    private ChartPanel panel12;

    final ChartPanel getPanel12()
    {
        return panel12;
    }

    private ChartPanel panel13;

    final ChartPanel getPanel13()
    {
        return panel13;
    }

    private ElementFormat format1;

    final ElementFormat getFormat1()
    {
        return format1;
    }

    private ElementFormat format2;

    final ElementFormat getFormat2()
    {
        return format2;
    }

    private ElementFormat format3;

    final ElementFormat getFormat3()
    {
        return format3;
    }

    private ElementFormat format4;

    final ElementFormat getFormat4()
    {
        return format4;
    }

    private ElementFormat format5;

    final ElementFormat getFormat5()
    {
        return format5;
    }

    private ElementFormat format6;

    final ElementFormat getFormat6()
    {
        return format6;
    }

    private ElementFormat format7;

    final ElementFormat getFormat7()
    {
        return format7;
    }

    private ElementFormat format8;

    final ElementFormat getFormat8()
    {
        return format8;
    }

    private ElementFormat format9;

    final ElementFormat getFormat9()
    {
        return format9;
    }

    private ElementFormat format10;

    final ElementFormat getFormat10()
    {
        return format10;
    }

    private ElementFormat format11;

    final ElementFormat getFormat11()
    {
        return format11;
    }

    private ElementFormat format12;

    final ElementFormat getFormat12()
    {
        return format12;
    }

    private ElementFormat format13;

    final ElementFormat getFormat13()
    {
        return format13;
    }

    @Override
    public final IChartElement getParent()
    {
        // Returns the parent given to the constructor; getLayoutRef starts its ancestor search
        // from it.
        return parent;
    }

    // Lazily looks up the nearest ancestor that is a DocumentHolder
    final DocumentHolder getLayoutRef()
    {
        if (layoutRef == null)
        {
            // The one-element array carries the field into the finder as an out parameter, and the
            // result is read back from slot 0.
            DocumentHolder[] tempVar = {layoutRef};
            OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, parent, tempVar);
            // The result is cached; while it stays null the search runs again on every call.
            layoutRef = tempVar[0];
        }

        return layoutRef;
    }
}
