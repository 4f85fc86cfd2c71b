package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IOptionButtons extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void _Dummy3() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int appearanceArg) throws ComJniException;

	public abstract Variant copyPicture(int appearanceArg, int formatArg) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean arg) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double arg) throws ComJniException;

	public abstract void _Dummy12() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double arg) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean arg) throws ComJniException;

	public abstract void _Dummy15() throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String arg) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant arg) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean arg) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replaceArg) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double arg) throws ComJniException;

	public abstract void _Dummy22() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean arg) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double arg) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String arg) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Characters getCharacters(Variant startArg) throws ComJniException;

	public abstract Characters getCharacters(Variant startArg,
			Variant lengthArg) throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionaryArg) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionaryArg,
			Variant ignoreUppercaseArg) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionaryArg, Variant ignoreUppercaseArg,
			Variant alwaysSuggestArg) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionaryArg, Variant ignoreUppercaseArg,
			Variant alwaysSuggestArg, Variant spellLangArg) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean arg) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String arg) throws ComJniException;

	public abstract Variant getAccelerator() throws ComJniException;

	public abstract void setAccelerator(Variant arg) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract int get_Default() throws ComJniException;

	public abstract void set_Default(int arg) throws ComJniException;

	public abstract boolean getDisplay3DShading() throws ComJniException;

	public abstract void setDisplay3DShading(boolean arg) throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract String getLinkedCell() throws ComJniException;

	public abstract void setLinkedCell(String arg) throws ComJniException;

	public abstract Variant getPhoneticAccelerator() throws ComJniException;

	public abstract void setPhoneticAccelerator(Variant arg) throws ComJniException;

	public abstract Variant getValue() throws ComJniException;

	public abstract void setValue(Variant arg) throws ComJniException;

	public abstract GroupBox getGroupBox() throws ComJniException;

	public abstract OptionButton add(double left, double top, double width,
			double height) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract IDispatch item(Variant index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
