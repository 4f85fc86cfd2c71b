/*
 * Reads and writes a subtotal rules element: three boolean attributes, an optional sort-groups
 * child and a list of subtotal-rule children. readXml parses the attributes, then dispatches each
 * child element by its local name, building a SortByElement or a SubtotalRule from the reader and
 * skipping any other element until its own end tag is reached. writeXml writes the attributes,
 * each with its own default handling, then the sort-groups child if one exists, then each rule in
 * list order. With the values from initDefaults, the element carries only
 * table:case-sensitive="false".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.TypeHelper;

import java.util.Iterator;

public class SubtotalRules extends ElementBase
{
    // (default: true)
    private boolean bindStylesToContent;
    // (default: false)
    private boolean caseSensitive;
    // (default: false)
    private boolean pageBreaksOnGroupChange;
    // Subelements
    private SortByElement sortGroups;
    /**
     * Kept in document order; each rule holds its own subtotal fields.
     */
    private GenericList<SubtotalRule> subtotalRules;
    /**
     * Delegate objects built by initDelegates; each one only reports a fixed identifier string
     * through getDelegateId.
     */
    private SortByElement.SortByOrderDelegate addSortGroupsDelegate;
    private SortByElement.SortByOrderAltDelegate setSortGroupsDelegate;
    private SubtotalRule.AddSubtotalFieldDelegate addSubtotalRuleDelegate;
    private SubtotalRule.AppendSubtotalFieldDelegate appendSubtotalRuleDelegate;

    /**
     * Indices 0 and 1 name child elements, which readXml matches by local name; indices 2 to 4
     * name attributes, which parseAttributes matches.
     */
    private static final NameTable KEYS = new NameTable(
        "sort-groups", "subtotal-rule", "table:bind-styles-to-content", "table:case-sensitive",
        "table:page-breaks-on-group-change");

    @Override
    protected void readXml(XmlReader reader)
    {
        String startXmlName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // True right after reader.skip(), which already moves past the skipped subtree; the next
        // pass then checks isEof instead of calling read(), so the node that skip landed on is
        // examined rather than passed over.
        boolean activeElement = false;
        // Node type 15 is an end element, 1 is an element
        while ((activeElement && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startXmlName)))
        {
            activeElement = false;
            if (reader.getNodeType() == 1)
            {
                switch (KEYS.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // A second sort-groups child replaces the first, so only the last one read
                        // is kept.
                        sortGroups = new SortByElement(reader);
                        break;
                    case 1:
                    {
                        // Reading a nested rule also consumes its subtotal-field children through
                        // SubtotalRule.readXml.
                        SubtotalRule newElement = new SubtotalRule(reader);
                        subtotalRules.addItem(newElement);
                        break;
                    }
                    default:
                        reader.skip();
                        activeElement = true;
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

            boolean hasValue = true;
            // The attribute is looked up by its name as written first; if that misses, the name
            // from resolveQualifiedName gets a second lookup with the same cases.
            switch (KEYS.indexOf(reader.getName()))
            {
                case 2:
                    bindStylesToContent = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    caseSensitive = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    pageBreaksOnGroupChange = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    hasValue = false;
                    break;
            }

            if (!hasValue)
            {
                String attrName = resolveQualifiedName(reader);
                switch (KEYS.indexOf(attrName))
                {
                    case 2:
                        bindStylesToContent = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 3:
                        caseSensitive = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 4:
                        pageBreaksOnGroupChange = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element, which readXml needs before
        // it checks isEmptyElement.
        reader.moveToElement();
    }

    public SubtotalRules(XmlReader reader)
    {
        readFrom(reader);
    }

    public SubtotalRules()
    {
        resetState();
    }

    // Hook
    @Override protected void initDefaults()
    {
        // caseSensitive is left at the Java default of false; sortGroups stays null until a
        // sort-groups child is read, and writeXml checks for that.
        bindStylesToContent = true;
        pageBreaksOnGroupChange = false;
        subtotalRules = new GenericList<SubtotalRule>();
    }

    // Hook
    @Override protected void initDelegates()
    {
        addSortGroupsDelegate = new SortByElement.SortByOrderDelegate() {
            @Override public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AddSortGroupsInternal()";
            }
        };

        setSortGroupsDelegate = new SortByElement.SortByOrderAltDelegate() {
            @Override public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.SetSortGroupsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortGroupsElementData)";
            }
        };

        addSubtotalRuleDelegate = new SubtotalRule.AddSubtotalFieldDelegate() {
            @Override public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AddSubtotalRuleInternal()";
            }
        };

        appendSubtotalRuleDelegate = new SubtotalRule.AppendSubtotalFieldDelegate() {
            @Override public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AppendSubtotalRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData)";
            }
        };
    }

    // Hook
    @Override protected void initChildren()
    {
    }

    @Override
    public void writeXml(String namespacePrefix, XmlWriter writer, String xmlName)
    {
        writer.writeStartElement(namespacePrefix, xmlName, null);

        // Written only when it differs from the default true, so inside this branch the ternary
        // always yields false; bindStylesToContent = false produces
        // table:bind-styles-to-content="false", while true produces no attribute.
        if (!bindStylesToContent)
            writer.writeAttributeString("table:bind-styles-to-content", bindStylesToContent ? "true" : "false");
        // Always written, whether the value is true or false.
        writer.writeAttributeString("table:case-sensitive", caseSensitive ? "true" : "false");
        // Written only when true, the opposite of the default false, so the value written here is
        // always true.
        if (pageBreaksOnGroupChange)
            writer.writeAttributeString("table:page-breaks-on-group-change", pageBreaksOnGroupChange ? "true" : "false");

        // sort-groups is written before every subtotal-rule, whatever order the children had when
        // they were read.
        if (sortGroups != null)
            sortGroups.writeXml("table", writer, "sort-groups");
        Iterator iterator = subtotalRules.getEnumerator();
        try
        {
            while (iterator.hasNext())
                ((SubtotalRule)iterator.next()).writeXml("table", writer, "subtotal-rule");
        }
        finally
        {
            // Disposing in finally releases the enumerator even when a rule's write throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Empty abstract delegate types with no members.
     */
    public abstract static class AppendSubtotalRuleDelegate extends Delegate
    {
    }

    public abstract static class AddSubtotalRuleDelegate extends Delegate
    {
    }
}
