/*
 * Models the attributes and two templates of an ODF illustration index source element. It reads
 * them from an XmlReader and writes them back with an XmlWriter. readAttributes fills the five
 * attribute fields, then readXml walks the child nodes and builds the title and entry templates
 * from them. writeXml emits each attribute only when it differs from the value initDefaults
 * assigns, and then writes whichever templates exist. One NameTable serves both the child-element
 * and the attribute lookups, with the position of a name in the table acting as the switch key.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class IllustrationIndexSource extends ElementBase {
    /**
     * Integer code produced by IndexScope.parse; DOCUMENT is the default, and writeXml leaves the
     * attribute out when the field holds it.
     */
    private int indexScope;
    private boolean relativeTabStop;
    private boolean useCaption;
    private String captionSequenceName;
    /**
     * Code produced by DataLabelType.parse and written back through DataLabelType.format; 0 is the
     * default and suppresses the attribute on write.
     */
    private int captionSequenceFormat;
    /**
     * Set only when an index-title-template child is read; while null, writeXml writes no title
     * template.
     */
    private StyleNameElement2 titleTemplate;
    /**
     * Set only when an illustration-index-entry-template child is read; while null, no entry
     * template is written.
     */
    private IndexEntryContentElement entryTemplate;
    /**
     * The four handler fields are assigned in initDelegates, and each overrides only getDelegateId
     * with a fixed string.
     */
    private StyleNameElement2.TargetHandler indexTitleAdder;
    private StyleNameElement2.SourceHandler indexTitleSetter;
    private IndexEntryContentElement.IndexEntryFactory entryTemplateAdder;
    private IndexEntryContentElement.IndexEntryBuilder entryTemplateSetter;
    /**
     * Computed once, at class initialisation, from the string "document"; it is both the default
     * scope and the value writeXml compares against.
     */
    public static final int DOCUMENT = IndexScope.parse("document");
    /**
     * The index of an entry is the case label used below: 0 and 1 are child local names matched in
     * readXml, and 2 to 6 are prefixed attribute names matched in readAttributes. Reordering
     * entries would silently rewire both switches.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("index-title-template", "illustration-index-entry-template", "text:index-scope", "text:relative-tab-stop-position", "text:use-caption", "text:caption-sequence-name", "text:caption-sequence-format");

    @Override
    protected void readXml(XmlReader reader) {
        // Becomes true after reader.skip(), which already leaves the reader on the following node,
        // so the loop tests that node instead of calling read() and stepping past it.
        Boolean skipCurrent = false;
        // Captured before readAttributes moves onto the attributes, so the end-element test
        // compares against this element's own name.
        String startName = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag, so entering the loop would consume the siblings that
        // follow it.
        if (reader.isEmptyElement()) {
            return;
        }
        // read child nodes until the matching end element (node type 15)
        while ((skipCurrent && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), startName))) {
            skipCurrent = false;
            // Only element starts are dispatched here; text, comments and other node types fall
            // through, and the next read() passes over them.
            if (reader.getNodeType() == 1) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // The child constructor consumes its own subtree; skipCurrent stays false,
                        // so the loop advances with read(). A second title template replaces the
                        // first.
                        titleTemplate = new StyleNameElement2(reader);
                        skipCurrent = false;
                        break;
                    case 1:
                        // Like the title template, a repeated entry template overwrites the
                        // earlier one.
                        entryTemplate = new IndexEntryContentElement(reader);
                        skipCurrent = false;
                        break;
                    default:
                        // An unrecognised child is dropped together with its subtree, so it is not
                        // written back.
                        reader.skip();
                        skipCurrent = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            // Only an attribute named exactly "xmlns" is passed over here; other names go through
            // the lookups.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            // Here the flag records whether the local-name lookup matched; only the default branch
            // clears it.
            boolean skipCurrent = true;
            switch (ELEMENT_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 2:
                    // Example: the value "document" parses to DOCUMENT, which writeXml then omits.
                    indexScope = IndexScope.parse(reader.getAttributeValue());
                    break;
                case 3:
                    relativeTabStop = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;
                case 4:
                    useCaption = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;
                case 5:
                    captionSequenceName = reader.getAttributeValue();
                    break;
                case 6:
                    captionSequenceFormat = DataLabelType.parse(reader.getAttributeValue());
                    break;
                default:
                    skipCurrent = false;
                    break;
            }
            // The table stores the attributes with their text: prefix, so when the bare local name
            // finds nothing, the name from resolveQualifiedName is tried. An attribute missing
            // from both lookups is ignored.
            if (!skipCurrent) {
                // not matched by local name, retry with the qualified name
                switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 2:
                        indexScope = IndexScope.parse(reader.getAttributeValue());
                        break;
                    case 3:
                        relativeTabStop = XmlConvert.toBoolean(reader.getAttributeValue());
                        break;
                    case 4:
                        useCaption = XmlConvert.toBoolean(reader.getAttributeValue());
                        break;
                    case 5:
                        captionSequenceName = reader.getAttributeValue();
                        break;
                    case 6:
                        captionSequenceFormat = DataLabelType.parse(reader.getAttributeValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so readXml's
        // isEmptyElement check and child reading start from the element itself.
        reader.moveToElement();
    }

    /**
     * Builds the object from the reader's current element through ElementBase.readFrom.
     */
    public IllustrationIndexSource(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an object without XML input through ElementBase.resetState.
     */
    public IllustrationIndexSource() {
        resetState();
    }

    /**
     * These are exactly the values writeXml treats as defaults. An object left at them writes a
     * bare element, unless captionSequenceName or a template has been set.
     */
    @Override
    protected void initDefaults() {
        indexScope = DOCUMENT;
        relativeTabStop = true;
        useCaption = true;
        captionSequenceFormat = 0;
    }

    @Override
    protected void initDelegates() {
        // The four anonymous handlers differ only in the identifier string their getDelegateId
        // returns.
        indexTitleAdder = new StyleNameElement2.TargetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.AddIndexTitleTemplateInternal()";
            }
        };
        indexTitleSetter = new StyleNameElement2.SourceHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }
        };
        entryTemplateAdder = new IndexEntryContentElement.IndexEntryFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.AddIllustrationIndexEntryTemplateInternal()";
            }
        };
        entryTemplateSetter = new IndexEntryContentElement.IndexEntryBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IllustrationIndexSourceElementData.SetIllustrationIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // No namespace URI is passed, so the element is written with the caller's prefix and local
        // name only.
        writer.writeStartElement(prefix, localName, null);
        // Example: a scope parsed from "document" equals DOCUMENT and is skipped; any other scope
        // is formatted back through IndexScope.format.
        if (indexScope != DOCUMENT) {
            writer.writeAttributeString("text:index-scope", IndexScope.format(indexScope));
        }
        // Written only when false, because true is the default, so the attribute never carries
        // "true".
        if (!relativeTabStop) {
            writer.writeAttributeString("text:relative-tab-stop-position", relativeTabStop ? "true" : "false");
        }
        if (!useCaption) {
            writer.writeAttributeString("text:use-caption", useCaption ? "true" : "false");
        }
        // A null name writes nothing, while an empty string is still written as an attribute.
        if (captionSequenceName != null) {
            writer.writeAttributeString("text:caption-sequence-name", captionSequenceName);
        }
        if (captionSequenceFormat != 0) {
            writer.writeAttributeString("text:caption-sequence-format", DataLabelType.format(captionSequenceFormat));
        }
        // All attributes have to come before the first child element. The templates are written
        // with the fixed text prefix, whatever prefix the caller passed.
        if (titleTemplate != null) {
            titleTemplate.writeXml("text", writer, "index-title-template");
        }
        if (entryTemplate != null) {
            entryTemplate.writeXml("text", writer, "illustration-index-entry-template");
        }
        writer.writeEndElement();
    }
}
