/*
 * Moves embedded fonts between a presentation package and a font cache. On load, applyFonts
 * resolves each listed font's face relationships to package parts, feeds their content to the
 * resolver's font collection and records one fallback rule per new family. On save,
 * collectFontData turns a dictionary of EmbeddedFont values into numbered font data parts through
 * writeFontParts. writeFontParts also fills one EmbeddedFontList row per font with its metadata
 * and with face relationship ids from the export context's relationships.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.IDictionary;
import com.belvovio.signature.internal.font2.FontException2;
import com.belvovio.signature.internal.opc.contenttypes.FontDataPart;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.chart.layout.slides.impl.opc.PartUriFormatter;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.chart.layout.slides.impl.text.EmbeddedFontEntry;
import com.belvovio.signature.internal.odf.text.EmbeddedFontList;
import com.belvovio.signature.internal.chart.layout.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Delegate;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;
import java.util.Iterator;

class PptFontWriter {
    public static void applyFonts(final FontResolver resolver, EmbeddedFontList fonts, ResourceCache resources) {
        // With no font list the existing fallback rules are left untouched; otherwise they are
        // cleared below, so each call replaces rather than adds to the rules from earlier calls.
        if (fonts == null) return;

        final RelationshipCollection relationships = resources.getRelationships();

        resolver.getFontCollection().getFallbackRules().getRules().clear();

        final EmbeddedFontEntry[] items = fonts.getFonts();
        if (items != null && items.length > 0) {
            // Tracks whether any face was loaded, so the glyph index is rebuilt once at the end
            // and only when needed.
            boolean wereChanges = false;
            for (final EmbeddedFontEntry item : items) {
                String remapping = item.getFontElement().getName();

                // fonts already present in the collection are skipped
                if (resolver.getFontCollection().findFamily(remapping) != null) {
                    continue;
                }

                // One settings object per new family records each face part's copy(): regular as
                // left line, bold as right line, italic as top line and bold italic as bottom
                // line.
                ChartLayoutSettings dummy = new ChartLayoutSettings();
                dummy.setFrame(item.getFontElement());
                if (item.getRegular() != null) {
                    Relationship relationship = relationships.findById(item.getRegular().getRelationshipId());
                    dummy.setLeftLine(relationship.getTargetPart().copy());

                    // The trailing index passed here is 0 for the regular face; the bold, italic
                    // and bold italic branches pass 1, 2 and 3.
                    addFont(resolver.getFontCollection(), relationship.getTargetPart(), remapping, item.getFontElement().getCharset(), FontFallbackTable.parsePanose(item.getFontElement().getPanose()), item.getFontElement().getFlags(), 0, resources);
                    wereChanges = true;
                }

                if (item.getBold() != null) {
                    Relationship relationship = relationships.findById(item.getBold().getRelationshipId());
                    dummy.setRightLine(relationship.getTargetPart().copy());

                    addFont(resolver.getFontCollection(), relationship.getTargetPart(), remapping, item.getFontElement().getCharset(), FontFallbackTable.parsePanose(item.getFontElement().getPanose()), item.getFontElement().getFlags(), 1, resources);
                    wereChanges = true;
                }

                if (item.getItalic() != null) {
                    Relationship relationship = relationships.findById(item.getItalic().getRelationshipId());
                    dummy.setTopLine(relationship.getTargetPart().copy());

                    addFont(resolver.getFontCollection(), relationship.getTargetPart(), remapping, item.getFontElement().getCharset(), FontFallbackTable.parsePanose(item.getFontElement().getPanose()), item.getFontElement().getFlags(), 2, resources);
                    wereChanges = true;
                }

                if (item.getBoldItalic() != null) {
                    Relationship relationship = relationships.findById(item.getBoldItalic().getRelationshipId());
                    dummy.setBottomLine(relationship.getTargetPart().copy());

                    addFont(resolver.getFontCollection(), relationship.getTargetPart(), remapping, item.getFontElement().getCharset(), FontFallbackTable.parsePanose(item.getFontElement().getPanose()), item.getFontElement().getFlags(), 3, resources);
                    wereChanges = true;
                }

                // Added even when the item has no faces, so every family not already in the
                // collection gets a rule.
                resolver.getFontCollection().getFallbackRules().getRules().addItem(dummy);
            }

            if (wereChanges) {
                resolver.getFontCollection().rebuildGlyphIndex();
            }
        }
    }

    private static void addFont(FontCache fontCache, PackagePart part, String fontName, byte charset, byte[] panose, int flags, int weight, ResourceCache resources) {
        part.setDeferred(true);
        try {
            fontCache.addFontFromBytes(fontName, charset, panose, flags, weight, part.getContent(), false, resources.getContext().getListener());
        } catch (FontException2 fontException) {
            if (resources.getContext().getListener() != null) {
                resources.getContext().getListener().report(StringUtils.format("Font could not be loaded: {0}", fontException.getMessage()), 1);
            }
        }
    }

    public static void collectFontData(Dictionary2<String, EmbeddedFont> fonts, EmbeddedFontList.EmbeddedFontListFactory factory, final PresentationExportContext exportContext) {
        final RelationshipCollection relationships = exportContext.getRelationships();

        final String partNameTemplate = "/ppt/fonts/font{0}.fntdata";
        // A one-element array lets the anonymous FormatInfo advance the counter; each getVersion
        // call returns the current value and adds one, so successive values are 1, 2, 3 across all
        // fonts of this call.
        final int[] fontIndex = {1};

        EmbeddedFontList fontList = factory.create();
        // The factory closes over the export context, template and counter, so writeFontParts only
        // hands over bytes and gets back a new FontDataPart.
        writeFontParts(fonts, new BlobFactory() {
            @Override
            public PackagePart createBlob(PresentationExportContext context, byte[] data) {
                return exportContext.getSerializer().createPart(partNameTemplate, new PartUriFormatter.FormatInfo() {
                    @Override
                    public int getVersion() {
                        int temp = fontIndex[0];
                        fontIndex[0]++;
                        return temp;
                    }
                }, new FontDataPart(), data);
            }
        }, fontList, relationships, exportContext);
    }

    private static void writeFontParts(Dictionary2<String, EmbeddedFont> fonts, BlobFactory blobFactory, EmbeddedFontList list, RelationshipCollection relationships, PresentationExportContext exportContext) {
        Iterator<DictionaryEntry<String, EmbeddedFont>> fontEnumerator = fonts.getEntryIterator();

        try {
            do {
                if (!fontEnumerator.hasNext()) break;
                DictionaryEntry<String, EmbeddedFont> font = fontEnumerator.next();

                // A row is created for each dictionary entry, including fonts whose data yields no
                // parts.
                EmbeddedFontEntry row = list.getFontFactory().createFont();

                row.getFontElement().setCharset(font.getValue().getCharset());
                row.getFontElement().setPanose(FontFallbackTable.formatPanose(font.getValue().getPanose()));
                // The int flags are narrowed to a byte, keeping only the low 8 bits; for example
                // 0x1A3 becomes 0xA3.
                row.getFontElement().setFlags((byte) font.getValue().getFlags());
                row.getFontElement().setFontName(font.getValue().getFontName());

                IDictionary partData;
                // Embeddable fonts are encoded by the owner's codec; others reuse stored EOT data,
                // and only when that is empty is each TrueType face encoded one by one under its
                // original key.
                if (font.getValue().getEmbeddable()) {
                    partData = ((FontCodec) exportContext.getOwner().getCodec()).encode(font.getValue());
                } else {
                    partData = font.getValue().getEotData();
                    if (partData.size() == 0) {
                        // Sized to the number of TrueType faces, since each face becomes one
                        // entry.
                        partData = new Dictionary2<>(font.getValue().getTrueTypeData().size());
                        Iterator<DictionaryEntry<Integer, byte[]>> postponed = font.getValue().getTrueTypeData().getItemEnumerator();
                        try {
                            do {
                                if (!postponed.hasNext()) break;
                                DictionaryEntry<Integer, byte[]> entry = postponed.next();
                                FontDescriptor[] desc = {null};
                                // desc receives a descriptor as an out parameter; the entry stores
                                // the encoded bytes under the face's key.
                                byte[] FontData = FontCodec.encodeFontData(entry.getValue(), desc);

                                FontDescriptor desc3 = desc[0];
                                partData.addItem(entry.getKey(), FontData);
                            } while (true);
                        } finally {
                            if (TypeHelper.isInstance(postponed, Disposable.class))
                                ((Disposable) postponed).dispose();
                        }
                    }
                }
                // save fntdata part; key bit 1 marks bold, bit 2 italic
                Iterator<DictionaryEntry<Integer, byte[]>> partEnumerator = partData.getItemEnumerator();
                try {
                    do {
                        if (!partEnumerator.hasNext()) break;
                        DictionaryEntry<Integer, byte[]> part = partEnumerator.next();

                        // A new part is created for every entry before its key is matched to a
                        // face.
                        PackagePart dataPart = blobFactory.createBlob(exportContext, part.getValue());
                        // Key 0 is regular; the both-bits test must precede the single-bit tests,
                        // or key 3 would be recorded as bold. Keys 1 and 2 give bold and italic,
                        // and a nonzero key with neither bit set, such as 4, gets a part but no
                        // face reference.
                        if (part.getKey() == 0) {
                            row.getRegularFactory().getReference().setRelationshipId(relationships.ensureRelationship(dataPart).getId());
                        } else if ((part.getKey() & 1) == 1 && (part.getKey() & 2) == 2) {
                            row.getBoldItalicFactory().getReference().setRelationshipId(relationships.ensureRelationship(dataPart).getId());
                        } else if ((part.getKey() & 1) == 1) {
                            row.getBoldFactory().getReference().setRelationshipId(relationships.ensureRelationship(dataPart).getId());
                        } else if ((part.getKey() & 2) == 2) {
                            row.getItalicFactory().getReference().setRelationshipId(relationships.ensureRelationship(dataPart).getId());
                        }
                    } while (true);
                } finally {
                    if (TypeHelper.isInstance(partEnumerator, Disposable.class)) ((Disposable) partEnumerator).dispose();
                }
            } while (true);
        } finally {
            // Each enumerator that is Disposable is released in its own finally block, even if
            // writing a part throws.
            if (TypeHelper.isInstance(fontEnumerator, Disposable.class)) ((Disposable) fontEnumerator).dispose();
        }
    }

    /**
     * Callback type that builds a package part from font bytes, letting writeFontParts stay
     * independent of part naming.
     */
    private static abstract class BlobFactory extends Delegate {
        public abstract PackagePart createBlob(PresentationExportContext exportContext, byte[] data);
    }
}
