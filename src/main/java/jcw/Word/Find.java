package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Find extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getForward() throws ComJniException;

	public abstract void setForward(boolean arg1) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract void setFont(Font arg1) throws ComJniException;

	public abstract boolean getFound() throws ComJniException;

	public abstract boolean getMatchAllWordForms() throws ComJniException;

	public abstract void setMatchAllWordForms(boolean arg1) throws ComJniException;

	public abstract boolean getMatchCase() throws ComJniException;

	public abstract void setMatchCase(boolean arg1) throws ComJniException;

	public abstract boolean getMatchWildcards() throws ComJniException;

	public abstract void setMatchWildcards(boolean arg1) throws ComJniException;

	public abstract boolean getMatchSoundsLike() throws ComJniException;

	public abstract void setMatchSoundsLike(boolean arg1) throws ComJniException;

	public abstract boolean getMatchWholeWord() throws ComJniException;

	public abstract void setMatchWholeWord(boolean arg1) throws ComJniException;

	public abstract boolean getMatchFuzzy() throws ComJniException;

	public abstract void setMatchFuzzy(boolean arg1) throws ComJniException;

	public abstract boolean getMatchByte() throws ComJniException;

	public abstract void setMatchByte(boolean arg1) throws ComJniException;

	public abstract ParagraphFormat getParagraphFormat() throws ComJniException;

	public abstract void setParagraphFormat(ParagraphFormat arg1) throws ComJniException;

	public abstract Variant getStyle() throws ComJniException;

	public abstract void setStyle(Variant[] arg1) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String arg1) throws ComJniException;

	public abstract int getLanguageID() throws ComJniException;

	public abstract void setLanguageID(int arg1) throws ComJniException;

	public abstract int getHighlight() throws ComJniException;

	public abstract void setHighlight(int arg1) throws ComJniException;

	public abstract Replacement getReplacement() throws ComJniException;

	public abstract Frame getFrame() throws ComJniException;

	public abstract int getWrap() throws ComJniException;

	public abstract void setWrap(int arg1) throws ComJniException;

	public abstract boolean getFormat() throws ComJniException;

	public abstract void setFormat(boolean arg1) throws ComJniException;

	public abstract int getLanguageIDFarEast() throws ComJniException;

	public abstract void setLanguageIDFarEast(int arg1) throws ComJniException;

	public abstract int getLanguageIDOther() throws ComJniException;

	public abstract void setLanguageIDOther(int arg1) throws ComJniException;

	public abstract boolean getCorrectHangulEndings() throws ComJniException;

	public abstract void setCorrectHangulEndings(boolean arg1) throws ComJniException;

	public abstract boolean executeOld() throws ComJniException;

	public abstract boolean executeOld(Variant[] arg1) throws ComJniException;

	public abstract boolean executeOld(Variant[] arg1, Variant[] arg2) throws ComJniException;

	public abstract boolean executeOld(Variant[] arg1, Variant[] arg2,
			Variant[] arg3) throws ComJniException;

	public abstract boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4) throws ComJniException;

	public abstract boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5) throws ComJniException;

	public abstract boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6) throws ComJniException;

	public abstract boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException;

	public abstract boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException;

	public abstract boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8,
			Variant[] arg9) throws ComJniException;

	public abstract boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10) throws ComJniException;

	public abstract boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11) throws ComJniException;

	public abstract void clearFormatting() throws ComJniException;

	public abstract void setAllFuzzyOptions() throws ComJniException;

	public abstract void clearAllFuzzyOptions() throws ComJniException;

	public abstract boolean execute() throws ComJniException;

	public abstract boolean execute(Variant[] arg1) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2,
			Variant[] arg3) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8,
			Variant[] arg9) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12, Variant[] arg13) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14) throws ComJniException;

	public abstract boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15) throws ComJniException;

	public abstract int getNoProofing() throws ComJniException;

	public abstract void setNoProofing(int arg1) throws ComJniException;

	public abstract boolean getMatchKashida() throws ComJniException;

	public abstract void setMatchKashida(boolean arg1) throws ComJniException;

	public abstract boolean getMatchDiacritics() throws ComJniException;

	public abstract void setMatchDiacritics(boolean arg1) throws ComJniException;

	public abstract boolean getMatchAlefHamza() throws ComJniException;

	public abstract void setMatchAlefHamza(boolean arg1) throws ComJniException;

	public abstract boolean getMatchControl() throws ComJniException;

	public abstract void setMatchControl(boolean arg1) throws ComJniException;
}
