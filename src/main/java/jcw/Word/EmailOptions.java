package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface EmailOptions extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getUseThemeStyle() throws ComJniException;

	public abstract void setUseThemeStyle(boolean bUseThemeFonts) throws ComJniException;

	public abstract String getMarkCommentsWith() throws ComJniException;

	public abstract void setMarkCommentsWith(String strName) throws ComJniException;

	public abstract boolean getMarkComments() throws ComJniException;

	public abstract void setMarkComments(boolean bInsert) throws ComJniException;

	public abstract EmailSignature getEmailSignature() throws ComJniException;

	public abstract Style getComposeStyle() throws ComJniException;

	public abstract Style getReplyStyle() throws ComJniException;

	public abstract String getThemeName() throws ComJniException;

	public abstract void setThemeName(String strThemeName) throws ComJniException;

	public abstract boolean getDummy1() throws ComJniException;

	public abstract boolean getDummy2() throws ComJniException;

	public abstract void dummy3() throws ComJniException;

	public abstract boolean getNewColorOnReply() throws ComJniException;

	public abstract void setNewColorOnReply(boolean bInsert) throws ComJniException;

	public abstract Style getPlainTextStyle() throws ComJniException;

	public abstract boolean getUseThemeStyleOnReply() throws ComJniException;

	public abstract void setUseThemeStyleOnReply(boolean bReplyUsingThemeFonts) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyHeadings() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyHeadings(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyBorders() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyBorders(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyBulletedLists() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyBulletedLists(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyNumberedLists() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyNumberedLists(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceQuotes() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceQuotes(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceSymbols() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceSymbols(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceOrdinals() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceOrdinals(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceFractions() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceFractions(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplacePlainTextEmphasis() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplacePlainTextEmphasis(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeFormatListItemBeginning() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeFormatListItemBeginning(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeDefineStyles() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeDefineStyles(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceHyperlinks() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceHyperlinks(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyTables() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyTables(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyFirstIndents() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyFirstIndents(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyDates() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyDates(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyClosings() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyClosings(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeMatchParentheses() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeMatchParentheses(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceFarEastDashes() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceFarEastDashes(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeDeleteAutoSpaces() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeDeleteAutoSpaces(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeInsertClosings() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeInsertClosings(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeAutoLetterWizard() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeAutoLetterWizard(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeInsertOvers() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeInsertOvers(boolean bSwitchOn) throws ComJniException;

	public abstract boolean getRelyOnCSS() throws ComJniException;

	public abstract void setRelyOnCSS(boolean bRelyOnCSS) throws ComJniException;

	public abstract int getHTMLFidelity() throws ComJniException;

	public abstract void setHTMLFidelity(int lHTMLFidelity) throws ComJniException;

	public abstract boolean getEmbedSmartTag() throws ComJniException;

	public abstract void setEmbedSmartTag(boolean bEmbedSmartTag) throws ComJniException;

	public abstract boolean getTabIndentKey() throws ComJniException;

	public abstract void setTabIndentKey(boolean bTabKeyIndent) throws ComJniException;
}
