package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface DialogFrame extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int appearance) throws ComJniException;

	public abstract Variant copyPicture(int appearance, int format) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double pHeight) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double pLeft) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean pLocked) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String pName) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String pOnAction) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replace) throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double pTop) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double pWidth) throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String pCaption) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Characters getCharacters(Variant start) throws ComJniException;

	public abstract Characters getCharacters(Variant start, Variant length) throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary,
			Variant ignoreUppercase) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
			Variant alwaysSuggest) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
			Variant alwaysSuggest, Variant spellLang) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean pLockedText) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String pText) throws ComJniException;
}
