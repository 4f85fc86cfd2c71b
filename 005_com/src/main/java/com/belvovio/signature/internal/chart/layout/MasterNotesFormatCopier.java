/*
 * Copies style, theme and numbering sheets from a slide's container record into a master notes
 * slide, and fills a notes record from the slide's child at index 0. copyMasterNotes finds the
 * target and container, loads slide content, then hands off to copyMasterNotesFormat.
 * applyMasterNotesFormat works on a SlideWrapper and ends by loading its shapes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.binary.records.MasterStyleLevel;
import com.belvovio.signature.internal.binary.records.NumericRecord;
import com.belvovio.signature.internal.binary.records.PersistentSlideBase;
import com.belvovio.signature.internal.binary.records.PropertyTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;

class MasterNotesFormatCopier {

    public static void copyMasterNotes(Slide slide) {
        MasterNotesSlide content = (MasterNotesSlide) slide.getContent();
        if (content == null) {
            // Only a null content is reported here; content of another type fails at the cast
            // above with a ClassCastException.
            throw new NullReferenceException("Can't create target DOM MasterNotesSlide!");
        }

        PropertyTable ppt = (PropertyTable) slide.getSlideContainer();

        SlideLoader.loadSlideContent(slide);
        copyMasterNotesFormat(content, ppt);
    }

    /**
     * Each setter takes one record from the table: document info becomes the style sheet, the
     * external object list the theme sheet, and the text record the numbering sheet.
     */
    static void copyMasterNotesFormat(MasterNotesSlide target, PropertyTable ppt) {
        StyleSheetHolder styles = target.getStyleSheet();
        styles.setStyleSheet(ppt.getDocumentInfo());
        styles.setThemeSheet(ppt.getExObjList());
        styles.setNumberingSheet(ppt.getTextRecord());
    }

    /**
     * Fills the notes record from child slide 0 and, when that child exists, points the first
     * bullet level's paragraph font at the theme's default font.
     */
    static void applyMasterNotesFormat(SlideWrapper slide) {
        if (slide == null) {
            // A null wrapper is ignored, so no shapes are loaded either.
            return;
        }
        MasterNotesSlide content = (MasterNotesSlide) slide.getSlideSource();
        NumericRecord metaInfo = slide.getNotes();
        FillContextA themeOverride = content.getFillContext();

        PersistentSlideBase notes = null;
        // notes stays null when there is no child slide at index 0, which sends control to the
        // zeroing branch below.
        SlideWrapper textSlide = slide.getChildSlide(0);
        if (textSlide != null) {
            notes = TypeHelper.cast(textSlide.getSlide(), PersistentSlideBase.class);
        }

        // Flag C is the inverse of the theme override switch and flag B is cleared on both
        // branches; the ordinary slide copier handles both flags differently.
        metaInfo.setFlagC(!themeOverride.isOverrideThemeEnabled());
        metaInfo.setFlagB(false);
        if (notes != null) {
            metaInfo.setValue(notes.getTimeStamp());
            // Flag A is set only for a font format whose type is -1.
            metaInfo.setFlagA(content.getFontFormat().getType() == -1);

            // Slot 2 of the child slide holds the bullets whose first level receives the font.
            BulletHolder bullets = textSlide.getSlots()[2];

            com.belvovio.signature.internal.chart.layout.FontSettings2 fontSettings = slide.getOwner().resolveFont(themeOverride.getTextContext().getFontTable().getFontSettings().getDefaultFontName(), null);

            FontCache cache = com.belvovio.signature.internal.chart.layout.CacheResolver.cacheOf(slide.getOwner());
            // The font is cached at index 0, and the cache's mapped index, not this raw return
            // value, is what gets stored below.
            int fontIndex = cache.cacheFont(0, fontSettings);
            ((MasterStyleLevel) bullets.getBullets().getItems().get_Item(0)).getParagraphProps().setValue(new com.belvovio.signature.internal.core.office.slides.ms.System.Nullable<Integer>(cache.getMappedIndex(fontIndex)));
        } else {
            // Without a notes child the value and flag A are zeroed, while flags B and C keep what
            // was set above.
            metaInfo.setValue(0);
            metaInfo.setFlagA(false);
        }

        // Shapes load last on both branches, after the notes record is filled.
        SlideLoader.loadSlideShapes(slide);
    }
}
