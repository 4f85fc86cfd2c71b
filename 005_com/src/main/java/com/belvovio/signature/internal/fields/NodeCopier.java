/*
 * Copies nodes from a source document into a destination document, bringing styles, list ids,
 * shape ids, bookmark names and revision ids along so they fit the destination. Both entry points,
 * copy and copyContainer, follow the same steps: start the node in the shared Document3 context,
 * decide whether change tracking applies, clone recursively through copyNodeTree and
 * copyChildNodes, then run fixNodeIds and applyPendingRemovals. The recursive pass only records
 * shapes, list items and "_GoBack" bookmarks in the instance maps and lists, and those two closing
 * steps use them up and clear them. usedNames lasts across calls, so names taken by earlier copies
 * stay reserved.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.IntMap;
import com.belvovio.signature.internal.pdf.SortKinds;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.ValueSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class NodeCopier {
    private Document3 context;
    /**
     * Registered drawing shapes, keyed by their id before fixNodeIds adds its offset; the first
     * shape with a given id is kept.
     */
    private GlyphList nodesById = new GlyphList();
    /**
     * Shapes whose parent link has kind 8 and whose parent id is positive, keyed by that parent
     * id, to be relinked in fixNodeIds.
     */
    private GlyphList nodesByParentId = new GlyphList();
    /**
     * For each positive list id, an IntKeyMap from level to shape; a later shape at the same level
     * in the same list replaces the earlier one.
     */
    private GlyphList listItemsByListId = new GlyphList();
    /**
     * Built lazily by getUsedNames and never reset, so names added by one copy call stay reserved
     * for later calls on this instance.
     */
    private ValueSet usedNames;
    /**
     * Maps an original start name to its new unique name; the entry is removed when the matching
     * end is copied.
     */
    private HashMap renamedNames = new HashMap();
    private ArrayList bookmarkStarts = new ArrayList();
    private ArrayList bookmarkEnds = new ArrayList();
    /**
     * Recomputed at every entry point: true only in mode 1 when hasCompatibleStyles finds a
     * mismatch for the copied subtree.
     */
    private boolean trackingChanges;
    private StyleResolver changeTracker;

    public NodeCopier(DrawingDocument srcDoc, DrawingDocument dstDoc, int mode) {
        this(srcDoc, dstDoc, new Document3(srcDoc, dstDoc, mode));
    }

    /**
     * Checks both documents and prepares the shared context before any node is copied: font
     * difference, theme override, merged styles, then the StyleResolver built on the finished
     * context.
     */
    NodeCopier(DrawingDocument srcDoc, DrawingDocument dstDoc, Document3 context) {
        if (srcDoc == null)
            throw new NullPointerException("srcDoc");

        if (dstDoc == null)
            throw new NullPointerException("dstDoc");

        this.context = context;
        // A first value only; it is forced to false below when either side is a StructuredTag.
        this.context.setFontsDiffer(!ThemeOverride.fontsEqual(srcDoc.getThemeOverride(), dstDoc.getThemeOverride()));
        Document2 srcRoot;
        Document2 dstRoot;
        if ((srcRoot = Adapters.cast(this.context.getSourceDocument(), Document2.class)) != null) {
            if ((dstRoot = Adapters.cast(this.context.getDestinationDocument(), Document2.class)) != null) {
                // Only fills a missing destination override; an override the destination already
                // has is kept.
                if (srcRoot.getThemeOverride() != null && dstRoot.getThemeOverride() == null)
                    dstRoot.setThemeOverride(srcRoot.getThemeOverride().copy());
            }
        }

        if (srcDoc instanceof StructuredTag || dstDoc instanceof StructuredTag)
            this.context.setFontsDiffer(false);

        dstDoc.getStyles().mergeStyles(srcDoc.getStyles());
        changeTracker = new StyleResolver(this.context);
    }

    /**
     * Copies without clone options; the result has the destination as owner but is not inserted
     * anywhere.
     */
    public Node4 copy(Node4 srcNode, boolean deep) {
        return copy(srcNode, deep, null);
    }

    /**
     * The order matters: trackingChanges must be known before the recursive copy reads it, and
     * fixNodeIds must run only after every shape of the tree has been recorded.
     */
    final Node4 copy(Node4 srcNode, boolean deep, CloneOptions options) {
        context.beginNode(srcNode);
        trackingChanges = context.getMode() == 1 && !hasCompatibleStyles(srcNode);
        Node4 dstNode = copyNodeTree(srcNode, deep, options);
        fixNodeIds();
        applyPendingRemovals();
        return dstNode;
    }

    // Removes the collected "_GoBack" bookmark starts and ends when they pair up.
    private void applyPendingRemovals() {
        // Starts and ends are paired by index, so removal happens only when both counts match;
        // both lists are cleared either way so nothing carries into the next copy.
        if (bookmarkStarts.size() == bookmarkEnds.size()) {
            for (int index = 0; index < bookmarkStarts.size(); index++) {
                AttributeNode start = (AttributeNode) bookmarkStarts.get(index);
                NamedNode2 end = (NamedNode2) bookmarkEnds.get(index);
                start.remove();
                end.remove();
            }
        }

        bookmarkStarts.clear();
        bookmarkEnds.clear();
    }

    private Node4 copyNodeTree(Node4 srcNode, boolean deep, CloneOptions options) {
        if (srcNode == null)
            throw new NullPointerException("srcNode");

        // Always a shallow clone; children are added through copyChildNodes, which copies every
        // level below deeply even when only the top call asked for a deep copy.
        Node4 dstNode = srcNode.cloneNode(false, options);
        dstNode.setParentContainer(context.getDestinationDocument());
        if (deep && srcNode.isComposite()) {
            // Children are finished before this node is post-processed, so descendant shapes and
            // ids are recorded before the node's own.
            copyChildNodes((CompositeNode) srcNode, (CompositeNode) dstNode, options);
        }

        if (srcNode instanceof ShapeBase)
        {
            if (((ShapeBase) srcNode).getMarkupLanguage() == 0)
            {
                ShapeBase srcShape = (ShapeBase) srcNode;
                ShapeBase dstShape = (ShapeBase) dstNode;

                int kind = srcShape.getParentLink().getKind();
                // Field data is cleared only for shapes whose source parent link has kind 8 or 9
                // and that carry a text payload.
                if ((kind == 9 || kind == 8) && (dstShape.getTextPayload() != null))
                    dstShape.getRunAttributesStore().getFieldData().resetTo(null);

                switch(dstShape.getParentLink().getKind())
                {
                    case 6:
                    case 13:
                    {
                        ShapeNode shapeNode = (ShapeNode) dstShape.getParentLink();
                        // Only in mode 1, and only when no connector is set yet, is one written
                        // from the source owner's theme override.
                        if (context.getMode() == 1 && shapeNode.getConnector() == null) {
                            if (srcShape.getOwnerContainer().getThemeOverride() != null) {
                                shapeNode.setConnector(srcShape.getOwnerContainer().getThemeOverride().writeThemeOverride());
                            }
                        }

                        break;
                    }
                    case 8:
                    {
                        // Only positive list ids are recorded; fixNodeIds later chains the shapes
                        // of each list by level.
                        if (dstShape.getListId() > 0) {
                            int listId = dstShape.getListId();
                            if (!listItemsByListId.containsKey(listId))
                            {
                                listItemsByListId.set(listId, new IntKeyMap());
                            }

                            ((IntKeyMap) listItemsByListId.get(listId)).set(dstShape.getLevel(), dstShape);
                        }

                        if (dstShape.getParentId() > 0)
                        {
                            nodesByParentId.add(dstShape.getParentId(), dstShape);
                        }

                        break;
                    }
                    default:
                        break;
                }
            }
            else if (srcNode instanceof DrawingShape)
            {
                // Shapes of any other markup language are registered by id only when that id is
                // not taken yet, so only registered shapes are shifted by fixNodeIds.
                int id = ((DrawingShape) dstNode).getId();
                if (nodesById.get(id) == null)
                {
                    nodesById.add(id, dstNode);
                }
            }
        }
        else if (srcNode instanceof RowContainer) {
            RowContainer srcRow = (RowContainer) srcNode;
            RowContainer dstRow = (RowContainer) dstNode;

            RunProperties2 srcRunAttrs = srcRow.getCurrentRow();
            RunProperties2 dstRunAttrs = dstRow.getCurrentRow();

            // Key 50 holds the character style index; copyStyleAttribute swaps the source index
            // for an imported destination style.
            copyStyleAttribute(srcRunAttrs, dstRunAttrs, 50);
            if (srcRow.getCurrentRow().hasRevisionItems())
                copyStyleAttribute(srcRunAttrs.getRevisionSet().getRevisionTarget(), dstRunAttrs.getRevisionSet().getRevisionTarget(), 50);

            if (trackingChanges)
            {
                // getStyleSet supplies the paragraph that isTrackable checks before the tracker
                // copies paragraph properties.
                if (isTrackable(srcRow.getStyleSet()))
                    changeTracker.copyParagraphProperties(srcRow, dstRow);
            }
        }
        else if (srcNode instanceof Paragraph2) {
            Paragraph2 srcPara = (Paragraph2) srcNode;
            Paragraph2 dstPara = (Paragraph2) dstNode;

            // Runs only when the context has no list definitions yet, to choose the first list id
            // the context may use.
            if (srcPara.isListItem() && context.getListDefinitions().getCount() == 0)
            {
                Paragraph2 listParagraph;
                long limit;
                if ((listParagraph = findListParagraph(srcPara)) != null)
                {
                    // Sums the two indents under keys 1160 and 1170. Example: this paragraph sums
                    // to 720 and the earlier paragraph to 360, so 360 < 720 and the limit becomes
                    // this paragraph's list id; otherwise the limit stays Long.MAX_VALUE.
                    int indent = getIndentSum(srcPara);
                    int otherIndent;
                    if ((otherIndent = getIndentSum(listParagraph)) < indent) {
                        limit = srcPara.getNumbering().getDefinition().getListId();
                    } else {
                        limit = Long.MAX_VALUE;
                    }

                } else {
                    limit = Long.MAX_VALUE;
                }

                context.setFirstListId(limit);
            }

            boolean hasRevisions;
            // Built-in styles 0 and 1 of the paragraph are brought over only when its attributes
            // carry revisions and its numbering level is not 0.
            if ((hasRevisions = srcPara.getParaAttrs().hasRevisionItems() && srcPara.getParaAttrs().getNumberingLevel() != 0))
            {
                copyBuiltInStyle(srcPara.getParaStyle(0));
                copyBuiltInStyle(srcPara.getParaStyle(1));
            }

            QuickPars srcParaAttrs = srcPara.getParaAttrs();
            QuickPars dstParaAttrs = dstPara.getParaAttrs();
            // Key 1000 holds the paragraph style index; list attributes are then remapped, and
            // both steps are repeated on the revision target so tracked formatting stays
            // consistent.
            copyStyleAttribute(srcParaAttrs, dstParaAttrs, 1000);
            copyListAttributes(srcParaAttrs, dstParaAttrs);
            if (srcParaAttrs.hasRevisionItems())
            {
                RevisionAwareNode srcRevision = srcParaAttrs.getRevisionSet().getRevisionTarget();
                RevisionAwareNode dstRevision = dstParaAttrs.getRevisionSet().getRevisionTarget();
                copyStyleAttribute(srcRevision, dstRevision, 1000);
                copyListAttributes((QuickPars) srcRevision, (QuickPars) dstRevision);
            }

            RunProperties2 srcRunAttrs;
            RunProperties2 dstRunAttrs;
            copyStyleAttribute(srcRunAttrs = srcPara.getRunAttrs(), dstRunAttrs = dstPara.getRunAttrs(), 50);
            if (srcRunAttrs.hasRevisionItems())
                copyStyleAttribute(srcRunAttrs.getRevisionSet().getRevisionTarget(), dstRunAttrs.getRevisionSet().getRevisionTarget(), 50);

            // In mode 0 the run attributes of the source's default paragraph style are merged into
            // the copy.
            if (context.getMode() == 0)
                dstRunAttrs.mergeFrom(srcPara.getDefaultParaStyle().getRunAttributesStore());

            if (trackingChanges)
            {
                if (isTrackable(srcPara))
                    changeTracker.copyRunProperties(srcPara, dstPara);
            }
        }
        else if (srcNode instanceof TableRow) {
            TableRow dstRow = (TableRow) dstNode;
            // The clone still holds the source's style index under key 4005; it is looked up with
            // type 11 in the source styles, imported, and replaced with the destination reference.
            int styleIstd = (Integer) dstRow.getRowAttributes().getEffectiveValue(4005);
            Style sourceStyle = context.getSourceStyles().getStyleByIstds(styleIstd, 11);
            Style importedStyle = context.getDestinationStyles().importStyleInto(context, sourceStyle);

            dstRow.getRowAttributes().setValue(4005, importedStyle.getStyleRef());
            if (context.getMode() == 1)
                ShapeUtils.adjustImportedRow((TableRow) dstNode);
            else
                ShapeUtils.resetImportedRow((TableRow) dstNode);
        }
        else if (srcNode instanceof TableCell2) {
            if (context.getMode() == 1)
                ShapeUtils.adjustImportedCell((TableCell2) dstNode);
            else
                ShapeUtils.resetImportedCell((TableCell2) dstNode);
        }
        else if (srcNode instanceof StructuredDocumentTag) {
            StructuredDocumentTag srcSdt = (StructuredDocumentTag) srcNode;
            StructuredDocumentTag dstSdt = (StructuredDocumentTag) dstNode;

            // Across documents the source tag id is kept; within one document the clone keeps the
            // id cloneNode gave it.
            if (srcSdt.getOwnerContainer() != dstSdt.getOwnerContainer())
                dstSdt.setId(srcSdt.getId());

            // Content and sibling nodes have their key-50 style remapped only when they are
            // non-empty.
            if (srcSdt.getContentNodes().getCount() != 0)
                copyStyleAttribute(srcSdt.getContentNodes(), dstSdt.getContentNodes(), 50);

            if (srcSdt.getSiblingNodes().getCount() != 0)
                copyStyleAttribute(srcSdt.getSiblingNodes(), dstSdt.getSiblingNodes(), 50);

            BuildingBlock buildingBlock;
            if ((buildingBlock = dstSdt.getBuildingBlock()) != null)
            {
                DrawingDocument owner = dstSdt.getOwnerContainer();
                StructuredTag structuredTag;
                // Node type 29 means the owner is the StructuredTag itself; otherwise the owning
                // Document2 supplies one, and one is created when it has none.
                if ((structuredTag = owner.getNodeType() == 29 ? (StructuredTag) owner : ((Document2) owner).getStructuredTag()) == null)
                {
                    Document2 ownerDocument;
                    (ownerDocument = (Document2) owner).setStructuredTag(new StructuredTag());
                    structuredTag = ownerDocument.getStructuredTag();
                }

                // The building block is copied in only when canCopyRelationship allows it; the tag
                // is refreshed in either case.
                if (canCopyRelationship(structuredTag, buildingBlock))
                    structuredTag.addProperty((BuildingBlock) structuredTag.copyProperty(buildingBlock, true));

                dstSdt.refreshBuildingBlock(true);
            }

            copyCustomXmlParts(dstSdt);
        }
        else if (srcNode instanceof AttributeNode) {
            AttributeNode srcStart = (AttributeNode) srcNode;
            AttributeNode dstStart = (AttributeNode) dstNode;

            String name = srcStart.getName();
            // On a clash the copy gets a generated name. Example: "Intro" already used gives
            // "Intro_0", which is reserved and recorded so the matching end can follow.
            if (getUsedNames().contains(name))
            {
                if ("_GoBack".equals(srcStart.getName()))
                    Adapters.addItem(bookmarkStarts, dstStart);

                String uniqueName = generateUniqueName(name);
                getUsedNames().add(uniqueName);
                renamedNames.put(name, uniqueName);
                dstStart.setName(uniqueName);
            }
            else
            {
                // A name that does not clash is reserved, so a later copy of the same name in this
                // instance is renamed.
                getUsedNames().add(name);
            }
        }
        else if (srcNode instanceof NamedNode2) {
            NamedNode2 srcEnd = (NamedNode2) srcNode;
            NamedNode2 dstEnd = (NamedNode2) dstNode;

            String newName;
            // An end is renamed only when its start was renamed earlier; removing the entry
            // afterwards leaves a second end with the same name untouched.
            if ((newName = (String) renamedNames.get(srcEnd.getName())) != null)
            {
                if ("_GoBack".equals(srcEnd.getName()))
                    Adapters.addItem(bookmarkEnds, dstEnd);

                dstEnd.setName(newName);
                renamedNames.remove(srcEnd.getName());
            }
        }

        if (srcNode instanceof HierarchyNode) {
            HierarchyNode srcHier = (HierarchyNode) srcNode;
            HierarchyNode dstHier = (HierarchyNode) dstNode;

            int mappedId;
            IntMap idMap;
            // Source hierarchy ids share one map in the context, so every copy of the same source
            // id gets the same new id; a new revision id is drawn only the first time.
            if (IntMap.isUnset(mappedId = (idMap = context.getRemappedIds()).get(srcHier.getIdInternal())))
            {
                mappedId = context.getDestinationDocument().nextRevisionId();
                idMap.set(srcHier.getIdInternal(), mappedId);
            }

            dstHier.setIdInternal(mappedId);
            // -1 marks no parent; otherwise the parent id goes through the same map, and if it has
            // not been mapped yet the map's unset value is stored.
            if (srcHier.getParentIdInternal() != -1)
                dstHier.setParentIdInternal(idMap.get(srcHier.getParentIdInternal()));
        }

        dstNode.getOwnerContainer();
        dstNode.getParentNode();
        return dstNode;
    }

    /**
     * Same sequence as copy, but it appends the copied children of srcContainer to an existing
     * destination container instead of returning a new node.
     */
    final void copyContainer(CompositeNode srcContainer, CompositeNode dstContainer) {
        context.beginNode(srcContainer);
        trackingChanges = context.getMode() == 1 && !hasCompatibleStyles(srcContainer);
        copyChildNodes(srcContainer, dstContainer, null);
        fixNodeIds();
        applyPendingRemovals();
    }

    /**
     * A list id of 0 leaves the format unchanged. Within one document the id is kept; across
     * documents it goes through the list id mapper.
     */
    static void copyListProperties(QuickPars srcFormat, QuickPars dstFormat, Document3 context) {
        int listId;
        if ((listId = srcFormat.getListId()) == 0)
            return;

        boolean sameDocument;
        if (sameDocument = (context.getDestinationDocument() == context.getSourceDocument()))
        {
            dstFormat.set(1120, listId);
        }
        else
        {
            dstFormat.set(1120, context.getListIdMapper().mapListId(context, listId));
        }

        ListDefinition listDefinition;
        if ((listDefinition = context.getListRegistry().findListDefinition(listId)) == null)
            return;

        // Level attributes are merged only across documents and only for list definitions the
        // context has not marked as used.
        if (sameDocument || context.getUsedListIds().containsKey(listDefinition.getListId()))
            return;

        ListLevel dstLevel = context.getListIdMapper().findListLevel(dstFormat);
        ListLevel srcLevel = context.getListRegistry().resolveListLevel(srcFormat);
        ValueRemapper remapper = new ValueRemapper(srcLevel.getTabs(), dstLevel.getTabs());
        QuickPars levelAttrs;
        (levelAttrs = (QuickPars) srcLevel.getTabs().deepCopy()).mergeMissing(dstLevel.getTabs());
        levelAttrs.applyTo(dstFormat, remapper);
    }

    // Moves the ids of copied shapes past the destination's ids and relinks the collected list shapes.
    private void fixNodeIds() {
        // All registered shapes move by one offset taken from DrawingDocument.blockOf of the next
        // shape id. Example: if that gives 1024, shape 3 with base 1 becomes 1027 with base 1025,
        // and the next shape id becomes 1028.
        if (nodesById.getCount() != 0)
        {
            DrawingDocument dstDoc = context.getDestinationDocument();
            int offset = DrawingDocument.blockOf(dstDoc.nextShapeId());
            int maxId = offset;

            for (ShapeBase shape : (Iterable<ShapeBase>) nodesById.values())
            {
                shape.setId(shape.getId() + offset);
                maxId = Math.max(maxId, shape.getId());
                if (shape.getBaseId() != 0)
                {
                    // The lookup uses the original base id because nodesById keeps its original
                    // keys. A base that points to an unregistered shape is cleared to 0 instead of
                    // being shifted.
                    if (nodesById.get(shape.getBaseId()) == null)
                    {
                        shape.setBaseId(0);
                        continue;
                    }

                    shape.setBaseId(shape.getBaseId() + offset);
                    maxId = Math.max(maxId, shape.getBaseId());
                }
            }

            context.getDestinationDocument().setNextShapeId(++maxId);
        }

        for (ShapeBase shape : (Iterable<ShapeBase>) nodesByParentId.values())
        {
            ShapeDefaults defaults = shape.getDefaults();
            DrawingDocument dstDoc = context.getDestinationDocument();
            // The list is found through this shape's parent id; key 4124 gets a range sized to the
            // list when one exists, or a single new list id otherwise.
            IntKeyMap listItems = (IntKeyMap) listItemsByListId.get(shape.getParentId());
            int listId = dstDoc.nextListId();
            defaults.set(4124, listItems != null ? dstDoc.allocateRange(listId, listItems.getCount()) : listId);

            int parentId = shape.getParentId();
            // A shape whose list was not found loses its parent id and its key-138 link.
            if (listItems == null && defaults.get(138) != null)
            {
                shape.setParentId(0);
                defaults.set(138, 0);
            }

            if (shape.getParentId() > 0 && listItems != null)
                shape.setParentId(dstDoc.nextNodeId());

            if (listItems != null)
            {
                int count = listItems.getCount();
                int linkId = shape.getParentId();
                int shapeId = context.getDestinationDocument().nextShapeId();
                shape.getDefaults().set(138, shapeId);
                // The items are chained by index: each item's 138 points to the next item's 4124.
                // Example: levels 1, 2, 3 get three linked ids. With levels 1 and 3, index 1 has
                // level 3 > 2, so the chain breaks and linkId becomes 0.
                for (int index = 0; index < count; ++index)
                {
                    ShapeBase item;
                    if ((item = (ShapeBase) listItems.getAt(index)).getLevel() > index + 1)
                    {
                        linkId = 0;
                        item.setLinkedFlag(0);
                        shape.getDefaults().set(138, 0);
                    }

                    item.setLinkedId(linkId);
                    item.getDefaults().set(4124, shapeId);
                    if (index < count - 1)
                    {
                        shapeId = linkId > 0 ? context.getDestinationDocument().nextShapeId() : 0;
                        item.getDefaults().set(138, shapeId);
                    }
                }

                // The original parent id is the key the list was found under; removing it keeps
                // the list out of the loop below.
                if (parentId > 0)
                    listItemsByListId.remove(parentId);
            }
        }

        // Lists that no parent shape claimed are unlinked, and each item gets its own new shape id
        // under key 4124.
        for (IntKeyMap listItems : (Iterable<IntKeyMap>) listItemsByListId.values())
        {
            for (int index = 0; index < listItems.getCount(); ++index)
            {
                ShapeBase item = (ShapeBase) listItems.getAt(index);
                item.setLinkedId(0);
                item.setLinkedFlag(0);
                item.getDefaults().set(138, 0);
                item.getDefaults().set(4124, context.getDestinationDocument().nextShapeId());
            }
        }

        nodesById.clear();
        nodesByParentId.clear();
        listItemsByListId.clear();
    }

    /**
     * Both containers must belong to the context's documents; each source child is deep-copied and
     * appended in order.
     */
    private void copyChildNodes(CompositeNode srcContainer, CompositeNode dstContainer, CloneOptions options) {
        if (srcContainer == null)
            throw new NullPointerException("srcContainer");

        if (srcContainer.getOwnerContainer() != context.getSourceDocument())
            throw new IllegalArgumentException("srcContainer should belong to the source document.");

        if (dstContainer == null)
            throw new NullPointerException("dstContainer");

        if (dstContainer.getOwnerContainer() != context.getDestinationDocument())
            throw new IllegalArgumentException("dstContainer should belong to the destination document.");

        for (Node4 child = srcContainer.getFirstChild(); child != null; child = child.getNextSibling())
        {
            dstContainer.appendChild(copyNodeTree(child, true, options));
        }
    }

    /**
     * Refuses a building block that already belongs to the target. Type 2 is also refused when a
     * property with an equal sort kind exists or when the name is a default placeholder name.
     */
    private static boolean canCopyRelationship(StructuredTag structuredTag, BuildingBlock buildingBlock) {
        if (buildingBlock.getOwner() == structuredTag)
            return false;

        if (buildingBlock.getType() == 2)
        {
            for (BuildingBlock existing : structuredTag.getProperties())
            {
                if (SortKinds.areEqual(buildingBlock.getSortKind(), existing.getSortKind()))
                    return false;
            }

            if (SdtPlaceholders.isDefaultPlaceholderName(buildingBlock.getName()))
                return false;
        }

        return true;
    }

    /**
     * Runs only for tags with an XPath binding. If the destination already has the bound store
     * item id, nothing is copied; otherwise every source part whose id is missing from the
     * destination is copied.
     */
    private void copyCustomXmlParts(StructuredDocumentTag sdt) {
        if (sdt.getXPathBinding().isEmpty())
            return;

        EntityCollection dstParts;
        if (containsId(dstParts = context.getDestinationDocument().getMainDocumentOrSubDocument().getFontTable(),
                       sdt.getXPathBinding().getStoreItemId()))
            return;

        for (Entity part : context.getSourceDocument().getMainDocumentOrSubDocument().getFontTable())
        {
            if (!containsId(dstParts, part.getId()))
                dstParts.add(part.copy());
        }
    }

    /**
     * Linear scan that compares ids with StringHelper.equals.
     */
    private static boolean containsId(EntityCollection entities, String id) {
        for (Entity entity : entities)
        {
            if (StringHelper.equals(entity.getId(), id))
                return true;
        }

        return false;
    }

    /**
     * Tries suffixes from 0 upward and returns the first unused candidate; the caller reserves it.
     */
    private String generateUniqueName(String name) {
        String candidate;
        int suffix = 0;
        while (true)
        {
            if (!getUsedNames().contains((candidate = StringHelper.format("{0}_{1}", name, suffix++))))
                return candidate;
        }
    }

    /**
     * Drops the key from the destination when the source style is missing, is a list style or has
     * identifier 0. Otherwise it imports the style with mode 1 switched to 0 for the import, then
     * restores the saved mode.
     */
    private void copyStyleAttribute(PropertySet srcAttrs, PropertySet dstAttrs, int key) {
        int istd = (Integer) srcAttrs.getEffectiveValue(key);
        Style style;
        if ((style = context.getSourceStyles().getStyleByIstd(istd, false)) == null || StyleIdMap.isListStyle(style) || style.getStyleIdentifier() == 0)
        {
            dstAttrs.remove(key);
            return;
        }

        int savedMode = context.getMode();
        if (context.getMode() == 1)
            context.setMode(0);

        dstAttrs.setValue(key, context.getDestinationStyles().importStyleInto(context, style).getStyleRef());
        context.setMode(savedMode);
    }

    private void copyListAttributes(QuickPars srcFormat, QuickPars dstFormat) {
        NodeCopier.copyListProperties(srcFormat, dstFormat, context);
    }

    /**
     * Only built-in styles missing from the destination are handled, and the destination's own
     * built-in definition with the same identifier is imported, not the source style.
     */
    private void copyBuiltInStyle(Style style) {
        if (!style.getBuiltIn())
            return;

        StyleCollection dstStyles;
        Style existing;
        if ((existing = (dstStyles = context.getDestinationStyles()).findExistingStyle(style)) != null)
            return;

        dstStyles.importStyleWithLinks(dstStyles.getBuiltInStylesForDocument().findStyleByIdentifier(style.getStyleIdentifier(), false));
    }

    private static int getIndentSum(Paragraph2 paragraph) {
        return ((Integer) paragraph.fetchParaAttr(1160)) + ((Integer) paragraph.fetchParaAttr(1170));
    }

    /**
     * Walks back over earlier sibling paragraphs (type 8). It skips those whose children are all
     * ignorable or type-21 runs with non-empty text, and returns the first one that has any other
     * child or an empty run; it returns null if none does.
     */
    private static Paragraph2 findListParagraph(Paragraph2 paragraph) {
        for (Node4 sibling = paragraph.getPreviousSibling(); sibling != null; sibling = sibling.getPreviousSibling())
        {
            if (sibling.getNodeType() == 8)
            {
                boolean result = true;
                for (Iterator iterator = ((Paragraph2) sibling).getChildren().iterator(); iterator.hasNext(); )
                {
                    Node4 child = (Node4) iterator.next();
                    if (ShapeUtils.isIgnorableNode(child) || child.getNodeType() == 21)
                    {
                        if (child.getNodeType() == 21 && StringHelper2.isEmptyText(((TextRun8) child).getText()))
                            result = false;
                    }
                    else
                        result = false;

                    if (!result)
                        break;
                }

                if (!result)
                    return (Paragraph2) sibling;
            }
        }
        return null;
    }

    /**
     * Excludes paragraphs owned by a StructuredTag. The check runs only when the section's story
     * type is 1 or the context root is not type 1. A parent inside the root is refused if it is
     * type 19 or 20 or if the paragraph sits under a DrawingShape.
     */
    private boolean isTrackable(Paragraph2 paragraph) {
        if (paragraph == null)
            return false;

        if (paragraph.getOwnerContainer() instanceof StructuredTag)
            return false;

        StoryNode story;
        if ((story = paragraph.getSection()) != null && story.getStoryType() == 1 || context.getRootNode().getNodeType() != 1)
        {
            Node4 parent;
            if ((parent = paragraph.getParentNode()) == null)
                return false;

            if (ShapeUtils.isWithin(parent, context.getRootNode()))
            {
                if (parent.getNodeType() == 20)
                    return false;

                if (parent.getNodeType() == 19)
                    return false;

                if (paragraph.getRootParent() instanceof DrawingShape)
                    return false;
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Compatible means every collected source style that exists in the destination matches on run
     * flags and, except for type 2, on paragraph flags. A missing style only fails when it is
     * built in with an identifier other than 4095.
     */
    private boolean hasCompatibleStyles(Node4 node) {
        StyleCollection srcStyles = context.getSourceStyles();
        StyleCollection dstStyles = context.getDestinationStyles();
        int defaultsDiffer = (!srcStyles.getDefaultParaProps().matches(dstStyles.getDefaultParaProps(), null) ||
                              !srcStyles.getDefaultListProps().matches(dstStyles.getDefaultListProps(), null)) ? 1 : 0;

        ValueSet styleIds = new ValueSet();
        collectStyleIds(node, styleIds);
        if (node instanceof RowContainer)
            styleIds.add(0);

        for (Iterator iterator = styleIds.iterator(); iterator.hasNext(); )
        {
            Style srcStyle;
            Style dstStyle;
            if ((srcStyle = srcStyles.getStyleByIstd((Integer) iterator.next(), false)) != null)
            {
                if ((dstStyle = dstStyles.findExistingStyle(srcStyle)) != null)
                {
                    int runKey = 32;
                    int paraKey = 64;
                    // When default paragraph or list properties differ, paragraph-type styles
                    // (type 1) are compared with flag sets 33 and 65 instead of 32 and 64.
                    if (defaultsDiffer != 0 && srcStyle.getType() == 1)
                    {
                        runKey = 33;
                        paraKey = 65;
                    }

                    if (!srcStyle.getRunFlags(runKey).matches(dstStyle.getRunFlags(runKey), Style.DEFAULT_COMPARE))
                        return false;

                    if (srcStyle.getType() != 2 && !srcStyle.getParaFlags(paraKey).matches(dstStyle.getParaFlags(paraKey), Style.DEFAULT_COMPARE))
                        return false;
                }
                else if (srcStyle.getBuiltIn() && srcStyle.getBuiltInIdentifier() != 4095)
                    return false;
            }
        }

        return true;
    }

    /**
     * Visits children first, then adds both style indexes (items 0 and 1) under key 50 for row
     * containers or key 1000 for paragraphs.
     */
    private static void collectStyleIds(Node4 node, ValueSet styleIds) {
        if (node.isComposite())
        {
            for (Iterator iterator = ((CompositeNode) node).iterator(); iterator.hasNext(); )
                collectStyleIds((Node4) iterator.next(), styleIds);
        }

        if (node instanceof RowContainer)
            addStyleIds(styleIds, ((RowContainer) node).getCurrentRow(), 50);
        else if (node.getNodeType() == 8)
        {
            addStyleIds(styleIds, ((Paragraph2) node).getParaAttrs(), 1000);
        }
    }

    private static void addStyleIds(ValueSet styleIds, RevisionAwareNode attrs, int key) {
        styleIds.add(attrs.getItemOrDefault(key, 0));
        styleIds.add(attrs.getItemOrDefault(key, 1));
    }

    /**
     * The destination's bookmark-start names are read once; after that the set only grows as names
     * are reserved.
     */
    private ValueSet getUsedNames() {
        if (usedNames == null)
        {
            usedNames = new ValueSet();
            for (AttributeNode start : (NodeCollection<AttributeNode>) context.getDestinationDocument().createIterator(9, true))
                usedNames.add(start.getName());
        }

        return usedNames;
    }
}
