package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface PageSetup extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getBlackAndWhite() throws com.inzoom.comjni.ComJniException;

	public abstract void setBlackAndWhite(boolean rhs) throws com.inzoom.comjni.ComJniException;

	public abstract double getBottomMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setBottomMargin(double rhs) throws com.inzoom.comjni.ComJniException;

	public abstract String getCenterFooter() throws com.inzoom.comjni.ComJniException;

	public abstract void setCenterFooter(String rhs) throws com.inzoom.comjni.ComJniException;

	public abstract String getCenterHeader() throws com.inzoom.comjni.ComJniException;

	public abstract void setCenterHeader(String rhs) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getCenterHorizontally() throws com.inzoom.comjni.ComJniException;

	public abstract void setCenterHorizontally(boolean rhs) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getCenterVertically() throws com.inzoom.comjni.ComJniException;

	public abstract void setCenterVertically(boolean rhs) throws com.inzoom.comjni.ComJniException;

	public abstract int getChartSize() throws com.inzoom.comjni.ComJniException;

	public abstract void setChartSize(int rhs) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getDraft() throws com.inzoom.comjni.ComJniException;

	public abstract void setDraft(boolean rhs) throws com.inzoom.comjni.ComJniException;

	public abstract int getFirstPageNumber() throws com.inzoom.comjni.ComJniException;

	public abstract void setFirstPageNumber(int rhs) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getFitToPagesTall() throws com.inzoom.comjni.ComJniException;

	public abstract void setFitToPagesTall(com.inzoom.comjni.Variant rhs) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getFitToPagesWide() throws com.inzoom.comjni.ComJniException;

	public abstract void setFitToPagesWide(com.inzoom.comjni.Variant rhs) throws com.inzoom.comjni.ComJniException;

	public abstract double getFooterMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setFooterMargin(double rhs) throws com.inzoom.comjni.ComJniException;

	public abstract double getHeaderMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setHeaderMargin(double rhs) throws com.inzoom.comjni.ComJniException;

	public abstract String getLeftFooter() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeftFooter(String rhs) throws com.inzoom.comjni.ComJniException;

	public abstract String getLeftHeader() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeftHeader(String rhs) throws com.inzoom.comjni.ComJniException;

	public abstract double getLeftMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeftMargin(double rhs) throws com.inzoom.comjni.ComJniException;

	public abstract int getOrder() throws com.inzoom.comjni.ComJniException;

	public abstract void setOrder(int rhs) throws com.inzoom.comjni.ComJniException;

	public abstract int getOrientation() throws com.inzoom.comjni.ComJniException;

	public abstract void setOrientation(int rhs) throws com.inzoom.comjni.ComJniException;

	public abstract int getPaperSize() throws com.inzoom.comjni.ComJniException;

	public abstract void setPaperSize(int rhs) throws com.inzoom.comjni.ComJniException;

	public abstract String getPrintArea() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintArea(String rhs) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getPrintGridlines() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintGridlines(boolean rhs) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getPrintHeadings() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintHeadings(boolean rhs) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getPrintNotes() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintNotes(boolean rhs) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getPrintQuality() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getPrintQuality(com.inzoom.comjni.Variant index) throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintQuality(com.inzoom.comjni.Variant rhs) throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintQuality(com.inzoom.comjni.Variant rhs,
			com.inzoom.comjni.Variant index) throws com.inzoom.comjni.ComJniException;

	public abstract String getPrintTitleColumns() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintTitleColumns(String rhs) throws com.inzoom.comjni.ComJniException;

	public abstract String getPrintTitleRows() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintTitleRows(String rhs) throws com.inzoom.comjni.ComJniException;

	public abstract String getRightFooter() throws com.inzoom.comjni.ComJniException;

	public abstract void setRightFooter(String rhs) throws com.inzoom.comjni.ComJniException;

	public abstract String getRightHeader() throws com.inzoom.comjni.ComJniException;

	public abstract void setRightHeader(String rhs) throws com.inzoom.comjni.ComJniException;

	public abstract double getRightMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setRightMargin(double rhs) throws com.inzoom.comjni.ComJniException;

	public abstract double getTopMargin() throws com.inzoom.comjni.ComJniException;

	public abstract void setTopMargin(double rhs) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getZoom() throws com.inzoom.comjni.ComJniException;

	public abstract void setZoom(com.inzoom.comjni.Variant rhs) throws com.inzoom.comjni.ComJniException;

	public abstract int getPrintComments() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintComments(int rhs) throws com.inzoom.comjni.ComJniException;

	public abstract int getPrintErrors() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintErrors(int rhs) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getCenterHeaderPicture() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getCenterFooterPicture() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getLeftHeaderPicture() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getLeftFooterPicture() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getRightHeaderPicture() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Graphic getRightFooterPicture() throws com.inzoom.comjni.ComJniException;
}
