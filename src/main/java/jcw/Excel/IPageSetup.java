package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IPageSetup extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getBlackAndWhite() throws com.inzoom.comjni.ComJniException;

	public abstract void setBlackAndWhite(boolean val) throws com.inzoom.comjni.ComJniException;

	public abstract double getBottomMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setBottomMargin(double val) throws com.inzoom.comjni.ComJniException;

	public abstract String getCenterFooter() throws com.inzoom.comjni.ComJniException;

	public abstract void setCenterFooter(String val) throws com.inzoom.comjni.ComJniException;

	public abstract String getCenterHeader() throws com.inzoom.comjni.ComJniException;

	public abstract void setCenterHeader(String val) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getCenterHorizontally() throws com.inzoom.comjni.ComJniException;

	public abstract void setCenterHorizontally(boolean val) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getCenterVertically() throws com.inzoom.comjni.ComJniException;

	public abstract void setCenterVertically(boolean val) throws com.inzoom.comjni.ComJniException;

	public abstract int getChartSize() throws com.inzoom.comjni.ComJniException;

	public abstract void setChartSize(int val) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getDraft() throws com.inzoom.comjni.ComJniException;

	public abstract void setDraft(boolean val) throws com.inzoom.comjni.ComJniException;

	public abstract int getFirstPageNumber() throws com.inzoom.comjni.ComJniException;

	public abstract void setFirstPageNumber(int val) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getFitToPagesTall() throws com.inzoom.comjni.ComJniException;

	public abstract void setFitToPagesTall(com.inzoom.comjni.Variant val) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getFitToPagesWide() throws com.inzoom.comjni.ComJniException;

	public abstract void setFitToPagesWide(com.inzoom.comjni.Variant val) throws com.inzoom.comjni.ComJniException;

	public abstract double getFooterMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setFooterMargin(double val) throws com.inzoom.comjni.ComJniException;

	public abstract double getHeaderMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setHeaderMargin(double val) throws com.inzoom.comjni.ComJniException;

	public abstract String getLeftFooter() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeftFooter(String val) throws com.inzoom.comjni.ComJniException;

	public abstract String getLeftHeader() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeftHeader(String val) throws com.inzoom.comjni.ComJniException;

	public abstract double getLeftMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeftMargin(double val) throws com.inzoom.comjni.ComJniException;

	public abstract int getOrder() throws com.inzoom.comjni.ComJniException;

	public abstract void setOrder(int val) throws com.inzoom.comjni.ComJniException;

	public abstract int getOrientation() throws com.inzoom.comjni.ComJniException;

	public abstract void setOrientation(int val) throws com.inzoom.comjni.ComJniException;

	public abstract int getPaperSize() throws com.inzoom.comjni.ComJniException;

	public abstract void setPaperSize(int val) throws com.inzoom.comjni.ComJniException;

	public abstract String getPrintArea() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintArea(String val) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getPrintGridlines() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintGridlines(boolean val) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getPrintHeadings() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintHeadings(boolean val) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getPrintNotes() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintNotes(boolean val) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getPrintQuality() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getPrintQuality(com.inzoom.comjni.Variant Horizontal) throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintQuality(com.inzoom.comjni.Variant Vertical) throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintQuality(com.inzoom.comjni.Variant Horizontal,
			com.inzoom.comjni.Variant Vertical) throws com.inzoom.comjni.ComJniException;

	public abstract String getPrintTitleColumns() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintTitleColumns(String val) throws com.inzoom.comjni.ComJniException;

	public abstract String getPrintTitleRows() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintTitleRows(String val) throws com.inzoom.comjni.ComJniException;

	public abstract String getRightFooter() throws com.inzoom.comjni.ComJniException;

	public abstract void setRightFooter(String val) throws com.inzoom.comjni.ComJniException;

	public abstract String getRightHeader() throws com.inzoom.comjni.ComJniException;

	public abstract void setRightHeader(String val) throws com.inzoom.comjni.ComJniException;

	public abstract double getRightMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setRightMargin(double val) throws com.inzoom.comjni.ComJniException;

	public abstract double getTopMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setTopMargin(double val) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getZoom() throws com.inzoom.comjni.ComJniException;

	public abstract void setZoom(com.inzoom.comjni.Variant val) throws com.inzoom.comjni.ComJniException;

	public abstract int getPrintComments() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintComments(int val) throws com.inzoom.comjni.ComJniException;

	public abstract int getPrintErrors() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintErrors(int val) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getCenterHeaderPicture() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getCenterFooterPicture() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getLeftHeaderPicture() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getLeftFooterPicture() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getRightHeaderPicture() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getRightFooterPicture() throws com.inzoom.comjni.ComJniException;
}
