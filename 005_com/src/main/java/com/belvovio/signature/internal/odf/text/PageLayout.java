/*
 * Reads and writes an ODF <style:page-layout> element. It holds a name attribute, a page-usage
 * value kept as an int code, and up to one each of the page-layout-properties, header-style and
 * footer-style children. readXml reads the attributes through parseAttributes, then builds an
 * object for each recognised child by its position in elementIndex and skips the rest. writeXml
 * writes them back in a fixed order, including page-usage only when it differs from
 * DEFAULT_PAGE_USAGE. Properties can also be created through the factory from
 * getPropertiesDelegate, which refuses a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.engine.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlWriter;

/**
 * Name: Page layout
 * Tag: <style:page-layout>
 */
public class PageLayout extends ShapeElementBase
{
    /**
     * Stores the value of the style:name attribute and is exposed through getName and setName.
     */
    private String pageUsage;	// style:name
    /**
     * Int code produced by PageUsage.parse; initFields starts it at DEFAULT_PAGE_USAGE.
     */
    private int/*PageUsage*/ pageUsageValue;    // style:page-usage, default: all

    private PageLayoutProperties pageLayoutProperties; // <style:page-layout-properties>
    private HeaderStyleElement headerStyle; // <style:header-style>
    private FooterStyle footerStyle; // <style:footer-style>

    private PageLayoutProperties.Base propertiesBase;
    private HeaderStyleElement.HeaderStyleAddHandle headerStyleAdd;
    private HeaderStyleElement.HeaderStyleSetHandle headerStyleSet;
    private FooterStyle.ReadHandler footerStyleRead;
    private FooterStyle.WriteHandler footerStyleWrite;

    /**
     * The code for "all"; writeXml compares against it to decide whether to leave the attribute
     * out.
     */
    public static final int DEFAULT_PAGE_USAGE = PageUsage.parse("all");

    /**
     * Entries 0 to 2 are child local names and entries 3 and 4 are qualified attribute names; the
     * case numbers below depend on this order.
     */
    private static final NameTable elementIndex = new NameTable(
            "page-layout-properties", "header-style", "footer-style",

            "style:name", "style:page-usage");

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        // An empty element has no children and no end tag, so reading ends after the attributes.
        if (reader.isEmptyElement())
            return;

        boolean skipRead = false;

        // Reads child elements until the end element of this one (node type 15); element nodes have type 1
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skipRead = false;
            if (reader.getNodeType() == 1)
            {
                switch (elementIndex.indexOf(reader.getLocalName()))
                {
                    // A repeated child replaces the one read before it.
                    case 0:
                        pageLayoutProperties = new PageLayoutProperties(reader);
                        break;
                    case 1:
                        headerStyle = new HeaderStyleElement(reader);
                        break;
                    case 2:
                        footerStyle = new FooterStyle(reader);
                        break;

                    default:
                        // Unknown children are skipped with their subtree; skipRead stops the next
                        // pass from calling read() past the node skip() left the reader on.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean skip = false;
            // Tries the name as written first and then the name resolveQualifiedName gives; any
            // other attribute is dropped.
            switch (elementIndex.indexOf(reader.getName()))
            {
                case 3: // style:name
                    pageUsage = reader.getValue();
                    break;

                case 4: //style:page-usage
                    // The text is turned into the stored int code by PageUsage.parse.
                    pageUsageValue = PageUsage.parse(reader.getValue());
                    break;
                default:
                    skip = true;
                    break;
            }
            if (skip)
            {
                switch (elementIndex.indexOf(resolveQualifiedName(reader)))
                {
                    case 3: // style:name
                        pageUsage = reader.getValue();
                        break;

                    case 4: //style:page-usage
                        pageUsageValue = PageUsage.parse(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element so readXml can test isEmptyElement and read the
        // children.
        reader.moveToElement();
    }

    public PageLayout(XmlReader reader)
    {
        readFrom(reader);
    }

    /**Initializes a new instance of this class.*/
    public PageLayout()
    {
        resetState();
    }

    /**Sets the default page usage.*/
    @Override
    protected void initFields()
    {
        // With the default code in place, a page usage that is never read or set is left out by
        // writeXml.
        pageUsageValue = DEFAULT_PAGE_USAGE;
    }

    /**Creates the delegates for the child elements.*/
    @Override
    protected void initDelegates()
    {
        // The factory is the one delegate with behaviour: createInstance calls
        // createPageLayoutProperties, while the others only report a fixed identifier.
        propertiesFactory = new PageLayoutProperties.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddPageLayoutPropertiesInternal()";
            }

            @Override
            public PageLayoutProperties createInstance()
            {
                return createPageLayoutProperties();
            }
        };
        propertiesBase = new PageLayoutProperties.Base()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetPageLayoutPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StylePageLayoutPropertiesContentElementData)";
            }
        };
        headerStyleAdd = new HeaderStyleElement.HeaderStyleAddHandle()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddHeaderStyleInternal()";
            }
        };
        headerStyleSet = new HeaderStyleElement.HeaderStyleSetHandle()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetHeaderStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData)";
            }
        };
        footerStyleRead = new FooterStyle.ReadHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddFooterStyleInternal()";
            }
        };
        footerStyleWrite = new FooterStyle.WriteHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetFooterStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData)";
            }
        };
    }

    /**
     * No child is required here, unlike the master page's header and footer, so writeXml writes
     * only the children that were read or added.
     */
    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    public void writeXml(String pref, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(pref, elementName, null);

        // style:name is written whatever its value, and page-usage only for a non-default code.
        // For example, a code parsed from "all" equals DEFAULT_PAGE_USAGE and is omitted.
        writer.writeAttributeString("style:name", pageUsage);
        if (pageUsageValue != DEFAULT_PAGE_USAGE)
            writer.writeAttributeString("style:page-usage", PageUsage.format(pageUsageValue));
        // Children go out in the order properties, header-style, footer-style, whatever order they
        // were read in.
        if (pageLayoutProperties != null)
            pageLayoutProperties.writeXml("style", writer, "page-layout-properties");
        if (headerStyle != null)
            headerStyle.writeXml("style", writer, "header-style");
        if (footerStyle != null)
            footerStyle.writeXml("style", writer, "footer-style");

        writer.writeEndElement();
    }

    /**
     * The factory field is null until initDelegates has run.
     */
    public final PageLayoutProperties.Factory getPropertiesDelegate() {return propertiesFactory;}
    private PageLayoutProperties.Factory propertiesFactory;
    private PageLayoutProperties createPageLayoutProperties()
    {
        // Allows one properties object: it throws if one already exists, whether read from XML or
        // created earlier through the factory. Otherwise it creates, stores and returns an empty
        // one.
        if (pageLayoutProperties != null)
            throw new BaseException("Only one <page_layout_properties> element can be added.");
        pageLayoutProperties = new PageLayoutProperties();
        return pageLayoutProperties;
    }

    public final String getName() {return pageUsage;}
    public final void setName(String value) {pageUsage = value;}
    public final PageLayoutProperties getPageLayoutProperties() {return pageLayoutProperties;}
}
