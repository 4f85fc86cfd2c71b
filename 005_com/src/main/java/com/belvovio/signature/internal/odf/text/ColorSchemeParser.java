/*
 * Reads and writes a colour scheme element made of a name attribute, twelve colour slots and an
 * optional extension list. readXml first takes the name through readAttributes, then walks the
 * child elements, using their CHILD_NAMES index to pick a slot; writeXml emits the name and the
 * slots in a fixed order. initRequiredElements gives each colour slot an empty ColorChoiceElement
 * because writeXml writes all twelve without null checks. extLst is written only when present, and
 * it can be created once through addExtLst or replaced through setExtLst, both reached through the
 * delegates built in initDelegates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.xml.names.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class ColorSchemeParser
        extends ShapeElementBase
{
    private String name;
    private ColorChoiceElement dk1;
    private ColorChoiceElement lt1;
    private ColorChoiceElement dk2;
    private ColorChoiceElement lt2;
    private ColorChoiceElement accent1;
    private ColorChoiceElement accent2;
    private ColorChoiceElement accent3;
    private ColorChoiceElement accent4;
    private ColorChoiceElement accent5;
    private ColorChoiceElement accent6;
    private ColorChoiceElement hlink;
    private ColorChoiceElement folHlink;
    private OfficeArtExtensionList extLst;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is saved before the attributes are walked so the loop can tell which end tag
        // closes this element.
        String outerXmlElementName = reader.getLocalName();
        // This must run before isEmptyElement: readAttributes ends with moveToElement, which puts
        // the reader back on the element after it visits the attributes.
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after a skipped child the reader already sits on the next node
        boolean unhandled = false;
        // node type 15 is an end element, 1 is an element
        while (((unhandled && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), outerXmlElementName))) {
            unhandled = false;
            if (reader.getNodeType() == 1) {
                // A child element named "name" gets index 13, which has no case here, so it is
                // skipped like any unknown element. Index 13 is handled only in readAttributes.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated colour element replaces the slot value read before it,
                        // including an empty default.
                        dk1 = new ColorChoiceElement(reader);
                        break;
                    case 1:
                        lt1 = new ColorChoiceElement(reader);
                        break;
                    case 2:
                        dk2 = new ColorChoiceElement(reader);
                        break;
                    case 3:
                        lt2 = new ColorChoiceElement(reader);
                        break;
                    case 4:
                        accent1 = new ColorChoiceElement(reader);
                        break;
                    case 5:
                        accent2 = new ColorChoiceElement(reader);
                        break;
                    case 6:
                        accent3 = new ColorChoiceElement(reader);
                        break;
                    case 7:
                        accent4 = new ColorChoiceElement(reader);
                        break;
                    case 8:
                        accent5 = new ColorChoiceElement(reader);
                        break;
                    case 9:
                        accent6 = new ColorChoiceElement(reader);
                        break;
                    case 10:
                        hlink = new ColorChoiceElement(reader);
                        break;
                    case 11:
                        folHlink = new ColorChoiceElement(reader);
                        break;
                    case 12:
                        // Unlike addExtLst, parsing a second extLst replaces the first without
                        // error.
                        extLst = new OfficeArtExtensionList(reader);
                        break;
                    default:
                        reader.skip();
                        unhandled = true;
                }
            }
        }
    }
    private void readAttributes(XmlReader reader)
    {
        // The first lookup uses the attribute name as written. If that misses, the second uses the
        // name returned by resolveQualifiedName. Both lookups store only index 13.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations such as xmlns:a are passed over and never matched against
            // CHILD_NAMES.
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            // An attribute named after a child, such as dk1, gets an index below 13 and goes on to
            // the second lookup, but neither lookup stores it.
            switch (CHILD_NAMES.indexOf(reader.getName())) {
                case 13:
                    name = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (CHILD_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 13:
                        name = reader.getValue();
                        break;
                }
            }
        }
        // This moves the reader back from the last attribute to the element node so the
        // isEmptyElement check and later reads in readXml start from the element.
        reader.moveToElement();
    }

    public ColorSchemeParser(XmlReader reader)
    {
        readFrom(reader);
    }

    public ColorSchemeParser()
    {
        resetState();
    }

    @Override
     protected void initAttributes()
    {
    }
    @Override
     protected void initDelegates()
    {
        extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public void apply(ExtensionListBase element) {
                setExtLst(element);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }
    @Override
     protected void initRequiredElements()
    {dk1=new ColorChoiceElement();
        lt1=new ColorChoiceElement();
        dk2=new ColorChoiceElement();
        lt2=new ColorChoiceElement();
        accent1=new ColorChoiceElement();
        accent2=new ColorChoiceElement();
        accent3=new ColorChoiceElement();
        accent4=new ColorChoiceElement();
        accent5=new ColorChoiceElement();
        accent6=new ColorChoiceElement();
        hlink=new ColorChoiceElement();
        folHlink=new ColorChoiceElement();
    }
    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName)
    {
        // The caller's prefix is used with a null namespace here, while every child below is
        // written with prefix a.
        writer.writeStartElement(prefix, elementName, null);
        // The name is written on every call, even when no name attribute was read.
        writer.writeAttribute("name", name);
        // The slots are written in CHILD_NAMES order, indexes 0 to 11, followed by the optional
        // extLst.
        dk1.writeXml("a", writer, "dk1");
        lt1.writeXml("a", writer, "lt1");
        dk2.writeXml("a", writer, "dk2");
        lt2.writeXml("a", writer, "lt2");
        accent1.writeXml("a", writer, "accent1");
        accent2.writeXml("a", writer, "accent2");
        accent3.writeXml("a", writer, "accent3");
        accent4.writeXml("a", writer, "accent4");
        accent5.writeXml("a", writer, "accent5");
        accent6.writeXml("a", writer, "accent6");
        hlink.writeXml("a", writer, "hlink");
        folHlink.writeXml("a", writer, "folHlink");
        if (extLst != null) {
            extLst.writeXml("a", writer, "extLst");
        }
        writer.writeEndElement();
    }
    /**
     * Indexes 0 to 12 are the child-element cases in readXml, and index 13 is the attribute in
     * readAttributes. Reordering the table changes both switches.
     */
    private static final NameTable CHILD_NAMES = new NameTable(
            "dk1",
            "lt1",
            "dk2",
            "lt2",
            "accent1",
            "accent2",
            "accent3",
            "accent4",
            "accent5",
            "accent6",
            "hlink",
            "folHlink",
            "extLst",
            "name");

    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }
    private ExtensionListBase addExtLst()
    {
        // A second add throws even when the existing extLst came from parsing rather than an
        // earlier add.
        if (extLst != null) throw new BaseException("Only one <extLst> element can be added.");
        extLst = new OfficeArtExtensionList();
        return extLst;
    }
    private void setExtLst(ExtensionListBase element)
    {
        // A non-null argument must be an OfficeArtExtensionList, or the cast throws
        // ClassCastException; null clears the list.
        extLst = (OfficeArtExtensionList)element;
    }
    public final String getName()
    {
        return name;
    }
    /**
     * The setter accepts any value, including null; writeXml later writes whatever it holds.
     */
    public final void setName(String name){this.name = name;}
    public final ColorChoiceElement getDk1()
    {
        return dk1;
    }
    public final ColorChoiceElement getLt1()
    {
        return lt1;
    }
    public final ColorChoiceElement getDk2()
    {
        return dk2;
    }
    public final ColorChoiceElement getLt2()
    {
        return lt2;
    }
    public final ColorChoiceElement getAccent1()
    {
        return accent1;
    }
    public final ColorChoiceElement getAccent2()
    {
        return accent2;
    }
    public final ColorChoiceElement getAccent3()
    {
        return accent3;
    }
    public final ColorChoiceElement getAccent4()
    {
        return accent4;
    }
    public final ColorChoiceElement getAccent5()
    {
        return accent5;
    }
    public final ColorChoiceElement getAccent6()
    {
        return accent6;
    }
    public final ColorChoiceElement getHlink()
    {
        return hlink;
    }
    public final ColorChoiceElement getFolHlink()
    {
        return folHlink;
    }
    public final ExtensionListBase getExtLst()
    {
        return extLst;
    }
    /**
     * These are abstract Delegate subtypes: the setter adds no members, and the factory's
     * createColorSchemeExtLst returns a ColorSchemeParser.
     */
    public static abstract class ColorSchemeExtLstSetter extends Delegate
    {
    }
    public static abstract class ColorSchemeExtLstFactory extends Delegate
    {
        public abstract ColorSchemeParser createColorSchemeExtLst();
    }
}
