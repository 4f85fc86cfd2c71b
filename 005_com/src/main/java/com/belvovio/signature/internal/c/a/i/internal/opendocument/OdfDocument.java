/*
 * Reads an OpenDocument drawing package through ArchiveReader and exposes its page size, pages,
 * styles and metadata as object nodes. load must run first. It reads the page size from
 * styles.xml, collects the draw:page elements from content.xml, then gathers the style elements
 * and builds the page layout from the "textbody" style chain. The page and style node lists are
 * shared state that the page and style lookups read, including the mappers called back with this
 * instance. Each page element becomes a shape object from OdfElementFactory and is filled by the
 * reader that OdfObjectMapping.resolve returns.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocument;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.DocumentProperties;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.DrawingStyle;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupContainerShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TextShape;
import com.belvovio.signature.internal.drawing.internal.xml.XmlAttribute;
import com.belvovio.signature.internal.drawing.internal.xml.XmlDocument;
import com.belvovio.signature.internal.drawing.internal.xml.XmlNamespaceManager;
import com.belvovio.signature.internal.drawing.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.drawing.internal.xml.XmlNodeList;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.drawing.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.components.graphics.imaging.internal.odf.ArchiveReader;
import com.belvovio.signature.internal.components.graphics.imaging.internal.odf.DocumentMetaImporter;
import com.belvovio.signature.internal.c.a.i.internal.graphicmap.OdfElementFactory;
import com.belvovio.signature.internal.c.a.i.internal.graphicmap.OdfObjectMapping;
import com.belvovio.signature.internal.opendocument.formulas.OdStyleConverter;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;

import java.util.Iterator;

public class OdfDocument {
    /**
     * Cache of pages built by getPageByName, keyed by the name exactly as passed; names that are
     * not found are never stored.
     */
    private final Dictionary2<String, GroupContainerShape> pagesByName = new Dictionary2<>();
    private final ObjectList<XmlAttribute> styleItems = new ObjectList<>();
    /**
     * Archive opened by load and reused by getStream, getMetadata and the style loading.
     */
    private ArchiveReader odfPackage;
    private DrawingStyle pageLayout;
    private int width;
    private int height;
    /**
     * draw:page elements from content.xml; null until load reaches loadContent, and getPageCount
     * and loadPage treat null as no pages.
     */
    private XmlNodeList pageNodes;
    /**
     * Flat list of style elements: children of office:styles from styles.xml come first, then
     * children of office:automatic-styles from content.xml. Lookups take the first match, so on a
     * repeated name the styles.xml entry wins.
     */
    private ObjectList<XmlAttributeNode> styleNodes;

    public DrawingStyle getPageLayout() {
        return this.pageLayout;
    }

    public void setPageLayout(DrawingStyle value) {
        this.pageLayout = value;
    }

    public int getWidth() {
        return this.width;
    }

    void setWidth(int value) {
        this.width = value;
    }

    public int getHeight() {
        return this.height;
    }

    void setHeight(int value) {
        this.height = value;
    }

    public int getPageCount() {
        return this.pageNodes != null ? this.pageNodes.getCount() : 0;
    }

    public ObjectNode[] loadPage(int index) {
        if (this.pageNodes == null)
            return null;

        // An index past the last page returns null instead of throwing. An empty array comes back
        // when the factory makes nothing for the element name.
        if (this.pageNodes.getCount() - 1 < index)
            return null;

        ObjectList<ObjectNode> list = new ObjectList<>();
        XmlAttributeNode node = this.pageNodes.item(index);
        // Top-level page objects get no parent; the mapping reader fills the page from the element
        // and is passed this document so nested content can be resolved through it.
        ObjectNode page = OdfElementFactory.create(node.getName(), null);
        if (page != null) {
            OdfObjectMapping.resolve(page).read(this, page, node);
            list.addItem(page);
        }
        return list.toArray(new ObjectNode[0]);
    }

    /**
     * Turns each node into an object and appends it to list in node order; nodes the factory
     * cannot create are skipped silently.
     */
    public void appendPages(XmlNodeList nodes, ObjectList<ObjectNode> list, ObjectNode parent) {
        XmlAttributeNode ann_node = null;
        Iterator enum_ = null;
        try {
            enum_ = nodes.getEnumerator();
            while (enum_.hasNext()) {
                ann_node = (XmlAttributeNode) enum_.next();
                // Node type 3 is the DOM text node, which becomes a TextShape; elements go to the
                // factory with the given parent.
                ObjectNode page = ann_node.getNodeType() == 3 ? new TextShape() : OdfElementFactory.create(ann_node.getName(), parent);
                if (page != null) {
                    OdfObjectMapping.resolve(page).read(this, page, ann_node);
                    list.addItem(page);
                }
            }

        }
        finally {
            // Disposes the enumerator when it supports it, even if reading a node throws; the
            // other loops here end the same way.
            if (TypeHelper.isInstanceOf(enum_, Disposable.class)) {
                ((Disposable) enum_).dispose();
            }

        }

    }

    /**
     * Format check that opens its own reader on the stream instead of using the loaded package.
     */
    public static boolean isOpenDocument(ByteStream stream) {
        ArchiveReader reader = new ArchiveReader(stream);
        if (!reader.isArchive())
            return false;

        boolean flag = reader.hasEntry("styles.xml");
        // The archive must hold styles.xml or content.xml; with neither it is rejected.
        if (!flag && !reader.hasEntry("content.xml"))
            return false;


        float width = 0F;
        float height = 0F;
        float[] WNrefParam = {width};
        float[] HNrefParam = {height};
        // Page size is checked only when styles.xml exists. With content.xml alone the
        // short-circuit skips readPageSize and the result is true; with styles.xml the size must
        // come out positive.
        flag = !flag || readPageSize(reader, WNrefParam, HNrefParam);
        width = WNrefParam[0];
        height = HNrefParam[0];

        return flag;
    }

    /**
     * Returns false when the page size cannot be read or content.xml holds no draw:page element;
     * width and height are set only after the size check passes.
     */
    public boolean load(ByteStream stream) {
        this.odfPackage = new ArchiveReader(stream);
        float width = 0F;
        float height = 0F;
        float[] WNrefParam = {width};
        float[] HNrefParam = {height};
        boolean flag = !readPageSize(this.odfPackage, WNrefParam, HNrefParam);
        width = WNrefParam[0];
        height = HNrefParam[0];
        if (flag) {
            return false;
        }

        // The size in cm is scaled by 39.4 and rounded. The default 21 by 29.7 gives 827.4 and
        // 1170.18, stored as 827 and 1170.
        setWidth(TypeHelper.toInt(MathUtils.round(width * 39.4F)));
        setHeight(TypeHelper.toInt(MathUtils.round(height * 39.4F)));

        return loadContent();
    }

    /**
     * Gathers the attributes of the named style and its parent chain into items, and does nothing
     * when no style nodes were loaded. The namespace manager is built on the first style node's
     * owner document so the "style:*" query in collectStyleChain can resolve the style prefix.
     */
    public void collectStyle(String styleName, ObjectList<XmlAttribute> items, int level) {
        String sn = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
        String prefix = "style";
        if (this.styleNodes.size() > 0) {
            XmlNamespaceManager mgr = new XmlNamespaceManager(this.styleNodes.get_Item(0).getOwnerDocument().getNameTable());
            mgr.addNamespace(prefix, sn);
            collectStyleChain(styleName, items, mgr, level);
        }

    }

    /**
     * Linear search for the first style node whose attribute key equals val, or null; the style
     * list exists only after load has built it.
     */
    public XmlAttributeNode findStyleNode(String key, String val) {
        Iterator enum_ = null;
        try {
            enum_ = this.styleNodes.getEnumerator();
            while (enum_.hasNext()) {
                XmlAttributeNode node = (XmlAttributeNode) enum_.next();
                if (StringHelper.areEqual(SvgTransformParser.getAttributeValue(node.getAttributes(), key), val))
                    return node;
            }

        }
        finally {
            if (TypeHelper.isInstanceOf(enum_, Disposable.class)) {
                ((Disposable) enum_).dispose();
            }

        }

        return null;
    }

    /**
     * Builds a group shape from the named element on first request and caches it. A name with no
     * match returns null and is searched again on every call.
     */
    public GroupContainerShape getPageByName(String name) {
        if (!this.pagesByName.containsKey(name)) {
            XmlAttributeNode node = findPageNode(name);
            if (node != null) {
                GroupContainerShape ob = new GroupContainerShape(null);
                OdfObjectMapping.resolve(ob).read(this, ob, node);
                this.pagesByName.addItem(name, ob);
                return ob;
            }

            return null;
        }

        return this.pagesByName.get_Item(name);
    }

    public MemoryStream getStream(String name) {
        // Opens any archive entry by name; the package exists only after load.
        return this.odfPackage.openEntry(name);
    }

    public DocumentProperties getMetadata() {
        String url = "meta.xml";
        DocumentProperties meta = new DocumentProperties(null);
        // The query matches every office element in meta.xml in document order. Fewer than two
        // matches returns empty properties; otherwise only the second match is imported.
        XmlNodeList nodes = queryNodes(this.odfPackage, url, "office", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "//office:*");
        if (nodes.getCount() < 2)
            return meta;

        new DocumentMetaImporter().read(this, meta, nodes.item(1));
        return meta;
    }

    /**
     * Success depends only on finding at least one page; styles and page layout are loaded either
     * way.
     */
    private boolean loadContent() {
        String url = "content.xml";
        this.pageNodes = queryNodes(this.odfPackage, url, "draw", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "//draw:page");
        loadStyles(this.odfPackage);
        return this.pageNodes.getCount() > 0;
    }

    private XmlAttributeNode findPageNode(String name) {
        // The name is normalized before comparing, while the cache in getPageByName uses the name
        // as passed. Matching compares the draw:name attribute across the style node list.
        String val = StringHelper.normalize(name);
        Iterator enum_ = null;
        try {
            enum_ = this.styleNodes.getEnumerator();
            while (enum_.hasNext()) {
                XmlAttributeNode node = (XmlAttributeNode) enum_.next();
                if (StringHelper.areEqual(SvgTransformParser.getAttributeValue(node.getAttributes(), "draw:name"), val)) {
                    return node;
                }
            }

        }
        finally {
            if (TypeHelper.isInstanceOf(enum_, Disposable.class)) {
                ((Disposable) enum_).dispose();
            }

        }

        return null;
    }

    private void loadStyles(ArchiveReader pkg) {
        this.styleNodes = new ObjectList<>();
        if (this.odfPackage.hasEntry("styles.xml")) {
            // office:styles is added before the automatic styles so its entries are found first
            // when names repeat.
            addStyleNodes(queryNodes(pkg, "styles.xml", "office", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "//office:styles"));
        }

        addStyleNodes(queryNodes(pkg, "content.xml", "office", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "//office:automatic-styles"));
        ObjectList<XmlAttribute> items = new ObjectList<>();
        // The page layout comes from the "textbody" chain at level 1, so text:list-style children
        // are skipped while collecting.
        collectStyle("textbody", items, 1);
        setPageLayout(OdStyleConverter.applyStyles(items, null, this));
    }

    /**
     * Adds the direct children of each matched container to styleNodes, not the containers
     * themselves; an empty match list adds nothing.
     */
    private void addStyleNodes(XmlNodeList nodes) {
        if (nodes.getCount() <= 0)
            return;
        Iterator enum_ = null;
        try {
            enum_ = nodes.getEnumerator();
            while (enum_.hasNext()) {
                XmlAttributeNode node = (XmlAttributeNode) enum_.next();
                for (int i = 0; i < node.getChildNodes().getCount(); i++) {
                    this.styleNodes.addItem(node.getChildNodes().item(i));
                }
            }

        }
        finally {
            if (TypeHelper.isInstanceOf(enum_, Disposable.class)) {
                ((Disposable) enum_).dispose();
            }

        }

    }

    /**
     * Reports the page size through one-element arrays and returns true only when both values are
     * positive. A styles.xml with no style:page-layout-properties fails with zeros, and without
     * styles.xml the fixed 21 by 29.7 is used. Only the first properties element is read, with
     * values taken in cm.
     */
    private static boolean readPageSize(ArchiveReader pkg, float[] width, float[] height) {
        width[0] = 0;
        height[0] = 0;
        String url = "styles.xml";
        if (pkg.hasEntry(url)) {
            XmlNodeList nodes = queryNodes(pkg, url, "style", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "//style:page-layout-properties");
            if (nodes.getCount() <= 0)
                return false;

            width[0] = SvgTransformParser.getFloatAttribute(nodes.item(0).getAttributes(), "fo:page-width", "cm");
            height[0] = SvgTransformParser.getFloatAttribute(nodes.item(0).getAttributes(), "fo:page-height", "cm");
        }
        else {
            width[0] = 21F;
            height[0] = 29.7F;
        }


        return ((float) width[0]) > 0 && ((float) height[0]) > 0;
    }

    /**
     * Parses one archive entry and runs an XPath query from its root element with one prefix
     * bound; a document with no root element yields null.
     */
    private static XmlNodeList queryNodes(ArchiveReader pkg, String url, String ns, String nsUrl, String xpath) {
        XmlDocument xmlDoc = new XmlDocument();
        xmlDoc.load(pkg.openEntry(url));
        if (xmlDoc.getDocumentElement() == null)
            return null;

        XmlNamespaceManager mgr = new XmlNamespaceManager(xmlDoc.getNameTable());
        mgr.addNamespace(ns, nsUrl);
        return xmlDoc.getDocumentElement().selectNodes(xpath, mgr);
    }

    /**
     * Finds the first style node whose style:name equals styleName and copies the attributes of
     * its first style-namespace child that items lacks by name. It then recurses into
     * style:parent-style-name. Because names already present are skipped, a derived style wins.
     * Example: style A sets fo:color, and its parent B sets fo:color and fo:font-size; items ends
     * with A's colour and B's font size.
     */
    private void collectStyleChain(String styleName, ObjectList<XmlAttribute> items, XmlNamespaceManager mgr, int level) {
        String attrName = "style:name";
        String xPath = "style:*";

        Iterator enum_ = null;
        try {
            enum_ = this.styleNodes.getEnumerator();
            while (enum_.hasNext()) {
                XmlAttributeNode node = (XmlAttributeNode) enum_.next();
                if (!StringHelper.areEqual(SvgTransformParser.getAttributeValue(node.getAttributes(), attrName), styleName))
                    continue;

                XmlAttributeNode node2 = null;
                XmlNodeList nodes = node.selectNodes(xPath, mgr);
                // A matching node without a style:* child, or whose child has no attributes,
                // contributes nothing and its parents are not followed; the loop moves on to later
                // nodes with the same name.
                if (nodes != null && nodes.getCount() > 0) {
                    node2 = nodes.item(0);
                }

                if (node2 == null || node2.getAttributes() == null)
                    continue;

                for (int i = 0; i < node2.getAttributes().size(); i++) {
                    String key = node2.getAttributes().item(i).getName();
                    boolean flag = false;
                    Iterator enum_2 = null;
                    try {
                        enum_2 = items.getEnumerator();
                        while (enum_2.hasNext()) {
                            XmlAttribute item = (XmlAttribute) enum_2.next();
                            if (StringHelper.areEqual(key, item.getName())) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    finally {
                        if (TypeHelper.isInstanceOf(enum_2, Disposable.class)) {
                            ((Disposable) enum_2).dispose();
                        }

                    }

                    // Each newly copied attribute also pulls in the attributes of the style
                    // element's descendants through collectChildStyles.
                    if (!flag) {
                        items.addItem(node2.getAttributes().item(i));
                        collectChildStyles(node, items, level);
                    }

                }

                String name = null;
                name = SvgTransformParser.getAttributeValue(node.getAttributes(), "style:parent-style-name");

                if (!StringHelper.isNullOrEmpty(name)) {
                    collectStyleChain(name, items, mgr, level);
                }

                // Only the first matching node that has a usable child is processed.
                break;
            }

        }
        finally {
            if (TypeHelper.isInstanceOf(enum_, Disposable.class)) {
                ((Disposable) enum_).dispose();
            }

        }

    }

    /**
     * Walks the descendants depth first and appends every attribute of each element that has
     * attributes, with no duplicate check. text:list-style elements and their subtrees are skipped
     * unless level is 2.
     */
    private void collectChildStyles(XmlAttributeNode node, ObjectList<XmlAttribute> items, int level) {
        Iterator enum_ = null;
        try {
            enum_ = node.getChildNodes().getEnumerator();
            while (enum_.hasNext()) {
                XmlAttributeNode ch_node = (XmlAttributeNode) enum_.next();
                if (ch_node.getAttributes() == null)
                    continue;

                if (level != 2 && "text:list-style".equals(ch_node.getName()))
                    continue;

                Iterator enum_2 = ch_node.getAttributes().iterator();
                while (enum_2.hasNext()) {
                    XmlAttribute attribute = (XmlAttribute) enum_2.next();
                    items.addItem(attribute);
                }

                collectChildStyles(ch_node, items, level);
            }

        }
        finally {
            if (TypeHelper.isInstanceOf(enum_, Disposable.class)) {
                ((Disposable) enum_).dispose();
            }

        }

    }
}
