/*
 * Models a <c:dispUnitsLbl> element with four optional children: layout, tx, spPr and txPr.
 * readXml scans child elements up to this element's end tag, builds each known child from the
 * reader and skips the rest. createChildren prepares factory and setter delegates. The factories
 * call private create methods that allow one instance per child, and the setters call set methods
 * that replace a child without checks. writeXml writes whichever children are non-null, in the
 * order layout, tx, spPr, txPr, always under the "c" prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.helpers.NameTable;

/**
 * Element &lt;c:dispUnitsLbl&gt;.
 */
public class DispUnitsLabel extends ElementBase {
    // Elements
    private LayoutElementData layout;
    /**
     * Optional text child, set when a tx element is read or when createTx runs.
     */
    private ChartText tx;
    /**
     * Optional shape properties; the spPr setter delegate can replace or clear them.
     */
    private ShapeProperties2 spPr;
    /**
     * Optional text properties; the txPr setter delegate can replace or clear them.
     */
    private TextBody txPr;

    @Override
    protected void readXml(XmlReader reader) {
        // Captured first so the loop stops only at an end tag with this local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // No children and no end tag follow a self-closing element.
        if (reader.isEmptyElement())
            return;

        // False on entry so the first pass advances past the start tag with read().
        boolean doContinue = false;
        // After a skip the reader already stands on the next node, so no read is needed.
        while ((doContinue && !reader.isEOF()) || reader.read()) {
            // 15 is the end element node type
            if ((reader.getNodeType() == 15) && (com.belvovio.signature.internal.dotnet.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
                break;

            doContinue = false;
            // 1 is the element node type
            if (reader.getNodeType() == 1) {
                // CHILD_NAMES gives 0 to 3 for the known children; any other local name takes the
                // default branch.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case (short)0:
                        // Each known child overwrites its field, so a duplicate child keeps only
                        // the last occurrence, with no error, unlike the create methods.
                        layout = new LayoutElementData(reader);
                        break;
                    case (short)1:
                        tx = new ChartText(reader);
                        break;
                    case (short)2:
                        spPr = new ShapeProperties2(reader);
                        break;
                    case (short)3:
                        txPr = new TextBody(reader);
                        break;
                    default:
                        // Skips the unknown element and its content; doContinue makes the next
                        // pass examine the node the skip landed on.
                        reader.skip();
                        doContinue = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(XmlReader __reader) {
    }

    public DispUnitsLabel(XmlReader reader) {
        // Builds the label from the reader's current element.
        readFrom(reader);
    }

    public DispUnitsLabel() {
        // Builds an empty label that is then filled through the delegates.
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    // Children

    @Override
    protected void createChildren() {
        // Factory delegates return a newly created child that is already stored in this label;
        // setter delegates store a child supplied by the caller.
        layoutDelegate = new LayoutElementData.LayoutElementDataFactory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddLayoutInternal()"; }
            @Override
            public LayoutElementData create() {
                return createLayout();
            }
        };
        // Stores the given layout, replacing any current one without the duplicate check of
        // createLayout.
        layoutSetter = new LayoutElementData.LayoutElementDataHandler() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)"; }
            @Override
            public void apply(LayoutElementData val) {
                setLayout(val);
            }
        };
        txDelegate = new ChartText.Creator() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddTxInternal()"; }
            @Override
            public ChartText create() {
                return createTx();
            }
        };
        txSetter = new ChartText.Base() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)"; }
        };
        spPrDelegate = new ShapeProperties2.ShapePropertiesFactory(){
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddSpPrInternal()"; }
            @Override
            public ShapeProperties2 create() {
                return createSpPr();
            }
        };
        // Forwards to setSpPr, which accepts null and so can remove the child.
        spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)"; }
            @Override
            public void apply(ShapeProperties2 value) {
                setSpPr(value);
            }
        };
        txPrDelegate = new TextBody.Creator() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddTxPrInternal()"; }
            @Override
            public TextBody create() {
                return createTxPr();
            }
        };
        txPrSetter = new TextBody.Handler() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)"; }
            @Override
            public void apply(TextBody val) {
                setTxPr(val);
            }
        };
    }

    /**
     * The index order here drives readXml's switch; writeXml fixes its own order in code.
     */
    private static final NameTable CHILD_NAMES = new NameTable ("layout", "tx", "spPr", "txPr");

    @Override
    protected void resetChildren() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        // Child elements
        writer.writeStartElement(nsPrefix, localName, null);

        // Each child is written only when present, so an empty label writes just the start and end
        // tags.
        if (layout != null)
            layout.writeXml("c", writer, "layout");

        // tx is written after layout and before spPr, whatever the input order was.
        if (tx != null)
            tx.writeXml("c", writer, "tx");

        if (spPr != null)
            spPr.writeXml("c", writer, "spPr");

        if (txPr != null)
            txPr.writeXml("c", writer, "txPr");

        // Closes the element opened with nsPrefix and localName.
        writer.writeEndElement();
    }

    /**
     * layout delegate.
     */
    private LayoutElementData.LayoutElementDataFactory layoutDelegate;

    /**
     * Creates child element {@link LayoutElementData}
     */
    public final LayoutElementData.LayoutElementDataFactory getLayoutDelegate() {
        return layoutDelegate;
    }

    private LayoutElementData.LayoutElementDataHandler layoutSetter;

    /**
     * Throws when a layout already exists, so a builder can add a layout only once; the setter
     * delegate replaces one instead.
     */
    private LayoutElementData createLayout()
    {
        if (layout != null)
            throw new BaseException("Only one <layout> element can be added.");

        layout = new LayoutElementData();
        return layout;
    }

    /**
     * No check here: passing null clears layout, after which createLayout succeeds again.
     */
    private void setLayout(LayoutElementData value) {
        layout = value;
    }

    /**
     * tx delegate.
     */
    private ChartText.Creator txDelegate;

    /**
     * Creates child element {@link ChartText}
     */
    public final ChartText.Creator getTxDelegate() {
        return txDelegate;
    }

    private ChartText.Base txSetter;

    /**
     * The same once-only rule applies to tx.
     */
    private ChartText createTx() {
        if (tx != null)
            throw new BaseException("Only one <tx> element can be added.");

        tx = new ChartText();
        return tx;
    }

    private ShapeProperties2.ShapePropertiesFactory spPrDelegate;

    /**
     * Creates child element {@link ShapeProperties2}
     */
    public final ShapeProperties2.ShapePropertiesFactory getSpPrDelegate() {
        return spPrDelegate;
    }

    private ShapeProperties2.ShapePropertiesSetter spPrSetter;

    /**
     * The same once-only rule applies to spPr; the object is stored before it is returned, so
     * later edits through the returned reference show up in writeXml.
     */
    private ShapeProperties2 createSpPr() {
        if (spPr != null)
            throw new BaseException("Only one <spPr> element can be added.");

        spPr = new ShapeProperties2();
        return spPr;
    }

    private void setSpPr(ShapeProperties2 value) {
        spPr = value;
    }

    private TextBody.Creator txPrDelegate;

    /**
     * Creates child element {@link TextBody}
     */
    public final TextBody.Creator getTxPrDelegate() {
        return txPrDelegate;
    }


    private TextBody.Handler txPrSetter;

    /**
     * The same once-only rule applies to txPr.
     */
    private TextBody createTxPr() {
        if (txPr != null)
            throw new BaseException("Only one <txPr> element can be added.");

        txPr = new TextBody();
        return txPr;
    }

    /**
     * Replaces or clears txPr without the duplicate check.
     */
    private void setTxPr(TextBody value) {
        txPr = value;
    }

    /**
     * Gets layout element.
     */
    public final LayoutElementData getLayout()
    {
        return this.layout;
    }

    /**
     * Gets tx element.
     */
    public final ChartText getTx()
    {
        // Returns null when no tx child was read or created.
        return this.tx;
    }

    /**
     * Gets spPr element.
     */
    public final ShapeProperties2 getSpPr()
    {
        return this.spPr;
    }

    /**
     * Gets txPr element.
     */
    public final TextBody getTxPr()
    {
        return this.txPr;
    }

    /**
     * Base type of the label setter slot in DispUnitsElement; it declares no method.
     */
    public abstract static class DispUnitsLabelBase extends com.belvovio.signature.internal.dotnet.System.Delegate {
    }

    /**
     * Factory type handed out by DispUnitsElement.getDispUnitsLblDelegate, whose implementation
     * there creates and stores the label.
     */
    public abstract static class DispUnitsLabelFactory extends Delegate {
        public abstract DispUnitsLabel create();
    }
}
