package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface CheckBox extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getBottomRightCell() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int Appearance) throws ComJniException;

	public abstract Variant copyPicture(int Appearance,int Format) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean lpEnabled) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double rhs) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double rhs) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean rhs) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String rhs) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String rhs) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant rhs) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean rhs) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant Replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double rhs) throws ComJniException;

	public abstract Range getTopLeftCell() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean rhs) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double rhs) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String rhs) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Characters getCharacters(Variant Start) throws ComJniException;

	public abstract Characters getCharacters(Variant Start,Variant Length) throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant SpellLang) throws ComJniException;

	public abstract Variant checkSpelling(Variant SpellLang,Variant CustomDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant SpellLang,Variant CustomDictionary,Variant IgnoreUppercase) throws ComJniException;

	public abstract Variant checkSpelling(Variant SpellLang,Variant CustomDictionary,Variant IgnoreUppercase,Variant AlwaysSuggest) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean rhs) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String rhs) throws ComJniException;

	public abstract Variant getAccelerator() throws ComJniException;

	public abstract void setAccelerator(Variant rhs) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract int get_Default() throws ComJniException;

	public abstract void set_Default(int rhs) throws ComJniException;

	public abstract boolean getDisplay3DShading() throws ComJniException;

	public abstract void setDisplay3DShading(boolean rhs) throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract String getLinkedCell() throws ComJniException;

	public abstract void setLinkedCell(String rhs) throws ComJniException;

	public abstract Variant getPhoneticAccelerator() throws ComJniException;

	public abstract void setPhoneticAccelerator(Variant rhs) throws ComJniException;

	public abstract Variant getValue() throws ComJniException;

	public abstract void setValue(Variant rhs) throws ComJniException;
}
