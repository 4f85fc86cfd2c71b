/*
 * Declares the calls available on a COM dispatch object that stands for a group of shapes taken
 * together, each one throwing ComJniException when the call fails. Callers can reach single
 * members by count, Variant index or an IUnknown enumerator. They can also act on the whole group:
 * align, move, scale, reorder and group it. Several calls return a Shape or another ShapeRange,
 * and many getters return further format objects, so a caller usually walks from this range to
 * those objects. Yes/no state such as flips, visibility and aspect-ratio lock is passed as int
 * rather than boolean.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

import jcw.Office.CanvasShapes;

public interface IShapeRange extends IDispatch {

	/**
	 * Static and final, so every implementation and caller sees one shared identifier for this
	 * interface.
	 */
	public static final Guid IID = new Guid(148539, (short) 1, (short) 0, new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	/**
	 * The parent comes back only as a plain IDispatch, so a caller must already know its concrete
	 * kind before using anything beyond dispatch.
	 */
	public IDispatch getParent() throws ComJniException;

	public int getCount() throws ComJniException;

	/**
	 * item and _Default have the same signature and return type, so either one serves for indexed
	 * access to a single Shape.
	 */
	public Shape item(Variant index) throws ComJniException;

	public Shape _Default(Variant index) throws ComJniException;

	/**
	 * The enumerator is typed only as IUnknown, so it gives no typed access to the shapes until
	 * the caller wraps or queries it.
	 */
	public IUnknown get_NewEnum() throws ComJniException;

	public void align(int msoAlignCmd, int msoTrue) throws ComJniException;

	public void apply() throws ComJniException;

	public void delete() throws ComJniException;

	public void distribute(int msoDistributeCmd, int msoTrue) throws ComJniException;

	/**
	 * duplicate and ungroup return a ShapeRange, but group and regroup return a single Shape, so a
	 * caller must switch between the range view and the single-shape view after these calls.
	 */
	public ShapeRange duplicate() throws ComJniException;

	public void flip(int msoFlipCmd) throws ComJniException;

	public void incrementLeft(float increment) throws ComJniException;

	public void incrementRotation(float increment) throws ComJniException;

	public void incrementTop(float increment) throws ComJniException;

	public Shape group() throws ComJniException;

	public void pickUp() throws ComJniException;

	public void rerouteConnections() throws ComJniException;

	public Shape regroup() throws ComJniException;

	/**
	 * The scaleHeight and scaleWidth overloads differ only by a trailing Variant, so a caller can
	 * leave that argument out.
	 */
	public void scaleHeight(float factor, int relativeToOriginalSize) throws ComJniException;

	public void scaleHeight(float factor, int relativeToOriginalSize, Variant fScale) throws ComJniException;

	public void scaleWidth(float factor, int relativeToOriginalSize) throws ComJniException;

	public void scaleWidth(float factor, int relativeToOriginalSize, Variant fScale) throws ComJniException;

	public void select() throws ComJniException;

	/**
	 * The second select overload adds a Variant replace argument, so a caller can pass it or leave
	 * it out.
	 */
	public void select(Variant replace) throws ComJniException;

	public void setShapesDefaultProperties() throws ComJniException;

	public ShapeRange ungroup() throws ComJniException;

	public void zOrder(int msoBringToFront) throws ComJniException;

	public Adjustments getAdjustments() throws ComJniException;

	public TextFrame getTextFrame() throws ComJniException;

	public int getAutoShapeType() throws ComJniException;

	public void setAutoShapeType(int newValue) throws ComJniException;

	public CalloutFormat getCallout() throws ComJniException;

	public int getConnectionSiteCount() throws ComJniException;

	public int getConnector() throws ComJniException;

	public ConnectorFormat getConnectorFormat() throws ComJniException;

	public FillFormat getFill() throws ComJniException;

	public GroupShapes getGroupItems() throws ComJniException;

	public float getHeight() throws ComJniException;

	public void setHeight(float newValue) throws ComJniException;

	/**
	 * Flip, lock and visibility state come back as int, not boolean, so callers compare against
	 * the constants they use elsewhere, not true or false.
	 */
	public int getHorizontalFlip() throws ComJniException;

	public float getLeft() throws ComJniException;

	public void setLeft(float newValue) throws ComJniException;

	public LineFormat getLine() throws ComJniException;

	public int getLockAspectRatio() throws ComJniException;

	public void setLockAspectRatio(int newValue) throws ComJniException;

	public String getName() throws ComJniException;

	public void setName(String newValue) throws ComJniException;

	public ShapeNodes getNodes() throws ComJniException;

	public float getRotation() throws ComJniException;

	public void setRotation(float newValue) throws ComJniException;

	public PictureFormat getPictureFormat() throws ComJniException;

	public ShadowFormat getShadow() throws ComJniException;

	public TextEffectFormat getTextEffect() throws ComJniException;

	public ThreeDFormat getThreeD() throws ComJniException;

	public float getTop() throws ComJniException;

	public void setTop(float newValue) throws ComJniException;

	public int getType() throws ComJniException;

	public int getVerticalFlip() throws ComJniException;

	/**
	 * Vertices come back packed in one Variant, and the caller has to unpack them.
	 */
	public Variant getVertices() throws ComJniException;

	public int getVisible() throws ComJniException;

	public void setVisible(int newValue) throws ComJniException;

	public float getWidth() throws ComJniException;

	public void setWidth(float newValue) throws ComJniException;

	public int getZOrderPosition() throws ComJniException;

	public int getBlackWhiteMode() throws ComJniException;

	public void setBlackWhiteMode(int newValue) throws ComJniException;

	public String getAlternativeText() throws ComJniException;

	public void setAlternativeText(String newValue) throws ComJniException;

	public DiagramNode getDiagramNode() throws ComJniException;

	public int getHasDiagramNode() throws ComJniException;

	public Diagram getDiagram() throws ComJniException;

	public int getHasDiagram() throws ComJniException;

	public int getChild() throws ComJniException;

	public Shape getParentGroup() throws ComJniException;

	/**
	 * CanvasShapes is the only return type imported from the jcw.Office package; the other return
	 * types here are referenced without an import.
	 */
	public CanvasShapes getCanvasItems() throws ComJniException;

	public int getID() throws ComJniException;

	/**
	 * The four canvasCrop calls take a float increment, in the same form as incrementLeft and
	 * incrementTop.
	 */
	public void canvasCropLeft(float increment) throws ComJniException;

	public void canvasCropTop(float increment) throws ComJniException;

	public void canvasCropRight(float increment) throws ComJniException;

	public void canvasCropBottom(float increment) throws ComJniException;

}
