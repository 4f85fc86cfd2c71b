/*
 * Keeps a document's styles in three indexes that must stay in step: styleList keyed by style id,
 * stylesByName keyed by real names and aliases, and stylesById keyed by style identifier for
 * built-in styles. Lookups by name, id or identifier can, when asked, fall back to one of three
 * lazily loaded built-in style documents and import the match through importStyleInto. Importing
 * copies the style, gives it an id from nextStyleId, records the source-to-destination id in the
 * ConversionState map and then imports base, next and linked styles recursively. remove and
 * changeStyleId also rewrite references held by other styles and by paragraph, run and row nodes
 * of the owner. Every method that changes stylesByName resets nameSuffixCache so
 * getUniqueNameSuffix rebuilds it.
 */
package com.belvovio.signature.internal.core.model.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.IdSentinels;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.ResourceLoader;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/// <summary>
/// Represents the document style collection.
/// </summary>
public class IndexBody implements Cloneable, Iterable<ElementAttributes> {
    /**
     * The document or StructuredTag these styles belong to; getBuiltInStylesForDocument casts it
     * by node type, and updateStyleReferences walks its elements.
     */
    private DrawingDocument owner;
    /**
     * Deep-copied by cloneFor; mergeFromDocument copies a source collection's value as the
     * starting run properties of the style with identifier 0.
     */
    private RunProperties2 defaultParaProps = new RunProperties2();
    /**
     * Deep-copied by cloneFor; mergeFromDocument copies a source collection's value as the
     * starting paragraph properties of the style with identifier 0.
     */
    private ParagraphFormat defaultListProps = new ParagraphFormat();
    /**
     * Styles keyed by style id; nextStyleId takes the last key in this map as the base for the
     * next id.
     */
    private IntKeyMap styleList = new IntKeyMap();
    /**
     * One style can sit under several keys here: its real name plus any aliases; iterator() yields
     * a style only for the entry whose key equals its real name.
     */
    private OrderedMap stylesByName = new OrderedMap();
    /**
     * Only styles whose getBuiltIn() is true are added here, so a custom style cannot be found by
     * identifier.
     */
    private IntKeyMap stylesById = new IntKeyMap();
    /**
     * Each static cache is read without locking and written under its own lock; volatile makes a
     * fully loaded document visible to threads that skip the lock.
     */
    private static volatile Document2 styles2003Cache;
    private static Object lock2003 = new Object();
    private static volatile Document2 styles2007Cache;
    private static Object lock2007 = new Object();
    private static volatile Document2 styles2013Cache;
    private static Object lock2013 = new Object();
    /**
     * Built lazily by getUniqueNameSuffix and set to null whenever names are added to or removed
     * from stylesByName.
     */
    private HashMap nameSuffixCache;
    private CharacterFormat cache;
    private ParagraphFormat2 lookup;

    /**
     * Starts with empty indexes; styles arrive through addStyleInternal, addStyle or the import
     * methods.
     */
    IndexBody(DrawingDocument docState) {
        owner = docState;
    }

    public DrawingDocument getOwner() {
        return owner;
    }

    /// <summary>
    /// Gets the number of styles in the collection.
    /// </summary>
    public int getCount() {
        // Counts styleList entries, so aliases in stylesByName do not add to the count.
        return styleList.getCount();
    }

    /// <summary>
    /// Gets a style using its name.
    /// </summary>
    public ElementAttributes getStyleByName(String name) {
        // Passes importBase as true, so a name missing here but present in a built-in store is
        // imported and the collection grows as a side effect of this getter.
        return findStyleByName(name, true);
    }

    /// <summary>
    /// Gets a style using its style identifier.
    /// </summary>
    public ElementAttributes getStyleByIdentifier(int identifier) {
        // Like getStyleByName, a missing built-in identifier is imported from a built-in store;
        // 4094 throws.
        return findStyleByIdentifier(identifier, true);
    }

    /// <summary>
    /// Gets a style using its zero-based position in the internal list.
    /// </summary>
    public ElementAttributes getStyleAt(int index) {
        // The index is a position in styleList order, not a style id.
        return (ElementAttributes) styleList.getAt(index);
    }

    final RunProperties2 getDefaultParaProps() {
        return defaultParaProps;
    }

    final ParagraphFormat getDefaultListProps() {
        return defaultListProps;
    }

    /**
     * Double-checked locking: the outer null test skips the lock once loaded, the inner test stops
     * a second thread that waited on the lock from loading the resource again. The returned
     * collection is the loaded document's own getLists().
     */
    private static IndexBody getBuiltInStyles2003() {
        if (styles2003Cache == null) {
            synchronized (lock2003) {
                if (styles2003Cache == null) {
                    styles2003Cache =
                            loadBuiltInStyles("Aspose.Words.Resources.AllStyles2003.docx");
                }
            }
        }
        return styles2003Cache.getLists();
    }

    /**
     * Same double-checked loading as getBuiltInStyles2003, with its own lock and cache field.
     */
    private static IndexBody getBuiltInStyles2007() {
        if (styles2007Cache == null) {
            synchronized (lock2007) {
                if (styles2007Cache == null) {
                    styles2007Cache =
                            loadBuiltInStyles("Aspose.Words.Resources.AllStyles2007.docx");
                }
            }
        }
        return styles2007Cache.getLists();
    }

    /**
     * Same double-checked loading as getBuiltInStyles2003, with its own lock and cache field.
     */
    private static IndexBody getBuiltInStyles2013() {
        if (styles2013Cache == null) {
            synchronized (lock2013) {
                if (styles2013Cache == null) {
                    styles2013Cache =
                            loadBuiltInStyles("Aspose.Words.Resources.AllStyles2013.docx");
                }
            }
        }
        return styles2013Cache.getLists();
    }

    /**
     * Picks the built-in store from the owning document's getMswVersion: 8 to 11 give the 2003
     * store, 12 and 14 the 2007 store, 15 and 16 the 2013 store. Any other version value falls to
     * the load format: node type 29 counts as format 20, formats 20 to 27 give the 2007 store and
     * the rest the 2003 store. Example: version 13 with load format 22 returns
     * getBuiltInStyles2007().
     */
    final IndexBody getBuiltInStylesForDocument() {
        Document2 doc;
        // A node type of 1 means the owner is itself the Document2; otherwise it is taken as a
        // StructuredTag and its owning document is used.
        if (getOwner().getNodeType() == 1)
            doc = (Document2) getOwner();
        else
            doc = ((StructuredTag) getOwner()).getOwner();
        switch (doc.getVersionInfo().getMswVersion()) {
            case 8:
            case 9:
            case 10:
            case 11:
                return getBuiltInStyles2003();
            case 12:
            case 14:
                return getBuiltInStyles2007();
            case 15:
            case 16:
                return getBuiltInStyles2013();
        }
        switch (owner.getNodeType() == 29 ?
                20 : ((Document2) owner).getOriginalLoadFormat()) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return getBuiltInStyles2007();
            default:
                return getBuiltInStyles2003();
        }
    }

    /**
     * Parses an embedded resource into a full Document2 whose collection serves as a built-in
     * store.
     */
    private static Document2 loadBuiltInStyles(String resourceName) {
        try {
            PageSource dataStream = ResourceLoader.openResource(resourceName);
            try {
                Document2 doc = new Document2(dataStream);
                // Strips attributes 380, 340 and 390 from every style in the loaded store before
                // it is cached, so imports from it never carry them.
                doc.getLists().stripRevisionProperties();
                return doc;
            } finally {
                // Closed in finally so the stream is released even when parsing throws.
                dataStream.close();
            }
        } catch (Exception e) {
            // Any failure, parse or I/O, becomes an IllegalStateException; the cache field stays
            // null and the next call tries again.
            throw new IllegalStateException
                    ("Cannot load built in styles from an embedded resource.", e);
        }
    }

    /**
     * Copied by cloneFor into the clone.
     */
    private StyleExtraData extraData = new StyleExtraData();

    final StyleExtraData getExtraData() {
        return extraData;
    }

    /**
     * Compares the owner by identity with the three cached documents; copyStyleInto and
     * createImportedStyle use this to skip copying resolved formatting from a built-in store.
     */
    private boolean isBuiltInStore() {
        // Check this is the cached instance of built-in styles document.
        if (getOwner() == styles2003Cache || getOwner() == styles2007Cache
                || getOwner() == styles2013Cache)
            return true;
        return false;
    }

    /**
     * Returns one more than the larger of the last styleList key and 14, so the smallest id it
     * hands out is 15. Example: empty list gives max(-1, 14) + 1 = 15; last key 40 gives 41. The
     * id is not reserved, so a caller must add the style before asking again or two styles receive
     * the same id.
     */
    final int nextStyleId() {
        IndexBody k = this;
        int styleId = Math.max(k.styleList.getCount() > 0 ?
                        k.styleList.keyAt(k.styleList.getCount() - 1) : -1,
                14) + 1;
        // Ids from 4095 upward are refused.
        if (styleId >= 4095)
            throw new IllegalStateException(
                    "There are too many styles in the document.");
        return styleId;
    }

    /**
     * Returns an iterator over a snapshot list, so callers such as remove and changeStyleId can
     * modify styles while looping.
     */
    @Override
    public Iterator iterator() {
        ArrayList list = new ArrayList();
        Iterator iterator = stylesByName.iterator();
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            String key = ((String) pair.getKey());
            ElementAttributes value = ((ElementAttributes) pair.getValue());
            // Add only styles that were added using their real name.
            if (StringHelper.equals(value.getName(), key))
                Adapters.addTo(list, value);
        }
        return list.iterator();
    }

    /// <summary>
    /// Creates a new style in the collection.
    /// </summary>
    public ElementAttributes addStyle(int type, String name) {
        // Creates a style with identifier 4094 and a fresh id from nextStyleId; type 3 is refused
        // before any other check.
        if (type == 3)
            throw new IllegalArgumentException(
                    "Cannot create table styles.\r\nParameter " +
                            "name: type");
        Adapters.requireNonNull(name, "name");
        ElementAttributes res = ElementAttributes.create(type,
                nextStyleId(), 4094, name);
        // For list styles we need to create a list definition.
        if (type == 4) {
            ListDefinition list = ListFactory.createList(getOwner().getFields(), 6);
            list.getStyleLink().setIstd(res.getId());
            res.getParaProps().setListId(list.getListId());
        }
        // A duplicate name makes addStyleInternal throw here.
        addStyleInternal(res);
        return res;
    }

    /**
     * Removes the named style and, in a loop, the style linked to it: each pass re-parents
     * dependants, rewrites node references, drops the style from the indexes, then moves on to the
     * linked style by its name. The loop ends when a removed style has no linked style.
     */
    final void remove(String name) {
        while (true) {
            ElementAttributes style;
            // Throws on the first pass for an unknown name, and on a later pass if the linked
            // style cannot be found by its name.
            if ((style = findStyleByName(name, false)) == null)
                throw new IllegalArgumentException("Style not found.");
            // If there is something based on this style then base it on something else.
            for (ElementAttributes other : this) {
                ElementAttributes style1 = other;
                // A style based on the one being removed first has its expanded formatting stored
                // as its own properties, so what it inherited survives the change of base.
                if (style1.getBasedOnId() == style.getId()) {
                    // Keep the formatting that was inherited from the removed style.
                    switch (style.getType()) {
                        // Paragraph-type styles keep both run and paragraph properties.
                        case 1:
                            style1.setRunProps(style1.ensureRunProps(0));
                            style1.setParaProps(style1.ensureParaProps(1));
                            break;
                        // Character-type styles keep only run properties.
                        case 2:
                            style1.setRunProps(style1.ensureRunProps(0));
                            break;
                        // Table-type styles also keep expanded cell, row and table attributes
                        // before the run and paragraph properties.
                        case 3:
                            SheetData tgt = (SheetData) style1;
                            tgt.setCellProps(tgt.getExpandedCellProps());
                            tgt.setRowProps(tgt.getExpandedRowProps());
                            tgt.setAttributes(tgt.getExpandedAttributes());
                            style1.setRunProps(style1.ensureRunProps(0));
                            style1.setParaProps(style1.ensureParaProps(1));
                            break;
                        // List-type styles have nothing expanded here.
                        case 4:
                            break;
                        default:
                            throw new IllegalArgumentException("Unexpected style type.");
                    }
                    // Base on default style of the same type.
                    style1.setBasedOnId(defaultStyleIdForType(style1.getType()));
                    // A paragraph-type dependant whose next style was the removed one now points
                    // its next style at itself.
                    if (style1.getType() == 1 && style1.getNextId() == style.getId())
                        style1.setNextId(style1.getId());
                } else if (style1.getType() == 1 && style1.getNextId() == style.getId())
                    style1.setNextId(0);
            }
            // Fix up references to the deleted style in the document nodes.
            updateStyleReferences(style, style.getId(), -1);
            // Revision tracking is told about the removal only when the owner is a full Document2.
            if (style.hasRevisions() && style.getOwner() instanceof Document2)
                ((Document2) style.getOwner()).getRevisions().onStyleRemoved(style);
            // Index removal comes after references are rewritten, because updateStyleReferences
            // still reads the style's id and type.
            removeFromIndexes(style);
            // See if this style is linked to another and remove it too.
            ElementAttributes linked = style.getLinkedStyle();
            if (linked == null)
                return;
            // The linked style's link is set to 4095 before it becomes the target of the next
            // pass.
            linked.setLinkedId(4095);
            name = linked.getName();
        }
    }

    /**
     * Drops the style from every index: the identifier index only when built-in, styleList by id,
     * and all name entries including aliases.
     */
    final void removeFromIndexes(ElementAttributes style) {
        if (style.getBuiltIn())
            stylesById.remove(style.getStyleIdentifier());
        styleList.remove(style.getId());
        removeFromNameIndex(style);
        nameSuffixCache = null;
    }

    private void removeFromNameIndex(ElementAttributes style) {
        // Walks backwards so removeAt does not shift entries that have not been checked yet.
        for (int index = stylesByName.getCount() - 1; index >= 0; index--) {
            if (((ElementAttributes) stylesByName.getAt(index)) == style) {
                stylesByName.removeAt(index);
            }
        }
    }


    /**
     * Maps a style type to the id used as a fallback base: type 1 to 0, 2 to 10, 3 to 11, anything
     * else to 4095.
     */
    private static int defaultStyleIdForType(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 10;
            case 3:
                return 11;
        }
        return 4095;
    }

    /**
     * When the value returned by getNumberingLevel equals the old id passed in listId, attribute
     * 50 is removed for a styleId of -1 or set to the new id; updateStyleReferences calls it with
     * character style ids.
     */
    private static void updateListLevel(RunProperties2 le, int listId, int styleId) {
        if (le.getNumberingLevel() == listId) {
            if (styleId == -1)
                le.remove(50);
            else
                le.set(50, styleId);
       }
    }

    /**
     * Checks null, existing ownership, duplicate name and duplicate built-in identifier before
     * touching any index, so a failed add leaves all three indexes unchanged.
     */
    final void addStyleInternal(ElementAttributes style) {
        if (style == null) throw new NullPointerException("style");
        if (style.getOwnerCollection() != null)
            throw new IllegalArgumentException(
                    "Style already belongs to another collection " +
                            "of " +
                            "styles.");
        // No duplicate names are allowed.
        if (stylesByName.contains(style.getName()))
            throw new IllegalArgumentException(
                    "Cannot add a style because a style with the " +
                            "same name already exists.");
        if (style.getBuiltIn() && stylesById.contains(style.getStyleIdentifier()))
            throw new IllegalArgumentException(
                    "Cannot add a style because a style with this " +
                            "identifier already exists.");

        styleList.add(style.getId(), style);
        stylesByName.put(style.getName(), style);
        if (style.getBuiltIn())
            stylesById.add(style.getStyleIdentifier(), style);
        // Setting the owner collection marks the style as taken; adding it to any collection again
        // fails the check above.
        style.setOwnerCollection(this);
        nameSuffixCache = null;
    }

    /**
     * Moves a style from oldName to name in the name index only; styleList and the identifier
     * index are untouched.
     */
    final void renameStyle(ElementAttributes style, String oldName, String name) {
        stylesByName.remove(oldName);
        if (!stylesByName.contains(name)) {
            stylesByName.put(name, style);
        } else {
            // If another style held the new name as its real name, that style's other entries are
            // dropped too; if the key was only an alias, it is just reassigned.
            ElementAttributes existing =
                    (ElementAttributes) stylesByName.get(name);
            stylesByName.set(name, style);
            if (existing != style && StringHelper.equals(existing.getName(), name))
                removeFromNameIndex(existing);
        }
        nameSuffixCache = null;
    }

    /**
     * Rekeys a style in the identifier index; the old key is removed only for built-in styles, and
     * a new identifier of 4094 is not indexed.
     */
    final void updateStyleIdentifier(ElementAttributes style,
                                     int oldId, int id) {
        if (style.getBuiltIn())
            stylesById.remove(oldId);
        if (id != 4094)
            if (stylesById.contains(id))
                stylesById.set(id, style);
            else
                stylesById.add(id, style);
    }

    /**
     * Moves the style to a new id in styleList, replacing any occupant of that key, then rewrites
     * based-on, next and linked ids equal to oldId in every style and finally in document nodes.
     */
    final void changeStyleId(ElementAttributes style, int oldId, int id) {
        styleList.remove(oldId);
        if (styleList.contains(id))
            styleList.set(id, style);
        else
            styleList.add(id, style);

        int rn = oldId;
        int m = id;
        ElementAttributes xs = style;

        // Update the based on, next and linked references of all styles.
        for (ElementAttributes other : this) {
            ElementAttributes st = other;

            if (st.getBasedOnId() == rn) {
                st.setBasedOnId(m);
            }
            if (st.getNextId() == rn) {
                st.setNextId(m);
            }
            if (st.getLinkedId() == rn) {
                st.setLinkedId(m);
            }
        }

        // Fix up references to the old id in the document nodes.
        updateStyleReferences(xs, rn, m);
    }

    /**
     * Rewrites nodes that reference oldId to id, or removes the reference when id is -1; which
     * nodes are scanned depends on the style type, and an unknown type throws.
     */
    private void updateStyleReferences(ElementAttributes style,
                                       int oldId, int id) {
        switch (style.getType()) {
            case 1: {
                int rn2 = oldId;
                int m2 = id;
                // Go through all paragraphs and update their style.
                Iterator paragraphs = getOwner().getElements(8, true).iterator();
                while (paragraphs.hasNext()) {
                    Paragraph2 p = (Paragraph2) paragraphs.next();
                    ParagraphFormat pp = p.getParaProps();
                    if (pp.getId() == rn2) {
                        if (m2 == -1) pp.remove(1000);
                        else pp.set(1000, m2);
                    }
                }
                break;
            }
            case 2: {
                int rn3 = oldId;
                int m3 = id;
                // Need to go through all runs and update their styles.
                Iterator paragraphs = getOwner().getElements(8, true).iterator();
                while (paragraphs.hasNext()) {
                    Paragraph2 p = (Paragraph2) paragraphs.next();
                    updateListLevel(p.getRunProps(), rn3, m3);
                    Iterator runs = p.getShading().iterator();
                    while (runs.hasNext()) {
                        TextNode e = (TextNode) runs.next();
                        updateListLevel(e.getRunProps(), rn3, m3);
                    }
                }
                break;
            }
            case 3: {
                int rn4 = oldId;
                int m4 = id;
                // Need to go through all rows and update their styles.
                Iterator rows = getOwner().getElements(6, true).iterator();
                while (rows.hasNext()) {
                    TableRow row = (TableRow) rows.next();
                    AttributeMap vl = row.getRowAttributes();
                    if (vl.getId() == rn4) {
                        if (m4 == -1) vl.remove(4005);
                        else vl.set(4005, m4);
                    }
                }
                break;
            }
            case 4: {
                int rn = oldId;
                int m = id;
                ElementAttributes style1 = style;
                // Go through all numbered paragraphs and update their list.
                Iterator paragraphs = getOwner().getElements(8, true).iterator();
                while (paragraphs.hasNext()) {
                    Paragraph2 p = (Paragraph2) paragraphs.next();
                    ParagraphFormat pp = p.getParaProps();
                    if (pp.getListId() != 0) {
                        if (p.getNumbering().getListInfo().getStyle() != null &&
                                p.getNumbering().getListInfo().getStyle().getId() == rn) {
                            if (m == -1) {
                                pp.remove(1120);
                                pp.remove(1110);
                            } else
                                pp.set(1120, style1.getListInfo().getListId());
                        }
                    }
                }
                break;
            }
            default:
                throw new IllegalStateException("Unknown style type.");
        }
    }

    /**
     * Adds a style read with extra names; conflicts are resolved by renaming or demoting rather
     * than by throwing.
     */
    final void addStyleWithAliases(ElementAttributes style, String[] aliases) {
        ElementAttributes res = style;
        boolean typeMatches;

        // The built-in identifiers 0, 65 and 105 only fit one style type.
        switch (style.getStyleIdentifier()) {
            case 0:
                typeMatches = res.getType() == 1;
                break;
            case 65:
                typeMatches = res.getType() == 2;
                break;
            case 105:
                typeMatches = res.getType() == 3;
                break;
            default:
                typeMatches = true;
                break;
        }

        // On a type mismatch the given style is not added; the built-in style with that identifier
        // is looked up instead, which imports it if missing.
        if (typeMatches == false) {
            // The type does not fit, so use the built-in style with this identifier.
            findStyleByIdentifier(style.getStyleIdentifier(), true);
            return;
        }

        // Ensure we will not add duplicate names.
        if (stylesByName.contains(style.getName()))
            style.setName(makeUniqueName(style.getName()));
        // A style with this identifier already exists, so this style will remain custom.
        if (style.getBuiltIn() && stylesById.contains(style.getStyleIdentifier()))
            style.setStyleIdentifier(4094);
        addStyleInternal(style);
        if (aliases != null) {
            for (int i = 0; i < aliases.length; i++)
                stylesByName.put(makeUniqueName(aliases[i]), style);
            nameSuffixCache = null;
        }
    }

    /**
     * Tries the name as given, then appends _0, _1 and so on to the original name until a free key
     * is found. Example: with "Title" and "Title_0" taken, the result is "Title_1".
     */
    final String makeUniqueName(String name) {
        int i = 0;
        String name2 = name;
        while (stylesByName.contains(name2))
            name2 = StringHelper.format("{0}_{1}", name, i++);
        return name2;
    }

    /// <summary>
    /// Imports a style from another document into this document including its linked style.
    /// </summary>
    public ElementAttributes importStyleWithLinks(ElementAttributes style) {
        if (style == null)
            throw new IllegalArgumentException("Style can not be null.");
        ElementAttributes res = copyStyleInto(style);
        if (style.getLinkedId() != 4095) {
            // The linked style is looked up in the source collection with importBase false, so a
            // missing link clears the copy's link instead of importing a built-in style.
            ElementAttributes linked = style.getOwnerCollection()
                    .getStyleByIstd(style.getLinkedId(), false);
            if (linked != null) {
                ElementAttributes newLinked = copyStyleInto(linked);
                res.setLinkedId(newLinked.getId());
                newLinked.setLinkedId(res.getId());
            } else
                res.setLinkedId(4095);
        }
        return res;
    }

    /**
     * Copies a style from another collection without the ConversionState mapping used by
     * importStyleInto; the copy gets a unique name and a built-in identifier derived from that
     * name.
     */
    private ElementAttributes copyStyleInto(ElementAttributes style) {
        ElementAttributes newStyle = style.copyStyle();
        newStyle.setName(stylesByName.contains(style.getName()) ?
                makeUniqueName(style.getName()) : style.getName());
        int styleIdentifier = StyleIdMap.styleIdFromName(newStyle.getName());
        // If the name is a built-in one, preapply the base style.
        boolean newHasBaseStyle = false;
        // A name that maps to a built-in identifier has its base style applied first; when
        // applyBaseStyle reports it did so, the copy keeps the id it set and nextStyleId is not
        // called.
        if (styleIdentifier != 4094)
            newHasBaseStyle = StyleIdMap.applyBaseStyle(newStyle, styleIdentifier, null, false);
        else
            newStyle.setStyleIdentifier(4094);
        // Otherwise assign it a new id.
        if (!newHasBaseStyle)
            newStyle.setStyleId(nextStyleId());

        // Keep the next style only if it has a standard id.
        newStyle.setNextId(StyleIdMap.hasStandardId(style.getNextId()) ? style.getNextId() : newStyle.getId());

        // A non-standard based-on id is replaced by 4095 for the same reason.
        newStyle.setBasedOnId(StyleIdMap.hasStandardId(style.getBasedOnId()) ?
                style.getBasedOnId() : 4095);
        addStyleInternal(newStyle);
        // Resolved formatting is copied only when the source owner is a Document2 whose collection
        // is not a built-in store.
        Document2 srcDoc = Adapters.tryCast(style.getOwner(), Document2.class);
        if (srcDoc != null && !srcDoc.getLists().isBuiltInStore())
            copyStyleFormatting(style, newStyle);

        // Attribute 1120 holds the list id; character styles and styles without a list skip the
        // clone.
        int listId = (Integer) style.fetchParaAttr(1120);
        if (style.getType() != 2 && listId > 0) {
            ListDefinition existingList =
                    style.getOwner().getFields().findListById(listId);
            // The source list is cloned into this owner's lists and assigned to the copy; any
            // level whose style id is the source style's id is retargeted to the new id.
            ListDefinition list = getOwner().getFields()
                    .cloneList(existingList, false);
            newStyle.getParaProps().setListId(list.getListId());
            // Update the style of the list levels that refer to the source style.
            for (ListLevel level : list.getLevels()) {
                ListLevel st = level;
                if (st.getStyleId() == style.getId())
                    st.setStyleId(newStyle.getId());
            }
        }
        if (newStyle.hasRevisions() && newStyle.getOwner() instanceof Document2)
            ((Document2) newStyle.getOwner()).getRevisions().onStyleAdded(newStyle);
        return newStyle;
    }

    /**
     * Copies resolved formatting by type: type 1 gets run and paragraph formatting, type 2 run
     * formatting only, type 3 also expanded table properties, type 4 nothing; other types throw.
     */
    private static void copyStyleFormatting(ElementAttributes src, ElementAttributes tgt) {
        switch (src.getType()) {
            case 1:
                copyParagraphFormatting(src, tgt);
                copyNumbering(src, tgt);
                break;
            case 2:
                copyParagraphFormatting(src, tgt);
                break;
            case 3:
                SheetData srcTable = (SheetData) src;
                SheetData tgt4 = (SheetData) tgt;
                copyParagraphFormatting(srcTable, tgt4);
                copyNumbering(srcTable, tgt4);
                tgt4.setCellProps(srcTable.getExpandedCellProps());
                tgt4.setRowProps(srcTable.getExpandedRowProps());
                tgt4.setAttributes(srcTable.getExpandedAttributes());
                // A table style's copied properties are then merged with the expanded properties
                // of the target's base, when that base is a table style.
                SheetData tgtBase = Adapters.tryCast(tgt4.getBaseStyle(), SheetData.class);
                if (tgtBase != null) {
                    tgt4.getCellProps().mergeWith(tgtBase.getExpandedCellProps());
                    tgt4.getRowProps().mergeWith(tgtBase.getExpandedRowProps());
                    tgt4.getAttributes().mergeWith(tgtBase.getExpandedAttributes());
                }
                break;
            case 4:
                break;
            default:
                throw new IllegalArgumentException("Unknown style type");
        }
    }

    /**
     * Resolves the source paragraph properties with flags 65 and the target's with 193 and merges
     * them, then exchanges keys 1000, 1120 and 1580 between the target's current properties and
     * the merged set before the merged set becomes the target's paragraph properties.
     */
    private static void copyNumbering(ElementAttributes src, ElementAttributes tgt) {
        // Copy resolved paragraph properties.
        ParagraphFormat sourcePF = src.ensureParaProps(65);
        ParagraphFormat targetPF = tgt.ensureParaProps(193);
        sourcePF.mergeWith(targetPF);
        tgt.getParaProps().copyAttributes(sourcePF, new int[]{1000, 1120, 1580});
        tgt.setParaProps(sourcePF);
    }

    /**
     * Resolves the source run properties, merges the target's own resolved run properties unless
     * the target is a character style with link id 4095, then installs the result as the target's
     * run properties.
     */
    private static void copyParagraphFormatting(ElementAttributes src, ElementAttributes tgt) {
        // Copy resolved run properties.
        ThemeOverride sourceSS = src.getOwner().getStyleSheet();
        ThemeOverride targetSS = tgt.getOwner().getStyleSheet();
        // Check whether theme fonts need to be re-evaluated.
        boolean generateSourceThemeFonts = !ThemeOverride.fontsEqual(sourceSS, targetSS) &&
                !(src.getOwner() instanceof StructuredTag || tgt.getOwner() instanceof StructuredTag);

        // Flags are 0 for an unlinked character style and 33 otherwise; the target is resolved
        // with 0x80 added. Example: a linked character style resolves the source with 33 and the
        // target with 161.
        int flags = (tgt.getType() == 2 && tgt.getLinkedId() == 4095) ? 0 : 33;
        RunProperties2 sourceCF = src.ensureRunProps(flags);
        if (generateSourceThemeFonts)
            ThemeOverride.attachSource(sourceSS, sourceCF);

        boolean linked = tgt.getType() == 2 && tgt.getLinkedId() == 4095;
        // Merge the target's own formatting except for an unlinked character style.
        if (!linked) {
            RunProperties2 targetCF = tgt.ensureRunProps(flags | 0x80);
            if (generateSourceThemeFonts)
                ThemeOverride.attachSource(targetSS, targetCF);
            sourceCF.mergeWith(targetCF);
        }

        // Keys 50, 40 and 30 are exchanged between the target's current run properties and the
        // merged set before the replacement.
        tgt.getRunProps().copyAttributes(sourceCF, new int[]{50, 40, 30});
        tgt.setRunProps(sourceCF);
    }

    /**
     * Starts from a shallow memberwiseClone, then gives the clone its own property copies and new
     * indexes, so the clone and this collection share no index objects.
     */
    final IndexBody cloneFor(DrawingDocument owner) {
        IndexBody k = (IndexBody) memberwiseClone();

        k.owner = owner;
        k.defaultParaProps = (RunProperties2) defaultParaProps.deepCopy();
        k.defaultListProps = (ParagraphFormat) defaultListProps.deepCopy();
        k.styleList = new IntKeyMap();
        k.stylesByName = new OrderedMap();
        k.stylesById = new IntKeyMap();
        // Each style is copied and added in styleList order, which registers its real name;
        // aliases are added in the next loop.
        for (int i = 0; i < styleList.getCount(); i++)
            k.addStyleInternal(((ElementAttributes) styleList.getAt(i)).copyStyle());

        // Copy only names that have changed.
        Iterator iterator = stylesByName.iterator();
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            String key = ((String) pair.getKey());
            ElementAttributes value = ((ElementAttributes) pair.getValue());
            // An alias entry is recreated by finding the copy through the original's real name and
            // mapping the alias key to it.
            if (!StringHelper.equals(key, value.getName())) {
                ElementAttributes existingStyle = k.findStyleByName(value.getName(), false);
                k.stylesByName.put(key, existingStyle);
            }
        }
        k.extraData = extraData.copy();
        // Caches are reset so the clone rebuilds them from its own indexes.
        k.nameSuffixCache = null;
        k.cache = null;
        k.lookup = null;
        return k;
    }

    /**
     * Returns the concatenated alias keys of a style, or its name followed by them when real is
     * true; with no aliases the suffix is empty.
     */
    final String getUniqueNameSuffix(ElementAttributes style, boolean real) {
        if (nameSuffixCache == null) {
            IndexBody k = this;
            nameSuffixCache = new HashMap(k.stylesByName.getCount());
            // Cache names with suffixes.
            for (int i = 0; i < k.stylesByName.getCount(); i++) {
                ElementAttributes style1 = (ElementAttributes) k.stylesByName.getAt(i);
                String name = (String) k.stylesByName.getKey(i);
                if (!StringHelper.equals(style1.getName(), name)) {
                    String suffix = (String) k.nameSuffixCache.get(style1);
                    k.nameSuffixCache.put(style1, StringHelper2.concat(suffix, name));
                }
            }
        }
        String found = (String) nameSuffixCache.get(style);
        String suffix = StringHelper2.hasValue(found) ? found : "";
        return real ? StringHelper2.concat(style.getName(), suffix) : suffix;
    }

    /**
     * Looks up by style id and, when importBase is true and nothing is found, imports the style
     * with the same id from the matching built-in store; the imported copy keeps that id only when
     * it is 14 or less and nothing here clashes.
     */
    final ElementAttributes getStyleByIstd(int id, boolean importBase) {
        ElementAttributes st = (ElementAttributes) styleList.get(id);
        if (st == null && importBase) {
            ElementAttributes builtInStyle = getBuiltInStylesForDocument()
                    .getStyleByIstd(id, false);
            if (builtInStyle != null)
                st = importStyle(builtInStyle);
        }
        return st;
    }

    /**
     * Falls back in order to the document's own built-in store, then 2013, 2007 and 2003, and
     * imports only a result whose getBuiltIn() is true.
     */
    final ElementAttributes findStyleByName(String name, boolean importBase) {
        ElementAttributes st;
        Adapters.requireNonNull(name, "name");
        st = (ElementAttributes) stylesByName.get(name);
        if (st == null && importBase) {
            /* We were unable to find this style so import it from a built-in one. */
            ElementAttributes buildStyle = getBuiltInStylesForDocument()
                    .findStyleByName(name, false);
            if (buildStyle == null) {
                buildStyle = getBuiltInStyles2013().findStyleByName(name, false);
                if (buildStyle == null) {
                    buildStyle = getBuiltInStyles2007().findStyleByName(name, false);
                }
                if (buildStyle == null) {
                    buildStyle = getBuiltInStyles2003().findStyleByName(name, false);
                }
            }
            if (buildStyle != null && buildStyle.getBuiltIn())
                st = importStyle(buildStyle);
        }
        return st;
    }

    /**
     * Same fallback order as findStyleByName, but any found style is imported, with no getBuiltIn
     * check.
     */
    final ElementAttributes findStyleByIdentifier(int styleId, boolean importBase) {
        // A user defined style cannot be returned by style identifier.
        if (styleId == 4094)
            throw new IllegalArgumentException(
                    "Cannot return user defined styles by style identifier.");
        ElementAttributes st = (ElementAttributes) stylesById.get(styleId);
        if (st == null && importBase) {
            /* We were unable to find this style so import it from a built-in one. */
            ElementAttributes buildStyle = getBuiltInStylesForDocument()
                    .findStyleByIdentifier(styleId, false);
            if (buildStyle == null) {
                buildStyle = getBuiltInStyles2013().findStyleByIdentifier(styleId, false);
                if (buildStyle == null)
                    buildStyle = getBuiltInStyles2007().findStyleByIdentifier(styleId, false);
                if (buildStyle == null)
                    buildStyle = getBuiltInStyles2003().findStyleByIdentifier(styleId, false);
            }
            if (buildStyle != null)
                st = importStyle(buildStyle);
        }
        return st;
    }

    /**
     * Checks the identifier index, not styleList.
     */
    final boolean contains(int styleId) {
        return stylesById.containsKey(styleId);
    }

    /**
     * Built-in import is attempted only for ids of 14 or less. Example: signature 20 missing and
     * fallback 0 missing returns an imported built-in style 0; if both lookups return null it
     * throws.
     */
    final ElementAttributes getStyleByIstdOrFallback(int signature, int fallback) {
        ElementAttributes res = getStyleByIstd(signature, signature <= 14);
        if (res != null)
            return res;
        // Fallback.
        res = getStyleByIstd(fallback, fallback <= 14);
        if (res != null)
            return res;
        throw new IllegalStateException("Cannot find a style with this istd.");
    }

    /**
     * Uses getStyleByIdentifier, so a missing built-in style is imported before the null check.
     */
    final ElementAttributes getStyleByIdentifierOrThrow(int identifier) {
        ElementAttributes st = getStyleByIdentifier(identifier);
        if (st == null)
            throw new IllegalStateException(
                    "Cannot find a style with this style identifier.");
        return st;
    }

    /**
     * Each call builds a new ConversionState with mode 0, so its id map starts empty and an
     * existing style with the same identifier or name is reused.
     */
    final ElementAttributes importStyle(ElementAttributes style) {
        ConversionState info = new ConversionState
                (style.getOwner(), getOwner(), 0);
        return importStyleInto(info, style);
    }

    /**
     * Imports a style into this collection using the shared ConversionState; any exception,
     * including argument errors, is rethrown wrapped in a RuntimeException.
     */
    final ElementAttributes importStyleInto(ConversionState info, ElementAttributes style) {
        try {
            if (style == null) throw new NullPointerException("srcStyle");
            // No need to import the style if it's already is from this collection.
            if (style.getOwnerCollection() == this)
                return style;
            int basedOnId;
            // Import the base style first if it has no counterpart here yet.
            if (style.getBasedOnId() != 4095)
                if ((basedOnId = resolveBaseStyleId(style, info)) == 4095)
                    importStyleInto(info, style.getBaseStyle());
            // A source id already in the map returns the earlier result; because
            // createImportedStyle maps the id before importing next and linked styles, two styles
            // linked to each other stop here instead of recursing forever.
            int mappedId = info.getStyleIdMap().get(style.getId());
            if (!IdSentinels.isSentinel(mappedId))
                return getStyleByIstd(mappedId, false);
            ElementAttributes imported;
            // Mode 0 reuses an existing style with the same identifier or name, mode 2 imports
            // under a new name unless an equivalent style exists, and mode 1 always imports a new
            // copy.
            switch (info.getImportMode()) {
                case 0:
                case 2:
                    ElementAttributes src = style;
                    ConversionState info2 = info;
                    IndexBody k = this;
                    ElementAttributes existing;
                    if ((existing = findExistingStyle(src)) != null) {
                        // Use the existing destination style.
                        if (info2.getImportMode() == 0) {
                            imported = existing;
                            break;
                        }
                        // Import the style with a new name.
                        imported = k.createImportedStyle(info2, src);
                        // If an equivalent style already exists use it.
                        ElementAttributes equivalent;
                        // In mode 2 the fresh copy is removed again when an equivalent style
                        // exists, and the map is redirected to that style's id.
                        if ((equivalent = k.findEquivalentStyle(imported)) != null) {
                            // Remove the just imported style because we will use an existing equivalent one.
                            imported.remove();
                            info2.getStyleIdMap().set(src.getId(), equivalent.getId());
                            imported = equivalent;
                        }
                        break;
                    }
                    imported = k.createImportedStyle(info2, src);
                    break;
                case 1:
                    imported = createImportedStyle(info, style);
                    break;
                default:
                    throw new IllegalStateException("Unknown import format action.");
            }
            return imported;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks for a counterpart without importing: by identifier for a built-in source, then by
     * name.
     */
    final ElementAttributes findExistingStyle(ElementAttributes srcStyle) {
        if (srcStyle.getBuiltIn()) {
            ElementAttributes existing = findStyleByIdentifier(srcStyle.getStyleIdentifier(), false);
            if (existing != null) {
                return existing;
            }
        }

        return findStyleByName(srcStyle.getName(), false);

    }

    /**
     * Copies a source style into this collection, registers it in the id map, then imports its
     * base, list, next and linked styles and, unless the source is a built-in store, its resolved
     * formatting.
     */
    private ElementAttributes createImportedStyle(ConversionState info, ElementAttributes srcStyle) {
        // Use the same list template style.
        ElementAttributes style;
        // A list style whose identifier already exists here is returned as is, without an entry in
        // the id map.
        if (StyleIdMap.isListStyle(srcStyle) &&
                (style = findStyleByIdentifier(srcStyle.getStyleIdentifier(), false)) != null)
            return style;

        // This style needs to be added to the list of styles.
        ElementAttributes imported = srcStyle.copyStyle();
        // Apply a theme override with the new font settings.
        if (info.needsThemeOverride())
            ThemeOverride.attachSource(info.getSourceDocument().getStyleSheet(),
                    imported.getRunProps());
        // If the style with this name already exists then keep the style but with a new unique name.
        if (findExistingStyle(srcStyle) == null) {
            // Ids up to 14 are kept, the others get a new id.
            if (srcStyle.getId() > 14)
                imported.setStyleId(nextStyleId());
        } else {
            // With a clash the copy gets a unique name and a new id, and its identifier becomes
            // 4094.
            imported.setName(makeUniqueName(srcStyle.getName()));
            imported.setStyleId(nextStyleId());
            // The name of this style is now different so no longer use its builtin style identifier.
            imported.setStyleIdentifier(4094);
        }

        ElementAttributes imported2 = imported;
        ConversionState info2 = info;
        ElementAttributes src = srcStyle;
        IndexBody k = this;

        ElementAttributes baseStyle;
        IndexBody k2 = k;
        // Add this style to the collection and map the source id to the new one.
        addStyleInternal(imported2);
        info2.getStyleIdMap().add(src.getId(), imported2.getId());
        // Import the base style.
        if (src.getBasedOnId() != 4095) {
            int baseStyleId = k2.resolveBaseStyleId(src, info2);

            StringHelper.format("The base style for '{0}' must be already imported.", imported2.getName());
            imported2.setBasedOnId(baseStyleId);
        }
        // Import the list of a list or paragraph style.
        if (src.getType() == 4 || src.getType() == 1) {
            ElementAttributes dst2 = imported2;
            ElementAttributes src2 = src;
            ConversionState info3 = info2;

            if (src2.getType() != 1)
                src2.getType();
            int listId = src2.getParaProps().getListId();
            if (listId != 0) {
                int importedListId = info3.getListImporter().importList(info3, listId);
                dst2.getParaProps().setListId(importedListId);
                if (dst2.getType() == 4)
                    dst2.getListInfo().getStyleLink().setIstd(dst2.getId());
            }
        }
        // Import the next style.
        if (src.getNextId() != 4095) {
            ElementAttributes next = k2.importStyleInto(info2, src.getNextStyle());
            imported2.setNextId(next.getId());
        }
        // Import the linked style.
        if (src.getLinkedId() != 4095) {
            ElementAttributes linked = k2.importStyleInto(info2, src.getLinkedStyle());
            imported2.setLinkedId(linked.getId());
        }
        // Copy the resolved formatting unless the source styles are a built-in store.
        if (!info.getSourceStyles().isBuiltInStore()) {
            ElementAttributes imported3 = imported;
            ElementAttributes srcStyle2 = srcStyle;
            IndexBody k3 = this;

            // Styles with identifiers 65, 0 and 105 keep the copied properties as they are; others
            // are rebased on a counterpart of the source base found here, or on the type's default
            // id, and receive the resolved formatting.
            if (imported3.getStyleIdentifier() != 65 &&
                    imported3.getStyleIdentifier() != 0 &&
                    imported3.getStyleIdentifier() != 105) {
                if ((baseStyle = srcStyle2.getBaseStyle()) != null) {
                    ElementAttributes srcBase = k3.findExistingStyle(baseStyle);
                    imported3.setBasedOnId(srcBase != null ?
                            srcBase.getId() : defaultStyleIdForType(imported3.getType()));
                }

                copyStyleFormatting(srcStyle2, imported3);
            }
        }

        return imported;
    }

    /**
     * Makes sure the styles with identifiers 0 and 65 exist under the names "Normal" and "Default
     * Paragraph Font".
     */
    final void ensureMinimum() {
        ensureStyle(0, "Normal");
        ensureStyle(65, "Default Paragraph Font");
    }

    /**
     * For the style with identifier 153 and its linked style, removes attributes 190 and 350 from
     * the run properties where their value is 0; it stops when either style is missing.
     */
    final void cleanupHeadingStyles() {
        ElementAttributes style, linked;

        if ((style = findStyleByIdentifier(153, false)) == null) return;

        removeIfZero(style.getRunProps(), 190);
        removeIfZero(style.getRunProps(), 350);

        if ((linked = getStyleByIstd(style.getLinkedId(), false)) == null) return;

        removeIfZero(linked.getRunProps(), 190);
        removeIfZero(linked.getRunProps(), 350);
    }

    /**
     * All finalizeRefs calls finish before the first resolveLinks call; the snapshot keeps both
     * passes over the same styles.
     */
    final void resolveStyles() {
        ArrayList list = new ArrayList();

        for (ElementAttributes st : this) {
            Adapters.addTo(list, st);
        }

        for (ElementAttributes st : (Iterable<ElementAttributes>) list) {
            st.finalizeRefs();
        }

        for (ElementAttributes st : (Iterable<ElementAttributes>) list) {
            st.resolveLinks();
        }
    }

    /**
     * Removes run attributes 380, 340 and 390 from each style reached by the iterator;
     * loadBuiltInStyles calls this on every built-in store.
     */
    final void stripRevisionProperties() {
        for (ElementAttributes style : this) {
            ElementAttributes st = style;
            RunProperties2 runProps = st.getRunProps();

            runProps.remove(380);
            runProps.remove(340);
            runProps.remove(390);
        }
    }

    /**
     * For each style here that has a counterpart in srcDoc, replaces its formatting with deep
     * copies of the counterpart's, importing lists through a ConversionState and attaching a theme
     * override when the fonts differ.
     */
    final void mergeFromDocument(Document2 srcDoc) {
        ConversionState info = new ConversionState(srcDoc, getOwner(), 0);
        boolean isDstThemeDifferent = !(ThemeOverride.fontsEqual(owner.getStyleSheet(), srcDoc.getStyleSheet()));
        // Take the formatting of matching styles from the source document.
        for (ElementAttributes st : getOwner().getLists()) {
            ElementAttributes st2 = st;

            IndexBody srcLists = srcDoc.getLists();
            ElementAttributes existingStyle;
            if ((existingStyle = srcLists.findExistingStyle(st2)) != null) {
                // The normal style takes the defaults of the source document.
                if (st2.getStyleIdentifier() == 0) {
                    st2.setRunProps((RunProperties2) srcLists.defaultParaProps.deepCopy());
                    st2.setParaProps((ParagraphFormat) srcLists.defaultListProps.deepCopy());

                    existingStyle.getRunProps().copyTo(st2.getRunProps());
                    existingStyle.getParaProps().copyTo(st2.getParaProps());
                } else {
                    st2.setRunProps((RunProperties2) (existingStyle.getRunProps().deepCopy()));
                    st2.setParaProps((ParagraphFormat) existingStyle.getParaProps().deepCopy());

                    // After the deep copy the list id is the source document's, so it is imported
                    // and replaced with this document's list id.
                    if (st2.getParaProps().getListId() != 0) {
                        st2.getParaProps().setListId(info.getListImporter().importList(info, existingStyle.getParaProps().getListId()));
                    }

                    SheetData dstTable = Adapters.tryCast(st2, SheetData.class);
                    SheetData srcTable = Adapters.tryCast(existingStyle, SheetData.class);
                    // Between two table styles the table attributes are replaced and the
                    // conditional styles are cleared and filled with deep clones of the source's.
                    if (dstTable != null && srcTable != null) {
                        dstTable.setAttributes((AttributeMap) (srcTable.getAttributes().deepCopy()));
                        dstTable.clearConditionalStyles();
                        for (ConditionalStyle p : (Iterable<ConditionalStyle>) srcTable.getConditionalStyles())
                            dstTable.addConditionalStyle(p.deepClone());
                    }
                }
                if (isDstThemeDifferent)
                    ThemeOverride.attachSource(srcDoc.getStyleSheet(), st2.getRunProps());
            }

        }
    }

    /**
     * Frees the name from any style with another identifier by renaming it, then makes sure the
     * standard id for the identifier holds that identifier.
     */
    private void ensureStyle(int id, String name) {
        ElementAttributes namedStyle, otherStyle;
        // Make sure that a style with this name is not already present.
        if ((namedStyle = findStyleByName(name, false)) != null &&
                namedStyle.getStyleIdentifier() != id)
            namedStyle.rename(makeUniqueName(name), true);

        // If the style at the standard id (imported when missing) has a different identifier, it
        // moves to a new id of at least 15 and the built-in style is imported by identifier.
        if ((otherStyle = getStyleByIstd(StyleIdMap.mapToStandardId(id), true)).getStyleIdentifier() != id) {
            otherStyle.changeId(nextStyleId(), true);
            findStyleByIdentifier(id, true);
        }
    }

    /**
     * Drops the attribute only when present with the value 0; other values stay.
     */
    private static void removeIfZero(RunProperties2 pp, int attr) {
        if (pp.contains(attr)) {
            int value = (Integer) pp.get(attr);
            if (value == 0)
                pp.remove(attr);
        }
    }

    /**
     * Returns the first style in iteration order, other than the argument itself, for which
     * other.isEquivalentTo returns true, or null when none matches.
     */
    private ElementAttributes findEquivalentStyle(ElementAttributes other) {
        for (ElementAttributes st2 : this) {
            ElementAttributes st = st2;
            if (!Adapters.referenceEquals(st, other)) {
                if (other.isEquivalentTo(st))
                    return st;
            }
        }
        return null;
    }

    /**
     * Maps a source style's base to an id here: first through the ConversionState map, else
     * through a list style's identifier, an existing counterpart or, in mode 2, an equivalent
     * style; 4095 when nothing matches.
     */
    private int resolveBaseStyleId(ElementAttributes style, ConversionState info) {
        style.getBasedOnId();
        ElementAttributes builtInStyle = style.getBaseStyle();
        int mappedId;
        // If the base style was not imported yet then look for it in this document.
        if (IdSentinels.isSentinel(mappedId = info.getStyleIdMap().get(builtInStyle.getId()))) {
            ElementAttributes baseStyle = null;
            if (StyleIdMap.isListStyle(builtInStyle))
                baseStyle = findStyleByIdentifier(builtInStyle.getStyleIdentifier(), false);
            else if ((baseStyle = findExistingStyle(builtInStyle)) == null &&
                    info.getImportMode() == 2)
                baseStyle = findEquivalentStyle(builtInStyle);
            if (baseStyle != null)
                mappedId = baseStyle.getId();
        }
        return IdSentinels.isSentinel(mappedId) ?
                4095 : mappedId;
    }

    /**
     * Uses Object.clone, a shallow copy since the class implements Cloneable; the checked
     * exception is rethrown as an IllegalStateException.
     */
    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
