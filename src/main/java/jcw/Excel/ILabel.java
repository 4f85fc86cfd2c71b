package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ILabel extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getBottomRightCell() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int a_Appearance) throws ComJniException;

	public abstract Variant copyPicture(int a_Appearance, int a_Format) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean a_Enabled) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double a_height) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double a_left) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean a_Lock) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String a_Name) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String a_OnAction) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant a_Placement) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean a_PrintObject) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant a_Replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double a_top) throws ComJniException;

	public abstract Range getTopLeftCell() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean a_Visible) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double a_width) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String a_Caption) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Characters getCharacters(Variant a_Start) throws ComJniException;

	public abstract Characters getCharacters(Variant a_Start, Variant a_Length) throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant a_customDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant a_customDictionary,
			Variant a_IgnoreUppercase) throws ComJniException;

	public abstract Variant checkSpelling(Variant a_customDictionary, Variant a_IgnoreUppercase,
			Variant a_AlwaysSuggest) throws ComJniException;

	public abstract Variant checkSpelling(Variant a_customDictionary, Variant a_IgnoreUppercase,
			Variant a_AlwaysSuggest, Variant a_SpellLang) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean a_LockedText) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String a_Text) throws ComJniException;

	public abstract Variant getAccelerator() throws ComJniException;

	public abstract void setAccelerator(Variant a_Accelerator) throws ComJniException;

	public abstract void _Dummy33() throws ComJniException;

	public abstract Variant getPhoneticAccelerator() throws ComJniException;

	public abstract void setPhoneticAccelerator(Variant ret_val) throws ComJniException;
}
