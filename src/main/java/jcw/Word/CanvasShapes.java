package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface CanvasShapes extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract Shape item(Variant[] Index) throws ComJniException;

	public abstract Shape addCallout(int Type, float Left, float Top, float Width,
			float Height) throws ComJniException;

	public abstract Shape addConnector(int Type, float Left, float Top, float Width,
			float Height) throws ComJniException;

	public abstract Shape addCurve(Variant[] SafeArrayOfPoints) throws ComJniException;

	public abstract Shape addLabel(int Orientation, float Left, float Top, float Width,
			float Height) throws ComJniException;

	public abstract Shape addLine(float BeginX, float BeginY, float EndX,
			float EndY) throws ComJniException;

	public abstract Shape addPicture(String FileName) throws ComJniException;

	public abstract Shape addPicture(String FileName, Variant[] LinkToFile) throws ComJniException;

	public abstract Shape addPicture(String FileName, Variant[] LinkToFile,
			Variant[] SaveWithDocument) throws ComJniException;

	public abstract Shape addPicture(String FileName, Variant[] LinkToFile, Variant[] SaveWithDocument,
			Variant[] Left) throws ComJniException;

	public abstract Shape addPicture(String FileName, Variant[] LinkToFile, Variant[] SaveWithDocument,
			Variant[] Left, Variant[] Top) throws ComJniException;

	public abstract Shape addPicture(String FileName, Variant[] LinkToFile, Variant[] SaveWithDocument,
			Variant[] Left, Variant[] Top, Variant[] Width) throws ComJniException;

	public abstract Shape addPicture(String FileName, Variant[] LinkToFile, Variant[] SaveWithDocument,
			Variant[] Left, Variant[] Top, Variant[] Width, Variant[] Height) throws ComJniException;

	public abstract Shape addPolyline(Variant[] Points) throws ComJniException;

	public abstract Shape addShape(int Type, float Left, float Top, float Width,
			float Height) throws ComJniException;

	public abstract Shape addTextEffect(int PresetTextEffect, String Text, String FontName,
			float FontSize, int FontBold, int FontItalic, float Left, float Top) throws ComJniException;

	public abstract Shape addTextbox(int Orientation, float Left, float Top, float Width,
			float Height) throws ComJniException;

	public abstract FreeformBuilder buildFreeform(int EditingType, float X1,
			float Y1) throws ComJniException;

	public abstract ShapeRange range(Variant[] Index) throws ComJniException;

	public abstract void selectAll() throws ComJniException;
}
