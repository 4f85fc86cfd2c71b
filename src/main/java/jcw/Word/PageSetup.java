package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface PageSetup extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract float getTopMargin() throws ComJniException;

	public abstract void setTopMargin(float topMargin) throws ComJniException;

	public abstract float getBottomMargin() throws ComJniException;

	public abstract void setBottomMargin(float bottomMargin) throws ComJniException;

	public abstract float getLeftMargin() throws ComJniException;

	public abstract void setLeftMargin(float leftMargin) throws ComJniException;

	public abstract float getRightMargin() throws ComJniException;

	public abstract void setRightMargin(float rightMargin) throws ComJniException;

	public abstract float getGutter() throws ComJniException;

	public abstract void setGutter(float gutter) throws ComJniException;

	public abstract float getPageWidth() throws ComJniException;

	public abstract void setPageWidth(float pageWidth) throws ComJniException;

	public abstract float getPageHeight() throws ComJniException;

	public abstract void setPageHeight(float pageHeight) throws ComJniException;

	public abstract int getOrientation() throws ComJniException;

	public abstract void setOrientation(int orientation) throws ComJniException;

	public abstract int getFirstPageTray() throws ComJniException;

	public abstract void setFirstPageTray(int firstPageTray) throws ComJniException;

	public abstract int getOtherPagesTray() throws ComJniException;

	public abstract void setOtherPagesTray(int otherPagesTray) throws ComJniException;

	public abstract int getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(int verticalAlignment) throws ComJniException;

	public abstract int getMirrorMargins() throws ComJniException;

	public abstract void setMirrorMargins(int mirrorMargins) throws ComJniException;

	public abstract float getHeaderDistance() throws ComJniException;

	public abstract void setHeaderDistance(float headerDistance) throws ComJniException;

	public abstract float getFooterDistance() throws ComJniException;

	public abstract void setFooterDistance(float footerDistance) throws ComJniException;

	public abstract int getSectionStart() throws ComJniException;

	public abstract void setSectionStart(int sectionStart) throws ComJniException;

	public abstract int getOddAndEvenPagesHeaderFooter() throws ComJniException;

	public abstract void setOddAndEvenPagesHeaderFooter(int oddAndEvenPagesHeaderFooter) throws ComJniException;

	public abstract int getDifferentFirstPageHeaderFooter() throws ComJniException;

	public abstract void setDifferentFirstPageHeaderFooter(int differentFirstPageHeaderFooter) throws ComJniException;

	public abstract int getSuppressEndnotes() throws ComJniException;

	public abstract void setSuppressEndnotes(int suppressEndnotes) throws ComJniException;

	public abstract LineNumbering getLineNumbering() throws ComJniException;

	public abstract void setLineNumbering(LineNumbering lineNumbering) throws ComJniException;

	public abstract TextColumns getTextColumns() throws ComJniException;

	public abstract void setTextColumns(TextColumns textColumns) throws ComJniException;

	public abstract int getPaperSize() throws ComJniException;

	public abstract void setPaperSize(int paperSize) throws ComJniException;

	public abstract boolean getTwoPagesOnOne() throws ComJniException;

	public abstract void setTwoPagesOnOne(boolean twoPagesOnOne) throws ComJniException;

	public abstract boolean getGutterOnTop() throws ComJniException;

	public abstract void setGutterOnTop(boolean gutterOnTop) throws ComJniException;

	public abstract float getCharsLine() throws ComJniException;

	public abstract void setCharsLine(float charsLine) throws ComJniException;

	public abstract float getLinesPage() throws ComJniException;

	public abstract void setLinesPage(float linesPage) throws ComJniException;

	public abstract boolean getShowGrid() throws ComJniException;

	public abstract void setShowGrid(boolean showGrid) throws ComJniException;

	public abstract void togglePortrait() throws ComJniException;

	public abstract void setAsTemplateDefault() throws ComJniException;

	public abstract int getGutterStyle() throws ComJniException;

	public abstract void setGutterStyle(int gutterStyle) throws ComJniException;

	public abstract int getSectionDirection() throws ComJniException;

	public abstract void setSectionDirection(int sectionDirection) throws ComJniException;

	public abstract int getLayoutMode() throws ComJniException;

	public abstract void setLayoutMode(int layoutMode) throws ComJniException;

	public abstract int getGutterPos() throws ComJniException;

	public abstract void setGutterPos(int gutterPos) throws ComJniException;

	public abstract boolean getBookFoldPrinting() throws ComJniException;

	public abstract void setBookFoldPrinting(boolean bookFoldPrinting) throws ComJniException;

	public abstract boolean getBookFoldRevPrinting() throws ComJniException;

	public abstract void setBookFoldRevPrinting(boolean bookFoldRevPrinting) throws ComJniException;

	public abstract int getBookFoldPrintingSheets() throws ComJniException;

	public abstract void setBookFoldPrintingSheets(int bookFoldPrintingSheets) throws ComJniException;
}
