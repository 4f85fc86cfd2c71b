/*
 * Reads the tracked-changes section of an ODF text document into ChangedRegion objects, one per
 * changed-region element, each holding a deletion list or an insertion list with author and date.
 * Element names are looked up by position in one shared name table, so every switch case number
 * depends on the order of its entries. readTrackedChanges fills the importer's region collection
 * keyed by region id. applyLastChangeInfo later copies the author and date of the last region's
 * insertion onto the row being built.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class TrackedChangesReader {
    /**
     * Index order matters. deletion is 0, insertion 1, format-change 2 and change-info 3. p and h
     * are 4 and 5, list is 6 and table is 7. creator is 39 and date is 40. Entries 8 through 38
     * are the content kinds reported as unsupported inside a deletion.
     */
    private static final ElementNameTable changeTypeNames = new ElementNameTable("deletion", "insertion", "format-change",
            "change-info", "p", "h", "list", "table", "numbered-paragraph", "soft-page-break", "regular-polygon",
            "page-thumbnail", "measure", "scene", "change", "change-end", "change-start", "section", "a", "caption",
            "circle", "connector", "control", "custom-shape", "ellipse", "frame", "g", "line", "path", "polygon", "polyline",
            "rect", "alphabetical-index", "table-of-content", "illustration-index", "table-index", "object-index",
            "user-index", "bibliography", "creator", "date");

    static void readTrackedChanges(OdfImporter importer) throws Exception {
        XmlReader reader = importer.getXmlReader();
        // A missing track-changes attribute defaults to "true", so tracking stays on unless the
        // attribute is present. Any value other than exactly "true" turns it off.
        importer.getDocument().getSettings().trackChanges = "true".equals(reader.getAttributeValue("track-changes", "true"));
        while (reader.isAtElement("tracked-changes")) {
            // Children other than changed-region are skipped whole.
            if ("changed-region".equals(reader.getLocalName())) {
                XmlReader regionReader = importer.getXmlReader();
                ChangedRegion region = new ChangedRegion();
                // Both text:id and xml:id set the region id; if both appear, whichever attribute
                // is read later wins.
                while (regionReader.nextAttribute()) {
                    if ("id".equals(regionReader.getLocalName())) {
                        if ("text".equals(regionReader.getPrefix()))
                            region.setId(regionReader.getValue());
                        if ("xml".equals(regionReader.getPrefix()))
                            region.setId(regionReader.getValue());
                    }
                }
                while (regionReader.isAtElement("changed-region")) {
                    // Any name other than deletion, insertion or format-change falls to default
                    // and is skipped.
                    switch (changeTypeNames.nameIndex(regionReader.getLocalName())) {
                        case 0: {
                            XmlReader childReader = importer.getXmlReader();
                            ElementList3 deletions = new ElementList3();
                            while (childReader.isAtElement("deletion")) {
                                String localName = childReader.getLocalName();
                                // Handled cases continue straight to the next child, so they never
                                // reach the trailing skip. Cases 8 to 38 report the content as
                                // unsupported and then skip it. Any name with no case, such as
                                // creator or date, is also skipped.
                                switch (changeTypeNames.nameIndex(childReader.getLocalName())) {
                                    case 3:
                                        readChangeInfo(childReader, deletions);
                                        continue;
                                    case 4:
                                    case 5: {
                                        Paragraph2 paragraph = new Paragraph2(importer.getDocument());
                                        // For example, a text:h child gives index 5. Heading
                                        // attributes are applied first. The paragraph style is
                                        // then looked up by the importer's style name and family,
                                        // and its paragraph run properties seed the inline
                                        // content. Only after that is the style itself applied to
                                        // the paragraph.
                                        OdfTextImporter.applyHeadingAttributes(importer, paragraph, null);
                                        WriterState style = (WriterState) importer.getStyles().lookup(importer.getStyleName(), "paragraph",
                                                importer.getStyleFamily(), true);
                                        // localName, captured before the switch, tells
                                        // importInlineContent whether the element was p or h.
                                        OdfTextImporter.importInlineContent(importer, paragraph, localName, style == null ? null : style.getParagraph(), null);
                                        OdfTextImporter.applyParagraphStyle(importer, style, paragraph);
                                        OdfTextImporter.applyCellVerticalAlignment(paragraph);
                                        Adapters.add(deletions.children, paragraph);
                                        continue;
                                    }
                                    case 6: {
                                        // A list or table is read into its own Body, which becomes
                                        // one entry of the deletion list.
                                        Body body = new Body(importer.getDocument());
                                        ListReader.readList(importer, body, null);
                                        Adapters.add(deletions.children, body);
                                        continue;
                                    }
                                    case 7: {
                                        Body body = new Body(importer.getDocument());
                                        TableConverter.convertTable(importer, body);
                                        Adapters.add(deletions.children, body);
                                        continue;
                                    }
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 13:
                                    case 14:
                                    case 15:
                                    case 16:
                                    case 17:
                                    case 18:
                                    case 19:
                                    case 20:
                                    case 21:
                                    case 22:
                                    case 23:
                                    case 24:
                                    case 25:
                                    case 26:
                                    case 27:
                                    case 28:
                                    case 29:
                                    case 30:
                                    case 31:
                                    case 32:
                                    case 33:
                                    case 34:
                                    case 35:
                                    case 36:
                                    case 37:
                                    case 38:
                                        importer.reportUnsupported(1, true, "text:deletion");
                                        break;
                                }
                                childReader.skip();
                            }
                            region.setDeletions(deletions);
                            break;
                        }
                        case 1: {
                            // Insertions reuse the region reader and keep only change-info; any
                            // other child of insertion is skipped.
                            XmlReader childReader = regionReader;
                            InsertionList insertions = new InsertionList();
                            while (childReader.isAtElement("insertion")) {
                                if ("change-info".equals(childReader.getLocalName()))
                                    readChangeInfo(childReader, insertions);
                                else
                                    childReader.skip();
                            }
                            region.setInsertions(insertions);
                            break;
                        }
                        case 2:
                            // Format changes are only reported as unsupported; no list is built
                            // for them.
                            importer.reportUnsupported(1, true, "changed-region");
                            break;
                        default:
                            regionReader.skip();
                            break;
                    }
                }
                importer.getChangedRegions().put(region.getId(), region);
            } else {
                reader.skip();
            }
        }
    }

    /**
     * Gives the container a new ChangeInfo, replacing any earlier one. It then fills the author
     * from creator and the date from date, parsed by NumberFormatter. Other children are skipped
     * and leave their fields unset.
     */
    private static void readChangeInfo(XmlReader reader, ContainerNode2 container) {
        container.setChangeInfo(new ChangeInfo());
        while (reader.isAtElement("change-info")) {
            // 39 = "creator", 40 = "date" in changeTypeNames
            switch (changeTypeNames.nameIndex(reader.getLocalName())) {
                case 39:
                    container.getChangeInfo().setAuthor(reader.readString());
                    break;
                case 40:
                    container.getChangeInfo().setDate(NumberFormatter.parseDate(reader.readString()));
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
    }

    /**
     * Uses only the last region in the importer's list, so the row gets the author and date of the
     * last region read. An empty list or a null last entry leaves the row untouched.
     */
    static void applyLastChangeInfo(OdfImporter importer, RowContainer row) {
        GlyphList regions = importer.getChangedRegionList();
        if (regions.getCount() <= 0) return;
        ChangedRegion region = (ChangedRegion) regions.get(regions.getCount() - 1);
        if (region == null) return;
        InsertionList insertions = (InsertionList) region.getInsertion();
        ChangeInfo changeInfo = insertions.getChangeInfo();
        RevisionAwareNode node = row.getCurrentRow();
        // The author and date from the insertion's change info become a TypedAttribute stored as
        // value 14 on the current row.
        TypedAttribute attribute = new TypedAttribute(0, changeInfo.getAuthor(), changeInfo.getDate());
        RunProperties2 properties = (RunProperties2) node;
        node.setValue(14, attribute);
    }
}
