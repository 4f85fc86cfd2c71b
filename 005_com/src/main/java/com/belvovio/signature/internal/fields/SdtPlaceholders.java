/*
 * Resolves the placeholder building block shown by a structured document tag and tracks which
 * placeholder blocks are still in use. Lookups try a by-name map, then the document's gallery 33
 * blocks, then a per-type cache of default placeholders built on demand; blocks found or built are
 * recorded in the map and the cache. Separately, callers count kept names with the keep methods
 * and then call removeUnusedPlaceholders, which deletes attached placeholder blocks whose names
 * were never kept.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.ValueBoxer;
import java.util.HashMap;
import java.util.Iterator;

final class SdtPlaceholders {

    /**
     * Counts of placeholder names still referenced; removeUnusedPlaceholders deletes any attached
     * placeholder block whose name is absent here.
     */
    private ReferenceCounter keptPlaceholderNames;
    private Style placeholderStyle;
    /**
     * Null while a Word document has no structured tag yet; getDocument fills it lazily.
     */
    private StructuredTag document;
    private Document2 documentHolder;
    /**
     * Indexed by SDT type, so only types 0 to 15 fit; a larger type throws
     * ArrayIndexOutOfBoundsException.
     */
    private BuildingBlock[] placeholderCache;
    private HashMap placeholdersByName;
    private static int cacheSize = 16;

    SdtPlaceholders(DrawingDocument document) {
        this.placeholderCache = new BuildingBlock[cacheSize];
        this.placeholdersByName = new HashMap();
        this.keptPlaceholderNames = new ReferenceCounter();

        // A Word document keeps its tag in the holder, and that tag may still be null here; any
        // other document is itself the tag.
        if (document instanceof Document2) //in Word document
        {
            this.documentHolder = (Document2) ((document instanceof Document2) ? document : null);
            this.document = documentHolder.getStructuredTag();
        } else //in building block document
        {
            this.document = (StructuredTag) document;
            this.documentHolder = null;
        }

        if (!isDocumentMissing()) {
            registerDefaultPlaceholders();
        }

    }

    /// <summary>
    /// Returns the cached default placeholder for the given SDT type, creating it when missing.
    /// </summary>
    final BuildingBlock getDefaultPlaceholder(int sdtType) {
        BuildingBlock placeholder = null;
        // A cache hit avoids building a second block, since each createPlaceholder call adds a new
        // block to the document.
        if ((placeholder = placeholderCache[sdtType]) != null) {
            return placeholder;
        }

        // Types without a case, such as 0, return null. Each register call also fills the empty
        // slots of its group, so building the text placeholder for type 9 also answers later calls
        // for 11 and 12.
        switch (sdtType) {
            case 7:
                placeholder = createPlaceholder("DefaultPlaceholder_22675706", "Choose a building block.");
                registerBuildingBlockPlaceholder(placeholder);
                break;
            case 4:
            case 5:
                placeholder = createPlaceholder("DefaultPlaceholder_22675704", "Choose an item.");
                registerChoicePlaceholder(placeholder);
                break;
            case 6:
                placeholder = createPlaceholder("DefaultPlaceholder_22675705", "Click here to enter a date.");
                registerDatePlaceholder(placeholder);
                break;
            case 9:
            case 11:
            case 12:
                placeholder = createPlaceholder("DefaultPlaceholder_22675703", "Click here to enter text.");
                registerTextPlaceholder(placeholder);
                break;
        }

        return placeholder;
    }

    final BuildingBlock findPlaceholder(StructuredDocumentTag sdt, boolean useDefault) {
        BuildingBlock placeholder = null;

        // An empty name skips the map and gallery lookups and goes straight to the scan below.
        if (!"".equals(sdt.getPlaceholderName())) {
            String placeholderName = sdt.getPlaceholderName();
            placeholder = findPlaceholderByName(placeholderName);
            if (placeholder == null) {
                // A gallery 33 block found in the document is cached under its name and, if that
                // slot is still empty, under the tag's type.
                placeholder = getDocument().findProperty(33, null, placeholderName);
                if (placeholder != null) {
                    putPlaceholderByName(placeholderName, placeholder);
                    putPlaceholderAt(sdt.getSdtType(), placeholder);
                }
            }
        }

        if (placeholder == null) {
            // Fallback linear scan comparing each building block's name with the tag's placeholder
            // name; a hit here is not cached.
            Iterator adaptableChild_Iterator = getDocument().getProperties().iterator();
            while (adaptableChild_Iterator.hasNext()) {
                BuildingBlock adaptableChild = (BuildingBlock) adaptableChild_Iterator.next();
                if (Adapters.equals(adaptableChild.getName(), sdt.getPlaceholderName())) {
                    placeholder = adaptableChild;
                    break;
                }
            }
        }

        // With useDefault false the result may be null; with true it is null only for types
        // getDefaultPlaceholder has no case for.
        if (useDefault && placeholder == null) {
            placeholder = getDefaultPlaceholder(sdt.getSdtType());
        }

        return placeholder;
    }

    final void resetKeptNames() {
        keptPlaceholderNames.reset();
    }

    final void keepPlaceholderName(StructuredDocumentTag sdt) {
        if (sdt.getBuildingBlock() != null) {
            keptPlaceholderNames.increment(sdt.getBuildingBlock().getName());
        }
    }

    final void keepPlaceholderNames(Iterable names) {
        Iterator name_Iterator = names.iterator();
        while (name_Iterator.hasNext()) {
            Object name = name_Iterator.next();
            keptPlaceholderNames.increment(name);
        }
    }

    /// <summary>
    /// Removes attached placeholder building blocks whose names were not kept.
    /// </summary>
    final boolean removeUnusedPlaceholders() {
        boolean documentChanged = false;

        Iterator blockObj_Iterator = getDocument().getProperties().iterator();
        while (blockObj_Iterator.hasNext()) {
            BuildingBlock block = (BuildingBlock) blockObj_Iterator.next();
            // Only attached blocks in gallery 33 with type 2, the values createPlaceholder
            // assigns, are candidates; call the keep methods first, since any such block whose
            // name was not kept is removed.
            if (block.getParentNode() != null && block.getGallery() == 33 && block.getType() == 2) {
                if (!keptPlaceholderNames.contains(block.getName())) {
                    block.remove();
                    documentChanged = true;
                }
            }
        }

        return documentChanged;
    }

    static boolean isDefaultPlaceholderName(String name) {
        // Indexes 0 to 3 are the four names in defaultPlaceholderNames; a name outside the table
        // gets another index and returns false.
        switch (defaultPlaceholderNames.getIndex(name)) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;

            default:
                return false;

        }
    }

    private void registerDefaultPlaceholders() {
        Iterator placeholderObj_Iterator = getDocument().iterator();
        while (placeholderObj_Iterator.hasNext()) {
            BuildingBlock placeholder = (BuildingBlock) placeholderObj_Iterator.next();
            if (placeholder.getGallery() == 33) {
                // Blocks outside gallery 33, or whose names are not in the default table, are left
                // unregistered.
                switch (defaultPlaceholderNames.getIndex(placeholder.getName())) {
                    case 1:
                        registerChoicePlaceholder(placeholder);
                        break;
                    case 0:
                        registerTextPlaceholder(placeholder);
                        break;
                    case 2:
                        registerDatePlaceholder(placeholder);
                        break;
                    case 3:
                        registerBuildingBlockPlaceholder(placeholder);
                        break;
                }
            }
        }


    }

    /**
     * The text placeholder serves SDT types 9, 11 and 12; like the choice one, it fills only
     * still-empty slots and name entries, so the first registered block wins.
     */
    private void registerTextPlaceholder(BuildingBlock placeholder) {
        putPlaceholderAt(11, placeholder);
        putPlaceholderAt(12, placeholder);
        putPlaceholderAt(9, placeholder);
        putPlaceholderByName("DefaultPlaceholder_22675703", placeholder);
    }

    private void registerChoicePlaceholder(BuildingBlock placeholder) {
        putPlaceholderAt(5, placeholder);
        putPlaceholderAt(4, placeholder);
        putPlaceholderByName("DefaultPlaceholder_22675704", placeholder);
    }

    private void registerDatePlaceholder(BuildingBlock placeholder) {
        // Unlike the text and choice registrations, these assign directly, so a later date block
        // replaces an earlier one in both the cache and the name map.
        placeholderCache[6] = placeholder;
        placeholdersByName.put("DefaultPlaceholder_22675705", placeholder);
    }

    private void registerBuildingBlockPlaceholder(BuildingBlock placeholder) {
        placeholderCache[7] = placeholder;
        placeholdersByName.put("DefaultPlaceholder_22675706", placeholder);
    }

    /// <summary>
    /// Creates a placeholder building block holding a single run of text in the "Placeholder Text" style.
    /// </summary>
    private BuildingBlock createPlaceholder(String name, String text) {
        // The style is found or created once per instance: size 10, priority 99, quick format on,
        // with a fill from ARGB 0, 128, 128, 128.
        if (placeholderStyle == null) {
            placeholderStyle = getDocument().getStyles().findStyle("Placeholder Text", false);
            if (placeholderStyle == null) {
                placeholderStyle = getDocument().getStyles().addStyle(2, "Placeholder Text");
                placeholderStyle.setSize(10);
                placeholderStyle.setPriority(99);
                placeholderStyle.setQuickFormat(true);
                placeholderStyle.getFormat().setFill(Brush2.fromArgb(0, 128, 128, 128));
            }
        }

        BuildingBlock placeholder = new BuildingBlock(getDocument());
        placeholder.setCategory("General");
        // Gallery 33 and type 2 are what removeUnusedPlaceholders filters on, so an unkept default
        // placeholder can later be deleted.
        placeholder.setGallery(33);
        placeholder.setType(2);
        placeholder.setBehavior(0);
        placeholder.setSortKind(ValueBoxer.box(name));
        placeholder.setName(name);

        //persist the placeholder 
        getDocument().addBuildingBlock(placeholder);

        // Content is a section holding a body, a paragraph and one text run tagged with the
        // placeholder style through format property 50.
        SectionNode2 section = new SectionNode2(getDocument());
        placeholder.appendChild(section);

        Body body = new Body(getDocument());
        section.appendChild(body);

        Paragraph2 paragraph = new Paragraph2(getDocument());
        body.appendChild(paragraph);

        TextRun8 run = new TextRun8(getDocument(), text);
        run.getFormat().setProperty(50, placeholderStyle.getStyleId());
        paragraph.appendChild(run);

        return placeholder;
    }

    private void putPlaceholderByName(String name, BuildingBlock placeholder) {
        if (!placeholdersByName.containsKey(name)) {
            placeholdersByName.put(name, placeholder);
        }
    }

    private void putPlaceholderAt(int index, BuildingBlock placeholder) {
        if (placeholderCache[index] == null) {
            placeholderCache[index] = placeholder;
        }
    }

    private BuildingBlock findPlaceholderByName(String name) {
        BuildingBlock placeholder = null;

        if (placeholdersByName.containsKey(name)) {
            placeholder = (BuildingBlock) (placeholdersByName.get(name));
        }

        return placeholder;
    }

    final Iterable getPlaceholderNames() {
        return keptPlaceholderNames.keys();
    }

    /**
     * True only while the document field is null; a later getDocument call may create the tag and
     * make this false.
     */
    final boolean isDocumentMissing() {
        if (document == null) {
            return true;
        }
        return false;
    }

    private StructuredTag getDocument() {
        if (document == null) {
            // Reached only when the constructor got a null document, so neither the tag nor the
            // holder is set.
            if (documentHolder == null) {
                throw new IllegalStateException("Please report exception.");
            }

            // A Word document without a tag gets a new empty one on its holder, so placeholders
            // created later belong to that tag.
            if (documentHolder.getStructuredTag() == null) {
                documentHolder.setStructuredTag(new StructuredTag());
            }

            document = documentHolder.getStructuredTag();
        }

        return document;
    }

    private static ElementNameTable defaultPlaceholderNames;

    static {
        // Order matters: index 0 is text, 1 choice, 2 date and 3 building block, as read by
        // isDefaultPlaceholderName and registerDefaultPlaceholders.
        defaultPlaceholderNames = new ElementNameTable("DefaultPlaceholder_22675703",
                "DefaultPlaceholder_22675704",
                "DefaultPlaceholder_22675705",
                "DefaultPlaceholder_22675706");
    }
}
