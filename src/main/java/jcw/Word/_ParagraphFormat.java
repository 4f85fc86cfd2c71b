package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface _ParagraphFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract ParagraphFormat getDuplicate() throws ComJniException;

	public abstract Variant getStyle() throws ComJniException;

	public abstract void setStyle(Variant[] COMPARAM) throws ComJniException;

	public abstract int getAlignment() throws ComJniException;

	public abstract void setAlignment(int COMPARAM) throws ComJniException;

	public abstract int getKeepTogether() throws ComJniException;

	public abstract void setKeepTogether(int COMPARAM) throws ComJniException;

	public abstract int getKeepWithNext() throws ComJniException;

	public abstract void setKeepWithNext(int COMPARAM) throws ComJniException;

	public abstract int getPageBreakBefore() throws ComJniException;

	public abstract void setPageBreakBefore(int COMPARAM) throws ComJniException;

	public abstract int getNoLineNumber() throws ComJniException;

	public abstract void setNoLineNumber(int COMPARAM) throws ComJniException;

	public abstract float getRightIndent() throws ComJniException;

	public abstract void setRightIndent(float COMPARAM) throws ComJniException;

	public abstract float getLeftIndent() throws ComJniException;

	public abstract void setLeftIndent(float COMPARAM) throws ComJniException;

	public abstract float getFirstLineIndent() throws ComJniException;

	public abstract void setFirstLineIndent(float COMPARAM) throws ComJniException;

	public abstract float getLineSpacing() throws ComJniException;

	public abstract void setLineSpacing(float COMPARAM) throws ComJniException;

	public abstract int getLineSpacingRule() throws ComJniException;

	public abstract void setLineSpacingRule(int COMPARAM) throws ComJniException;

	public abstract float getSpaceBefore() throws ComJniException;

	public abstract void setSpaceBefore(float COMPARAM) throws ComJniException;

	public abstract float getSpaceAfter() throws ComJniException;

	public abstract void setSpaceAfter(float COMPARAM) throws ComJniException;

	public abstract int getHyphenation() throws ComJniException;

	public abstract void setHyphenation(int COMPARAM) throws ComJniException;

	public abstract int getWidowControl() throws ComJniException;

	public abstract void setWidowControl(int COMPARAM) throws ComJniException;

	public abstract int getFarEastLineBreakControl() throws ComJniException;

	public abstract void setFarEastLineBreakControl(int COMPARAM) throws ComJniException;

	public abstract int getWordWrap() throws ComJniException;

	public abstract void setWordWrap(int COMPARAM) throws ComJniException;

	public abstract int getHangingPunctuation() throws ComJniException;

	public abstract void setHangingPunctuation(int COMPARAM) throws ComJniException;

	public abstract int getHalfWidthPunctuationOnTopOfLine() throws ComJniException;

	public abstract void setHalfWidthPunctuationOnTopOfLine(int COMPARAM) throws ComJniException;

	public abstract int getAddSpaceBetweenFarEastAndAlpha() throws ComJniException;

	public abstract void setAddSpaceBetweenFarEastAndAlpha(int COMPARAM) throws ComJniException;

	public abstract int getAddSpaceBetweenFarEastAndDigit() throws ComJniException;

	public abstract void setAddSpaceBetweenFarEastAndDigit(int COMPARAM) throws ComJniException;

	public abstract int getBaseLineAlignment() throws ComJniException;

	public abstract void setBaseLineAlignment(int COMPARAM) throws ComJniException;

	public abstract int getAutoAdjustRightIndent() throws ComJniException;

	public abstract void setAutoAdjustRightIndent(int COMPARAM) throws ComJniException;

	public abstract int getDisableLineHeightGrid() throws ComJniException;

	public abstract void setDisableLineHeightGrid(int COMPARAM) throws ComJniException;

	public abstract TabStops getTabStops() throws ComJniException;

	public abstract void setTabStops(TabStops COMPARAM) throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders COMPARAM) throws ComJniException;

	public abstract Shading getShading() throws ComJniException;

	public abstract int getOutlineLevel() throws ComJniException;

	public abstract void setOutlineLevel(int COMPARAM) throws ComJniException;

	public abstract void closeUp() throws ComJniException;

	public abstract void openUp() throws ComJniException;

	public abstract void openOrCloseUp() throws ComJniException;

	public abstract void tabHangingIndent(short COMPARAM) throws ComJniException;

	public abstract void tabIndent(short COMPARAM) throws ComJniException;

	public abstract void reset() throws ComJniException;

	public abstract void space1() throws ComJniException;

	public abstract void space15() throws ComJniException;

	public abstract void space2() throws ComJniException;

	public abstract void indentCharWidth(short COMPARAM) throws ComJniException;

	public abstract void indentFirstLineCharWidth(short COMPARAM) throws ComJniException;

	public abstract float getCharacterUnitRightIndent() throws ComJniException;

	public abstract void setCharacterUnitRightIndent(float COMPARAM) throws ComJniException;

	public abstract float getCharacterUnitLeftIndent() throws ComJniException;

	public abstract void setCharacterUnitLeftIndent(float COMPARAM) throws ComJniException;

	public abstract float getCharacterUnitFirstLineIndent() throws ComJniException;

	public abstract void setCharacterUnitFirstLineIndent(float COMPARAM) throws ComJniException;

	public abstract float getLineUnitBefore() throws ComJniException;

	public abstract void setLineUnitBefore(float COMPARAM) throws ComJniException;

	public abstract float getLineUnitAfter() throws ComJniException;

	public abstract void setLineUnitAfter(float COMPARAM) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int COMPARAM) throws ComJniException;

	public abstract int getSpaceBeforeAuto() throws ComJniException;

	public abstract void setSpaceBeforeAuto(int COMPARAM) throws ComJniException;

	public abstract int getSpaceAfterAuto() throws ComJniException;

	public abstract void setSpaceAfterAuto(int COMPARAM) throws ComJniException;
}
