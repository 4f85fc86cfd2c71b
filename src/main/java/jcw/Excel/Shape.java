package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;
import jcw.Office.CanvasShapes;
import jcw.Office.Script;

public interface Shape extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void apply() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract Shape duplicate() throws ComJniException;

	public abstract void flip(int fileForm) throws ComJniException;

	public abstract void incrementLeft(float increment) throws ComJniException;

	public abstract void incrementRotation(float increment) throws ComJniException;

	public abstract void incrementTop(float increment) throws ComJniException;

	public abstract void pickUp() throws ComJniException;

	public abstract void rerouteConnections() throws ComJniException;

	public abstract void scaleHeight(float factor, int relativeToOriginalSize) throws ComJniException;

	public abstract void scaleHeight(float factor, int relativeToOriginalSize,
			Variant scaleType) throws ComJniException;

	public abstract void scaleWidth(float factor, int relativeToOriginalSize) throws ComJniException;

	public abstract void scaleWidth(float factor, int relativeToOriginalSize,
			Variant scaleType) throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void select(Variant replace) throws ComJniException;

	public abstract void setShapesDefaultProperties() throws ComJniException;

	public abstract ShapeRange ungroup() throws ComJniException;

	public abstract void zOrder(int zOrderCmd) throws ComJniException;

	public abstract Adjustments getAdjustments() throws ComJniException;

	public abstract TextFrame getTextFrame() throws ComJniException;

	public abstract int getAutoShapeType() throws ComJniException;

	public abstract void setAutoShapeType(int pNewVal) throws ComJniException;

	public abstract CalloutFormat getCallout() throws ComJniException;

	public abstract int getConnectionSiteCount() throws ComJniException;

	public abstract int getConnector() throws ComJniException;

	public abstract ConnectorFormat getConnectorFormat() throws ComJniException;

	public abstract FillFormat getFill() throws ComJniException;

	public abstract GroupShapes getGroupItems() throws ComJniException;

	public abstract float getHeight() throws ComJniException;

	public abstract void setHeight(float pNewVal) throws ComJniException;

	public abstract int getHorizontalFlip() throws ComJniException;

	public abstract float getLeft() throws ComJniException;

	public abstract void setLeft(float pNewVal) throws ComJniException;

	public abstract LineFormat getLine() throws ComJniException;

	public abstract int getLockAspectRatio() throws ComJniException;

	public abstract void setLockAspectRatio(int pNewVal) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String pNewVal) throws ComJniException;

	public abstract ShapeNodes getNodes() throws ComJniException;

	public abstract float getRotation() throws ComJniException;

	public abstract void setRotation(float pNewVal) throws ComJniException;

	public abstract PictureFormat getPictureFormat() throws ComJniException;

	public abstract ShadowFormat getShadow() throws ComJniException;

	public abstract TextEffectFormat getTextEffect() throws ComJniException;

	public abstract ThreeDFormat getThreeD() throws ComJniException;

	public abstract float getTop() throws ComJniException;

	public abstract void setTop(float pNewVal) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract int getVerticalFlip() throws ComJniException;

	public abstract Variant getVertices() throws ComJniException;

	public abstract int getVisible() throws ComJniException;

	public abstract void setVisible(int pNewVal) throws ComJniException;

	public abstract float getWidth() throws ComJniException;

	public abstract void setWidth(float pNewVal) throws ComJniException;

	public abstract int getZOrderPosition() throws ComJniException;

	public abstract Hyperlink getHyperlink() throws ComJniException;

	public abstract int getBlackWhiteMode() throws ComJniException;

	public abstract void setBlackWhiteMode(int pNewVal) throws ComJniException;

	public abstract IDispatch getDrawingObject() throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String pNewVal) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean pNewVal) throws ComJniException;

	public abstract Range getTopLeftCell() throws ComJniException;

	public abstract Range getBottomRightCell() throws ComJniException;

	public abstract int getPlacement() throws ComJniException;

	public abstract void setPlacement(int pNewVal) throws ComJniException;

	public abstract void copy() throws ComJniException;

	public abstract void cut() throws ComJniException;

	public abstract void copyPicture() throws ComJniException;

	public abstract void copyPicture(Variant aAVariant) throws ComJniException;

	public abstract void copyPicture(Variant aAVariant, Variant aPAVar) throws ComJniException;

	public abstract ControlFormat getControlFormat() throws ComJniException;

	public abstract LinkFormat getLinkFormat() throws ComJniException;

	public abstract OLEFormat getOLEFormat() throws ComJniException;

	public abstract int getFormControlType() throws ComJniException;

	public abstract String getAlternativeText() throws ComJniException;

	public abstract void setAlternativeText(String pNewVal) throws ComJniException;

	public abstract Script getScript() throws ComJniException;

	public abstract DiagramNode getDiagramNode() throws ComJniException;

	public abstract int getHasDiagramNode() throws ComJniException;

	public abstract Diagram getDiagram() throws ComJniException;

	public abstract int getHasDiagram() throws ComJniException;

	public abstract int getChild() throws ComJniException;

	public abstract Shape getParentGroup() throws ComJniException;

	public abstract CanvasShapes getCanvasItems() throws ComJniException;

	public abstract int getID() throws ComJniException;

	public abstract void canvasCropLeft(float cropLeft) throws ComJniException;

	public abstract void canvasCropTop(float cropTop) throws ComJniException;

	public abstract void canvasCropRight(float cropRight) throws ComJniException;

	public abstract void canvasCropBottom(float cropBottom) throws ComJniException;
}
