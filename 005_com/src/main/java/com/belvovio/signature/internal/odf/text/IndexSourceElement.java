/*
 * Reads and writes an index-source XML element that holds scope, tab-stop and caption attributes
 * plus optional title and entry template children. readXml first passes the attributes to
 * parseAttributes, which matches each qualified name against INDEX_SOURCE_ATTRIBUTES. It then
 * walks the child nodes up to the matching end element, building IndexTitleTemplate and
 * EntryTemplate objects from the same reader and skipping anything else. writeXml opens the
 * element and writes each attribute only when it differs from the value initAttributeDefaults
 * gives it. It then writes whichever children are present and closes the element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.xml.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class IndexSourceElement
    extends ShapeElementBase
{
    /**
     * Integer code from IndexScope.parse; writeXml leaves the attribute out while this equals
     * DEFAULT_SCOPE.
     */
    private int indexScope;
    private boolean relativeTabStop;
    private boolean useCaption;
    private String captionSequenceName;
    /**
     * Code from DataLabelType.parse; 0 is the default, and writeXml does not write the attribute
     * for it.
     */
    private int captionSequenceFormat;
    /**
     * The templates are set only when readXml meets the matching child element, and writeXml
     * writes each one only when it is non-null.
     */
    private IndexTitleTemplate titleTemplate;
    private EntryTemplate entryTemplate;
    private IndexTitleTemplate.IndexTitleFactory titleTemplateAdder;
    private IndexTitleTemplate.IndexTitleSetter titleTemplateSetter;
    private EntryTemplate.EntryTemplateFactory entryTemplateAdder;
    private EntryTemplate.EntryTemplateSetter entryTemplateSetter;

    /**
     * Parsed once when the class loads. writeXml compares codes, so an input scope that parses to
     * this same code is left out on output.
     */
    public static final int DEFAULT_SCOPE = IndexScope.parse("document");

    /**
     * readXml looks up indices 0 and 1 by a child's local name, and parseAttributes looks up
     * indices 2 to 6 by an attribute's qualified name. The order here must stay aligned with the
     * case labels in both switches.
     */
    private static final NameTable INDEX_SOURCE_ATTRIBUTES = new NameTable(
        "index-title-template",
        "table-index-entry-template",
        "text:index-scope",
        "text:relative-tab-stop-position",
        "text:use-caption",
        "text:caption-sequence-name",
        "text:caption-sequence-format");

    @Override protected void readXml(XmlReader reader)
    {
        // Captured before parseAttributes moves the reader onto the attributes, so the end-element
        // test below compares against this element's own name.
        final String outerName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no end tag, so reading on would run into the next sibling.
        if (reader.isEmptyElement())
            return;

        boolean done = false;

        // after a skipped element the reader already stands on the next node
        while (done && !reader.isEof() || reader.read())
        {
            // end element (15) of the element being read
            if (reader.getNodeType() == 15
                && StringUtils.equalsNullSafe(reader.getLocalName(), outerName))
            {
                break;
            }

            done = false;

            // element (1)
            if (reader.getNodeType() == 1)
            {
                switch (INDEX_SOURCE_ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The template reads its own subtree from the shared reader. done stays
                        // false, so the next pass calls read() to move on from wherever the
                        // template stopped.
                        titleTemplate = new IndexTitleTemplate(reader);
                        continue;
                    case 1:
                        entryTemplate = new EntryTemplate(reader);
                        continue;
                    default:
                        // Example: with children <x/><y/>, skipping x leaves the reader on y, and
                        // done=true lets the loop test y without reading past it.
                        reader.skip();
                        done = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes and must not reach either lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean done = true;
            choice100:
            {
                // First lookup uses the name as written, prefix included, e.g. "text:use-caption".
                switch (INDEX_SOURCE_ATTRIBUTES.indexOf(reader.getName()))
                {
                    case 2:
                        indexScope = IndexScope.parse(reader.getValue());
                        break;
                    case 3:
                        relativeTabStop = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 4:
                        useCaption = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 5:
                        captionSequenceName = reader.getValue();
                        break;
                    case 6:
                        captionSequenceFormat = DataLabelType.parse(reader.getValue());
                        break;
                    default:
                        // No match by the written name, so the code falls through to a second
                        // lookup on the name that resolveQualifiedName returns.
                        done = false;
                        break choice100;
                }
            }

            if (done)
                continue;
            final String ns = resolveQualifiedName(reader);

            choice101:
            {
                // An attribute that matches neither lookup is ignored without error.
                switch (INDEX_SOURCE_ATTRIBUTES.indexOf(ns))
                {
                    case 2:
                        indexScope = IndexScope.parse(reader.getValue());
                        break;
                    case 3:
                        relativeTabStop = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 4:
                        useCaption = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 5:
                        captionSequenceName = reader.getValue();
                        break;
                    case 6:
                        captionSequenceFormat = DataLabelType.parse(reader.getValue());
                        break;
                }
            }
        }

        // Moves the reader from its last attribute back to the element, where readXml's
        // isEmptyElement check and child loop expect it.
        reader.moveToElement();
    }

    public IndexSourceElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public IndexSourceElement()
    {
        resetState();
    }

    @Override protected void initAttributeDefaults()
    {
        indexScope = DEFAULT_SCOPE;
        // relativeTabStop and useCaption default to true, so writeXml writes them only when they
        // are false.
        relativeTabStop = true;
        useCaption = true;
        captionSequenceFormat = 0;
    }

    @Override protected void initDelegates()
    {
        // Each of the four anonymous objects overrides only getDelegateId, returning a fixed
        // identifier string.
        titleTemplateAdder = new IndexTitleTemplate.IndexTitleFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.AddIndexTitleTemplateInternal()";
            }
        };

        titleTemplateSetter = new IndexTitleTemplate.IndexTitleSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }
        };

        entryTemplateAdder = new EntryTemplate.EntryTemplateFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.AddTableIndexEntryTemplateInternal()";
            }
        };

        entryTemplateSetter = new EntryTemplate.EntryTemplateSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableIndexSourceElementData.SetTableIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData)";
            }
        };
    }

    @Override protected void initChildElements()
    {
    }

    @Override public void writeXml(String ns, XmlWriter writer, String name)
    {
        // Every attribute below must be written before the first child template, because once
        // child content starts the writer can no longer add to the start tag.
        writer.writeStartElement(ns,  name, null);

        if (indexScope != DEFAULT_SCOPE)
        {
            writer.writeAttributeString("text:index-scope", IndexScope.toXmlValue(indexScope));
        }

        if (!relativeTabStop)
        {
            writer.writeAttributeString("text:relative-tab-stop-position", relativeTabStop ? "true" : "false");
        }

        if (!useCaption)
        {
            writer.writeAttributeString("text:use-caption", useCaption ? "true" : "false");
        }

        if (captionSequenceName != null)
        {
            writer.writeAttributeString("text:caption-sequence-name", captionSequenceName);
        }

        if (captionSequenceFormat != 0)
        {
            writer.writeAttributeString("text:caption-sequence-format", DataLabelType.toXmlValue(captionSequenceFormat));
        }

        if (titleTemplate != null)
        {
            // Children are written with the "text" prefix and fixed local names, whatever ns the
            // caller passed for this element.
            titleTemplate.writeXml("text", writer, "index-title-template");
        }

        if (entryTemplate != null)
        {
            entryTemplate.writeXml("text", writer, "table-index-entry-template");
        }

        writer.writeEndElement();
    }
}
