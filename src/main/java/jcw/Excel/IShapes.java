/*
 * Declares the COM dispatch calls for a collection of shapes. These calls count, index and
 * enumerate the shapes, and they create new shapes of many kinds. Every create call returns the
 * new Shape, except buildFreeform, which returns a FreeformBuilder. getRange returns a ShapeRange,
 * which links this collection to the IShapeRange calls for acting on several shapes at once. All
 * methods declare ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IShapes extends IDispatch {

	/**
	 * Static and final, so one identifier value is shared by every user of this interface.
	 */
	public static final Guid IID = new Guid(148538, (short) 1, (short) 0, new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	public int getCount() throws ComJniException;

	public Shape item(Variant index) throws ComJniException;

	public Shape _Default(Variant index) throws ComJniException;

	public IUnknown get_NewEnum() throws ComJniException;

	/**
	 * Most add calls take position and size as float left, top, width and height, followed by the
	 * new Shape's settings.
	 */
	public Shape addCallout(int calloutType, float left, float top, float width, float height) throws ComJniException;

	/**
	 * Connectors and lines are placed by begin and end coordinates instead of a bounding box.
	 */
	public Shape addConnector(int connectorType, float beginX, float beginY, float endX, float endY)
			throws ComJniException;

	/**
	 * A curve takes all its points in one Variant, so the caller has to pack them before the call;
	 * addPolyline takes them the same way.
	 */
	public Shape addCurve(Variant safeArrayOfPoints) throws ComJniException;

	public Shape addLabel(int orientation, float left, float top, float width, float height) throws ComJniException;

	public Shape addLine(float beginX, float beginY, float endX, float endY) throws ComJniException;

	/**
	 * linkToFile and saveWithDocument are passed as int, not boolean.
	 */
	public Shape addPicture(java.lang.String fileName, int linkToFile, int saveWithDocument, float left, float top,
			float width, float height) throws ComJniException;

	public Shape addPolyline(Variant safeArrayOfPoints) throws ComJniException;

	public Shape addShape(int type, float left, float top, float width, float height) throws ComJniException;

	public Shape addTextEffect(int presetTextEffect, java.lang.String text, java.lang.String fontName, float fontSize,
			int fontBold, int fontItalic, float left, float top) throws ComJniException;

	public Shape addTextbox(int orientation, float left, float top, float width, float height) throws ComJniException;

	/**
	 * Returns a FreeformBuilder instead of a Shape, starting from the point x1, y1.
	 */
	public FreeformBuilder buildFreeform(int editingType, float x1, float y1) throws ComJniException;

	/**
	 * Selects part of the collection by a Variant index and returns it as a ShapeRange.
	 */
	public ShapeRange getRange(Variant index) throws ComJniException;

	public void selectAll() throws ComJniException;

	/**
	 * Unlike the other add calls, this one takes position and size as int.
	 */
	public Shape addFormControl(int type, int left, int top, int width, int height) throws ComJniException;

	/**
	 * Twelve overloads, from zero to eleven Variant arguments, each adding one trailing argument
	 * to the one before. A caller picks the shortest one that carries the values it needs; here
	 * even position and size are passed as Variant.
	 */
	public Shape addOLEObject() throws ComJniException;

	public Shape addOLEObject(Variant classType) throws ComJniException;

	public Shape addOLEObject(Variant classType, Variant filename) throws ComJniException;

	public Shape addOLEObject(Variant classType, Variant filename, Variant link) throws ComJniException;

	public Shape addOLEObject(Variant classType, Variant filename, Variant link, Variant displayAsIcon)
			throws ComJniException;

	public Shape addOLEObject(Variant classType, Variant filename, Variant link, Variant displayAsIcon,
			Variant iconFileName) throws ComJniException;

	public Shape addOLEObject(Variant classType, Variant filename, Variant link, Variant displayAsIcon,
			Variant iconFileName, Variant iconIndex) throws ComJniException;

	public Shape addOLEObject(Variant classType, Variant filename, Variant link, Variant displayAsIcon,
			Variant iconFileName, Variant iconIndex, Variant iconLabel) throws ComJniException;

	public Shape addOLEObject(Variant classType, Variant filename, Variant link, Variant displayAsIcon,
			Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant left) throws ComJniException;

	public Shape addOLEObject(Variant classType, Variant filename, Variant link, Variant displayAsIcon,
			Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant left, Variant top)
			throws ComJniException;

	public Shape addOLEObject(Variant classType, Variant filename, Variant link, Variant displayAsIcon,
			Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant left, Variant top, Variant width)
			throws ComJniException;

	public Shape addOLEObject(Variant classType, Variant filename, Variant link, Variant displayAsIcon,
			Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant left, Variant top, Variant width,
			Variant height) throws ComJniException;

	public Shape addDiagram(int type, float left, float top, float width, float height) throws ComJniException;

	/**
	 * A canvas is placed by a float bounding box, like addShape, but has no type argument.
	 */
	public Shape addCanvas(float left, float top, float width, float height) throws ComJniException;

}
