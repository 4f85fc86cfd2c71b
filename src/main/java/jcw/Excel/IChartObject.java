package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IChartObject extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getBottomRightCell() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int nAppearance) throws ComJniException;

	public abstract Variant copyPicture(int nAppearance, int nFormat) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean bEnabled) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double fHeight) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double fLeft) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean bLocked) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String bstrName) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String OnAction) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant vPlacement) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean bPrintObj) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant vReplace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double fTop) throws ComJniException;

	public abstract Range getTopLeftCell() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean bVis) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double fWidth) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract Variant activate() throws ComJniException;

	public abstract Chart getChart() throws ComJniException;

	public abstract boolean getProtectChartObject() throws ComJniException;

	public abstract void setProtectChartObject(boolean bProtect) throws ComJniException;

	public abstract boolean getRoundedCorners() throws ComJniException;

	public abstract void setRoundedCorners(boolean bRoundedCorners) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean bShadow) throws ComJniException;
}
