package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Drawings extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int Format) throws ComJniException;

	public abstract Variant copyPicture(int Format, int Size) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean paramEnabled) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double paramHeight) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double paramLeft) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean paramLocked) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String paramOnAction) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant Placement) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean ppropval) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant Replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double paramTop) throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean paramVisible) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double paramWidth) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean paramAddIndent) throws ComJniException;

	public abstract Variant getAutoScaleFont() throws ComJniException;

	public abstract void setAutoScaleFont(Variant Placement) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean paramAutoSize) throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String paramCaption) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Characters getCharacters(Variant Start) throws ComJniException;

	public abstract Characters getCharacters(Variant Start, Variant Length) throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant CustomDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant CustomDictionary,
			Variant IgnoreUppercase) throws ComJniException;

	public abstract Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase,
			Variant AlwaysSuggest) throws ComJniException;

	public abstract Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase,
			Variant AlwaysSuggest, Variant SpellLanguage) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract String getFormula() throws ComJniException;

	public abstract void setFormula(String fval) throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant HorizontalAlignment) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean paramLockedText) throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant Orientation) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String ptext) throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant VerticalAlignment) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int plReadingOrder) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean pshadow) throws ComJniException;

	public abstract Variant reshape(int VertexCount, boolean EST) throws ComJniException;

	public abstract Variant reshape(int VertexCount, boolean EST,
			Variant XArray) throws ComJniException;

	public abstract Variant reshape(int VertexCount, boolean EST, Variant XArray,
			Variant YArray) throws ComJniException;

	public abstract Drawing add(double Left, double Top, double Width, double Height,
			boolean EST) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract IDispatch item(Variant Index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
