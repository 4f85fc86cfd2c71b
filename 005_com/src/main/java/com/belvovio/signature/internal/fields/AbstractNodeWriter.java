package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.belvovio.signature.internal.util.ByteArrayKey;
import com.belvovio.signature.internal.util.FontOptions;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.util.IndexedList;
import com.belvovio.signature.internal.util.IntSet;
import com.belvovio.signature.internal.util.ObjectIntMap;
import com.belvovio.signature.internal.util.ObjectMap;
import com.belvovio.signature.internal.util.ObjectUtil;
import com.belvovio.signature.internal.util.StringUtil;
import com.belvovio.signature.internal.util.TextUtil;

abstract class AbstractNodeWriter implements DocumentContext2, IndexFunction
{
    AttributeStateStack layoutTracker = new AttributeStateStack();

    /**
     * Ids of lists that must exist in the document.
     */
    ArrayList pageNumbers = new ArrayList();

    ArrayList extraNodes = new ArrayList();

    /**
     * Maps '#'-prefixed shape names to their linked shape references.
     */
    HashMap bookmarkMap = new HashMap();
    
    DocumentSettings settings = new DocumentSettings();

    protected AbstractNodeWriter(DrawingDocument document, LoadOptions2 loadOptions,
        int markupMode, CompatibilityOptions fieldFactory, DocumentContext nodeHandler, ParagraphHandler documentWalker)
    {
        this.paragraphFormat = new ParagraphFormat();
        this.runProperties = new RunProperties2();
        this.glyphCache = new GlyphList();
        this.glyphIndex = new GlyphList();
        this.firstPageText = new GlyphList();
        this.lastPageText = new GlyphList();
        this.byteCache = new ObjectMap();
        this.shapeDefaults = new HashMap();
        this.documentContext = document;
        this.currentNode = document;
        this.nodeBuilder = new MarkupBuilder(loadOptions.getTrustSettings(), markupMode);
        this.loadOptions = loadOptions;
        this.fieldFactory = fieldFactory;
        this.nodeHandler = nodeHandler;
        this.documentWalker = documentWalker;
    }    
    
    protected final void updateShapeZOrder()
    {
        assignZOrder(this.frontShapes);
        assignZOrder(this.backShapes);
    }

    private static void assignZOrder(ArrayList shapes)
    {
        if (shapes.size() == 0) return;
        ZOrderComparator.sortByZOrder(shapes);
        for (int i = 0; i < shapes.size(); i++)
        {
            ((ShapeBase)shapes.get(i)).setZOrder(i);
        }
    }
    
    protected final void resolveShapeIds()
    {
        IntSet temp = new IntSet();
        for (Object obj : shapeList)
        {
            ShapeBase shape = (ShapeBase)obj;
            String template = (String)shape.getShapeAttrs().get(142);
            if (TextUtil.hasText(template) && !StringUtil.equals(shape.getName(), template))
            {
                ShapeBase target = (ShapeBase)this.shapesById.get(template);
                if (target != null && !temp.contains(target.getId()))
                {
                    shape.setShapeAttr(138, target.getId());
                    if (shape.getId() != target.getId()) temp.add(target.getId());
                }
            }
        }
    }

    protected final void linkShapeGroups()
    {
        ShapeLinkResolver.assignLinkedIds(this.shapeIndex, this.linkedShapeIndex);
        for (IndexedList group : (Iterable<IndexedList>)this.linkedShapeIndex.getValues())
        {
            DrawingShape first = (DrawingShape)group.getAt(0);
            int id = first.getLinkKey();
            // A chain whose head is not indexed by key takes its source from the shapes without a key.
            if (this.shapeIndex.get(id) == null)
            {
                if (this.shapesWithoutId.getCount() > id)
                {
                    DrawingShape source = (DrawingShape)this.shapesWithoutId.get(id);
                    ShapeLinkResolver.assignIds(source, group, this.getStyles());
                }
            }
        }
    }

    
    protected final void remapShapeReferences()
    {
        for (Object entry : this.bookmarkMap.entrySet())
        {
            Map.Entry mapEntry = (Map.Entry)entry;
            String key = (String)mapEntry.getKey();
            ShapeBase shape = (ShapeBase)this.shapesById.get(key.substring(1));
            if (shape != null)
            {
                Bounds link = (Bounds)mapEntry.getValue();
                ShapeBase target;
                target = (ShapeBase)this.shapesById.get(link.namespace.substring(1));
                if (target != null)
                {
                    link.x = target.getId();
                }
                target = (ShapeBase)this.shapesById.get(link.localName.substring(1));
                if (target != null)
                {
                    link.y = target.getId();
                }
                shape.getShapeAttrs().setAttr(4156, (Object)mapEntry.getValue());
            }
        }
    }


    
    protected final void applyPageNumberSettings()
    {
        int pageNum;
        if (TextUtil.hasText(firstPageNumberText))
        {
            pageNum = this.hashOf(this.firstPageNumberText, -1);
            if (pageNum >= 0)
                getStyles().getDrawingSettings().firstPageNumber = pageNum;
        }
        if (TextUtil.hasText(lastPageNumberText))
        {
            pageNum = this.hashOf(this.lastPageNumberText, -1);
            if (pageNum >= 0)
                getStyles().getDrawingSettings().lastPageNumber = pageNum;
        }
    }
    
    final byte[] cacheBytes(byte[] data)
    {
        ByteArrayKey key = ObjectUtil.toKey(data);
        byte[] cached = (byte[])this.byteCache.get(key);
        if (cached == null)
        {
            cached = data;
            this.byteCache.put(key, cached);
        }
        return cached;
    }
    
    final void pushNode(CompositeNode newNode)
    {
        currentNode.appendNode(newNode);
        currentNode = newNode;
    }

    final void endNode(int expectedType)
    {
        if (currentNode.getNodeType() != expectedType)
            throw new IllegalStateException(StringUtil.format(
                "End of node is out of sync. Expected {0} but got {1}.",
                Integer.valueOf(expectedType), Integer.valueOf(currentNode.getNodeType())));

        if (currentNode.getNodeType() == 3)
            flushPendingRuns();

        currentNode = currentNode.getParentNode();
    }
    
    final void insertNode(Node4 node)
    {
        if (currentNode.canContain(node))
        {
            insertBefore(node);
        }
        else
        {
            ObjectUtil.addItem(this.pendingRuns, node);
        }
    }

    
    final void flushPendingRuns()
    {
        if (this.pendingRuns.size() == 0) return;
        Paragraph2 p = currentNode.getNodeType() == 8
            ? (Paragraph2)currentNode
            : (Paragraph2)currentNode.selectNode(8, -1, false);
        if (p == null)
        {
            p = new Paragraph2(this.getStyles());
            currentNode.appendChild((Node4)p);
        }
        for (Object obj : this.pendingRuns)
        {
            p.appendNode((Node4)obj);
        }
        this.pendingRuns.clear();
    }
    
    final void addPendingStart(Node4 node)
    {
        ObjectUtil.addItem(this.pendingStartNodes, node);
    }

    final void addPendingEnd(Node4 node)
    {
        ObjectUtil.addItem(this.pendingEndNodes, node);
    }
    
    final void flushPendingStarts()
    {
        Paragraph2 p = ObjectUtil.asType(this.currentNode, Paragraph2.class);
        if (p == null) return;
        for (Object obj : this.pendingStartNodes)
        {
            p.appendChild((Node4)obj);
        }
        this.pendingStartNodes.clear();
    }


    
    final void flushPendingEnds()
    {
        if (this.pendingEndNodes.size() == 0) return;
        StoryNode container = ObjectUtil.asType(this.currentNode, StoryNode.class);
        if (container == null) return;

        Paragraph2 lastPara = container.getLastPart();
        if (lastPara != null && ((Node4)this.pendingEndNodes.get(0)).getNodeType() == 8)
        {
            Paragraph2 src = (Paragraph2)this.pendingEndNodes.get(0);
            while (src.hasChildNodes())
            {
                lastPara.appendChild(src.getFirstChild());
            }
            src.getParaAttrs().copyTo(lastPara.getParaAttrs());
            src.getRunAttrs().copyTo(lastPara.getRunAttrs());
            this.pendingEndNodes.remove(0);
        }

        for (Object obj : this.pendingEndNodes)
        {
            container.appendChild((Node4)obj);
        }
        this.pendingEndNodes.clear();
    }


    
    final void attachHeaderFooter(SectionNode2 section, HeaderFooter hf)
    {
        if (section.getColumnLayout().getByType(hf.getHeaderFooterType()) == null)
        {
            this.addAfter((CompositeNode)section, hf, section.getBody());
        }
        else
        {
            HeaderFooter target = section.getColumnLayout().getByType(hf.getHeaderFooterType());
            target.insertAfter((Node4)new Paragraph2(target.getDocument()), target.getFirstPart());
            while (hf.hasChildNodes())
            {
                target.insertAfter(hf.getLastChild(), target.getFirstChild());
            }
        }
    }
    
    final void insertBefore(Node4 target)
    {
        this.addBefore((CompositeNode)this.currentNode, target, this.currentNode.getLastChild());
    }
    
    
    final void addAfter(CompositeNode parent, Node4 node, Node4 refNode)
    {
        this.addNode(parent, node, refNode, false);
    }

    final void addBefore(CompositeNode parent, Node4 node, Node4 refNode)
    {
        this.addNode(parent, node, refNode, true);
    }

    private void addNode(CompositeNode parent, Node4 node, Node4 refNode, boolean before)
    {
        if (before)
        {
            if (refNode == parent.getLastChild())
                parent.appendNode(node);
            else
                parent.insertBefore(node, refNode);
        }
        else
        {
            parent.insertAfter(node, refNode);
        }
        RowContainer rc = ObjectUtil.asType(node, RowContainer.class);
        if (rc != null)
        {
            RunProperties2 row = rc.getCurrentRow();
            this.layoutTracker.applyTo(row);
        }
    }
    
    @Override
    @Deprecated
    public final int hashOf(Object key, int defaultVal)
    {
        int val = this.intSettings.get(key);
        return ObjectIntMap.isMissing(val) ? defaultVal : val;
    }

    @Deprecated
    
    public final void setHash(Object key, int value)
    {
        this.intSettings.set(key, value);
    }
    
    @Override
    @Deprecated
    public DrawingDocument getStyles()
    {
        return this.documentContext;
    }
    
            

    @Override
    @Deprecated
    public abstract WmlElementReader getSettings();
    
    @Override
    @Deprecated
    public abstract byte[] getEmbeddedData(String imageId) throws Exception;
    
    @Override
    @Deprecated
    public abstract String resolveUri(String relationId);
    
    @Override
    @Deprecated
    public final void removeNode(ShapeBase shape) 
    {
        if (this.frontShapeMode) ObjectUtil.addItem(this.frontShapes, shape);
        else ObjectUtil.addItem(this.backShapes, shape);
    }


    @Override
    public final void putNode(String id, ShapeBase shape)
    {
        this.shapesById.put(id, shape);
        ObjectUtil.addItem(this.shapeList, shape);
    }
    
    final void registerShape(ShapeBase shape)
    {
        if (shape == null) return;
        if (shape.getParentLink().getKind() != 8) return;
        DrawingShape drawingShape = (DrawingShape)shape;
        if (drawingShape.getTextBoxFormat() != null && shape.getLinkKey() == 0)
        {
            this.shapesWithoutId.set(this.shapesWithoutId.getCount(), (Object)shape);
        }
        if (shape.getShapeKey() > 0)
        {
            this.shapeIndex.set(shape.getShapeKey(), (Object)shape);
        }
        if (shape.getLinkKey() > 0)
        {
            if (this.linkedShapeIndex.get(shape.getLinkKey()) == null)
            {
                this.linkedShapeIndex.set(shape.getLinkKey(), (Object)new IndexedList());
            }
            IndexedList group = (IndexedList)this.linkedShapeIndex.get(shape.getLinkKey());
            group.set(shape.getLinkSequence(), (Object)shape);
        }
    }
    
    @Override
    public final ShapeBase getNode(String id)
    {
        return (ShapeBase)this.shapesById.get(id);
    }
    
    @Override
    public final void putResult(String key, ShapeDefaults style)
    {
        if (TextUtil.hasText(key))
        {
            this.shapeDefaults.put(key, style);
        }
    }
    
    @Override
    public final ShapeDefaults getResult(String key)
    {
        ShapeDefaults result = null;
        if (key.startsWith("#"))
        {
            key = key.substring(1);
        }
        if (TextUtil.hasText(key))
        {
            result = (ShapeDefaults)this.shapeDefaults.get(key);
        }
        return result;
    }
    @Override
    @Deprecated
    public abstract void clearNodes() throws Exception;
    
    final CompositeNode getCurrentNode()
    {
        return this.currentNode;
    }
    
    abstract boolean isTableOpen();

    abstract boolean isRowOpen();

    abstract Footnote createCellRange(int rangeId, int offset);

    abstract void addField(Comment field);
    
    abstract Comment getFieldAt(int idx);

    abstract boolean isFieldBased();
    
    final void setCurrentNodeRaw(CompositeNode node)
    {
        this.currentNode = node;
    }
    
    final void setFrontShapeMode(boolean front)
    {
        this.frontShapeMode = front;
    }

    
    final GlyphList getFirstPageText()
    {
        return this.firstPageText;
    }
    
    final GlyphList getLastPageText()
    {
        return this.lastPageText;
    }

    
    @Override
    public final boolean isTrackRevisions()
    {
        return this.trackChanges;
    }
    
    @Override
    public final void setTrackRevisions(boolean trackRevisions)
    {
        this.trackChanges = trackRevisions;
    }

    
    final void reportEvent(int eventType, int code, String description)
    {
        if (this.loadOptions.getTrustSettings() != null)
        {
            WarningSources event = new WarningSources(eventType, code, description);
            this.loadOptions.getTrustSettings().warning(event);
        }
    }

    final void reportWarning(String description)
    {
        this.reportEvent(0x1000000, 14, description);
    }
    
    final void pushNode(StructuredDocumentTag node)
    {
        if (node.getLevel() == 1)
        {
            this.pushNode((CompositeNode)node);
        }
        this.nodeBuilder.addNode(node);
    }
    
    final void flushPending(CompositeNode parent) 
    {
        this.nodeBuilder.flushPending(parent);
    }
    
    final void processStructure(StructuredDocumentTag node, Paragraph2 table)
    {
        if (node.getLevel() == 1)
        {
            this.endNode(node.getNodeType());
        }
        this.nodeBuilder.processNode(node, table);
    }
    
    final void finishNodeWriting()
    {
        this.nodeBuilder.applyMarkup();
    }
    
    final void runWalker(boolean addSectionMark) throws Exception
    {
        this.documentWalker.process(this, this.settings);
        if (addSectionMark) this.sectionMarked = true;
    }

    
    final void withCurrentNode(CompositeNode node) throws Exception
    {
        this.flushPendingRuns();
        CompositeNode savedNode = this.currentNode;
        this.currentNode = node;
        this.nodeHandler.readBody(this);
        this.flushPendingRuns();
        this.currentNode = savedNode;
    }
    
    final void writeDocumentStart()
    {
        this.endNode(3);
        this.endNode(2);
        this.pushNode((CompositeNode)new SectionNode2(this.getStyles()));
        this.pushNode((CompositeNode)new Body(this.getStyles()));
    }
    // Creates each missing list; the first one also creates the shared list style.
    protected final void ensurePageStyles()
    {
        for (int i = 0; i < this.pageNumbers.size(); ++i)
        {
            int sectionId = (Integer)this.pageNumbers.get(i);
            if (this.getStyles().getFields().getListById(sectionId) == null)
            {
                ListDefinition ld = new ListDefinition(this.getStyles(), sectionId);
                if (this.pageStyle == null)
                {
                    int styleId = this.getStyles().getFields().getNextId();
                    this.pageStyle = new ListStyle(this.getStyles(), styleId, 2, styleId);
                    this.getStyles().getFields().addStyle(this.pageStyle);
                    AbstractNodeWriter.configureLevel(this.pageStyle.getLevels().getLevel(0), "\u0000.", 36, 720, -720);
                    AbstractNodeWriter.configureLevel(this.pageStyle.getLevels().getLevel(1), "\u0001.", 72, 1440, -720);
                    AbstractNodeWriter.configureLevel(this.pageStyle.getLevels().getLevel(2), "\u0002.", 108, 2160, -720);
                    AbstractNodeWriter.configureLevel(this.pageStyle.getLevels().getLevel(3), "\u0003.", 144, 2880, -720);
                    AbstractNodeWriter.configureLevel(this.pageStyle.getLevels().getLevel(4), "\u0004.", 180, 3600, -720);
                    AbstractNodeWriter.configureLevel(this.pageStyle.getLevels().getLevel(5), "\u0005.", 216, 4320, -720);
                    AbstractNodeWriter.configureLevel(this.pageStyle.getLevels().getLevel(6), "\u0006.", 252, 5040, -720);
                    AbstractNodeWriter.configureLevel(this.pageStyle.getLevels().getLevel(7), "\u0007.", 288, 5760, -720);
                    AbstractNodeWriter.configureLevel(this.pageStyle.getLevels().getLevel(8), "\b.", 324, 6480, -720);
                }
                else
                {
                    for (int lvl = 0; lvl < 9; ++lvl)
                    {
                        ListLevelInfo listLevel = new ListLevelInfo(ld.getDocument(), lvl);
                        listLevel.isLegal = true;
                        ObjectUtil.addItem(ld.getLevelOverrides(), listLevel);
                    }
                }
                ld.setStyleId(this.pageStyle.getListId());
                this.getStyles().getFields().addDefinition(ld);
            }
        }
    }
    
    private static void configureLevel(ListLevel level, String fmt, int minIndent, int pageWidth, int firstLineIndent)
    {
        level.setNumberStyle(0);
        level.setNumberFormat(fmt);
        TabStopCollection tabs = new TabStopCollection();
        tabs.addTabStop(new TabStop2(minIndent * 20, 6, 0));
        level.getTabs().setTabStops(tabs);
        level.getTabs().setLeftIndent(pageWidth);
        level.getTabs().setFirstLineIndent(firstLineIndent);
    }
    

    private ObjectMap byteCache;
    private HashMap shapeDefaults;

    private GlyphList firstPageText;
    private GlyphList lastPageText;
    
    abstract boolean isSectionBased();
    final boolean getPreserveSpace()
    {
        return this.preserveSpace;
    }
    final void setPreserveSpace(boolean value)
    {
        this.preserveSpace = value;
    }
    final LoadOptions2 getDocumentModel()
    {
        return this.loadOptions;
    }
    final CompatibilityOptions getFieldFactory()
    {
        return fieldFactory;
    }

    private MarkupBuilder nodeBuilder;

    
    final SectionTracker getNodeBuilder()
    {
        return this.nodeBuilder.getTree();
    }
    
    public final FontOptions getFontOptions()
    {
        return this.fontOptions;
    }
    
    public final void setFontOptions(FontOptions value)
    {
        this.fontOptions = value;
    }
    
    final TypedAttribute getContextState()
    {
        return this.contextState;
    }

    final void setContextState(TypedAttribute value)
    {
        this.contextState = value;
    }
    
    private TypedAttribute contextState;

    private FontOptions fontOptions;

    final boolean isSectionMarked()
    {
        return this.sectionMarked;
    }
    
    final DocumentSettings getPageCounter()
    {
        return this.pageCounter;
    }
    
    private boolean sectionMarked;
    private DocumentSettings pageCounter = new DocumentSettings();

    private DocumentContext nodeHandler;

    private ParagraphHandler documentWalker;

    private CompatibilityOptions fieldFactory;
    
    private LoadOptions2 loadOptions;
    private DrawingDocument documentContext;
    private CompositeNode currentNode;
    private boolean preserveSpace;
    
    private ArrayList pendingRuns = new ArrayList();

    /**
     * When true, shapes are collected into the front list instead of the back list.
     */
    private boolean frontShapeMode;
    
    
    private ArrayList pendingStartNodes = new ArrayList();
    private ArrayList pendingEndNodes = new ArrayList();
    
    private GlyphList shapeIndex = new GlyphList();
    
    private boolean trackChanges;
    
    
    private ArrayList frontShapes = new ArrayList();
    private ArrayList backShapes = new ArrayList();
    private HashMap shapesById = new HashMap();

    
    private ArrayList shapeList = new ArrayList();
    
    ParagraphFormat paragraphFormat;
    
    RunProperties2 runProperties;
    
    
    private GlyphList linkedShapeIndex = new GlyphList();
    private GlyphList shapesWithoutId = new GlyphList();
    private ObjectIntMap intSettings = new ObjectIntMap();

    private ListStyle pageStyle;

    Style defaultStyle;
    GlyphList glyphCache;
    GlyphList glyphIndex;
    String firstPageNumberText;
    String lastPageNumberText;

}
