package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ShapeRange extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract int getCount() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Shape item(com.inzoom.comjni.Variant index) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Shape _Default(com.inzoom.comjni.Variant index) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException;

	public abstract void align(int relativeTo, int alignCmd) throws com.inzoom.comjni.ComJniException;

	public abstract void apply() throws com.inzoom.comjni.ComJniException;

	public abstract void delete() throws com.inzoom.comjni.ComJniException;

	public abstract void distribute(int relativeTo,
			int distributeCmd) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.ShapeRange duplicate() throws com.inzoom.comjni.ComJniException;

	public abstract void flip(int flipCmd) throws com.inzoom.comjni.ComJniException;

	public abstract void incrementLeft(float increment) throws com.inzoom.comjni.ComJniException;

	public abstract void incrementRotation(float increment) throws com.inzoom.comjni.ComJniException;

	public abstract void incrementTop(float increment) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Shape group() throws com.inzoom.comjni.ComJniException;

	public abstract void pickUp() throws com.inzoom.comjni.ComJniException;

	public abstract void rerouteConnections() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Shape regroup() throws com.inzoom.comjni.ComJniException;

	public abstract void scaleHeight(float factor,
			int relativeToOriginalSize) throws com.inzoom.comjni.ComJniException;

	public abstract void scaleHeight(float factor, int relativeToOriginalSize,
			com.inzoom.comjni.Variant scale) throws com.inzoom.comjni.ComJniException;

	public abstract void scaleWidth(float factor,
			int relativeToOriginalSize) throws com.inzoom.comjni.ComJniException;

	public abstract void scaleWidth(float factor, int relativeToOriginalSize,
			com.inzoom.comjni.Variant scale) throws com.inzoom.comjni.ComJniException;

	public abstract void select() throws com.inzoom.comjni.ComJniException;

	public abstract void select(com.inzoom.comjni.Variant replace) throws com.inzoom.comjni.ComJniException;

	public abstract void setShapesDefaultProperties() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.ShapeRange ungroup() throws com.inzoom.comjni.ComJniException;

	public abstract void zOrder(int zOrderCmd) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Adjustments getAdjustments() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.TextFrame getTextFrame() throws com.inzoom.comjni.ComJniException;

	public abstract int getAutoShapeType() throws com.inzoom.comjni.ComJniException;

	public abstract void setAutoShapeType(int autoShapeType) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.CalloutFormat getCallout() throws com.inzoom.comjni.ComJniException;

	public abstract int getConnectionSiteCount() throws com.inzoom.comjni.ComJniException;

	public abstract int getConnector() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.ConnectorFormat getConnectorFormat() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.FillFormat getFill() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.GroupShapes getGroupItems() throws com.inzoom.comjni.ComJniException;

	public abstract float getHeight() throws com.inzoom.comjni.ComJniException;

	public abstract void setHeight(float height) throws com.inzoom.comjni.ComJniException;

	public abstract int getHorizontalFlip() throws com.inzoom.comjni.ComJniException;

	public abstract float getLeft() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeft(float left) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.LineFormat getLine() throws com.inzoom.comjni.ComJniException;

	public abstract int getLockAspectRatio() throws com.inzoom.comjni.ComJniException;

	public abstract void setLockAspectRatio(int value) throws com.inzoom.comjni.ComJniException;

	public abstract java.lang.String getName() throws com.inzoom.comjni.ComJniException;

	public abstract void setName(java.lang.String value) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.ShapeNodes getNodes() throws com.inzoom.comjni.ComJniException;

	public abstract float getRotation() throws com.inzoom.comjni.ComJniException;

	public abstract void setRotation(float value) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.PictureFormat getPictureFormat() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.ShadowFormat getShadow() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.TextEffectFormat getTextEffect() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.ThreeDFormat getThreeD() throws com.inzoom.comjni.ComJniException;

	public abstract float getTop() throws com.inzoom.comjni.ComJniException;

	public abstract void setTop(float top) throws com.inzoom.comjni.ComJniException;

	public abstract int getType() throws com.inzoom.comjni.ComJniException;

	public abstract int getVerticalFlip() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getVertices() throws com.inzoom.comjni.ComJniException;

	public abstract int getVisible() throws com.inzoom.comjni.ComJniException;

	public abstract void setVisible(int visible) throws com.inzoom.comjni.ComJniException;

	public abstract float getWidth() throws com.inzoom.comjni.ComJniException;

	public abstract void setWidth(float width) throws com.inzoom.comjni.ComJniException;

	public abstract int getZOrderPosition() throws com.inzoom.comjni.ComJniException;

	public abstract int getBlackWhiteMode() throws com.inzoom.comjni.ComJniException;

	public abstract void setBlackWhiteMode(int value) throws com.inzoom.comjni.ComJniException;

	public abstract java.lang.String getAlternativeText() throws com.inzoom.comjni.ComJniException;

	public abstract void setAlternativeText(java.lang.String alternativeText) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.DiagramNode getDiagramNode() throws com.inzoom.comjni.ComJniException;

	public abstract int getHasDiagramNode() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Diagram getDiagram() throws com.inzoom.comjni.ComJniException;

	public abstract int getHasDiagram() throws com.inzoom.comjni.ComJniException;

	public abstract int getChild() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Shape getParentGroup() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Office.CanvasShapes getCanvasItems() throws com.inzoom.comjni.ComJniException;

	public abstract int getID() throws com.inzoom.comjni.ComJniException;

	public abstract void canvasCropLeft(float increment) throws com.inzoom.comjni.ComJniException;

	public abstract void canvasCropTop(float increment) throws com.inzoom.comjni.ComJniException;

	public abstract void canvasCropRight(float increment) throws com.inzoom.comjni.ComJniException;

	public abstract void canvasCropBottom(float increment) throws com.inzoom.comjni.ComJniException;
}
