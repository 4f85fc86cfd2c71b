package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Shapes extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication () throws ComJniException;

	public abstract int getCreator () throws ComJniException;

	public abstract IDispatch getParent () throws ComJniException;

	public abstract int getCount () throws ComJniException;

	public abstract Shape item (Variant index) throws ComJniException;

	public abstract Shape _Default (Variant index) throws ComJniException;

	public abstract IUnknown get_NewEnum () throws ComJniException;

	public abstract Shape addCallout (int type, float left, float top, float width,
			float height) throws ComJniException;

	public abstract Shape addConnector (int type, float left, float top, float width,
			float height) throws ComJniException;

	public abstract Shape addCurve (Variant safeArrayOfCoords) throws ComJniException;

	public abstract Shape addLabel (int orientation, float left, float top, float width,
			float height) throws ComJniException;

	public abstract Shape addLine (float beginX, float beginY, float endX,
			float endY) throws ComJniException;

	public abstract Shape addPicture (String fileName, int linkToFile, int saveWithDocument, float left,
			float top, float width, float height) throws ComJniException;

	public abstract Shape addPolyline (Variant safeArrayOfCoords) throws ComJniException;

	public abstract Shape addShape (int type, float left, float top, float width,
			float height) throws ComJniException;

	public abstract Shape addTextEffect (int presetTextEffect, String text, String fontName,
			float fontSize, int fontBold, int fontItalic, float left, float top) throws ComJniException;

	public abstract Shape addTextbox (int orientation, float left, float top, float width,
			float height) throws ComJniException;

	public abstract FreeformBuilder buildFreeform (int editingType, float x1,
			float y1) throws ComJniException;

	public abstract ShapeRange getRange (Variant index) throws ComJniException;

	public abstract void selectAll () throws ComJniException;

	public abstract Shape addFormControl (int type, int left, int top, int width,
			int height) throws ComJniException;

	public abstract Shape addOLEObject () throws ComJniException;

	public abstract Shape addOLEObject (Variant left) throws ComJniException;

	public abstract Shape addOLEObject (Variant left, Variant top) throws ComJniException;

	public abstract Shape addOLEObject (Variant left, Variant top,
			Variant width) throws ComJniException;

	public abstract Shape addOLEObject (Variant left, Variant top, Variant width,
			Variant height) throws ComJniException;

	public abstract Shape addOLEObject (Variant left, Variant top, Variant width, Variant height,
			Variant classType) throws ComJniException;

	public abstract Shape addOLEObject (Variant left, Variant top, Variant width, Variant height,
			Variant classType, Variant filename) throws ComJniException;

	public abstract Shape addOLEObject (Variant left, Variant top, Variant width, Variant height,
			Variant classType, Variant filename, Variant displayAsIcon) throws ComJniException;

	public abstract Shape addOLEObject (Variant left, Variant top, Variant width, Variant height,
			Variant classType, Variant filename, Variant displayAsIcon,
			Variant iconFileName) throws ComJniException;

	public abstract Shape addOLEObject (Variant left, Variant top, Variant width, Variant height,
			Variant classType, Variant filename, Variant displayAsIcon, Variant iconFileName,
			Variant iconIndex) throws ComJniException;

	public abstract Shape addOLEObject (Variant left, Variant top, Variant width, Variant height,
			Variant classType, Variant filename, Variant displayAsIcon, Variant iconFileName,
			Variant iconIndex, Variant iconLabel) throws ComJniException;

	public abstract Shape addOLEObject (Variant left, Variant top, Variant width, Variant height,
			Variant classType, Variant filename, Variant displayAsIcon, Variant iconFileName,
			Variant iconIndex, Variant iconLabel, Variant link) throws ComJniException;

	public abstract Shape addDiagram (int type, float left, float top, float width,
			float height) throws ComJniException;

	public abstract Shape addCanvas (float left, float top, float width,
			float height) throws ComJniException;
}
