package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.shared.ColorConstants;

import java.awt.Color;
import java.util.Map;

/// <summary>
/// Represents a Drawing Document.
/// </summary>
public abstract class DrawingDocument<T extends Node4> extends CompositeNode<T>
{
    ObjectPoolVisitor objectPoolVisitor;
    private Node4 rootNode = new EmptyNode(this);
    private ChangeTracker changeTracker;
    private int editCount;
    /**
     * The first nextShapeId call returns 100001. Node ids start at 32767 and count upward.
     */
    private int lastShapeId = 100000;
    private int nodeIdCounter = 32767;
    private int revisionCounter;
    private ShapeIdAllocator shapeIdAllocator;
    private SdtPlaceholders sdtPlaceholders;
    private FontCollection fields = new FontCollection();
    private StyleCollection styles = new StyleCollection(this);
    private ListCollection lists = new ListCollection(this);
    private NodeMap numberingRules = new NodeMap();
    private PathSegmentList template = new PathSegmentList();
    private DocumentState2 layoutOptions = new DocumentState2();
    private NameValueCollection textCache = new NameValueCollection();
    private CloneableItemList pageSettings = new CloneableItemList();
    private DrawingShape backgroundShape;
    private ResultMapper headerFooter;
    private ErrorHandler compositeIndex;
    boolean updatesSuspended = false;

    protected DrawingDocument()
    { changeTracker = new ChangeTracker(); }

    /// <summary>
    /// Clones this document, optionally creating a clone of each child node recursively.
    /// </summary>
    @Override
    Node4 cloneNode(boolean cloneChildren, CloneOptions options)
    {
        DrawingDocument copy =
            (DrawingDocument) super.cloneNode(cloneChildren, options);

        // The copy gets its own root node and change tracker, so the handlers of this document are
        // not carried over.
        copy.rootNode = new EmptyNode(copy);
        copy.changeTracker = new ChangeTracker();

        // Helpers built on first use are reset, so the copy builds its own.
        copy.shapeIdAllocator = null;
        copy.sdtPlaceholders = null;

        // Each collection is replaced by the result of its own copy method. Styles, lists and page
        // settings are bound to the new document.
        copy.fields = this.fields.deepCopy();
        copy.styles = this.styles.cloneFor(copy);
        copy.lists = this.lists.deepClone(copy, options);
        copy.layoutOptions = this.layoutOptions.cloneDocument();

        // The text cache is rebuilt entry by entry into a new collection.
        NameValueCollection textCacheCopy = new NameValueCollection();
        for (Map.Entry entry : this.textCache)
            textCacheCopy.add((String) entry.getKey(), (String) entry.getValue());
        copy.textCache = textCacheCopy;

        copy.pageSettings = this.pageSettings.copyWith(copy, options);

        NodeMap numberingRulesCopy = new NodeMap();
        for (int i = 0; i < this.numberingRules.getCount(); i++)
            numberingRulesCopy.addItem(this.numberingRules.getItem(i).cloneItem());
        copy.numberingRules = numberingRulesCopy;

        copy.template = this.template.cloneDeep();

        // The background shape is imported into the copy, because setBackgroundShape requires the
        // shape to belong to the document it is set on.
        if (this.backgroundShape != null)
            copy.backgroundShape = (DrawingShape) copy.importNodeWithOptions(this.backgroundShape, true, 0, options);

        // Preserve the ids of the structured document tags.
        if (cloneChildren)
        {
            NodeCollection2 sourceSdtCollection;
            if ((sourceSdtCollection = this.getChildNodes(
                    28, true)).getCount() != 0)
            {
                NodeCollection2 targetSdtCollection = copy.getChildNodes(
                    28, true);
                sourceSdtCollection.getCount();
                targetSdtCollection.getCount();

                // Ids are copied by position, which requires both collections to list the tags in
                // the same order.
                for (int i = 0; i < targetSdtCollection.getCount(); i++)
                    ((StructuredDocumentTag) targetSdtCollection.getNode(i)).setId(
                        ((StructuredDocumentTag) sourceSdtCollection.getNode(i)).getId());
            }
        }

        // An object pool visitor held by this document is not passed on to the copy.
        if (this.objectPoolVisitor != null)
            copy.objectPoolVisitor = null;

        return copy;
    }

    /// <summary>
    /// Imports the specified node copying it into this document.
    /// </summary>
    /// <param name="node">The node from another document.</param>
    /// <param name="isImportChildren">True to copy the node and all its child nodes; False to copy only the node.</param>
    /// <returns>The cloned node that belongs to this document.</returns>
    public Node4 importNode(Node4 node, boolean isImportChildren)
    { return importNodeWithOptions(node, isImportChildren, 0, null); }

    private Node4 importNodeWithOptions(Node4 node, boolean isImportChildren,
            int ignoreFormatting, CloneOptions options)
    {
        // The copier maps from the node's own document into this one.
        NodeCopier copier = new NodeCopier(node.getDocument(), this, ignoreFormatting);

        return copier.copy(node, isImportChildren, options);
    }

    /// <summary>
    /// Increments the edit count and, if the change tracker is not empty, creates the action describing the change.
    /// </summary>
    final NodeAction createNodeAction(Node4 selectableFrom, Node4 parentToRestore,
        Node4 nextSiblingToRestore, int action)
    {
        // The edit count rises on every call. Null is returned while the change tracker is empty.
        editCount++;

        if (!changeTracker.isEmpty())
            return new NodeAction(selectableFrom,
                parentToRestore, nextSiblingToRestore, action);
        else
            return null;
    }

    /// <summary>
    /// Increments the edit count.
    /// </summary>
    final void incrementEditCount()
    {
        editCount++;
    }

    /// <summary>
    /// Passes the specified action to the change tracker before the change.
    /// </summary>
    final void onNodeChanging(NodeAction action)
    {
        try
        {
            if (changeTracker.isEmpty())
                return;

            // Action 0 is an insert and 1 is a remove; any other value throws. Every exception,
            // including that one, reaches the caller wrapped in a RuntimeException.
            switch (action.getAction())
            {
                case 0:
                    changeTracker.beforeInsert(action);
                    break;
                case 1:
                    changeTracker.beforeRemove(action);
                    break;
                default:
                    throw new IllegalStateException("Unknown node changed action.");
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /// <summary>
    /// Passes the specified action to the change tracker after the change.
    /// </summary>
    final void onNodeChanged(NodeAction action)
    {
        try
        {
            if (changeTracker.isEmpty())
                return;

            // This mirrors onNodeChanging, but calls the after-change hooks.
            switch (action.getAction())
            {
                case 0:
                    changeTracker.afterInsert(action);
                    break;
                case 1:
                    changeTracker.afterRemove(action);
                    break;
                default:
                    throw new IllegalStateException("Unknown node changed action.");
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    final void addHandler(NodeVisitor4 v)
    {
        changeTracker.addHandler(v);
    }

    final boolean removeHandler(NodeVisitor4 v)
    {
        return changeTracker.removeHandler(v);
    }

    abstract void beginLayout();

    abstract void endLayout();

    abstract boolean hasPendingLayout();

    public ResultMapper getHeaderFooter()
    {
        return headerFooter;
    }

    public void setHeaderFooter(ResultMapper value)
    {
        headerFooter = value;
    }

    /// <summary>
    /// Gets the number of modifications to the document.
    /// </summary>
    final int getEditCount()
    { return editCount; }

    final Node4 getRootNode()
    { return rootNode; }

    public FontCollection getFields()
    { return fields; }

    /// <summary>
    /// Gets the collection containing styles of this document.
    /// </summary>
    public StyleCollection getStyles()
    { return styles; }

    /// <summary>
    /// Gets the collection containing lists used in this document.
    /// </summary>
    public ListCollection getLists()
    { return lists; }

    final NodeMap getNumberingRules()
    { return numberingRules; }

    final PathSegmentList getTemplate()
    { return template; }

    public ErrorHandler getCompositeIndex()
    { return compositeIndex; }

    public void setCompositeIndex(ErrorHandler value)
    {
        compositeIndex = value;
    }

    /// <summary>
    /// Gets a unique id for the next shape to be created in this document.
    /// </summary>
    final int nextShapeId()
    { return ++lastShapeId; }

    /**
     * Node ids from this method share the shape id counter.
     */
    final int nextId()
    { return nextShapeId(); }

    final void setLastShapeId(int value)
    { lastShapeId = value; }

    /// <summary>
    /// Returns the id if the id range fits into one block of 1024 ids; otherwise moves the
    /// shape id counter to the next block boundary and returns a new id.
    /// </summary>
    final int ensureIdBlock(int id, int count)
    {
        // The block test compares id with id + count. For example, id 1020 with count 10 spans
        // blocks 0 and 1, so the counter moves to 1024 and 1025 is returned.
        if (!isSameBlock(id, id + count))
        {
            int blockStart = alignToBlock(id);
            lastShapeId = blockStart;
            id = nextShapeId();
        }
        return id;
    }

    static boolean isSameBlock(int first, int last)
    {
        if (first / 1024 == last / 1024)
            return true;
        return false;
    }

    /**
     * Rounds up to a multiple of 1024, so 2048 stays 2048 and 2049 gives 3072. Addition binds
     * tighter than the shift, so the whole sum is shifted.
     */
    static int alignToBlock(int id)
    { return id / 1024 + (id % 1024 > 0 ? 1 : 0) << 10; }

    /// <summary>
    /// Gets a unique id for the next node to be created in this document.
    /// </summary>
    final int nextNodeId()
    { return nodeIdCounter++; }

    /**
     * Revision ids restart at 0. nextRevisionId returns the value before incrementing.
     */
    final void resetRevisionCount()
    { revisionCounter = 0; }

    final int nextRevisionId()
    { return revisionCounter++; }

    final DocumentState2 getLayoutOptions()
    { return layoutOptions; }

    NameValueCollection getTextCache()
    { return textCache; }

    final CloneableItemList getPageSettings()
    { return pageSettings; }

    public DrawingShape getBackgroundShape()
    { return backgroundShape; }

    public void setBackgroundShape(DrawingShape value)
    {
        // Null clears the background and turns off background display. A non-null shape is checked
        // before anything changes.
        if (value != null)
        {
            if (value.getDocument() != this)
                throw new IllegalArgumentException("The shape was created from a different document.");
            if (value.getParentNode() != null)
                throw new IllegalArgumentException("The shape is a child of another node.");
            if (value.getShapeType() != 1)
                throw new IllegalArgumentException("Only a rectangle shape can be set as a document background.");
        }

        backgroundShape = value;
        layoutOptions.displaySettings.setDisplayBackgroundShape(backgroundShape != null);
    }

    /// <summary>
    /// Sets the background shape without any checks.
    /// </summary>
    final void assignBackgroundShape(DrawingShape value)
    {
        // Skips the ownership and type checks and leaves the display flag unchanged.
        backgroundShape = value;
    }

    final Document2 createDefaultSettings()
        throws Exception
    {
        Document2 z;
        // When the top node is a Document2, its own render settings are changed in place.
        // Otherwise a new Document2 is used.
        if ((z = Adapters.safeCast(this.getTopNode(false), Document2.class)) == null)
            z = new Document2();

        z.ensureMinimum();
        RenderSettings renderSettings = z.getLayoutDocument();
        renderSettings.setShowFieldCodes(false);
        renderSettings.setShowBookmarks(false);
        renderSettings.isShowParagraphMarks(false);
        renderSettings.isShowHiddenText(false);
        z.getLayoutSettings().applySettings(this.getLayoutSettings().copySettings());

        return z;
    }

    /// <summary>
    /// Gets the value specifying the color of this page.
    /// </summary>
    public Color getPageColor()
    {
        if (getBackgroundShape() != null)
            return getBackgroundShape().getFillColor();

        // Without a background shape, the default color constant is returned.
        return ColorConstants.DEFAULT_COLOR;
    }

    /// <summary>
    /// Sets the value specifying the color of this page.
    /// </summary>
    public void setPageColor(Color value)
    {
        // Each call replaces the background with a new type 1 shape, so earlier fill and stroke
        // settings are lost.
        setBackgroundShape(new DrawingShape(this, 1));
        getBackgroundShape().setFillColor(value);
        getBackgroundShape().getStroke().setOn(false);
    }

    final SdtPlaceholders getPlaceholderBuilder()
    {
        // Created on first use. cloneNode resets it to null in the copy.
        if (sdtPlaceholders == null)
            sdtPlaceholders = new SdtPlaceholders(this);

        return sdtPlaceholders;
    }

    final ShapeIdAllocator getCompositeIndexBuilder()
    {
        if (shapeIdAllocator == null)
            shapeIdAllocator = new ShapeIdAllocator();

        return shapeIdAllocator;
    }

    abstract LayoutItem2 getLayoutSettings();

    abstract DocumentSettings getSectionsRoot();
}
