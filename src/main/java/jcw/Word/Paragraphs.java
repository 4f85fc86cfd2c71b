package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Paragraphs extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Paragraph getFirst() throws ComJniException;

	public abstract Paragraph getLast() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract ParagraphFormat getFormat() throws ComJniException;

	public abstract void setFormat(ParagraphFormat paragraphFormat) throws ComJniException;

	public abstract TabStops getTabStops() throws ComJniException;

	public abstract void setTabStops(TabStops tabStops) throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders pBorders) throws ComJniException;

	public abstract Variant getStyle() throws ComJniException;

	public abstract void setStyle(Variant[] pValue) throws ComJniException;

	public abstract int getAlignment() throws ComJniException;

	public abstract void setAlignment(int pAlignment) throws ComJniException;

	public abstract int getKeepTogether() throws ComJniException;

	public abstract void setKeepTogether(int pKeepTogether) throws ComJniException;

	public abstract int getKeepWithNext() throws ComJniException;

	public abstract void setKeepWithNext(int pKeepWithNext) throws ComJniException;

	public abstract int getPageBreakBefore() throws ComJniException;

	public abstract void setPageBreakBefore(int pPageBreakBefore) throws ComJniException;

	public abstract int getNoLineNumber() throws ComJniException;

	public abstract void setNoLineNumber(int pNoLineNumber) throws ComJniException;

	public abstract float getRightIndent() throws ComJniException;

	public abstract void setRightIndent(float pRightIndent) throws ComJniException;

	public abstract float getLeftIndent() throws ComJniException;

	public abstract void setLeftIndent(float pLeftIndent) throws ComJniException;

	public abstract float getFirstLineIndent() throws ComJniException;

	public abstract void setFirstLineIndent(float pFirstLineIndent) throws ComJniException;

	public abstract float getLineSpacing() throws ComJniException;

	public abstract void setLineSpacing(float pLineSpacing) throws ComJniException;

	public abstract int getLineSpacingRule() throws ComJniException;

	public abstract void setLineSpacingRule(int pLineSpacingRule) throws ComJniException;

	public abstract float getSpaceBefore() throws ComJniException;

	public abstract void setSpaceBefore(float pSpaceBefore) throws ComJniException;

	public abstract float getSpaceAfter() throws ComJniException;

	public abstract void setSpaceAfter(float pSpaceAfter) throws ComJniException;

	public abstract int getHyphenation() throws ComJniException;

	public abstract void setHyphenation(int pHyphenation) throws ComJniException;

	public abstract int getWidowControl() throws ComJniException;

	public abstract void setWidowControl(int pWidowControl) throws ComJniException;

	public abstract Shading getShading() throws ComJniException;

	public abstract int getFarEastLineBreakControl() throws ComJniException;

	public abstract void setFarEastLineBreakControl(int pFarEastLineBreakControl) throws ComJniException;

	public abstract int getWordWrap() throws ComJniException;

	public abstract void setWordWrap(int pWordWrap) throws ComJniException;

	public abstract int getHangingPunctuation() throws ComJniException;

	public abstract void setHangingPunctuation(int pHangingPunctuation) throws ComJniException;

	public abstract int getHalfWidthPunctuationOnTopOfLine() throws ComJniException;

	public abstract void setHalfWidthPunctuationOnTopOfLine(int pHalfWidthPunctuationOnTopOfLine) throws ComJniException;

	public abstract int getAddSpaceBetweenFarEastAndAlpha() throws ComJniException;

	public abstract void setAddSpaceBetweenFarEastAndAlpha(int pAddSpaceBetweenFarEastAndAlpha) throws ComJniException;

	public abstract int getAddSpaceBetweenFarEastAndDigit() throws ComJniException;

	public abstract void setAddSpaceBetweenFarEastAndDigit(int pAddSpaceBetweenFarEastAndDigit) throws ComJniException;

	public abstract int getBaseLineAlignment() throws ComJniException;

	public abstract void setBaseLineAlignment(int pBaseLineAlignment) throws ComJniException;

	public abstract int getAutoAdjustRightIndent() throws ComJniException;

	public abstract void setAutoAdjustRightIndent(int pAutoAdjustRightIndent) throws ComJniException;

	public abstract int getDisableLineHeightGrid() throws ComJniException;

	public abstract void setDisableLineHeightGrid(int pDisableLineHeightGrid) throws ComJniException;

	public abstract int getOutlineLevel() throws ComJniException;

	public abstract void setOutlineLevel(int pOutlineLevel) throws ComJniException;

	public abstract Paragraph item(int index) throws ComJniException;

	public abstract Paragraph add() throws ComJniException;

	public abstract Paragraph add(Variant[] range) throws ComJniException;

	public abstract void closeUp() throws ComJniException;

	public abstract void openUp() throws ComJniException;

	public abstract void openOrCloseUp() throws ComJniException;

	public abstract void tabHangingIndent(short countChars) throws ComJniException;

	public abstract void tabIndent(short countChars) throws ComJniException;

	public abstract void reset() throws ComJniException;

	public abstract void space1() throws ComJniException;

	public abstract void space15() throws ComJniException;

	public abstract void space2() throws ComJniException;

	public abstract void indentCharWidth(short count) throws ComJniException;

	public abstract void indentFirstLineCharWidth(short count) throws ComJniException;

	public abstract void outlinePromote() throws ComJniException;

	public abstract void outlineDemote() throws ComJniException;

	public abstract void outlineDemoteToBody() throws ComJniException;

	public abstract void indent() throws ComJniException;

	public abstract void outdent() throws ComJniException;

	public abstract float getCharacterUnitRightIndent() throws ComJniException;

	public abstract void setCharacterUnitRightIndent(float pCharacterUnitRightIndent) throws ComJniException;

	public abstract float getCharacterUnitLeftIndent() throws ComJniException;

	public abstract void setCharacterUnitLeftIndent(float pCharacterUnitLeftIndent) throws ComJniException;

	public abstract float getCharacterUnitFirstLineIndent() throws ComJniException;

	public abstract void setCharacterUnitFirstLineIndent(float pCharacterUnitFirstLineIndent) throws ComJniException;

	public abstract float getLineUnitBefore() throws ComJniException;

	public abstract void setLineUnitBefore(float pLineUnitBefore) throws ComJniException;

	public abstract float getLineUnitAfter() throws ComJniException;

	public abstract void setLineUnitAfter(float pLineUnitAfter) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int pReadingOrder) throws ComJniException;

	public abstract int getSpaceBeforeAuto() throws ComJniException;

	public abstract void setSpaceBeforeAuto(int pSpaceBeforeAuto) throws ComJniException;

	public abstract int getSpaceAfterAuto() throws ComJniException;

	public abstract void setSpaceAfterAuto(int pSpaceAfterAuto) throws ComJniException;

	public abstract void increaseSpacing() throws ComJniException;

	public abstract void decreaseSpacing() throws ComJniException;
}
