/*
 * Models non-visual drawing shape properties: a txBox flag read from an attribute, plus optional
 * spLocks and extLst children. readXml reads the attributes first and then walks the child nodes,
 * building an object for each recognized child and skipping the rest. writeXml writes the data
 * back, leaving out absent children and a false flag. Callback objects let outside code add each
 * child later, and the create methods refuse to add a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.nametables.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NonVisualDrawingShapeProps extends ShapeElementBase
{
    /**
     * Taken from the txBox attribute; initDefaults sets it to false.
     */
    private boolean textBox;
    private ShapeLockingData spLocks;
    private OfficeArtExtensionList extLst;
    private ShapeLockingData.Creator spLocksFactory;
    private ShapeLockingData.Setter spLocksSetter;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    /**
     * The same table serves children and attributes. Indexes 0 and 1 name the children handled in
     * readXml, while index 2 is the txBox attribute matched in readAttributes. A child element
     * named txBox would get index 2, and because readXml's switch has no case for it, that element
     * is skipped.
     */
    private static final NameTable childNames = new NameTable(new String[] {
            "spLocks",
            "extLst",
            "txBox"
    });

    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is captured so the loop can recognize this element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean notEmptyElement = false;

        // Node type 15 is an end element; after skip() the reader already stands on the next node.
        while ((notEmptyElement && !reader.isEof() || reader.read()) && ((reader.getNodeType() != 15) || !StringUtils.equalsNullSafe(reader.getLocalName(), name)))
        {
            notEmptyElement = false;

            // Node type 1 is an element.
            if (reader.getNodeType() == 1)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {

                    case 0:
                        // A repeated spLocks or extLst child replaces the earlier one, so the last
                        // occurrence wins.
                        spLocks = new ShapeLockingData(reader);
                        break;

                    case 1:
                        extLst = new OfficeArtExtensionList(reader);
                        break;

                    // Unknown children, including one named txBox, are skipped with their whole
                    // subtree.
                    default:
                        reader.skip();
                        notEmptyElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Visits every attribute, sets textBox when it meets txBox and ignores all others.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                // Namespace declaration.
                continue;
            }

            boolean attributeProcessed = true;

            // The first match uses the name exactly as the reader reports it.
            switch (childNames.indexOf(reader.getName()))
            {

                case 2:
                    textBox = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    attributeProcessed = false;
                    break;
            }

            if (!attributeProcessed)
            {
                // An attribute whose reported name did not match gets a second lookup under the
                // name returned by resolveQualifiedName.
                switch (childNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 2:
                        textBox = XmlConvert.toBoolean(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element. readXml then calls
        // isEmptyElement and reads the children, and both steps depend on the reader standing on
        // the element.
        reader.moveToElement();
    }

    /**
     * Fills the object from the reader's current element through the inherited readFrom.
     */
    public NonVisualDrawingShapeProps(XmlReader reader)
    {
        readFrom(reader);
    }

    public NonVisualDrawingShapeProps()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        textBox = false;
    }

    @Override
    protected void initDelegates()
    {
        // This callback adds an spLocks child through createSpLocks, so the one-instance check
        // applies to it.
        spLocksFactory = new ShapeLockingData.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.AddSpLocksInternal()";
            }

            @Override
            public ShapeLockingData createShapeLocking() {
                return createSpLocks();
            }
        };

        spLocksSetter = new ShapeLockingData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.SetSpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeLockingElementData)";
            }
        };

        extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtLst();
            }
        };

        // The setter passes its value through setExtLst, so the same cast rule applies to it.
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extensionListBase) {
                setExtLst(extensionListBase);
            }
        };
    }

    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    public void writeXml(String parentNamespace, XmlWriter writer, String elementName)
    {
        // The element gets the prefix the caller passes, but its children always use the a prefix;
        // no namespace URI is given here.
        writer.writeStartElement(parentNamespace, elementName, null);

        // The flag is written only when it is true, so its value is always "1". A false flag is
        // omitted, which matches its default.
        if (textBox)
            writer.writeAttributeString("txBox", textBox ? "1" : "0");

        if (spLocks != null)
            spLocks.writeXml("a", writer, "spLocks");

        if (extLst != null)
            extLst.writeXml("a", writer, "extLst");

        writer.writeEndElement();
    }

    public final ShapeLockingData.Creator getSpLocksFactory()
    {
        return spLocksFactory;
    }

    /**
     * Throws when spLocks is already present, whether it was read from XML or created earlier.
     */
    private ShapeLockingData createSpLocks()
    {
        if (spLocks != null)
            throw new BaseException("Only one <spLocks> element can be added.");
        spLocks = new ShapeLockingData();
        return spLocks;
    }

    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ExtensionListBase createExtLst()
    {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
        extLst = new OfficeArtExtensionList();
        return extLst;
    }

    /**
     * Only an OfficeArtExtensionList can be stored, because any other ExtensionListBase subtype
     * makes the cast throw ClassCastException. Passing null clears the child, and writeXml then
     * omits it.
     */
    private void setExtLst(ExtensionListBase value)
    {
        extLst = (OfficeArtExtensionList)value;
    }

    public final boolean isTextBox()
    {
        return textBox;
    }

    public final void setTextBox(boolean value)
    {
        textBox = value;
    }

    public final ShapeLockingData getSpLocks()
    {
        return spLocks;
    }

    public final ExtensionListBase getExtLst()
    {
        return extLst;
    }
}
