package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IDrawings extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void _Dummy3() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int in_Appearance) throws ComJniException;

	public abstract Variant copyPicture(int in_Appearance, int in_Format) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean in_Enabled) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double in_Height) throws ComJniException;

	public abstract void _Dummy12() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double in_Left) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean in_Locked) throws ComJniException;

	public abstract void _Dummy15() throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String in_OnAction) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant in_Placement) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean in_PrintObject) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant in_Replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double in_Top) throws ComJniException;

	public abstract void _Dummy22() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean in_Visible) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double in_Width) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean in_AddIndent) throws ComJniException;

	public abstract Variant getAutoScaleFont() throws ComJniException;

	public abstract void setAutoScaleFont(Variant in_AutoScaleFont) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean in_AutoSize) throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String in_Caption) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Characters getCharacters(Variant in_Start) throws ComJniException;

	public abstract Characters getCharacters(Variant in_Start,
			Variant in_Length) throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant in_CustomDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant in_CustomDictionary,
			Variant in_IgnoreUppercase) throws ComJniException;

	public abstract Variant checkSpelling(Variant in_CustomDictionary, Variant in_IgnoreUppercase,
			Variant in_MainDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant in_CustomDictionary, Variant in_IgnoreUppercase,
			Variant in_MainDictionary, Variant in_CustomDictionary2) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract String getFormula() throws ComJniException;

	public abstract void setFormula(String in_Formula) throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant in_Alignment) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean in_LockedText) throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant in_Orientation) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String in_Text) throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant in_Alignment) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int in_ReadingOrder) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean in_Shadow) throws ComJniException;

	public abstract void _Dummy44() throws ComJniException;

	public abstract Variant reshape(int in_Type, boolean in_Replace) throws ComJniException;

	public abstract Variant reshape(int in_Type, boolean in_Replace,
			Variant p1) throws ComJniException;

	public abstract Variant reshape(int in_Type, boolean in_Replace, Variant p1,
			Variant p2) throws ComJniException;

	public abstract void _Dummy46() throws ComJniException;

	public abstract Drawing add(double in_Left, double in_Top, double in_Width, double in_Height,
			boolean in_Replace) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract IDispatch item(Variant in_Index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
