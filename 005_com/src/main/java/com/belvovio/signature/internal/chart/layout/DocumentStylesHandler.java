/*
 * Reads and writes the document-styles part of a presentation package. On reading, readStyles
 * finds each document-styles element, installs a registry of its styles, and rebuilds the entries
 * of getTags() and their layouts from master pages grouped by the number in their names. It then
 * sets the slide size from the first master page's page layout. On writing, writeStyles builds a
 * new element, copies layout styles into it, has the content reader write the content and then
 * serializes the element. Each path opens its reader or writer first and closes it at the end.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IList;
import com.belvovio.signature.internal.odf.text.AutomaticStylesElement;
import com.belvovio.signature.internal.odf.text.DocumentStylesElement;
import com.belvovio.signature.internal.odf.text.MasterPage;
import com.belvovio.signature.internal.odf.text.MasterStylesParser;
import com.belvovio.signature.internal.odf.text.PageLayout;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart2;
import com.belvovio.signature.internal.c.a.s.i.regex.Regex;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

class DocumentStylesHandler extends OdpSerializerBase {
    /**
     * Matches "Master", one or more digits and a hyphen anywhere in a name, with group 1 capturing
     * the digits, so "Master12-Title" yields 12.
     */
    private static final Regex masterPattern = new Regex(StringUtils.format("Master([0-9]+)\\-", "index"), 0);

    /**
     * Every node of type 1 named document-styles is handled in document order. registerStyle must
     * run first, because applyPageStyles and applyPageSetup read the registry it installs.
     */
    final void readStyles(Presentation2 presentation) {
        openReader();
        while (getReader().read()) {
            if (getReader().getNodeType() == 1) {
                if ("document-styles".equals(getReader().getLocalName())) {
                    DocumentStylesElement stylesElement = new DocumentStylesElement(getReader());
                    registerStyle(stylesElement);
                    applyPageStyles(presentation, stylesElement);
                    applyPageSetup(presentation);
                }
            }
        }
        closeReader();
    }

    /**
     * The element becomes the page context before anything fills it and is serialized only after
     * the content reader has run, so whatever is added through the context while the content is
     * written is part of the output.
     */
    final void writeStyles(Presentation2 presentation, DocumentContentReader contentReader) {
        openWriter();
        DocumentStylesElement stylesElement = new DocumentStylesElement();
        getPageContext().setContext(stylesElement);
        stylesElement.getStylesAccessor().ensureStyles();
        applyStyleDefinitions(presentation, stylesElement);
        contentReader.writeDocumentContent(presentation);
        // Writes under the local name document-styles, the name readStyles looks for.
        stylesElement.writeTo(null, getWriter(), "document-styles");
        closeWriter();
    }

    public DocumentStylesHandler(PackagePart2 part, OdpLoadContext context) {
        super(part, context);
    }

    public DocumentStylesHandler(PackagePart2 part, OdpContentContext contentContext) {
        super(part, contentContext);
    }

    /**
     * Replaces any registry the serializer context already held. Its master styles list is what
     * groupStyles and getPageSize read.
     */
    private void registerStyle(DocumentStylesElement stylesElement) {
        StyleRegistry2 registry = new StyleRegistry2(stylesElement.getStyles(), stylesElement.getAutomaticStyles(), stylesElement.getMasterStyles());
        getSerializerContext().setStyleRegistry(registry);
    }

    /**
     * The first entry of getTags() serves as a template: its shapes are cleared and it is cloned
     * once per extra group. With 3 groups, two clones are added and entries 0 to 2 each take one
     * group. At least one entry must exist, and entries beyond the group count are left as they
     * are.
     */
    private void applyPageStyles(Presentation2 presentation, DocumentStylesElement stylesElement) {
        PresentationContext presentationContext = new PresentationContext(getSerializerContext(), stylesElement.getAutomaticStyles());
        BaseSlide page = presentation.getTags().getByIndex(0);
        page.getShapes().clear();
        IList<DictionaryEntry<MasterPage, IList<MasterPage>>> styles = groupStyles();
        if (styles.size() > 1) {
            for (int i = 1; i < styles.size(); i++) {
                presentation.getTags().addClone(page);
            }
        }
        for (int i = 0; i < styles.size(); i++) {
            // The group's key master fills the entry itself, and each further master in its list
            // is written into the layout at the same position.
            DictionaryEntry dictionaryEntry = ((DictionaryEntry) styles.get_Item(i)).copy();
            LayoutCollection layoutCollection = (LayoutCollection) presentation.getTags().getByIndex(i);
            resetFormatting(layoutCollection);
            MasterSlideFiller.fillMasterSlide(layoutCollection, (MasterPage) dictionaryEntry.getKey(), presentationContext);
            for (int i2 = 0; i2 < ((IList) dictionaryEntry.getValue()).size(); i2++) {
                MasterPage masterPage = (MasterPage) ((IList) dictionaryEntry.getValue()).get_Item(i2);
                SmartArtNode shape = null;
                // Existing layouts are reused in order after their shapes are cleared; once they
                // run out, new ones come from addLayout((byte) 11).
                if (layoutCollection.getLayouts().size() > i2) {
                    shape = layoutCollection.getLayouts().getByIndex(i2);
                    shape.getShapes().clear();
                } else {
                    shape = layoutCollection.addLayout((byte) 11);
                }
                ShapeEntryWriter.writeShapeEntry(shape, masterPage, presentationContext);
            }
        }
    }

    private void resetFormatting(LayoutCollection layoutCollection) {
        TextLevelStyles levelStyles = (TextLevelStyles) layoutCollection.getTextStyles();
        levelStyles.flushLevels();
    }

    /**
     * The third value of getPageSize maps to the orientation: 0.0 gives 0 and anything else gives
     * 1.
     */
    private void applyPageSetup(Presentation2 presentation) {
        float[] size = getPageSize();
        ((SlideSize) presentation.getSlideSize()).setSize(size[0], size[1], 0);
        presentation.getSlideSize().setOrientation((size[2] == 0.0f) ? 0 : 1);
    }

    /**
     * Uses the page layout named by the first master page, and the name stays empty when there are
     * none. The first layout with that name decides the result. Width and height default to 720
     * and 540 when its properties are missing or a length can't be parsed, and the third value
     * becomes 1 only when the print orientation is 1.
     */
    private float[] getPageSize() {
        float[] size = {0.0f, 0.0f, 0.0f};
        String pageLayoutName = "";
        if (getSerializerContext().getStyleRegistry().getMasterStyles().size() > 0) {
            pageLayoutName = ((MasterPage) getSerializerContext().getStyleRegistry().getMasterStyles().get_Item(0)).getPageLayoutName();
        }
        Iterator iterator = getSerializerContext().getStyleRegistry().getPageLayouts().getEnumerator();
        try {
            while (iterator.hasNext()) {
                DictionaryEntry entry = (DictionaryEntry) iterator.next();
                if (!StringUtils.areEqual(((PageLayout) entry.getValue()).getName(), pageLayoutName)) {
                    continue;
                }
                double pageWidth = 720.0d;
                double pageHeight = 540.0d;
                if (((PageLayout) entry.getValue()).getPageLayoutProperties() != null) {
                    pageWidth = DataUtils.parseLengthOrDefault(((PageLayout) entry.getValue()).getPageLayoutProperties().getPageWidth(), pageWidth);
                    pageHeight = DataUtils.parseLengthOrDefault(((PageLayout) entry.getValue()).getPageLayoutProperties().getPageHeight(), pageHeight);
                }
                size[0] = (float) pageWidth;
                size[1] = (float) pageHeight;
                if (((PageLayout) entry.getValue()).getPageLayoutProperties() != null
                        && ((PageLayout) entry.getValue()).getPageLayoutProperties().getPrintOrientation() == 1) {
                    size[2] = 1.0f;
                }
                return size;
            }
        } finally {
            // Disposes the enumerator on every exit, including the early return.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // No page layout matches the first master page: use the default size
        size[0] = 793.75f;
        size[1] = 595.25f;
        size[2] = 0.0f;
        return size;
    }

    /**
     * Both style containers are ensured before use. One StyleRegistry and one PageStyleContext,
     * whose constructor adds the PM1 and PM2 page layouts, are shared by all entries. Each entry
     * is made current in the page context before its layouts are copied.
     */
    private void applyStyleDefinitions(Presentation2 presentation, DocumentStylesElement stylesElement) {
        MasterStylesParser masterStylesParser = stylesElement.getMasterStylesAccessor().ensureMasterStyles();
        AutomaticStylesElement automaticStylesElement = stylesElement.getAutomaticStylesAccessor().ensureAutomaticStyles();
        StyleRegistry styleRegistry = new StyleRegistry(automaticStylesElement, getPageContext());
        PageStyleContext pageStyleContext = new PageStyleContext(getPageContext(), stylesElement);
        Iterator iterator = presentation.getTags().getEnumerator();
        try {
            while (iterator.hasNext()) {
                LayoutCollection layoutCollection = (LayoutCollection) iterator.next();
                styleRegistry.getPageContext().setCurrent(layoutCollection);
                LayoutCopier2.copyLayouts(layoutCollection, masterStylesParser, stylesElement, pageStyleContext, styleRegistry);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * When any name fails the pattern, each master becomes its own key with an empty list, and all
     * those entries share one empty list.
     */
    private IList<DictionaryEntry<MasterPage, IList<MasterPage>>> groupStyles() {
        IList<MasterPage> all = getSerializerContext().getStyleRegistry().getMasterStyles();
        // Without the "Master<n>-" naming every master page stands on its own
        if (!allMatchPattern(all)) {
            MasterPage[] all2 = (MasterPage[]) ((GenericList) all).toArray(new MasterPage[0]);
            MasterPage[] array = new MasterPage[0];
            IList<DictionaryEntry<MasterPage, IList<MasterPage>>> result2 = new GenericList<>();
            for (int i = 0; i < all2.length; i++) {
                result2.add(new DictionaryEntry(all2[i], SystemArray.asGenericList(array)));
            }
            return result2;
        }
        return groupByMaster(all);
    }

    /**
     * Groups masters by the number in their names, in first-seen order. indexers maps each number
     * to its group's position in result. Master1-A, Master2-A and Master1-B give (Master1-A,
     * [Master1-B]) and then (Master2-A, []).
     */
    private IList<DictionaryEntry<MasterPage, IList<MasterPage>>> groupByMaster(IList<MasterPage> all) {
        IList<DictionaryEntry<MasterPage, IList<MasterPage>>> result = new GenericList<>();
        Dictionary<Integer, Integer> indexers = new Dictionary<>(all.size());
        Iterator iterator = all.getEnumerator();
        try {
            while (iterator.hasNext()) {
                MasterPage masterPage = (MasterPage) iterator.next();
                int key = Int32Helper.parseInt(masterPattern.match(masterPage.getName()).getGroups().get(1).getValue());
                // For a known number this fetches the list already stored in result. For a new
                // number the fresh list becomes the value of a new entry whose key is the master
                // itself.
                IList<MasterPage> group = indexers.containsKey(Integer.valueOf(key)) ? (IList) ((DictionaryEntry) result.get_Item(((Integer) indexers.get_Item(Integer.valueOf(key))).intValue())).getValue() : new GenericList<>();
                if (!indexers.containsKey(key)) {
                    result.addItem(new DictionaryEntry<>(masterPage, group));
                    indexers.addItem(Integer.valueOf(key), Integer.valueOf(result.size() - 1));
                } else {
                    group.addItem(masterPage);
                }
            }
            return result;
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * An empty list returns true, so groupByMaster returns no groups and applyPageStyles only
     * clears the first entry's shapes.
     */
    private static boolean allMatchPattern(IList<MasterPage> all) {
        Iterator iterator = all.getEnumerator();
        try {
            while (iterator.hasNext()) {
                if (!masterPattern.isMatch(((MasterPage) iterator.next()).getName())) {
                    return false;
                }
            }
            return true;
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
