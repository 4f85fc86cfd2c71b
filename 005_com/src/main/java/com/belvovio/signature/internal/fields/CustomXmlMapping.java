package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.StringMap;
import com.belvovio.signature.internal.pdf.XmlDomHelper;
import com.belvovio.signature.internal.pdf.XmlReader;

/**
 Represents XML mapping for the content control.
 */
public class CustomXmlMapping
        implements Cloneable {

    // <summary>
    // Represents XML path expressed in a subset of the XPATH syntax.
    // </summary>
    private String xPath;

    // <summary>
    // Represents the prefix mapping information that shall be used with the XPATH
    // expression.
    // </summary>
    private String prefixMappings;

    // <summary>
    // Represents the unique identifier for the custom XML part that shall be bound
    // to by this CustomXmlDataStorage Part element
    // </summary>
    private String pendingStoreItemId;

    // Represent the custom XML data storage part of the current xml mapping
    private Entity customXmlPart;

    // Represent structured document tag which current xml mapping belongs to
    private StructuredDocumentTag contentControl;

    // Content of the document properties
    private byte[] cachedProperties;

    private static StringMap propertyNames;

    static {
        // Maps the local names of core-property XML elements to built-in property names. setValue
        // uses it only for core properties, and a name missing here ends in an exception.
        propertyNames = new StringMap(false);
        propertyNames.add("title", "Title");
        propertyNames.add("subject", "Subject");
        propertyNames.add("creator", "Author");
        propertyNames.add("keywords", "Keywords");
        propertyNames.add("description", "Comments");
        propertyNames.add("category", "Category");
        propertyNames.add("contentStatus", "ContentStatus");
    }

    /**
     Initializes a new instance of the CustomXmlMapping class.
     */
    CustomXmlMapping(StructuredDocumentTag control) {
        // The store id and the part are left unset, so a fresh mapping reports isEmpty as true.
        this.xPath = "";
        this.prefixMappings = "";
        this.contentControl = control;
    }

    /// <summary>
    /// Make clone of current Custom XML mapping and associate it with new document tag.
    /// </summary>
    final CustomXmlMapping withControl(StructuredDocumentTag newControl) {
        // A shallow clone: the part, the cached bytes and the strings are shared, and only the
        // control is replaced.
        CustomXmlMapping result = (CustomXmlMapping) memberwiseClone();
        result.contentControl = newControl;

        return result;
    }

    final void resolvePart() {
        // If the lookup fails the part becomes null, and the id then comes only from
        // pendingStoreItemId.
        this.customXmlPart = findPart(getStoreItemId());
    }

    /// <summary>
    /// Checks the pending identifier, resolves it for document entity, updates the part.
    /// </summary>
    final void setMapping(String pendingStoreItemId, String xPath, String prefixMappings) {
        this.prefixMappings = prefixMappings;
        this.xPath = xPath;


        if (StringHelper2.isNotEmpty(pendingStoreItemId)) {
            this.customXmlPart = findPart(pendingStoreItemId);
        } else {
            this.customXmlPart = null;
        }

        // The pending id is kept only while unresolved; once a part is found the id is read from
        // that part.
        this.pendingStoreItemId = this.customXmlPart == null ? pendingStoreItemId : "";
    }

    final List selectNodes(Document2 document)
            throws Exception {
        return collectNodes(document);
    }

    /**
     Sets the XPath expression of the mapping.
     */
    final void setXPath(String xPath) {
        this.xPath = xPath;
    }

    final void setValue(String value)
            throws Exception {
        // Find the appropriate xml element for current structured document tag
        if (isEmpty()) {
            throw new IllegalStateException("XML mapping is not defined.");
        }

        Document2 document = this.contentControl.getMainDocument();

        // Core and extended properties are written through the built-in properties, not through a
        // custom XML part.
        if (isCoreProperties() || isExtendedProperties()) {
            String propertyName = null;
            if (isCoreProperties() || isExtendedProperties()) {
                // The check ignores case. Any path containing COREPROPERTIES also satisfies the
                // extended check.
                if ((this.xPath == null) ||
                        (isCoreProperties() && !this.xPath.toUpperCase().contains("COREPROPERTIES")) ||
                        (isExtendedProperties() && !this.xPath.toUpperCase().contains("PROPERTIES"))) {
                    propertyName = null;
                } else {
                    // A backslash is used only when the path has no forward slash.
                    int separatorIndex = this.xPath.lastIndexOf('/');
                    if (separatorIndex < 0) {
                        separatorIndex = this.xPath.lastIndexOf('\\');
                    }

                    if (separatorIndex < 0) {
                        propertyName = null;
                    } else {
                        int bracketIndex = this.xPath.lastIndexOf('[');
                        // A bracket before the last separator belongs to an earlier step, so the
                        // name runs to the end of the path instead.
                        if ((bracketIndex < 0) || (bracketIndex < separatorIndex)) {
                            bracketIndex = this.xPath.length();
                        }
                        // For example, "/ns0:coreProperties[1]/dc:title[1]" gives "dc:title", then
                        // "title" after the prefix is dropped, then "Title" from the map.
                        propertyName = this.xPath.substring(separatorIndex + 1, separatorIndex + 1 + (bracketIndex - separatorIndex - 1));

                        int colonIndex = propertyName.indexOf(':');
                        if (colonIndex >= 0) {
                            propertyName = propertyName.substring(colonIndex + 1);
                        }

                        if (isCoreProperties()) {
                            // Extended property names are used as written; core names must map, or
                            // they become null.
                            propertyName = propertyNames.containsKey(propertyName) ? propertyNames.get(propertyName) : null;
                        }
                    }
                }
            }

            if (!StringHelper2.isNotEmpty(propertyName)) {
                throw new IllegalStateException("Cannot find document property.");
            }

            BuiltInDocumentProperties properties = document.getBuiltInProperties();
            properties.getAttribute(propertyName).setValue(value);

            if (isCoreProperties()) {
                // Drops the cached core XML so the next selectNodes rebuilds it with the new
                // value.
                this.cachedProperties = null;
            }
        } else {
            // Unlike selectNodes, there is no fallback to other parts when the id is not found.
            Entity customXmlPart = document.getFontTable().findById(getStoreItemId());
            if (customXmlPart == null) {
                throw new IllegalStateException("Custom XML part is not found.");
            }

            List list = parseNodes(customXmlPart.getData());
            if (list.size() > 0) {
                // Only the first match is changed, but its whole owner document is written back
                // into the part.
                Node node = (Node) list.get(0);
                node.setTextContent(value);
                ByteSource stream = new ByteSource();
                XmlDomHelper.write(node.getOwnerDocument(), stream);
                customXmlPart.setData(stream.toArray());
            } else {
                throw new IllegalStateException("XML node is not found.");
            }
        }
    }

    // <summary>
    // Find appropriate xml part for mapping for the current structured document tag.
    // </summary>
    private Entity findPart(String storeItemId) {
        // Returns null when the control's owner container is not a Document2.
        Document2 doc = Adapters.as(this.contentControl.getOwnerContainer(), Document2.class);
        if (doc != null) {
            return doc.getFontTable().findById(storeItemId);
        } else {
            return null;
        }
    }

    // <summary>
    // Select all nodes based on the current XPath expression.
    //
    // Core and Extended document properties are not accessible as custom XML Data Storage Parts
    // explore them individually.
    //
    // If storage part is not found, the parts are searched in turn
    // until one of them has corresponding nodes.
    // </summary>
    private List collectNodes(Document2 document)
            throws Exception {
        List list = new ArrayList();

        if (isCoreProperties()) {
            list = parseNodes(getCoreXml(document.getBuiltInProperties()));
        } else if (isExtendedProperties()) {
            list = parseNodes(getExtendedXml(document.getBuiltInProperties()));
        } else {
            // When the id resolves to no part, the parts are tried in iteration order and the
            // first with any match wins. If none matches, the list is empty.
            if (document.getFontTable().findById(getStoreItemId()) == null) {
                for (Iterator partIt = document.getFontTable().iterator(); partIt.hasNext(); ) {
                    Entity customXmlPart = (Entity) partIt.next();
                    list = parseNodes(customXmlPart.getData());
                    if (list.size() > 0) {
                        break;
                    }
                }
            } else {
                list = parseNodes(document.getFontTable().findById(getStoreItemId()).getData());
            }
        }

        return list;
    }

    // <summary>
    // Reconstruct core document properties.
    // </summary>
    // <param name="props"></param>
    // <returns></returns>
    private byte[] getCoreXml(BuiltInDocumentProperties props)
            throws Exception {
        // Built once and cleared only by setValue. Other changes to built-in properties are not
        // seen until then.
        if (this.cachedProperties == null) {
            ByteSource stream = new ByteSource();
            PageSizeUtil writer = new PageSizeUtil(stream, true);
            Adapters.writeCoreProperties(
                    writer,
                    props.getTitle(),
                    props.getSubject(),
                    props.getAuthor(),
                    props.getKeywords(),
                    props.getComments(),
                    props.getLastSavedBy(),
                    Integer.toString(props.getRevisionNumber()),
                    props.getLastPrintedValue(),
                    props.getCreateTimeValue(),
                    props.getLastSavedTimeValue(),
                    props.getCategory(),
                    props.getContentStatus());
            this.cachedProperties = stream.toArray();
        }

        return this.cachedProperties;
    }

    // <summary>
    // Reconstruct extended document properties.
    // </summary>
    // <param name="props"></param>
    // <returns></returns>
    private static byte[] getExtendedXml(BuiltInDocumentProperties props)
            throws Exception {
        // Rebuilt on every call with only Manager and Company, so other extended properties never
        // match.
        ByteSource stream = new ByteSource();
        PageSizeUtil writer = new PageSizeUtil(stream, true);
        writer.startDocument("Properties");
        writer.writeAttribute("xmlns", "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties");
        writer.writeAttribute("xmlns:vt", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
        writer.writeElement("Manager", props.getManager());
        writer.writeElementString("Company", props.getCompany());
        writer.endDocument();
        return stream.toArray();
    }

    private List parseNodes(byte[] data)
            throws Exception {
        List list = new ArrayList();
        // Parse and selection errors are swallowed, so callers see an empty list rather than an
        // exception.
        try {
            Document document = XmlDomHelper.parse(new ByteSource(data), true);
            list = XmlDomHelper.selectNodes(document.getDocumentElement(), getXPath(), getPrefixMap());
            // A relative path with no matches is retried as absolute. For example, "root/item"
            // becomes "/root/item".
            if (0 == list.size() && !getXPath().startsWith("/")) {
                list = XmlDomHelper.selectNodes(document.getDocumentElement(), StringHelper.format("/{0}", getXPath()), getPrefixMap());
            }

            // A match in this namespace is replaced by its TermInfo/TermName child, using the
            // prefix the map assigns to that namespace.
            if ((list.size() > 0) && "http://schemas.microsoft.com/office/infopath/2007/PartnerControls".equals(((Node) list.get(0)).getNamespaceURI())) {
                // The prefix stays empty if no mapping uses the namespace.
                String prefix = "";
                for (Map.Entry item : (Set<Map.Entry>) getPrefixMap().entrySet()) {
                    if ("http://schemas.microsoft.com/office/infopath/2007/PartnerControls".equals((String) item.getValue())) {
                        prefix = (String) item.getKey();
                        break;
                    }
                }

                // For example, xPath "/a/b" with prefix "pc" gives "/a/b/pc:TermInfo/pc:TermName".
                String termPath = StringHelper.format("{0}/{1}:TermInfo/{1}:TermName", getXPath(), prefix);
                list = XmlDomHelper.selectNodes(document.getDocumentElement(), termPath, getPrefixMap());
            }
        } catch (Exception ignored) {
        }

        return list;
    }

    /// <summary>
    /// Gets the prefix mappings used to evaluate the XPath expression.
    /// </summary>
    public String getPrefixMappings() {
        return this.prefixMappings;
    }

    /// <summary>
    /// Represents XML path expressed in a subset of the XPATH syntax.
    /// </summary>
    public String getXPath() {
        return this.xPath;
    }

    /**
     Gets the associated Custom XML Property Part.
     */
    public Entity getCustomXmlPart() {
        // Resolves the pending id lazily. On success it becomes null, which isNotEmpty treats the
        // same as the "" used elsewhere.
        if ((this.customXmlPart == null) && StringHelper2.isNotEmpty(this.pendingStoreItemId)) {
            this.customXmlPart = findPart(this.pendingStoreItemId);
            if (this.customXmlPart != null) {
                this.pendingStoreItemId = null;
            }
        }

        return this.customXmlPart;
    }

    /// <summary>
    /// Checks whether the mapping refers to the core document properties.
    /// </summary>
    final boolean isCoreProperties() {
        // Compared against one fixed store item id; collectNodes then builds the XML from built-in
        // properties instead of looking up a part.
        return "{6C3C8BC8-F283-45AE-878A-BAB7291924A1}".equals(getStoreItemId());
    }

    /// <summary>
    /// Checks whether the mapping refers to the extended document properties.
    /// </summary>
    private boolean isExtendedProperties() {
        return "{6668398D-A668-4E3E-A5EB-62B293D839F1}".equals(getStoreItemId());
    }

    /// <summary>
    /// Represents the unique identifier for the custom XML part that shall be bound
    /// to by this CustomXmlDataStorage Part element.
    /// </summary>
    public String getStoreItemId() {
        // A resolved part's id takes precedence. The result is never null, and "" means no id.
        if (this.customXmlPart != null) {
            return this.customXmlPart.getId();
        } else if (StringHelper2.isNotEmpty(this.pendingStoreItemId)) {
            return this.pendingStoreItemId;
        } else {
            return "";
        }
    }

    /// <summary>
    /// Defines new store item id.
    /// </summary>
    /// <param name="value"></param>
    final void setStoreItemId(String value) {
        this.customXmlPart = findPart(value);
        this.pendingStoreItemId = this.customXmlPart == null ? value : "";
    }

    /// <summary>
    /// Checks that current xml mapping is applicable for the structured document tag which
    /// it belongs to.
    /// </summary>
    final boolean isApplicable() {
        if (isEmpty()) {
            return false;
        }

        // Applicable for SDT types 11, 7, 8, 2 and 13, or for document part content or
        // XML-mappable controls.
        if (this.contentControl.getSdtType() != 11 &&
                this.contentControl.getSdtType() != 7 &&
                this.contentControl.getSdtType() != 8 &&
                this.contentControl.getSdtType() != 2 &&
                this.contentControl.getSdtType() != 13 &&
                this.contentControl.isDocumentPartContent() == false &&
                this.contentControl.isXmlMappable() == false) {
            return false;
        }

        return true;
    }

    /// <summary>
    /// Checks that current mapping has any xml node(s) details.
    /// </summary>
    final boolean isEmpty() {
        // Empty only when the path, the prefix mappings, the pending id and the part are all
        // absent.
        return (StringHelper2.isNotEmpty(this.xPath) == false && StringHelper2.isNotEmpty(this.prefixMappings) == false &&
                StringHelper2.isNotEmpty(this.pendingStoreItemId) == false && this.customXmlPart == null);
    }

    /// <summary>
    /// Get dictionary of namespace prefix keys and namespace Uri values.
    /// Used by XML dom when select nodes.
    /// </summary>
    /// <returns></returns>
    private HashMap getPrefixMap() {
        if (!StringHelper2.isNotEmpty(getPrefixMappings())) {
            // A null map is passed on to node selection when there are no prefix mappings.
            return null;
        }

        // The mappings text is spliced in as attributes of a dummy element, and each attribute
        // read becomes one entry keyed by its local name. Malformed text fails here, and
        // parseNodes swallows that failure.
        XmlReader reader = new XmlReader(
                "<?xml version='1.0' encoding='utf-8' standalone='yes'?><map " + getPrefixMappings() + "/>", null);
        HashMap dictionary = new HashMap();
        reader.start();
        while (reader.next(false)) {
            dictionary.put(reader.getLocalName(), reader.getValue());
        }

        return dictionary;
    }

    protected Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

}
