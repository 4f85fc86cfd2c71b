package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Paragraph extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Range getRange() throws com.inzoom.comjni.ComJniException;

	public abstract Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract ParagraphFormat getFormat() throws com.inzoom.comjni.ComJniException;

	public abstract void setFormat(ParagraphFormat format) throws com.inzoom.comjni.ComJniException;

	public abstract TabStops getTabStops() throws com.inzoom.comjni.ComJniException;

	public abstract void setTabStops(TabStops tabStops) throws com.inzoom.comjni.ComJniException;

	public abstract Borders getBorders() throws com.inzoom.comjni.ComJniException;

	public abstract void setBorders(Borders borders) throws com.inzoom.comjni.ComJniException;

	public abstract DropCap getDropCap() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getStyle() throws com.inzoom.comjni.ComJniException;

	public abstract void setStyle(com.inzoom.comjni.Variant[] va) throws com.inzoom.comjni.ComJniException;

	public abstract int getAlignment() throws com.inzoom.comjni.ComJniException;

	public abstract void setAlignment(int i) throws com.inzoom.comjni.ComJniException;

	public abstract int getKeepTogether() throws com.inzoom.comjni.ComJniException;

	public abstract void setKeepTogether(int i) throws com.inzoom.comjni.ComJniException;

	public abstract int getKeepWithNext() throws com.inzoom.comjni.ComJniException;

	public abstract void setKeepWithNext(int keepWithNext) throws com.inzoom.comjni.ComJniException;

	public abstract int getPageBreakBefore() throws com.inzoom.comjni.ComJniException;

	public abstract void setPageBreakBefore(int pageBreakBefore) throws com.inzoom.comjni.ComJniException;

	public abstract int getNoLineNumber() throws com.inzoom.comjni.ComJniException;

	public abstract void setNoLineNumber(int noLineNumber) throws com.inzoom.comjni.ComJniException;

	public abstract float getRightIndent() throws com.inzoom.comjni.ComJniException;

	public abstract void setRightIndent(float rightIndent) throws com.inzoom.comjni.ComJniException;

	public abstract float getLeftIndent() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeftIndent(float leftIndent) throws com.inzoom.comjni.ComJniException;

	public abstract float getFirstLineIndent() throws com.inzoom.comjni.ComJniException;

	public abstract void setFirstLineIndent(float firstLineIndent) throws com.inzoom.comjni.ComJniException;

	public abstract float getLineSpacing() throws com.inzoom.comjni.ComJniException;

	public abstract void setLineSpacing(float lineSpacing) throws com.inzoom.comjni.ComJniException;

	public abstract int getLineSpacingRule() throws com.inzoom.comjni.ComJniException;

	public abstract void setLineSpacingRule(int i) throws com.inzoom.comjni.ComJniException;

	public abstract float getSpaceBefore() throws com.inzoom.comjni.ComJniException;

	public abstract void setSpaceBefore(float spaceBefore) throws com.inzoom.comjni.ComJniException;

	public abstract float getSpaceAfter() throws com.inzoom.comjni.ComJniException;

	public abstract void setSpaceAfter(float spaceAfter) throws com.inzoom.comjni.ComJniException;

	public abstract int getHyphenation() throws com.inzoom.comjni.ComJniException;

	public abstract void setHyphenation(int i) throws com.inzoom.comjni.ComJniException;

	public abstract int getWidowControl() throws com.inzoom.comjni.ComJniException;

	public abstract void setWidowControl(int i) throws com.inzoom.comjni.ComJniException;

	public abstract Shading getShading() throws com.inzoom.comjni.ComJniException;

	public abstract int getFarEastLineBreakControl() throws com.inzoom.comjni.ComJniException;

	public abstract void setFarEastLineBreakControl(int farEastLineBreakControl) throws com.inzoom.comjni.ComJniException;

	public abstract int getWordWrap() throws com.inzoom.comjni.ComJniException;

	public abstract void setWordWrap(int wordWrap) throws com.inzoom.comjni.ComJniException;

	public abstract int getHangingPunctuation() throws com.inzoom.comjni.ComJniException;

	public abstract void setHangingPunctuation(int hangingPunctuation) throws com.inzoom.comjni.ComJniException;

	public abstract int getHalfWidthPunctuationOnTopOfLine() throws com.inzoom.comjni.ComJniException;

	public abstract void setHalfWidthPunctuationOnTopOfLine(int halfWidthPunctuationOnTopOfLine) throws com.inzoom.comjni.ComJniException;

	public abstract int getAddSpaceBetweenFarEastAndAlpha() throws com.inzoom.comjni.ComJniException;

	public abstract void setAddSpaceBetweenFarEastAndAlpha(int addSpace) throws com.inzoom.comjni.ComJniException;

	public abstract int getAddSpaceBetweenFarEastAndDigit() throws com.inzoom.comjni.ComJniException;

	public abstract void setAddSpaceBetweenFarEastAndDigit(int addSpace) throws com.inzoom.comjni.ComJniException;

	public abstract int getBaseLineAlignment() throws com.inzoom.comjni.ComJniException;

	public abstract void setBaseLineAlignment(int i) throws com.inzoom.comjni.ComJniException;

	public abstract int getAutoAdjustRightIndent() throws com.inzoom.comjni.ComJniException;

	public abstract void setAutoAdjustRightIndent(int autoAdjustRightIndent) throws com.inzoom.comjni.ComJniException;

	public abstract int getDisableLineHeightGrid() throws com.inzoom.comjni.ComJniException;

	public abstract void setDisableLineHeightGrid(int disableLineHeightGrid) throws com.inzoom.comjni.ComJniException;

	public abstract int getOutlineLevel() throws com.inzoom.comjni.ComJniException;

	public abstract void setOutlineLevel(int i) throws com.inzoom.comjni.ComJniException;

	public abstract void closeUp() throws com.inzoom.comjni.ComJniException;

	public abstract void openUp() throws com.inzoom.comjni.ComJniException;

	public abstract void openOrCloseUp() throws com.inzoom.comjni.ComJniException;

	public abstract void tabHangingIndent(short count) throws com.inzoom.comjni.ComJniException;

	public abstract void tabIndent(short count) throws com.inzoom.comjni.ComJniException;

	public abstract void reset() throws com.inzoom.comjni.ComJniException;

	public abstract void space1() throws com.inzoom.comjni.ComJniException;

	public abstract void space15() throws com.inzoom.comjni.ComJniException;

	public abstract void space2() throws com.inzoom.comjni.ComJniException;

	public abstract void indentCharWidth(short count) throws com.inzoom.comjni.ComJniException;

	public abstract void indentFirstLineCharWidth(short count) throws com.inzoom.comjni.ComJniException;

	public abstract Paragraph next() throws com.inzoom.comjni.ComJniException;

	public abstract Paragraph next(com.inzoom.comjni.Variant[] va) throws com.inzoom.comjni.ComJniException;

	public abstract Paragraph previous() throws com.inzoom.comjni.ComJniException;

	public abstract Paragraph previous(com.inzoom.comjni.Variant[] va) throws com.inzoom.comjni.ComJniException;

	public abstract void outlinePromote() throws com.inzoom.comjni.ComJniException;

	public abstract void outlineDemote() throws com.inzoom.comjni.ComJniException;

	public abstract void outlineDemoteToBody() throws com.inzoom.comjni.ComJniException;

	public abstract void indent() throws com.inzoom.comjni.ComJniException;

	public abstract void outdent() throws com.inzoom.comjni.ComJniException;

	public abstract float getCharacterUnitRightIndent() throws com.inzoom.comjni.ComJniException;

	public abstract void setCharacterUnitRightIndent(float characterUnitRightIndent) throws com.inzoom.comjni.ComJniException;

	public abstract float getCharacterUnitLeftIndent() throws com.inzoom.comjni.ComJniException;

	public abstract void setCharacterUnitLeftIndent(float characterUnitLeftIndent) throws com.inzoom.comjni.ComJniException;

	public abstract float getCharacterUnitFirstLineIndent() throws com.inzoom.comjni.ComJniException;

	public abstract void setCharacterUnitFirstLineIndent(float characterUnitFirstLineIndent) throws com.inzoom.comjni.ComJniException;

	public abstract float getLineUnitBefore() throws com.inzoom.comjni.ComJniException;

	public abstract void setLineUnitBefore(float lineUnitBefore) throws com.inzoom.comjni.ComJniException;

	public abstract float getLineUnitAfter() throws com.inzoom.comjni.ComJniException;

	public abstract void setLineUnitAfter(float lineUnitAfter) throws com.inzoom.comjni.ComJniException;

	public abstract int getReadingOrder() throws com.inzoom.comjni.ComJniException;

	public abstract void setReadingOrder(int i) throws com.inzoom.comjni.ComJniException;

	public abstract java.lang.String getID() throws com.inzoom.comjni.ComJniException;

	public abstract void setID(java.lang.String id) throws com.inzoom.comjni.ComJniException;

	public abstract int getSpaceBeforeAuto() throws com.inzoom.comjni.ComJniException;

	public abstract void setSpaceBeforeAuto(int spaceBeforeAuto) throws com.inzoom.comjni.ComJniException;

	public abstract int getSpaceAfterAuto() throws com.inzoom.comjni.ComJniException;

	public abstract void setSpaceAfterAuto(int spaceAfterAuto) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getIsStyleSeparator() throws com.inzoom.comjni.ComJniException;

	public abstract void selectNumber() throws com.inzoom.comjni.ComJniException;
}
