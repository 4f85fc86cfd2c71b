/*
 * Prepares an ordinary slide: copies style, theme and numbering sheets from its container into the
 * slide's style sheet holder, then fills the notes record and sound index from child slide 4.
 * copySlideFormat loads slide content before handing off to copyShapeFormat. applyTextFormat ends
 * by loading the slide's shapes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.binary.records.NumericRecord;
import com.belvovio.signature.internal.binary.records.PersistentSlideBase;
import com.belvovio.signature.internal.binary.records.PropertyTable;
import com.belvovio.signature.internal.binary.records.ShapeFlagsAtom;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;

class SlideFormatCopier {

    public static void copySlideFormat(Slide slide) {
        // The content must convert to SlideContext3; a null result stops the copy with
        // NullReferenceException.
        SlideContext3 content = TypeHelper.<SlideContext3>cast(slide.getContent(), SlideContext3.class);
        if (content == null) {
            throw new NullReferenceException("Can't create target DOM Slide!");
        }

        PropertyTable ppt = (PropertyTable) slide.getSlideContainer();

        SlideLoader.loadSlideContent(slide);
        copyShapeFormat(content.getStyleSheet(), ppt);
    }

    static void copyShapeFormat(StyleSheetHolder target, PropertyTable ppt) {
        target.setStyleSheet(ppt.getDocumentInfo());
        target.setThemeSheet(ppt.getExObjList());
        target.setNumberingSheet(ppt.getTextRecord());
    }

    static void applyTextFormat(SlideWrapper slide) {
        PropertyTable mainColl = (PropertyTable) slide.getSlide();
        SlideContext3 content = (SlideContext3) slide.getSlideSource();
        ShapeFlagsAtom info = slide.getMasterSlide();
        NumericRecord metaInfo = slide.getNotes();
        ThemeOverride themeContext = content.getThemeOverride();
        // Master notes read child slide 0, but an ordinary slide takes its notes from child slide
        // 4.
        SlideWrapper noteSlide = slide.getChildSlide(4);
        PersistentSlideBase notes = noteSlide != null ? TypeHelper.cast(noteSlide.getSlide(), PersistentSlideBase.class) : null;
        if (notes != null) {
            // The master slide record's reserved field becomes the notes' sound index.
            notes.getExternalSound().setSoundIndex(info.getReserved());
        }

        if (notes != null) {
            metaInfo.setValue(notes.getTimeStamp());
            metaInfo.setFlagA(content.getFontFormat().getType() == -1);
            // With notes, flag B is always set and flag C is the inverse of the theme override
            // switch; the master notes path sets flag C on both branches.
            metaInfo.setFlagB(true);
            metaInfo.setFlagC(!themeContext.isOverrideThemeEnabled());
        } else {
            // Without notes the value and all three flags are cleared.
            metaInfo.setValue(0);
            metaInfo.setFlagA(false);
            metaInfo.setFlagB(false);
            metaInfo.setFlagC(false);
        }

        // Shapes load only after the notes record is complete.
        SlideLoader.loadSlideShapes(slide);
    }
}
