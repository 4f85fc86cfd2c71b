/*
 * Models a shape element with a useBgFill flag and up to five children. nvSpPr and spPr are
 * written unconditionally, while style, txBody and extLst are optional and written only when
 * present. readXml parses the attributes, then walks the children until the element's end tag,
 * building a typed object for each known name and skipping the rest. initDelegates builds callback
 * objects through which other code creates or sets the style, text body and extension list. The
 * create paths refuse a second instance by throwing BaseException. writeXml always emits children
 * in the same fixed order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ShapeElement2 extends FillPropertiesBase
{
    /**
     * Defaults to false; it is written only when true.
     */
    private boolean useBgFill;

    private NonVisualShapeProps nonVisualProps;

    private ShapeProperties2 shapeProps;

    private StyleReferences shapeStyle;

    private TextBody textBody;

    private ExtensionList2 extensionList;

    private StyleReferences.StyleReferencesFactory styleAdder

    ;

    private StyleReferences.StyleReferencesSetter styleSetter

    ;

    private TextBody.Creator textBodyAdder

    ;

    private TextBody.Handler textBodySetter

    ;

    private ExtensionListBase.Creator extensionListAdder

    ;

    private ExtensionListBase.Setter extensionListSetter

    ;

    /**
     * Indexes 0 to 4 are child element names used in readXml, and index 5 is matched only against
     * attribute names in readAttributes. A child element named useBgFill therefore hits no case
     * and is skipped.
     */
    private static final NameTable childElementNames = new NameTable("nvSpPr", "spPr", "style", "txBody", "extLst", "useBgFill");

    @Override
    protected void readXml(XmlReader xr)
    {
        boolean skipReading = false;
        final String elementName = xr.getName();
        readAttributes(xr);
        if (xr.isEmptyElement())
        {
            return;
        }
        // node type 15 is the end of an element, 1 the start of one
        while ((skipReading && !xr.isEof() || xr.read())
            && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getName(), elementName)))
        {
            skipReading = false;
            if (xr.getNodeType() != 1)
            {
                continue;
            }
            switch (childElementNames.indexOf(xr.getName()))
            {
                case 0:
                // Each case replaces its field, so a repeated child such as a second spPr
                // overwrites the first rather than adding to it.
                nonVisualProps = new NonVisualShapeProps(xr);
                continue;

                case 1:
                shapeProps = new ShapeProperties2(xr);
                continue;

                case 2:
                shapeStyle = new StyleReferences(xr);
                continue;

                case 3:
                textBody = new TextBody(xr);
                continue;

                case 4:
                extensionList = new ExtensionList2(xr);
                continue;

            }
            // skipElement leaves the reader on the following node; the flag stops the loop test
            // from reading past that node before it is examined.
            xr.skipElement();
            skipReading = true;
        }
    }


    private void readAttributes(XmlReader xr)
    {
        boolean handled = false;
        while (xr.moveToNextAttribute())
        {
            handled = false;
            if ("xmlns".equals(xr.getAttributePrefix()))
            {
                continue;
            }
            // Only index 5 is acted on here; an attribute whose name matches a child name, or no
            // name at all, is ignored.
            switch (childElementNames.indexOf(xr.getAttributeLocalName()))
            {
                case 5:
                useBgFill = XmlConvert.toBoolean(xr.getAttributeValue());
                handled = true;
                break;

            }
            if (!handled)
            {
                // Second try for an unmatched attribute, using the name resolveQualifiedName
                // returns, looked up in the same table.
                switch (childElementNames.indexOf(resolveQualifiedName(xr)))
                {
                    case 5:
                    useBgFill = XmlConvert.toBoolean(xr.getAttributeValue());

                    break;

                }
            }
        }
        // Returns the reader to the element node so readXml's isEmptyElement check and child loop
        // see the element, not its last attribute.
        xr.moveToElement();
    }


    public ShapeElement2(XmlReader xr)
    {
        readFrom(xr);
    }

    public ShapeElement2()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        useBgFill = false;
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate pairs an identifier string from getDelegateId with a call back into this
        // instance, so code holding only the delegate can add or replace a child of this shape.
        styleAdder = new StyleReferences.StyleReferencesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.AddStyleInternal()";
            }

            @Override
            public StyleReferences create()
            {
                return ShapeElement2.this.createStyle();
            }

        };
        styleSetter = new StyleReferences.StyleReferencesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }

        };
        // The adder routes to createTextBody, which throws if a body exists, while the setter
        // routes to setTextBody, which replaces without that check.
        textBodyAdder = new TextBody.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.AddTxBodyInternal()";
            }

            @Override
            public TextBody create()
            {
                return ShapeElement2.this.createTextBody();
            }

        };
        textBodySetter = new TextBody.Handler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody value)
            {
                ShapeElement2.this.setTextBody(value);
            }

        };
        // Same pairing for the extension list: create() goes through the one-instance guard in
        // createExtensionList, and apply() replaces through setExtensionList.
        extensionListAdder = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create()
            {
                return ShapeElement2.this.createExtensionList();
            }

        };
        extensionListSetter = new ExtensionListBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value)
            {
                ShapeElement2.this.setExtensionList(value);
            }

        };
    }

    @Override
    protected void initRequiredChildren()
    {
        // Only nvSpPr and spPr get empty objects, because writeXml uses them without null checks;
        // style, txBody and extLst stay null until read or added.
        nonVisualProps = new NonVisualShapeProps();
        shapeProps = new ShapeProperties2();
    }

    @Override
    public void writeXml(String serializationPrefix, XmlWriter xw, String elementName)
    {
        xw.writeStartElement(serializationPrefix, elementName, null);
        if (useBgFill)
        {
            // Only a true flag reaches this line, so the value written is "1"; a false flag writes
            // no attribute at all.
            xw.writeAttributeString("useBgFill", useBgFill ? "1" : "0");
        }
        nonVisualProps.writeXml("p", xw, "nvSpPr");
        shapeProps.writeXml("p", xw, "spPr");
        if (shapeStyle != null)
        {
            shapeStyle.writeXml("p", xw, "style");
        }
        if (textBody != null)
        {
            textBody.writeXml("p", xw, "txBody");
        }
        if (extensionList != null)
        {
            extensionList.writeXml("p", xw, "extLst");
        }
        xw.writeEndElement();
    }

    /**
     * Returns the style adder, whose create() builds an empty style through createStyle.
     */
    @Override
    public StyleReferences.StyleReferencesFactory getGradientStopsBuilder()
    {
        return styleAdder;
    }

    private StyleReferences createStyle()
    {
        // Keeps at most one style: a second create() throws, whether the first style came from
        // parsing or from an earlier create().
        if (shapeStyle != null)
        {
            throw new BaseException("Only one <style> element can be added.");
        }
        // The new style is stored before it is returned, so the caller fills in the same object
        // that writeXml will later write.
        shapeStyle = new StyleReferences();
        return shapeStyle;
    }

    @Override
    public TextBody.Creator getBlipBuilder()
    {
        return textBodyAdder;
    }

    private TextBody createTextBody()
    {
        if (textBody != null)
        {
            throw new BaseException("Only one <txBody> element can be added.");
        }
        textBody = new TextBody();
        return textBody;
    }

    private void setTextBody(TextBody value)
    {
        // Unlike createTextBody, this replaces any existing body and also accepts null, after
        // which writeXml leaves txBody out.
        textBody = value;
    }

    /**
     * Hands out the setter delegate for the extension list, not the adder.
     */
    @Override
    public ExtensionListBase.Setter getEffectListBuilder()
    {
        return extensionListSetter;
    }

    private ExtensionListBase createExtensionList()
    {
        if (extensionList != null)
        {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extensionList = new ExtensionList2();
        return extensionList;
    }

    private void setExtensionList(ExtensionListBase value)
    {
        // The cast requires an ExtensionList2 or null; any other ExtensionListBase subtype throws
        // ClassCastException here.
        extensionList = (ExtensionList2)value;
    }

    @Override
    public boolean isFilled()
    {
        // isFilled and setFilled read and write the useBgFill flag that readAttributes parses and
        // writeXml emits.
        return useBgFill;
    }

    @Override
    public void setFilled(boolean value)
    {
        useBgFill = value;
    }

    @Override
    public NonVisualPropsBase getFill()
    {
        // The getters from here on return fields as they stand, with null for optional children
        // that were neither read nor added.
        return nonVisualProps;
    }

    @Override
    public ShapeProperties2 getPattern()
    {
        return shapeProps;
    }

    @Override
    public StyleReferences getGradient()
    {
        return shapeStyle;
    }

    @Override
    public TextBody getBlip()
    {
        return textBody;
    }

    @Override
    public ExtensionListBase getEffectList()
    {
        return extensionList;
    }
}
