/*
 * Resolves list-level styling and bullet or numbering records for one text body on a slide shape.
 * setLevel picks the effective list type and the master style lists it draws from;
 * selectRunsByIndex then picks up to three style levels for an indent index, which mergeRunRanges
 * and mergeRunFormats layer into the caller's formats. applyNumbering turns a paragraph's bullet
 * settings into a style entry stored in the shape's main document, and finalizeNumbering runs the
 * document conversion once at the end. Several lists and containers are built on first read and
 * cached in fields.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.BulletSchemeRef;
import com.belvovio.signature.internal.binary.records.CachedRecordContainer;
import com.belvovio.signature.internal.binary.records.CharacterProperties;
import com.belvovio.signature.internal.binary.records.MasterStyleLevel;
import com.belvovio.signature.internal.binary.records.ParagraphFormat;
import com.belvovio.signature.internal.binary.records.PptDocumentContainer;
import com.belvovio.signature.internal.binary.records.RecordListContainer;
import com.belvovio.signature.internal.binary.records.ResourceListRecord;
import com.belvovio.signature.internal.chart.layout.impl.records.RgbColor;
import com.belvovio.signature.internal.binary.records.TextMasterStyleAtom;
import com.belvovio.signature.internal.binary.records.TextRunProperties;
import com.belvovio.signature.internal.binary.records.TextStyleEntry;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Nullable;

class ParagraphNumbering
{
    /**
     * Master style levels chosen by selectRunsByIndex: prevRun comes from the level list, curRun
     * from the override list and nextRun from the effective list; at most one of prevRun and
     * curRun is set by a call.
     */
    private MasterStyleLevel prevRun;
    private MasterStyleLevel curRun;
    private MasterStyleLevel nextRun;
    /**
     * Set once applyNumbering stores its first entry; after that, paragraphs with no usable bullet
     * type still get an empty entry so that each later run carries a style index.
     */
    private boolean numberingApplied;
    private boolean styleOverride;
    private PptShapeNode docContext;
    private TextBody paragraph;
    private RgbColor listProps;
    /**
     * List type resolved by loadListLevel, used as the index into the owner's effects array and
     * into the slide's slots.
     */
    private int bulletType;
    private TextMasterStyleAtom levelList;
    private TextMasterStyleAtom overrideList;
    /**
     * Built on demand by getEffectiveList and cleared by selectRunsByIndex so the next read
     * rebuilds it.
     */
    private TextMasterStyleAtom effectiveList;
    private RecordListContainer shapeFormat;
    private boolean useDefaultList;
    private boolean breakSuppressed;
    /**
     * True until finalizeNumbering has run once.
     */
    private boolean pendingFinish;
    
    /**
     * A null body is accepted here, but loadListLevel, resolveListType and getParagraphRun read
     * the paragraph's text frame, so they need a non-null body.
     */
    ParagraphNumbering(final TextBody txBody, final PptShapeNode docContext) {
        this.shapeFormat = null;
        this.useDefaultList = false;
        this.breakSuppressed = false;
        this.pendingFinish = true;
        this.paragraph = txBody;
        this.docContext = docContext;
        if (txBody != null) {
            // Break mode 1 marks breaks as suppressed; any other mode, or a null body, leaves the
            // flag false.
            this.breakSuppressed = (txBody.textFrame.getBreakMode() == 1);
        }
    }
    
    public final int getBulletType() {
        return this.bulletType;
    }
    
    public final void setLevel(final int value) {
        this.loadListLevel(value);
    }
    
    /**
     * The type is resolved first because it indexes both lists. Slides of type below 3 supply
     * their own slots; others read the slots of their first child slide, and a null child leaves
     * overrideList null.
     */
    private void loadListLevel(final int listLevel) {
        this.bulletType = this.resolveListType(listLevel);
        this.levelList = this.docContext.getSlide().getOwner().getEffects()[(int)(this.bulletType & 0xFFFFFFFFL)];
        this.overrideList = null;
        final SlideWrapper slideWrapper = null;
        SlideWrapper slide;
        if (this.docContext.getSlide().getSlideType() < 3) {
            slide = this.docContext.getSlide();
        }
        else {
            slide = this.docContext.getSlide().getChildSlide(0);
        }
        if (slide != null) {
            this.overrideList = slide.getSlots()[(int)(this.bulletType & 0xFFFFFFFFL)].getMasterStyle();
        }
        // Examples: type 2 on a type 5 slide gives true, type 4 on a type 2 slide gives false, and
        // type 1 on a type 2 slide gives true.
        this.useDefaultList = ((this.bulletType != 4 && this.docContext.getSlide().getSlideType() <= 3) | (this.bulletType == 2 && this.docContext.getSlide().getSlideType() == 5));
    }
    
    /**
     * The frame's own level index wins, then the body style's indent level; when neither is set,
     * the requested level is kept only if it is already 4 or the shape's list id is 0, and
     * otherwise becomes 4. Example: a request for 1 with no stored values and list id 7 resolves
     * to 4. The result is written back into the frame's level styles.
     */
    private int resolveListType(final int listLevel) {
        int intValue = listLevel;
        final Nullable nullable = new Nullable();
        final TextLevelStyles levelStyles = this.paragraph.textFrame.getLevelStyles();
        if (levelStyles != null) {
            this.paragraph.textFrame.getLevelStyles().getLevelIndexes().readValue(nullable);
        }
        if (!nullable.hasValue()) {
            this.paragraph.textFrame.getBodyStyle().getIndentLevels().readValue(nullable);
        }
        if (nullable.hasValue()) {
            intValue = (Integer)nullable.getValue();
        }
        else if (intValue != 4 && !this.hasZeroListId()) {
            intValue = 4;
        }
        if (this.paragraph.textFrame.getLevelStyles() != null) {
            this.paragraph.textFrame.getLevelStyles().setLevelIndex(new Nullable(intValue));
        }
        // usesOverrideList and getOverrideList read fields that loadListLevel assigns only after
        // this method returns, so here they reflect the type and slide lists of the previous call.
        if (levelStyles != null && this.usesOverrideList()) {
            final SlideRenderContext owner = this.docContext.getSlide().getOwner();
            ParagraphConverter.applyLevelStyles(this.getOverrideList(), levelStyles, owner);
        }
        return intValue;
    }
    
    /**
     * Only the low 16 bits of index are used, so 0x10002 selects level 2; an index beyond a list's
     * size leaves that run null. Clearing effectiveList first makes getEffectiveList rebuild it
     * from the current paragraph and its ancestors.
     */
    final void selectRunsByIndex(final int index) {
        this.setNextRun(null);
        this.setPrevRun(null);
        this.setCurRun(null);
        this.effectiveList = null;
        if (this.getEffectiveList() != null && (index & 0xFFFF) < this.getEffectiveList().getLevels().size()) {
            this.setNextRun((MasterStyleLevel)this.getEffectiveList().getLevels().get_Item(index & 0xFFFF));
        }
        // The override and level lists are exclusive here: usesOverrideList decides which one
        // feeds the second run.
        if (this.usesOverrideList()) {
            if (this.getOverrideList() != null && (index & 0xFFFF) < this.getOverrideList().getLevels().size()) {
                this.setCurRun((MasterStyleLevel)this.getOverrideList().getLevels().get_Item(index & 0xFFFF));
            }
        }
        else if (this.getLevelList() != null && (index & 0xFFFF) < this.getLevelList().getLevels().size()) {
            this.setPrevRun((MasterStyleLevel)this.getLevelList().getLevels().get_Item(index & 0xFFFF));
        }
    }
    
    /**
     * The next run is merged straight into the caller's format, while the current and previous
     * runs go, in that order, into a fresh format that becomes the caller's parent format.
     */
    public final void mergeRunRanges(final ParagraphFormat paragraphFormat) {
        final ParagraphFormat paragraphFormat2 = new ParagraphFormat();
        if (this.getNextRun() != null) {
            paragraphFormat.mergeCharacterProperties(this.getNextRun().getCharacterProps());
        }
        if (this.getCurRun() != null) {
            paragraphFormat2.mergeCharacterProperties(this.getCurRun().getCharacterProps());
        }
        if (this.getPrevRun() != null) {
            paragraphFormat2.mergeCharacterProperties(this.getPrevRun().getCharacterProps());
        }
        paragraphFormat.setParentFormat(paragraphFormat2);
    }
    
    /**
     * Same layering as mergeRunRanges, but it reads each level's paragraph properties and fills
     * TextRunProperties.
     */
    public final void mergeRunFormats(final TextRunProperties textRunProperties, final int index) {
        final TextRunProperties textRunProperties2 = new TextRunProperties();
        if (this.getNextRun() != null) {
            textRunProperties.mergeProperties((CharacterProperties)this.getNextRun().getParagraphProps());
        }
        if (this.getCurRun() != null) {
            textRunProperties2.mergeProperties((CharacterProperties)this.getCurRun().getParagraphProps());
        }
        if (this.getPrevRun() != null) {
            textRunProperties2.mergeProperties((CharacterProperties)this.getPrevRun().getParagraphProps());
        }
        textRunProperties.setParentProperties(textRunProperties2);
    }
    
    /**
     * Returns true when an entry was stored and its index written to the run's style index. Until
     * numbering has been applied once, a format with no numbering style and a type of -1 or 0 is
     * rejected early.
     */
    final boolean applyNumbering(final ParagraphFormat4 paragraphFormat4, final TextRunProperties textRunProperties, final byte defaultRightToLeft) {
        TextStyleEntry textStyleEntry = null;
        if (paragraphFormat4.getBulletFormat() == null) {
            return false;
        }
        final PropertyHost bulletFormat = paragraphFormat4.getBulletFormat();
        if (bulletFormat.getNumberedBulletStyle() == -1 && !this.isNumberingApplied()) {
            if (bulletFormat.getType() == -1) {
                return false;
            }
            if (bulletFormat.getType() == 0) {
                return false;
            }
        }
        switch (bulletFormat.getType()) {
            case 0: {
                textStyleEntry = new TextStyleEntry();
                // Type 0 without a numbering style yields an empty entry; otherwise the bullet
                // flag is set and a scheme is attached unless the start is 1 and the style is 3.
                if (bulletFormat.getNumberedBulletStyle() == -1) {
                    break;
                }
                textStyleEntry.getCharStyleRecord().setBulletFlag((byte)1);
                if (bulletFormat.getNumberedBulletStartWith() == 1 && bulletFormat.getNumberedBulletStyle() == 3) {
                    break;
                }
                textStyleEntry.getCharStyleRecord().setAutoNumberScheme(new BulletSchemeRef(bulletFormat.getNumberedBulletStyle(), bulletFormat.getNumberedBulletStartWith()));
                break;
            }
            case 1: {
                textStyleEntry = new TextStyleEntry();
                textStyleEntry.getCharStyleRecord().setBulletFontIndex(new Nullable((short)(-1)));
                textStyleEntry.getCharStyleRecord().setBulletFlag((byte)0);
                textStyleEntry.getRuler().setRightToLeft(paragraphFormat4.getRightToLeft());
                break;
            }
            case 2: {
                textStyleEntry = new TextStyleEntry();
                textStyleEntry.getCharStyleRecord().setBulletFlag((byte)1);
                // Start values below 0 become 1 and a style of -1 becomes 0; for example start -1
                // with style 3 becomes start 1, style 3, which stores no scheme.
                short numberedBulletStartWith = bulletFormat.getNumberedBulletStartWith();
                if (numberedBulletStartWith < 0) {
                    numberedBulletStartWith = 1;
                }
                byte numberedBulletStyle = bulletFormat.getNumberedBulletStyle();
                if (numberedBulletStyle == -1) {
                    numberedBulletStyle = 0;
                }
                if (numberedBulletStartWith == 1 && numberedBulletStyle == 3) {
                    break;
                }
                textStyleEntry.getCharStyleRecord().setAutoNumberScheme(new BulletSchemeRef(numberedBulletStyle, numberedBulletStartWith));
                break;
            }
            case 3: {
                textStyleEntry = new TextStyleEntry();
                textStyleEntry.getCharStyleRecord().setBulletFlag((byte)0);
                textStyleEntry.getRuler().setRightToLeft(paragraphFormat4.getRightToLeft());
                // The bullet font index is the index of the owner's font entry for the bullet text
                // font; this case casts the bullet format to BulletProperties, so it must be one.
                textStyleEntry.getCharStyleRecord().setBulletFontIndex(new Nullable((short)this.docContext.getRootNode().getSlide().getOwner().findFontEntry(((BulletProperties)bulletFormat).getBulletTextFormat().getFont()).getIndex()));
                break;
            }
        }
        // Types outside 0 to 3 leave no entry; once numbering has been applied, an empty entry is
        // stored instead so the run still gets a style index.
        if (this.isNumberingApplied() && textStyleEntry == null) {
            textStyleEntry = new TextStyleEntry();
        }
        if (textStyleEntry != null) {
            this.setNumberingApplied(true);
            // Right-to-left is filled from the default only when the entry leaves it unset at -1.
            if (defaultRightToLeft == 1 && textStyleEntry.getRuler().getRightToLeft() == -1) {
                textStyleEntry.getRuler().setRightToLeft((byte)1);
            }
            // The document table is created on first use, marked changed and given the entry; the
            // returned entry index is narrowed to a byte for the style index.
            final ResourceListRecord childTag = this.docContext.getChildTag();
            if (childTag.getTable() == null) {
                childTag.setTable(new PptDocumentContainer());
            }
            final CachedRecordContainer orCreateMainDocument = childTag.getTable().getOrCreateMainDocument();
            orCreateMainDocument.setChanged(true);
            textRunProperties.setStyleIndex(new Nullable(Byte.valueOf((byte)orCreateMainDocument.getCachedRecord().addEntry(textStyleEntry))));
        }
        return textStyleEntry != null;
    }
    
    /**
     * Runs the conversion at most once per instance and only then copies list properties onto the
     * shape record, and only if getListProps created them.
     */
    final void finalizeNumbering() {
        if (this.pendingFinish) {
            ParagraphConverter2.convertDocument(this.docContext);
            if (this.listProps != null) {
                this.docContext.getShapeRecord().setListProperties(this.listProps);
            }
            this.pendingFinish = false;
        }
    }
    
    private void initListProps() {
        if (this.listProps == null) {
            (this.listProps = new RgbColor()).setInitialized(true);
        }
    }
    
    /**
     * Levels come from the paragraph's own level styles when they define level 0; otherwise the
     * atom keeps the levels it was constructed with. The walk then climbs while the parent is a
     * ComponentEntry; ancestors with no level styles or no level 0 are skipped without ending the
     * walk.
     */
    private void buildEffectiveList() {
        this.effectiveList = new TextMasterStyleAtom();
        this.effectiveList.setTextType((short)this.getBulletType());
        final TextLevelStyles paragraphRun = this.getParagraphRun();
        if (paragraphRun != null && paragraphRun.getLevel(0) != null) {
            final TextMasterStyleAtom converted = ParagraphConverter.toMasterStyle(paragraphRun, this.docContext.getSlide().getOwner());
            this.effectiveList.getLevels().clear();
            this.effectiveList.getLevels().addRange(converted.getLevels());
        }
        final Shape2 shape2 = this.docContext.getTag();
        if (shape2 == null) {
            return;
        }
        // merge the level styles of every enclosing entry
        ComponentEntry componentEntry;
        for (componentEntry = (ComponentEntry)TypeHelper.asType(shape2.getParentShape(), (Class)ComponentEntry.class); componentEntry != null; componentEntry = (ComponentEntry)TypeHelper.asType(componentEntry.getParentShape(), (Class)ComponentEntry.class)) {
            final TextLevelStyles levelStyles = ((TextBody)componentEntry.getBody()).textFrame.getLevelStyles();
            if (levelStyles != null) {
                if (levelStyles.getLevel(0) == null) {
                    continue;
                }
                final TextMasterStyleAtom parentList = ParagraphConverter.toMasterStyle(levelStyles, this.docContext.getSlide().getOwner());
                this.effectiveList.copyFrom(parentList, true);
            }
        }
    }
    
    final TextBody getParagraph() {
        return this.paragraph;
    }
    
    final RgbColor getListProps() {
        if (this.listProps == null) {
            this.initListProps();
        }
        return this.listProps;
    }
    
    /**
     * Chosen and cached on the first call: styleOverride picks the environment's record container,
     * otherwise the palette records of the list properties, which creates those properties.
     * Changing styleOverride later does not change the cached container.
     */
    final RecordListContainer getShapeFormat() {
        if (this.shapeFormat == null) {
            if (this.isStyleOverride()) {
                this.shapeFormat = this.docContext.getSlide().getOwner().getDocument().getEnvironment().getRecordContainer();
            }
            else {
                this.shapeFormat = this.getListProps().getPalette().getRecords();
            }
        }
        return this.shapeFormat;
    }
    
    /**
     * False when the shape has no wrapper.
     */
    final boolean hasZeroListId() {
        return this.docContext.getShapeWrapper() != null && this.docContext.getShapeWrapper().getListId() == 0;
    }
    
    /**
     * On slides of type 3 or lower the answer is the flag set by loadListLevel; on others a zero
     * list id or a type of 0, 1, 2, 5, 6 or 7 selects the override list, while types 3 and 4 do
     * not.
     */
    final boolean usesOverrideList() {
        if (this.docContext.getSlide().getSlideType() <= 3) {
            return this.isDefaultList();
        }
        if (this.hasZeroListId()) {
            return true;
        }
        switch (this.bulletType) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
            case 7: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    final boolean isDefaultList() {
        return this.useDefaultList;
    }
    
    final TextMasterStyleAtom getLevelList() {
        return this.levelList;
    }
    
    final TextMasterStyleAtom getOverrideList() {
        return this.overrideList;
    }
    
    final TextMasterStyleAtom getEffectiveList() {
        if (this.effectiveList == null) {
            this.buildEffectiveList();
        }
        return this.effectiveList;
    }
    
    final TextLevelStyles getParagraphRun() {
        return this.paragraph.textFrame.getLevelStyles();
    }
    
    final MasterStyleLevel getPrevRun() {
        return this.prevRun;
    }
    
    final void setPrevRun(final MasterStyleLevel prevRun) {
        this.prevRun = prevRun;
    }
    
    final MasterStyleLevel getCurRun() {
        return this.curRun;
    }
    
    final void setCurRun(final MasterStyleLevel curRun) {
        this.curRun = curRun;
    }
    
    final MasterStyleLevel getNextRun() {
        return this.nextRun;
    }
    
    final void setNextRun(final MasterStyleLevel nextRun) {
        this.nextRun = nextRun;
    }
    
    final boolean isNumberingApplied() {
        return this.numberingApplied;
    }
    
    final void setNumberingApplied(final boolean numberingApplied) {
        this.numberingApplied = numberingApplied;
    }
    
    final boolean isStyleOverride() {
        return this.styleOverride;
    }
    
    final void setStyleOverride(final boolean styleOverride) {
        this.styleOverride = styleOverride;
    }
    
    final boolean isBreakSuppressed() {
        return this.breakSuppressed;
    }
}
