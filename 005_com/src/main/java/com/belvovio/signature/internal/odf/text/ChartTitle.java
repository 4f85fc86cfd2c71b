/*
 * Models a title element built from up to six optional children, each kept in its own field: text,
 * layout, overlay, shape properties, text properties and an extension list. readXml picks children
 * by local name, builds each one with that type's reader constructor and skips any other element.
 * writeXml writes the fields that are set back under the "c" prefix, in one fixed order.
 * initDelegates wraps the private add and set methods in delegate objects with fixed ids, so
 * callers can create or replace a child through them. The add methods refuse a second child of the
 * same kind.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.api.slides.impl.xml.NameTable;
import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class ChartTitle extends com.belvovio.signature.internal.common.api.slides.impl.chart.ElementBase {

    	@Override
	protected void readXml(XmlReader reader) {
		// Captured before the reader moves, so the loop can recognise this element's closing node.
		String outerNodeName = reader.getName();
		// readAttributes has an empty body, so no attribute of the title element is kept.
		this.readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean isNextNodeRead = false;
		// The loop also ends if read returns false at the end of input, with no end node found.
		while ((isNextNodeRead && !reader.isEof()) || reader.read())
		{
			isNextNodeRead = false;

			// node type 15: end of an element
			if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), outerNodeName))
				break;

			// node type 1: start of an element
			if (reader.getNodeType() != 1)
				continue;

			// Matching uses the local name, so the child's prefix makes no difference. For
			// example, a c:layout child gives id 1 and is built into layout.
			switch (childNames.getId(reader.getLocalName()))
			{
										// A repeated child replaces the field with no check,
										// unlike the add methods, which throw. After a known child
										// is built, the loop goes on with read, not with the skip
										// flag.
										case 0:
			this.titleText = new ChartText(reader);
			continue;
			case 1:
			this.layout = new LayoutElementData(reader);
			continue;
			case 2:
			this.overlay = new InvertIfNegativeParser(reader);
			continue;
			case 3:
			this.shapeProps = new ShapeProperties2(reader);
			continue;
			case 4:
			this.textProps = new TextBody(reader);
			continue;
			case 5:
			this.extLst = new ExtensionListElementData2(reader);
			continue;
			// Unknown children are skipped whole. The flag makes the loop test the node that
			// skipElement has already moved to, instead of reading past it.
			default:
			{
				reader.skipElement();
				isNextNodeRead = true;
			}
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

    public ChartTitle(XmlReader reader) {

        this.readFrom(reader);
    }

    public ChartTitle() {

        this.resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {

        // Each child kind gets a factory that calls its add method. Each setter that overrides
        // apply calls the matching set method. The string each delegate returns is its fixed id.
        this.addTitleTextFactory = new ChartText.Creator() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddTxInternal()";
            }

            @Override
            public ChartText create() {
                // The qualified this reaches the enclosing title, so the new child is stored on
                // this title and not on the delegate object.
                return com.belvovio.signature.internal.odf.text.ChartTitle.this.addTitleText();
            }
        };

        this.setTitleTextDelegate = new ChartText.Base() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)";
            }
        };

        this.addLayoutFactory = new LayoutElementData.LayoutElementDataFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddLayoutInternal()";
            }

            @Override
            public LayoutElementData create() {
                return com.belvovio.signature.internal.odf.text.ChartTitle.this.addLayout();
            }
        };

        this.setLayoutDelegate = new LayoutElementData.LayoutElementDataHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
            }

            @Override
            public void apply(LayoutElementData s) {
                com.belvovio.signature.internal.odf.text.ChartTitle.this.setLayout(s);
            }
        };

        this.addOverlayFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddOverlayInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return com.belvovio.signature.internal.odf.text.ChartTitle.this.addOverlay();
            }
        };

        this.setOverlayDelegate = new InvertIfNegativeParser.InvertIfNegativeSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetOverlayInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser s) {
                com.belvovio.signature.internal.odf.text.ChartTitle.this.setOverlay(s);
            }
        };

        this.addShapePropsFactory = new ShapeProperties2.ShapePropertiesFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return com.belvovio.signature.internal.odf.text.ChartTitle.this.addShapeProps();
            }
        };

        this.setShapePropsDelegate = new ShapeProperties2.ShapePropertiesSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 s) {
                com.belvovio.signature.internal.odf.text.ChartTitle.this.setShapeProps(s);
            }
        };

        this.addTextPropsFactory = new TextBody.Creator() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddTxPrInternal()";
            }

            @Override
            public TextBody create() {
                return com.belvovio.signature.internal.odf.text.ChartTitle.this.addTextProps();
            }
        };

        this.setTextPropsDelegate = new TextBody.Handler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody s) {
                com.belvovio.signature.internal.odf.text.ChartTitle.this.setTextProps(s);
            }
        };

        // The extension list uses CameraStateBase delegate types. addExtLst stores an
        // ExtensionListElementData2 and hands it back typed as CameraStateBase.
        this.addExtLstFactory = new CameraStateBase.Creator() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return com.belvovio.signature.internal.odf.text.ChartTitle.this.addExtLst();
            }
        };

        this.setExtLstDelegate = new CameraStateBase.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase s) {
                com.belvovio.signature.internal.odf.text.ChartTitle.this.setExtLst(s);
            }
        };
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter w, String name) {
        // Children are written in the order tx, layout, overlay, spPr, txPr, extLst, whatever
        // order they were read in, each under the "c" prefix. Unset children are left out; with
        // none set, the element is written empty.
        w.writeStartElement(prefix, name, null);

        if (this.titleText != null)
            this.titleText.writeXml("c", w, "tx");

        if (this.layout != null)
            this.layout.writeXml("c", w, "layout");

        if (this.overlay != null)
            this.overlay.writeXml("c", w, "overlay");

        if (this.shapeProps != null)
            this.shapeProps.writeXml("c", w, "spPr");

        if (this.textProps != null)
            this.textProps.writeXml("c", w, "txPr");

        if (this.extLst != null)
            this.extLst.writeXml("c", w, "extLst");

        w.writeEndElement();
    }

    /**
     * Each child field is null until it is read, added or set, and null means the child is left
     * out on write.
     */
    private ChartText titleText;
    private LayoutElementData layout;
    private InvertIfNegativeParser overlay;
    private ShapeProperties2 shapeProps;
    private TextBody textProps;
    private ExtensionListElementData2 extLst;
    /**
     * These delegate fields stay null until initDelegates fills them.
     */
    private ChartText.Creator addTitleTextFactory;
    private ChartText.Base setTitleTextDelegate;
    private LayoutElementData.LayoutElementDataFactory addLayoutFactory;
    private LayoutElementData.LayoutElementDataHandler setLayoutDelegate;
    private InvertIfNegativeParser.InvertIfNegativeFactory addOverlayFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter setOverlayDelegate;
    private ShapeProperties2.ShapePropertiesFactory addShapePropsFactory;
    private ShapeProperties2.ShapePropertiesSetter setShapePropsDelegate;
    private TextBody.Creator addTextPropsFactory;
    private TextBody.Handler setTextPropsDelegate;
    private CameraStateBase.Creator addExtLstFactory;
    private CameraStateBase.Setter setExtLstDelegate;
    /**
     * The order fixes the ids used in readXml: tx is 0, layout 1, overlay 2, spPr 3, txPr 4 and
     * extLst 5.
     */
    private static final NameTable childNames = new NameTable(
            "tx", "layout", "overlay", "spPr", "txPr", "extLst");

    public final ChartText.Creator getAddTitleTextFactory() {
        return addTitleTextFactory;
    }

    /**
     * Creates and stores an empty text child and returns it for the caller to fill. A second call
     * throws BaseException while the first child is still set.
     */
    private ChartText addTitleText() {
        if (this.titleText != null)
            throw new BaseException("Only one <tx> element can be added.");

        this.titleText = new ChartText();
        return this.titleText;
    }

    public final LayoutElementData.LayoutElementDataFactory getAddLayoutFactory() {
        return addLayoutFactory;
    }

    private LayoutElementData addLayout() {
        if (this.layout != null)
            throw new BaseException("Only one <layout> element can be added.");

        this.layout = new LayoutElementData();
        return this.layout;
    }

    /**
     * Replaces the layout with no duplicate check. Passing null removes it, so writeXml leaves it
     * out.
     */
    private void setLayout(LayoutElementData layout) {
        this.layout = layout;
    }

    public final InvertIfNegativeParser.InvertIfNegativeFactory getAddOverlayFactory() {
        return addOverlayFactory;
    }

    /**
     * Same rule as the other add methods: it throws when an overlay is already present, and
     * otherwise it creates, stores and returns a new one.
     */
    private InvertIfNegativeParser addOverlay() {
        if (this.overlay != null)
            throw new BaseException("Only one <overlay> element can be added.");

        this.overlay = new InvertIfNegativeParser();
        return this.overlay;
    }

    private void setOverlay(InvertIfNegativeParser overlay) {
        this.overlay = overlay;
    }

    public final ShapeProperties2.ShapePropertiesFactory getAddShapePropsFactory() {
        return addShapePropsFactory;
    }

    private ShapeProperties2 addShapeProps() {
        if (this.shapeProps != null)
            throw new BaseException("Only one <spPr> element can be added.");

        this.shapeProps = new ShapeProperties2();
        return this.shapeProps;
    }

    private void setShapeProps(ShapeProperties2 shapeProps) {
        this.shapeProps = shapeProps;
    }

    public final TextBody.Creator getAddTextPropsFactory() {
        return addTextPropsFactory;
    }

    private TextBody addTextProps() {
        if (this.textProps != null)
            throw new BaseException("Only one <txPr> element can be added.");

        this.textProps = new TextBody();
        return this.textProps;
    }

    private void setTextProps(TextBody textProps) {
        this.textProps = textProps;
    }

    public final CameraStateBase.Setter getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    private CameraStateBase addExtLst() {
        if (this.extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        this.extLst = new ExtensionListElementData2();
        return extLst;
    }

    /**
     * The argument must be an ExtensionListElementData2 or null. Any other CameraStateBase subtype
     * fails the cast with ClassCastException.
     */
    private void setExtLst(CameraStateBase ext) {
        this.extLst = (ExtensionListElementData2) ext;
    }

    public final ChartText getTitleText() {
        return titleText;
    }

    public final LayoutElementData getLayout() {
        return layout;
    }

    public final InvertIfNegativeParser getOverlay() {
        return overlay;
    }

    public final ShapeProperties2 getShapeProps() {
        return shapeProps;
    }

    public final TextBody getTextProps() {
        return textProps;
    }

    /**
     * Returned as CameraStateBase, though the field's type means it holds an
     * ExtensionListElementData2 or null.
     */
    public final CameraStateBase getExtLst() {
        return extLst;
    }

    public abstract static class ElementSetter extends Delegate {
    }

    public abstract static class ElementFactory extends Delegate {

        public abstract com.belvovio.signature.internal.odf.text.ChartTitle createTitle();
    }
}
