package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IDrawing extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getBottomRightCell() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int appearance) throws ComJniException;

	public abstract Variant copyPicture(int appearance, int format) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean arg0) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double arg0) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double arg0) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean arg0) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String arg0) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String arg0) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant arg0) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean arg0) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double arg0) throws ComJniException;

	public abstract Range getTopLeftCell() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean arg0) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double arg0) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean arg0) throws ComJniException;

	public abstract Variant getAutoScaleFont() throws ComJniException;

	public abstract void setAutoScaleFont(Variant arg0) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean arg0) throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String arg0) throws ComJniException;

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
			Variant alwaysSuggest, Variant spellLanguage) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract String getFormula() throws ComJniException;

	public abstract void setFormula(String arg0) throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant arg0) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean arg0) throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant arg0) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String arg0) throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant arg0) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int arg0) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean arg0) throws ComJniException;

	public abstract Variant addVertex(double x, double y) throws ComJniException;

	public abstract Variant reshape(int type, boolean closed) throws ComJniException;

	public abstract Variant reshape(int type, boolean closed, Variant start) throws ComJniException;

	public abstract Variant reshape(int type, boolean closed, Variant start,
			Variant length) throws ComJniException;

	public abstract Variant getVertices() throws ComJniException;

	public abstract Variant getVertices(Variant start) throws ComJniException;

	public abstract Variant getVertices(Variant start, Variant length) throws ComJniException;
}
