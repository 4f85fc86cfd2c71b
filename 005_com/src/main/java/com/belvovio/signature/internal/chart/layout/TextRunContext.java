/*
 * Gathers the text records of one shape during slide reading, derives a script type and several
 * flags from them, and supplies the TextBody that text is written into. The SlideAtomProcessor
 * constructor runs loaders in a fixed order. loadClassData and resolveFillFromTheme find the text
 * style. loadConstProps takes run props from the client text box; loadRunProps may then replace
 * them and queue the old header/footer. computeFlags then reads the final run props, and
 * loadFontInfo indexes by the script type that computeFlags may have changed. The TextBody
 * constructor only computes flags, leaving source null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.core.office.slides.impl.records.BooleanPropertyRecord;
import com.belvovio.signature.internal.core.office.slides.impl.records.ClientTextBoxRecord;
import com.belvovio.signature.internal.core.office.slides.impl.records.DocumentMainRecord;
import com.belvovio.signature.internal.core.office.slides.impl.records.DocumentRecordList;
import com.belvovio.signature.internal.core.office.slides.impl.records.HeaderFooterRecord;
import com.belvovio.signature.internal.core.office.slides.impl.records.OutlineTextPropsHeaderExAtom;
import com.belvovio.signature.internal.binary.records.ResourceListRecord;
import com.belvovio.signature.internal.core.office.slides.impl.records.ShapeRecordContainer;
import com.belvovio.signature.internal.core.office.slides.impl.records.TabStopRecord;
import com.belvovio.signature.internal.core.office.slides.impl.records.TableRecord;
import com.belvovio.signature.internal.core.office.slides.impl.records.TextPropertiesRecord;
import com.belvovio.signature.internal.core.office.slides.impl.records.TextStyleRecord;
import com.belvovio.signature.internal.core.office.slides.impl.runtime.Operators;
import com.belvovio.signature.internal.core.office.slides.impl.unicode.CharClassifier;

final class TextRunContext {
    private SlideAtomProcessor source;
    private ShapeRecordContainer sourceProps;
    private TextPropertiesRecord runProps;
    /**
     * Default index used by loadFontInfo unless computeFlags replaces it with the persist
     * directory id.
     */
    private int scriptType = 4;
    private TextStyleRecord fillFormat = null;
    private GenericList<TabStopRecord> tabStops = null;
    private TextBody target = null;
    private boolean underline = false;
    private boolean hasTextRun = false;
    private boolean hasWideChars = false;
    private boolean needsRebuild = false;
    private ChildItem fontInfo;
    private PresentationContext2 overrideContext = null;
    /**
     * Receives header/footer records from run props replaced in loadRunProps; starts empty and is
     * never null.
     */
    private GenericList<HeaderFooterRecord> pendingItems = new GenericList<HeaderFooterRecord>();

    TextRunContext(SlideAtomProcessor slideAtomProcessor) {
        this.source = slideAtomProcessor;
        this.sourceProps = slideAtomProcessor.getSlideAtomRecord();
        loadClassData();
        loadConstProps();
        resolveFillFromTheme();
        readFillFlag();
        loadRunProps();
        computeFlags();
        loadFontInfo();
    }

    /**
     * With source null, hasTextRun stays false, so computeFlags never calls getSource;
     * applyPending needs a source and so only suits the first constructor.
     */
    TextRunContext(TextBody textBody, ClientTextBoxRecord clientTextBox) {
        this.target = textBody;
        this.runProps = clientTextBox.getPalette();
        computeFlags();
    }

    /**
     * If the source record is not a ComponentEntry, tryCast yields null and nothing is applied.
     */
    final void applyPending() {
        applyTo(Operators.tryCast(this.source.getRecord(), ComponentEntry.class));
    }

    /**
     * Checks the field rather than calling getTarget, so nothing is applied unless a target was
     * already created or supplied.
     */
    final void applyTo(ComponentEntry componentEntry) {
        if (componentEntry == null || this.target == null) {
            return;
        }
        componentEntry.applyTo(getTarget());
    }

    /**
     * Objects of any other type are ignored and the previous override is kept.
     */
    final void setOverrideContext(Object obj) {
        PresentationContext2 presentationContext2 = Operators.tryCast(obj, PresentationContext2.class);
        if (presentationContext2 != null) {
            this.overrideContext = presentationContext2;
        }
    }

    private void loadFontInfo() {
        this.fontInfo = null;
        if (getSource() == null) {
            return;
        }
        Slide slideDoc = getSource().getSlideDoc();
        Slide primaryRelated = slideDoc.getPrimaryRelated();
        // Notes and handout slides take their font entry from the deserialization context's
        // current slide instead of the primary related slide.
        if (slideDoc.isNotesType() || slideDoc.isHandoutType()) {
            primaryRelated = slideDoc.getDeserializationContext().getCurrentSlide();
        }
        // When a related slide exists, only its array is consulted; the slide's own array is a
        // fallback only when there is none.
        if (primaryRelated != null) {
            if (primaryRelated.getShapeArray()[this.scriptType] != null) {
                this.fontInfo = primaryRelated.getShapeArray()[this.scriptType];
            }
        } else if (slideDoc.getShapeArray() != null && slideDoc.getShapeArray()[this.scriptType] != null) {
            this.fontInfo = slideDoc.getShapeArray()[this.scriptType];
        }
    }

    private void loadClassData() {
        TableRecord table;
        ResourceListRecord clientData = this.sourceProps.getClientData();
        // Any missing link in the chain leaves fillFormat null so that resolveFillFromTheme can
        // try.
        if (clientData == null || (table = clientData.getTable()) == null || table.getMainDocument() == null) {
            return;
        }
        this.fillFormat = table.getMainDocument().getTextStyleList();
    }

    private void loadConstProps() {
        this.runProps = null;
        ClientTextBoxRecord clientTextBox = this.sourceProps.getClientTextBox();
        if (clientTextBox == null) {
            return;
        }
        this.runProps = clientTextBox.getPalette();
    }

    private void resolveFillFromTheme() {
        if (this.fillFormat != null) {
            return;
        }
        if ((this.source == null) || (this.source.getBulletStyle() == null)) {
            return;
        }
        Slide slideDoc = getSource().getSlideDoc();
        DocumentRecordList documentRecords = slideDoc.getDeserializationContext().getDocumentInfo().getDocumentContainer().getDocumentRecords();
        if (documentRecords != null) {
            OutlineTextPropsHeaderExAtom outlineTextPropsHeaderExAtom = null;
            DocumentMainRecord mainRecord = documentRecords.getMainRecord();
            if (mainRecord != null) {
                outlineTextPropsHeaderExAtom = mainRecord.getRecord4014();
            }
            if (outlineTextPropsHeaderExAtom != null) {
                // The key is the bullet level shifted left by four, so level 2 gives 32, looked up
                // after the slide's persist offset.
                this.fillFormat = outlineTextPropsHeaderExAtom.findFollowingEntry(slideDoc.getContent().getPersistHeader().getOffset(), (short) (this.source.getBulletStyle().getLevel() << 4));
            }
        }
    }

    private void readFillFlag() {
        if (this.sourceProps.getAnchor() == null || !this.sourceProps.getAnchor().getProperties().hasProperty(255)) {
            return;
        }
        // The value of property 255 sets the underline flag; when the property is absent the flag
        // stays false.
        BooleanPropertyRecord lockProperty = Operators.tryCast(this.sourceProps.getAnchor().getProperties().getProperty(255), BooleanPropertyRecord.class);
        Log.assertCondition(lockProperty != null);
        this.underline = lockProperty.isLockShape();
    }

    private void loadRunProps() {
        this.hasTextRun = this.source.getBulletStyle() != null;
        // A negative index keeps the client text box props; otherwise the slide data entry
        // replaces them.
        int index = getSource().getIndex();
        if (index >= 0) {
            TextPropertiesRecord previousRunProps = this.runProps;
            this.runProps = (TextPropertiesRecord) getSource().getSlideDoc().getSlideDataList().get_Item(index);
            if (previousRunProps == null) {
                return;
            }
            if (previousRunProps.hasHeaderFooter()) {
                this.pendingItems.addItem(previousRunProps.getHeaderFooter());
            }
        }
    }

    private void computeFlags() {
        if (this.runProps == null) {
            return;
        }
        if (this.runProps.hasPictures()) {
            this.tabStops = this.runProps.getPictures();
        }
        if (this.runProps.hasPersistDir()) {
            this.scriptType = this.runProps.getPersistDir().getDirectoryId();
        }
        if (this.runProps.hasTextAtom()) {
            // The scan stops at the first character classified as 2.
            for (int i = 0; i < this.runProps.getText().length(); i++) {
                char charAt = this.runProps.getText().charAt(i);
                this.hasWideChars |= CharClassifier.classify(charAt) == 2;
                if (this.hasWideChars) {
                    break;
                }
            }
        }
        // Rebuild is needed when the run props have shapes, when a bullet style has flags 0, or
        // for script types 0, 1, 5, 6 and 7; script type 5, for example, forces it.
        this.needsRebuild = this.runProps.hasShapes();
        this.needsRebuild |= this.hasTextRun && getSource().getBulletStyle().getFlags() == 0;
        switch (this.scriptType) {
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
                this.needsRebuild = true;
                break;
        }
    }

    final SlideAtomProcessor getSource() {
        return this.source;
    }

    final ShapeRecordContainer getSourceProps() {
        return this.sourceProps;
    }

    final int getScriptType() {
        return this.scriptType;
    }

    final TextPropertiesRecord getRunProps() {
        return this.runProps;
    }

    final TextStyleRecord getFillFormat() {
        return this.fillFormat;
    }

    /**
     * Created once and cached: a ComponentEntry's existing text body is reused, otherwise a new
     * TextBody wraps the shape.
     */
    final TextBody getTarget() {
        if (this.target == null) {
            BaseShape shape = (BaseShape) getSource().getRecord();
            if (Operators.isInstanceOf(shape, ComponentEntry.class)) {
                TextBody textBody = (TextBody) ((ComponentEntry) shape).getTextBody();
                if (textBody == null) {
                    textBody = new TextBody(shape);
                }
                this.target = textBody;
            } else {
                this.target = new TextBody(shape);
            }
            if (this.target == null) {
                throw new NullReferenceException("Can't create a target TextFrame!");
            }
        }
        return this.target;
    }

    /**
     * Precedence is the explicit override, then the source slide's deserialization context, then
     * null.
     */
    final PresentationContext2 getOverrideContext() {
        if (this.overrideContext != null) {
            return this.overrideContext;
        }
        if (getSource() != null) {
            return getSource().getSlideDoc().getDeserializationContext();
        }
        return null;
    }

    final ChildItem getFontInfo() {
        return this.fontInfo;
    }

    final GenericList<HeaderFooterRecord> getPendingItems() {
        return this.pendingItems;
    }

    final GenericList<TabStopRecord> getTabStops() {
        return this.tabStops;
    }

    final boolean needsRebuild() {
        return this.needsRebuild;
    }

    final boolean isUnderline() {
        return this.underline;
    }

    final boolean hasTextRunFlag() {
        return this.hasTextRun;
    }

    final boolean hasWideCharsFlag() {
        return this.hasWideChars;
    }
}
