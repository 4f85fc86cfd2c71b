/*
 * Reads and writes an alphabetical-index source element. Its attributes go into flag and string
 * fields, a title-template child goes into indexTitleTemplate, and each entry-template child is
 * appended to entryTemplates. readXml first pulls the attributes through readAttributes, which
 * must leave the reader back on the element. It then walks the children until the matching end
 * node. writeXml writes the same data back, but writes each flag only when it differs from its
 * initDefaults value, so default flags produce no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AlphabeticalIndexSourceElementData extends ElementBase
{
    /**
     * Holds a value from IndexScope.fromXmlValue; DOCUMENT_SCOPE is both the default and the one
     * value writeXml leaves out.
     */
    private int indexScope;
    private boolean relativeTabStopPosition;
    private boolean ignoreCase;
    private String mainEntryStyleName;
    private boolean alphabeticalSeparators;
    private boolean combineEntries;
    private boolean combineEntriesWithDash;
    private boolean combineEntriesWithPp;
    private boolean useKeysAsEntries;
    private boolean capitalizeEntries;
    private boolean commaSeparated;
    private String language;
    private String country;
    private String sortAlgorithm;
    /**
     * Null until a title-template child is read; while null, writeXml writes no title template.
     */
    private IndexTitleTemplate indexTitleTemplate;
    /**
     * Created in initDefaults. readXml appends to it without a null check, so initDefaults must
     * have run before readXml.
     */
    private GenericList<IndexEntryTemplate> entryTemplates;
    /**
     * Each of the four delegate fields is filled in initDelegates with an anonymous object whose
     * only shown behaviour is returning a fixed identifier string from getDelegateId.
     */
    private IndexTitleTemplate.IndexTitleFactory addIndexTitleTemplateDelegate;
    private IndexTitleTemplate.IndexTitleSetter setIndexTitleTemplateDelegate;
    private IndexEntryTemplate.Templates addEntryTemplateDelegate;
    private IndexEntryTemplate.PatternBase appendEntryTemplateDelegate;
    /**
     * The scope parsed from "document", used as the initDefaults value and as the scope writeXml
     * omits.
     */
    public static final int DOCUMENT_SCOPE = IndexScope.fromXmlValue("document");
    /**
     * Lookup is by position. Indices 0 and 1 are child-element local names matched in readXml, and
     * 2 to 15 are qualified attribute names matched in readAttributes. Every case number below
     * depends on this order, so inserting or moving a name shifts all later cases.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("index-title-template", "alphabetical-index-entry-template", "text:index-scope", "text:relative-tab-stop-position", "text:ignore-case", "text:main-entry-style-name", "text:alphabetical-separators", "text:combine-entries", "text:combine-entries-with-dash", "text:combine-entries-with-pp", "text:use-keys-as-entries", "text:capitalize-entries", "text:comma-separated", "fo:language", "fo:country", "text:sort-algorithm");
    
    /**
     * localName is captured before readAttributes moves the reader onto attributes, so the end
     * test can recognise this element's own closing node. An empty element stops right after its
     * attributes. Otherwise the loop ends on a type-15 node with that local name, or when read()
     * fails, and nodes of any type other than 1 are passed over.
     */
    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String localName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean b = false;
        // after a skip the reader already stands on the next node
        while ((b && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName)) {
                break;
            }
            b = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // Children match on local name alone, so the prefix does not matter. A second title
            // template replaces the first, while entry templates accumulate in document order with
            // duplicates kept.
            switch (AlphabeticalIndexSourceElementData.ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    this.indexTitleTemplate = new IndexTitleTemplate(xmlReader);
                    continue;
                }
                case 1: {
                    final IndexEntryTemplate indexEntryTemplate = new IndexEntryTemplate(xmlReader);
                    this.entryTemplates.addItem(indexEntryTemplate);
                    continue;
                }
                // Any other child is dropped together with its subtree and so is not written back
                // by writeXml.
                default: {
                    xmlReader.skip();
                    b = true;
                    continue;
                }
            }
        }
    }
    
    /**
     * Attributes with the xmlns prefix are namespace declarations and are skipped; names matched
     * by neither lookup are ignored.
     */
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean b = true;
            // The first lookup uses the raw qualified name, e.g. "text:ignore-case". Indices 0 and
            // 1 have no case here, so an attribute carrying a child-element name is ignored. Flags
            // go through XmlConvert.toBoolean, while the style name, language, country and sort
            // algorithm are stored as given.
            switch (AlphabeticalIndexSourceElementData.ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
                case 2: {
                    this.indexScope = IndexScope.fromXmlValue(xmlReader.getValue());
                    break;
                }
                case 3: {
                    this.relativeTabStopPosition = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 4: {
                    this.ignoreCase = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 5: {
                    this.mainEntryStyleName = xmlReader.getValue();
                    break;
                }
                case 6: {
                    this.alphabeticalSeparators = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 7: {
                    this.combineEntries = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 8: {
                    this.combineEntriesWithDash = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 9: {
                    this.combineEntriesWithPp = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 10: {
                    this.useKeysAsEntries = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 11: {
                    this.capitalizeEntries = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 12: {
                    this.commaSeparated = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 13: {
                    this.language = xmlReader.getValue();
                    break;
                }
                case 14: {
                    this.country = xmlReader.getValue();
                    break;
                }
                case 15: {
                    this.sortAlgorithm = xmlReader.getValue();
                    break;
                }
                default: {
                    b = false;
                    break;
                }
            }
            // b stays true only when the raw name found a case, so the second lookup runs only for
            // names the first one missed.
            if (b) {
                continue;
            }
            // retry with the namespace-resolved attribute name
            switch (AlphabeticalIndexSourceElementData.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(xmlReader))) {
                case 2: {
                    this.indexScope = IndexScope.fromXmlValue(xmlReader.getValue());
                    continue;
                }
                case 3: {
                    this.relativeTabStopPosition = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 4: {
                    this.ignoreCase = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 5: {
                    this.mainEntryStyleName = xmlReader.getValue();
                    continue;
                }
                case 6: {
                    this.alphabeticalSeparators = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 7: {
                    this.combineEntries = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 8: {
                    this.combineEntriesWithDash = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 9: {
                    this.combineEntriesWithPp = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 10: {
                    this.useKeysAsEntries = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 11: {
                    this.capitalizeEntries = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 12: {
                    this.commaSeparated = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 13: {
                    this.language = xmlReader.getValue();
                    continue;
                }
                case 14: {
                    this.country = xmlReader.getValue();
                    continue;
                }
                case 15: {
                    this.sortAlgorithm = xmlReader.getValue();
                    continue;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which the isEmptyElement
        // check and the child loop in readXml rely on.
        xmlReader.moveToElement();
    }
    
    /**
     * Fills the object from the element the reader stands on, through the inherited readFrom.
     */
    public AlphabeticalIndexSourceElementData(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public AlphabeticalIndexSourceElementData() {
        this.resetState();
    }
    
    /**
     * These defaults are exactly the flag values writeXml omits: DOCUMENT_SCOPE, true for
     * relativeTabStopPosition, combineEntries and combineEntriesWithPp, and false for every other
     * flag. The string fields and indexTitleTemplate are not set here.
     */
    @Override
    protected void initDefaults() {
        this.indexScope = AlphabeticalIndexSourceElementData.DOCUMENT_SCOPE;
        this.relativeTabStopPosition = true;
        this.ignoreCase = false;
        this.alphabeticalSeparators = false;
        this.combineEntries = true;
        this.combineEntriesWithDash = false;
        this.combineEntriesWithPp = true;
        this.useKeysAsEntries = false;
        this.capitalizeEntries = false;
        this.commaSeparated = false;
        this.entryTemplates = new GenericList<IndexEntryTemplate>();
    }
    
    @Override
    protected void initDelegates() {
        this.addIndexTitleTemplateDelegate = new IndexTitleTemplate.IndexTitleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.AddIndexTitleTemplateInternal()";
            }
        };
        this.setIndexTitleTemplateDelegate = new IndexTitleTemplate.IndexTitleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }
        };
        this.addEntryTemplateDelegate = new IndexEntryTemplate.Templates() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.AddAlphabeticalIndexEntryTemplateInternal()";
            }
        };
        this.appendEntryTemplateDelegate = new IndexEntryTemplate.PatternBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.AppendAlphabeticalIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexEntryTemplateElementData)";
            }
        };
    }
    
    @Override
    protected void completeInit() {
    }
    
    /**
     * s is the prefix and s2 the local name, with a null namespace, as the nested calls below show
     * with "text" and "index-title-template". Attributes come first, then the title template, then
     * the entry templates in list order.
     */
    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        xmlWriter.writeStartElement(s, s2, null);
        // Each flag is written only when it differs from its default, so its ternary can yield
        // just one text. For example, relativeTabStopPosition defaults to true and can only be
        // written as "false", while ignoreCase defaults to false and can only be written as
        // "true".
        if (this.indexScope != AlphabeticalIndexSourceElementData.DOCUMENT_SCOPE) {
            xmlWriter.writeAttributeString("text:index-scope", IndexScope.toXmlValue(this.indexScope));
        }
        if (!this.relativeTabStopPosition) {
            xmlWriter.writeAttributeString("text:relative-tab-stop-position", this.relativeTabStopPosition ? "true" : "false");
        }
        if (this.ignoreCase) {
            xmlWriter.writeAttributeString("text:ignore-case", this.ignoreCase ? "true" : "false");
        }
        // String attributes have no default and are written whenever they are non-null.
        if (this.mainEntryStyleName != null) {
            xmlWriter.writeAttributeString("text:main-entry-style-name", this.mainEntryStyleName);
        }
        if (this.alphabeticalSeparators) {
            xmlWriter.writeAttributeString("text:alphabetical-separators", this.alphabeticalSeparators ? "true" : "false");
        }
        if (!this.combineEntries) {
            xmlWriter.writeAttributeString("text:combine-entries", this.combineEntries ? "true" : "false");
        }
        if (this.combineEntriesWithDash) {
            xmlWriter.writeAttributeString("text:combine-entries-with-dash", this.combineEntriesWithDash ? "true" : "false");
        }
        if (!this.combineEntriesWithPp) {
            xmlWriter.writeAttributeString("text:combine-entries-with-pp", this.combineEntriesWithPp ? "true" : "false");
        }
        if (this.useKeysAsEntries) {
            xmlWriter.writeAttributeString("text:use-keys-as-entries", this.useKeysAsEntries ? "true" : "false");
        }
        if (this.capitalizeEntries) {
            xmlWriter.writeAttributeString("text:capitalize-entries", this.capitalizeEntries ? "true" : "false");
        }
        if (this.commaSeparated) {
            xmlWriter.writeAttributeString("text:comma-separated", this.commaSeparated ? "true" : "false");
        }
        if (this.language != null) {
            xmlWriter.writeAttributeString("fo:language", this.language);
        }
        if (this.country != null) {
            xmlWriter.writeAttributeString("fo:country", this.country);
        }
        if (this.sortAlgorithm != null) {
            xmlWriter.writeAttributeString("text:sort-algorithm", this.sortAlgorithm);
        }
        // Children always get the prefix "text", whatever prefix s this element was given.
        if (this.indexTitleTemplate != null) {
            this.indexTitleTemplate.writeXml("text", xmlWriter, "index-title-template");
        }
        // The finally block disposes the iterator if it implements Disposable, even when a child's
        // writeXml throws.
        final Iterator<IndexEntryTemplate> iterator = this.entryTemplates.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final IndexEntryTemplate indexEntryTemplate = iterator.next();
                indexEntryTemplate.writeXml("text", xmlWriter, "alphabetical-index-entry-template");
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }
}
