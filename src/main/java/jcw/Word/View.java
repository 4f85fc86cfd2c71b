package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface View extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract void setType(int rtn) throws ComJniException;

	public abstract boolean getFullScreen() throws ComJniException;

	public abstract void setFullScreen(boolean rtn) throws ComJniException;

	public abstract boolean getDraft() throws ComJniException;

	public abstract void setDraft(boolean rtn) throws ComJniException;

	public abstract boolean getShowAll() throws ComJniException;

	public abstract void setShowAll(boolean rtn) throws ComJniException;

	public abstract boolean getShowFieldCodes() throws ComJniException;

	public abstract void setShowFieldCodes(boolean rtn) throws ComJniException;

	public abstract boolean getMailMergeDataView() throws ComJniException;

	public abstract void setMailMergeDataView(boolean rtn) throws ComJniException;

	public abstract boolean getMagnifier() throws ComJniException;

	public abstract void setMagnifier(boolean rtn) throws ComJniException;

	public abstract boolean getShowFirstLineOnly() throws ComJniException;

	public abstract void setShowFirstLineOnly(boolean rtn) throws ComJniException;

	public abstract boolean getShowFormat() throws ComJniException;

	public abstract void setShowFormat(boolean rtn) throws ComJniException;

	public abstract Zoom getZoom() throws ComJniException;

	public abstract boolean getShowObjectAnchors() throws ComJniException;

	public abstract void setShowObjectAnchors(boolean rtn) throws ComJniException;

	public abstract boolean getShowTextBoundaries() throws ComJniException;

	public abstract void setShowTextBoundaries(boolean rtn) throws ComJniException;

	public abstract boolean getShowHighlight() throws ComJniException;

	public abstract void setShowHighlight(boolean rtn) throws ComJniException;

	public abstract boolean getShowDrawings() throws ComJniException;

	public abstract void setShowDrawings(boolean rtn) throws ComJniException;

	public abstract boolean getShowTabs() throws ComJniException;

	public abstract void setShowTabs(boolean rtn) throws ComJniException;

	public abstract boolean getShowSpaces() throws ComJniException;

	public abstract void setShowSpaces(boolean rtn) throws ComJniException;

	public abstract boolean getShowParagraphs() throws ComJniException;

	public abstract void setShowParagraphs(boolean rtn) throws ComJniException;

	public abstract boolean getShowHyphens() throws ComJniException;

	public abstract void setShowHyphens(boolean rtn) throws ComJniException;

	public abstract boolean getShowHiddenText() throws ComJniException;

	public abstract void setShowHiddenText(boolean rtn) throws ComJniException;

	public abstract boolean getWrapToWindow() throws ComJniException;

	public abstract void setWrapToWindow(boolean rtn) throws ComJniException;

	public abstract boolean getShowPicturePlaceHolders() throws ComJniException;

	public abstract void setShowPicturePlaceHolders(boolean rtn) throws ComJniException;

	public abstract boolean getShowBookmarks() throws ComJniException;

	public abstract void setShowBookmarks(boolean rtn) throws ComJniException;

	public abstract int getFieldShading() throws ComJniException;

	public abstract void setFieldShading(int rtn) throws ComJniException;

	public abstract boolean getShowAnimation() throws ComJniException;

	public abstract void setShowAnimation(boolean rtn) throws ComJniException;

	public abstract boolean getTableGridlines() throws ComJniException;

	public abstract void setTableGridlines(boolean rtn) throws ComJniException;

	public abstract int getEnlargeFontsLessThan() throws ComJniException;

	public abstract void setEnlargeFontsLessThan(int rtn) throws ComJniException;

	public abstract boolean getShowMainTextLayer() throws ComJniException;

	public abstract void setShowMainTextLayer(boolean rtn) throws ComJniException;

	public abstract int getSeekView() throws ComJniException;

	public abstract void setSeekView(int rtn) throws ComJniException;

	public abstract int getSplitSpecial() throws ComJniException;

	public abstract void setSplitSpecial(int rtn) throws ComJniException;

	public abstract int getBrowseToWindow() throws ComJniException;

	public abstract void setBrowseToWindow(int rtn) throws ComJniException;

	public abstract boolean getShowOptionalBreaks() throws ComJniException;

	public abstract void setShowOptionalBreaks(boolean rtn) throws ComJniException;

	public abstract void collapseOutline() throws ComJniException;

	public abstract void collapseOutline(Variant Level[]) throws ComJniException;

	public abstract void expandOutline() throws ComJniException;

	public abstract void expandOutline(Variant Level[]) throws ComJniException;

	public abstract void showAllHeadings() throws ComJniException;

	public abstract void showHeading(int Level) throws ComJniException;

	public abstract void previousHeaderFooter() throws ComJniException;

	public abstract void nextHeaderFooter() throws ComJniException;

	public abstract boolean getDisplayPageBoundaries() throws ComJniException;

	public abstract void setDisplayPageBoundaries(boolean rtn) throws ComJniException;

	public abstract boolean getDisplaySmartTags() throws ComJniException;

	public abstract void setDisplaySmartTags(boolean rtn) throws ComJniException;

	public abstract boolean getShowRevisionsAndComments() throws ComJniException;

	public abstract void setShowRevisionsAndComments(boolean rtn) throws ComJniException;

	public abstract boolean getShowComments() throws ComJniException;

	public abstract void setShowComments(boolean rtn) throws ComJniException;

	public abstract boolean getShowInsertionsAndDeletions() throws ComJniException;

	public abstract void setShowInsertionsAndDeletions(boolean rtn) throws ComJniException;

	public abstract boolean getShowFormatChanges() throws ComJniException;

	public abstract void setShowFormatChanges(boolean rtn) throws ComJniException;

	public abstract int getRevisionsView() throws ComJniException;

	public abstract void setRevisionsView(int rtn) throws ComJniException;

	public abstract int getRevisionsMode() throws ComJniException;

	public abstract void setRevisionsMode(int rtn) throws ComJniException;

	public abstract float getRevisionsBalloonWidth() throws ComJniException;

	public abstract void setRevisionsBalloonWidth(float rtn) throws ComJniException;

	public abstract int getRevisionsBalloonWidthType() throws ComJniException;

	public abstract void setRevisionsBalloonWidthType(int rtn) throws ComJniException;

	public abstract int getRevisionsBalloonSide() throws ComJniException;

	public abstract void setRevisionsBalloonSide(int rtn) throws ComJniException;

	public abstract Reviewers getReviewers() throws ComJniException;

	public abstract boolean getRevisionsBalloonShowConnectingLines() throws ComJniException;

	public abstract void setRevisionsBalloonShowConnectingLines(boolean rtn) throws ComJniException;
}
