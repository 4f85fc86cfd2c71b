/*
 * Reads and writes a diagram layout definition made of three string attributes, lists of titles
 * and descriptions, optional category, sample, style and color data, one layout node and an
 * optional extension list. readXml fills the fields from a reader, choosing each child's handling
 * by its index in ELEMENT_NAMES. writeXml emits the fields back in a fixed order and leaves out
 * attributes that still hold their defaults. initDefaults and initRequiredElements supply what
 * reading and writing rely on: non-null title and description lists and a layout node. The
 * delegates built in initDelegates carry identifier strings, and only the extension-list pair also
 * creates or replaces the list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class LayoutDefinition extends ElementBase
{
    private String uniqueId;
    private String minVersion;
    private String defStyle;
    private GenericList<LanguageValue> titles;
    private GenericList<DiagramLang> descriptions;
    private Categories categories;
    private DataModelParser sampleData;
    private DataModelParser styleData;
    private DataModelParser colorData;
    private LayoutNode layoutNode;
    private ExtListElement extensionList;
    private LanguageValue.AddDelegate titleAdder;
    private LanguageValue.SetDelegate titleAppender;
    private DiagramLang.LangFactory descriptionAdder;
    private DiagramLang.LangSetter descriptionAppender;
    private Categories.Adder categoryAdder;
    private Categories.Setter categorySetter;
    private DataModelParser.AddDelegate sampleDataAdder;
    private DataModelParser.SetDelegate sampleDataSetter;
    private DataModelParser.AddDelegate styleDataAdder;
    private DataModelParser.SetDelegate styleDataSetter;
    private DataModelParser.AddDelegate colorDataAdder;
    private DataModelParser.SetDelegate colorDataSetter;
    private CameraStateBase.Creator extensionListAdder;
    private CameraStateBase.Setter extensionListSetter;
    /**
     * Indexes 0–7 are child element names used by readXml, and 8–10 are attribute names used only
     * by readAttributes. A child element named uniqueId, minVer or defStyle therefore falls to
     * readXml's default branch and is skipped.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("title", "desc", "catLst", "sampData", "styleData", "clrData", "layoutNode", "extLst", "uniqueId", "minVer", "defStyle");

    @Override
    protected void readXml(XmlReader r)
    {
        final String end;
        end = r.getName();
        readAttributes(r);
        if (r.isEmptyElement())
            return;

        boolean skip = false;
        while (true)
        {
            // after skip() the reader already stands on the next node
            if ((!skip || r.isEof()) && !r.read())
                break;

            skip = false;
            // 1 = element, 15 = end element
            switch (r.getNodeType())
            {
                case 1:
                    switch (ELEMENT_NAMES.indexOf(r.getName()))
                    {
                        // Titles and descriptions may repeat, so each one is appended to its list.
                        // Both lists come from initDefaults and must exist before reading starts.
                        case 0
                        :
                            LanguageValue v0 = new LanguageValue(r);
                            titles.addItem(v0);
                            break;
                        case 1
                        :
                            DiagramLang d1 = new DiagramLang(r);
                            descriptions.addItem(d1);
                            break;
                        // Each single-valued child replaces its field, so if one appears twice
                        // only the last is kept. The layoutNode set up by initRequiredElements
                        // survives only when the input has no layoutNode child.
                        case 2
                        :
                            categories = new Categories (r);
                            break;
                        case 3
                        :
                            sampleData = new DataModelParser(r);
                            break;
                        case 4
                        :
                            styleData = new DataModelParser(r);
                            break;
                        case 5
                        :
                            colorData = new DataModelParser(r);
                            break;
                        case 6
                        :
                            layoutNode = new LayoutNode(r);
                            break;
                        case 7
                        :
                            extensionList = new ExtListElement(r);
                            break;
                        default
                        :
                            r.skip();
                            skip = true;
                            break;
                    }

                    break;
                case 15
                :
                    if (com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.equalsNullSafe(r.getName(), end))
                        return;

                    break;
            }
        }
    }

    private void readAttributes(XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            if ("xmlns".equals(r.getPrefix()))
                continue;
        
            // As in the element switch, n records whether the local name matched. If it did not,
            // the attribute is looked up again by the name resolveQualifiedName returns, so the
            // field can still be set when only that second name matches.
            int n = 1;
        
            switch (ELEMENT_NAMES.indexOf(r.getLocalName()))
            {
                case 8
                :
                    uniqueId = r.getValue();
                    break;
                case 9
                :
                    minVersion = r.getValue();
                    break;
                case 10
                :
                    defStyle = r.getValue();
                    break;
                default
                :
                    n = 0;
                    break;
            }

            if (n != 0)
                continue;

            switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(r)))
            {
                case 8
                :
                    uniqueId = r.getValue();
                    break;
                case 9
                :
                    minVersion = r.getValue();
                    break;
                case 10
                :
                    defStyle = r.getValue();
                    break;
            }
        }

        // Moves back from the attributes to the element node so that readXml's isEmptyElement and
        // read() act on the element.
        r.moveToElement();
    }

    public LayoutDefinition(XmlReader r)
    {
        readFrom(r);
    }

    public LayoutDefinition()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // These defaults double as the markers writeXml compares against. An attribute still equal
        // to its default is not written, so an empty uniqueId yields no uniqueId attribute, and
        // minVersion is compared to this same value before minVer is written.
        uniqueId = "";
        minVersion = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
        defStyle = "";
        titles = new GenericList<LanguageValue>();
        descriptions = new GenericList<DiagramLang>();
    }

    @Override
    protected void initDelegates()
    {
        // The twelve delegates from here to colorDataSetter only return a fixed identifier string
        // from getDelegateId and add no other behaviour.
        titleAdder = new LanguageValue.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddTitleInternal()";
            }
        };

        titleAppender = new LanguageValue.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AppendTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NameElementData)";
            }
        };

        descriptionAdder = new DiagramLang.LangFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddDescInternal()";
            }
        };

        descriptionAppender = new DiagramLang.LangSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AppendDescInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DescriptionElementData)";
            }
        };

        categoryAdder = new Categories.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddCatLstInternal()";
            }
        };

        categorySetter = new Categories.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetCatLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoriesElementData)";
            }
        };

        sampleDataAdder = new DataModelParser.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddSampDataInternal()";
            }
        };

        sampleDataSetter = new DataModelParser.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetSampDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData)";
            }
        };

        styleDataAdder = new DataModelParser.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddStyleDataInternal()";
            }
        };

        styleDataSetter = new DataModelParser.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetStyleDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData)";
            }
        };

        colorDataAdder = new DataModelParser.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddClrDataInternal()";
            }
        };

        colorDataSetter = new DataModelParser.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetClrDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData)";
            }
        };

        extensionListAdder = new CameraStateBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddExtLstInternal()";
            }

            // create routes to addExtensionList, so it throws once an extension list exists,
            // whether that list was read from XML or added earlier.
            @Override
            public CameraStateBase create()
            {
                return addExtensionList();
            }
        };

        extensionListSetter = new CameraStateBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            // apply stores its argument through setExtensionList, which replaces any existing list
            // without the one-only check.
            @Override
            public void apply(CameraStateBase ext)
            {
                setExtensionList(ext);
            }
        };
    }

    @Override
    protected void initRequiredElements()
    {
        // Creating the layout node here is what lets writeXml write it without the null check the
        // optional children get.
        layoutNode = new LayoutNode();
    }

    @Override
    public void writeXml(String def, XmlWriter w, String end)
    {
        w.writeStartElement("dgm", end, "http://schemas.openxmlformats.org/drawingml/2006/diagram");

        // The a and r prefixes are declared only when not already in scope. All attributes,
        // including these declarations, are written before any child element.
        if (w.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            w.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (w.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            w.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        if (!"".equals(uniqueId))
            w.writeAttribute("uniqueId", uniqueId);

        // minVer is written only when it differs from the default. A value read from input that
        // equals the default is therefore dropped on output, the same as if it had been absent.
        if (!"http://schemas.openxmlformats.org/drawingml/2006/diagram".equals(minVersion))
            w.writeAttribute("minVer", minVersion);

        if (!"".equals(defStyle))
            w.writeAttribute("defStyle", defStyle);

        {
            // Each list is written through its enumerator, which is disposed in finally when it is
            // Disposable, so it is released even if a child's writeXml throws. An empty list
            // writes no elements.
            final Iterator<LanguageValue> enu = titles.getEnumerator();

            try
            {
                while (enu.hasNext())
                    enu.next().writeXml("dgm", w, "title");
            }
            finally
            {
                if (TypeHelper.isInstanceOf(enu, Disposable.class))
                    ((Disposable)enu).dispose();
            }
        }
        {
            final Iterator<DiagramLang> enu = descriptions.getEnumerator();

            try
            {
                while (enu.hasNext())
                    enu.next().writeXml("dgm", w, "desc");
            }
            finally
            {
                if (TypeHelper.isInstanceOf(enu, Disposable.class))
                    ((Disposable)enu).dispose();
            }
        }

        // Children go out in the order title, desc, catLst, sampData, styleData, clrData,
        // layoutNode, extLst, and null optional ones are omitted. layoutNode is written
        // unconditionally, so it must be non-null at this point.
        if (categories != null)
            categories.writeXml("dgm", w, "catLst");

        if (sampleData != null)
            sampleData.writeXml("dgm", w, "sampData");

        if (styleData != null)
            styleData.writeXml("dgm", w, "styleData");

        if (colorData != null)
            colorData.writeXml("dgm", w, "clrData");

        layoutNode.writeXml("dgm", w, "layoutNode");

        if (extensionList != null)
            extensionList.writeXml("dgm", w, "extLst");

        w.writeEndElement();
    }

    private CameraStateBase addExtensionList()
    {
        // Keeps at most one extension list: a second call throws BaseException instead of
        // replacing the list.
        if (extensionList != null)
            throw new BaseException( "Only one <extLst> element can be added." );

        extensionList = new ExtListElement();
        return extensionList;
    }

    private void setExtensionList(CameraStateBase ext)
    {
        // Because of the cast, only an ExtListElement can be stored. Any other CameraStateBase
        // throws ClassCastException, while null passes the cast and clears the list.
        extensionList = (ExtListElement)ext;
    }

    public final LayoutNode getLayoutNode()
    {
        // Returns the held node itself, so changes made through it appear in the next writeXml.
        return layoutNode;
    }
}
