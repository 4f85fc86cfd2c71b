package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IShape extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract void apply() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract jcw.Excel.Shape duplicate() throws ComJniException;

	public abstract void flip(int flipCmd) throws ComJniException;

	public abstract void incrementLeft(float increment) throws ComJniException;

	public abstract void incrementRotation(float increment) throws ComJniException;

	public abstract void incrementTop(float increment) throws ComJniException;

	public abstract void pickUp() throws ComJniException;

	public abstract void rerouteConnections() throws ComJniException;

	public abstract void scaleHeight(float factor, int relativeToOriginalSize) throws ComJniException;

	public abstract void scaleHeight(float factor, int relativeToOriginalSize,
			Variant scale) throws ComJniException;

	public abstract void scaleWidth(float factor, int relativeToOriginalSize) throws ComJniException;

	public abstract void scaleWidth(float factor, int relativeToOriginalSize,
			Variant scale) throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void select(Variant replace) throws ComJniException;

	public abstract void setShapesDefaultProperties() throws ComJniException;

	public abstract jcw.Excel.ShapeRange ungroup() throws ComJniException;

	public abstract void zOrder(int zOrderCmd) throws ComJniException;

	public abstract jcw.Excel.Adjustments getAdjustments() throws ComJniException;

	public abstract jcw.Excel.TextFrame getTextFrame() throws ComJniException;

	public abstract int getAutoShapeType() throws ComJniException;

	public abstract void setAutoShapeType(int returnValue) throws ComJniException;

	public abstract jcw.Excel.CalloutFormat getCallout() throws ComJniException;

	public abstract int getConnectionSiteCount() throws ComJniException;

	public abstract int getConnector() throws ComJniException;

	public abstract jcw.Excel.ConnectorFormat getConnectorFormat() throws ComJniException;

	public abstract jcw.Excel.FillFormat getFill() throws ComJniException;

	public abstract jcw.Excel.GroupShapes getGroupItems() throws ComJniException;

	public abstract float getHeight() throws ComJniException;

	public abstract void setHeight(float returnValue) throws ComJniException;

	public abstract int getHorizontalFlip() throws ComJniException;

	public abstract float getLeft() throws ComJniException;

	public abstract void setLeft(float returnValue) throws ComJniException;

	public abstract jcw.Excel.LineFormat getLine() throws ComJniException;

	public abstract int getLockAspectRatio() throws ComJniException;

	public abstract void setLockAspectRatio(int returnValue) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String returnValue) throws ComJniException;

	public abstract jcw.Excel.ShapeNodes getNodes() throws ComJniException;

	public abstract float getRotation() throws ComJniException;

	public abstract void setRotation(float returnValue) throws ComJniException;

	public abstract jcw.Excel.PictureFormat getPictureFormat() throws ComJniException;

	public abstract jcw.Excel.ShadowFormat getShadow() throws ComJniException;

	public abstract jcw.Excel.TextEffectFormat getTextEffect() throws ComJniException;

	public abstract jcw.Excel.ThreeDFormat getThreeD() throws ComJniException;

	public abstract float getTop() throws ComJniException;

	public abstract void setTop(float returnValue) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract int getVerticalFlip() throws ComJniException;

	public abstract com.inzoom.comjni.Variant getVertices() throws ComJniException;

	public abstract int getVisible() throws ComJniException;

	public abstract void setVisible(int returnValue) throws ComJniException;

	public abstract float getWidth() throws ComJniException;

	public abstract void setWidth(float returnValue) throws ComJniException;

	public abstract int getZOrderPosition() throws ComJniException;

	public abstract jcw.Excel.Hyperlink getHyperlink() throws ComJniException;

	public abstract int getBlackWhiteMode() throws ComJniException;

	public abstract void setBlackWhiteMode(int bwMode) throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getDrawingObject() throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String returnValue) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean returnValue) throws ComJniException;

	public abstract jcw.Excel.Range getTopLeftCell() throws ComJniException;

	public abstract jcw.Excel.Range getBottomRightCell() throws ComJniException;

	public abstract int getPlacement() throws ComJniException;

	public abstract void setPlacement(int returnValue) throws ComJniException;

	public abstract void copy() throws ComJniException;

	public abstract void cut() throws ComJniException;

	public abstract void copyPicture() throws ComJniException;

	public abstract void copyPicture(Variant appearance) throws ComJniException;

	public abstract void copyPicture(Variant appearance, Variant format) throws ComJniException;

	public abstract jcw.Excel.ControlFormat getControlFormat() throws ComJniException;

	public abstract jcw.Excel.LinkFormat getLinkFormat() throws ComJniException;

	public abstract jcw.Excel.OLEFormat getOLEFormat() throws ComJniException;

	public abstract int getFormControlType() throws ComJniException;

	public abstract String getAlternativeText() throws ComJniException;

	public abstract void setAlternativeText(String returnValue) throws ComJniException;

	public abstract jcw.Office.Script getScript() throws ComJniException;

	public abstract jcw.Excel.DiagramNode getDiagramNode() throws ComJniException;

	public abstract int getHasDiagramNode() throws ComJniException;

	public abstract jcw.Excel.Diagram getDiagram() throws ComJniException;

	public abstract int getHasDiagram() throws ComJniException;

	public abstract int getChild() throws ComJniException;

	public abstract jcw.Excel.Shape getParentGroup() throws ComJniException;

	public abstract jcw.Office.CanvasShapes getCanvasItems() throws ComJniException;

	public abstract int getID() throws ComJniException;

	public abstract void canvasCropLeft(float cropAmount) throws ComJniException;

	public abstract void canvasCropTop(float cropAmount) throws ComJniException;

	public abstract void canvasCropRight(float cropAmount) throws ComJniException;

	public abstract void canvasCropBottom(float cropAmount) throws ComJniException;
}
