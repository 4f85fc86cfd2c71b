/*
 * Reads and writes a bibliography-configuration element. The prefix, suffix, language, country and
 * sort-algorithm strings and two flags come from attributes, and each sort-key child is appended
 * to sortKeys. readXml pulls attributes through readAttributes, which leaves the reader back on
 * the element, then walks the children up to the matching end node, skipping everything but sort
 * keys. writeXml writes numberedEntries and sortByPosition only when they differ from their
 * initDefaults values, then nests each sort key with the "text" prefix.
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

public class BibliographyConfigurationElementData extends ElementBase
{
    private String prefix;
    private String suffix;
    private boolean numberedEntries;
    private boolean sortByPosition;
    private String language;
    private String country;
    private String sortAlgorithm;
    /**
     * Created in initDefaults and appended to by readXml without a null check; it keeps document
     * order and duplicates.
     */
    private GenericList<SortKey> sortKeys;
    /**
     * Both delegate fields are filled in initDelegates and only return a fixed identifier string
     * from getDelegateId.
     */
    private SortKey.ElementFactory addSortKeyDelegate;
    private SortKey.SortKeyAppender appendSortKeyDelegate;
    /**
     * Index 0 is the child local name used by readXml, and indices 1 to 7 are the qualified
     * attribute names used by readAttributes. The case numbers in both methods depend on this
     * order.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("sort-key", "text:prefix", "text:suffix", "text:numbered-entries", "text:sort-by-position", "fo:language", "fo:country", "text:sort-algorithm");
    
    /**
     * localName is taken before readAttributes moves the reader, so the loop can stop on a type-15
     * node with that same local name. An empty element stops after its attributes.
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
            // Sort keys match on local name alone, so any prefix works. Every other type-1 child
            // is skipped with its subtree and is lost when written back.
            switch (BibliographyConfigurationElementData.ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    final SortKey sortKey = new SortKey(xmlReader);
                    this.sortKeys.addItem(sortKey);
                    continue;
                }
                default: {
                    xmlReader.skip();
                    b = true;
                    continue;
                }
            }
        }
    }
    
    /**
     * Attributes with the xmlns prefix are skipped. The rest are matched first by raw name, then
     * by the resolved name, and anything still unmatched is ignored. The two flags are parsed with
     * XmlConvert.toBoolean, and the other values are stored as given.
     */
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean b = true;
            switch (BibliographyConfigurationElementData.ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
                case 1: {
                    this.prefix = xmlReader.getValue();
                    break;
                }
                case 2: {
                    this.suffix = xmlReader.getValue();
                    break;
                }
                case 3: {
                    this.numberedEntries = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 4: {
                    this.sortByPosition = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 5: {
                    this.language = xmlReader.getValue();
                    break;
                }
                case 6: {
                    this.country = xmlReader.getValue();
                    break;
                }
                case 7: {
                    this.sortAlgorithm = xmlReader.getValue();
                    break;
                }
                default: {
                    b = false;
                    break;
                }
            }
            if (b) {
                continue;
            }
            // retry with the namespace-resolved attribute name
            switch (BibliographyConfigurationElementData.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(xmlReader))) {
                case 1: {
                    this.prefix = xmlReader.getValue();
                    continue;
                }
                case 2: {
                    this.suffix = xmlReader.getValue();
                    continue;
                }
                case 3: {
                    this.numberedEntries = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 4: {
                    this.sortByPosition = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 5: {
                    this.language = xmlReader.getValue();
                    continue;
                }
                case 6: {
                    this.country = xmlReader.getValue();
                    continue;
                }
                case 7: {
                    this.sortAlgorithm = xmlReader.getValue();
                    continue;
                }
            }
        }
        // Puts the reader back on the element, which the isEmptyElement check in readXml depends
        // on.
        xmlReader.moveToElement();
    }
    
    public BibliographyConfigurationElementData(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public BibliographyConfigurationElementData() {
        this.resetState();
    }
    
    /**
     * numberedEntries false and sortByPosition true are exactly the values writeXml leaves out.
     * The string fields stay null and are omitted as well.
     */
    @Override
    protected void initDefaults() {
        this.numberedEntries = false;
        this.sortByPosition = true;
        this.sortKeys = new GenericList<SortKey>();
    }
    
    @Override
    protected void initDelegates() {
        this.addSortKeyDelegate = new SortKey.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyConfigurationElementData.AddSortKeyInternal()";
            }
        };
        this.appendSortKeyDelegate = new SortKey.SortKeyAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyConfigurationElementData.AppendSortKeyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SortKeyElementData)";
            }
        };
    }
    
    @Override
    protected void completeInit() {
    }
    
    /**
     * s is the prefix and s2 the local name of this element. Sort keys are always nested as "text"
     * "sort-key", in list order, after all attributes.
     */
    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        xmlWriter.writeStartElement(s, s2, null);
        if (this.prefix != null) {
            xmlWriter.writeAttributeString("text:prefix", this.prefix);
        }
        if (this.suffix != null) {
            xmlWriter.writeAttributeString("text:suffix", this.suffix);
        }
        // Since each flag is written only when non-default, this ternary always yields "true", and
        // the one for sortByPosition below always yields "false".
        if (this.numberedEntries) {
            xmlWriter.writeAttributeString("text:numbered-entries", this.numberedEntries ? "true" : "false");
        }
        if (!this.sortByPosition) {
            xmlWriter.writeAttributeString("text:sort-by-position", this.sortByPosition ? "true" : "false");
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
        // Disposing in finally releases the iterator even if a sort key's writeXml throws.
        final Iterator<SortKey> iterator = this.sortKeys.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final SortKey sortKey = iterator.next();
                sortKey.writeXml("text", xmlWriter, "sort-key");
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
