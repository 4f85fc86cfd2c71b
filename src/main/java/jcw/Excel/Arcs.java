/*
 * Declares the dispatch collection of arcs. Most members repeat the Arc interface with the same
 * types: the double position pairs, the formatting getters and the Variant-returning actions. It
 * adds add to create an Arc from four doubles, getCount, group returning a GroupObject, item to
 * fetch one entry by Variant index, and _NewEnum for enumeration.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Arcs extends IDispatch {

	public static final Guid DIID = new Guid(133281, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	/**
	 * Unlike Arc, there is no getBottomRightCell, getTopLeftCell, getIndex or getName here.
	 */
	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int placement) throws ComJniException;

	public abstract Variant copyPicture(int placement, int bitmap) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	/**
	 * Setter parameters here carry a p prefix where Arc uses plain names, but the types match
	 * Arc's one for one.
	 */
	public abstract void setEnabled(boolean pEnabled) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double pHeight) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double pLeft) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean pLocked) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String pOnAction) throws ComJniException;

	/**
	 * As in Arc, placement is a Variant both ways, while copyPicture's placement argument is an
	 * int.
	 */
	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant placementStyle) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean pPrintObject) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double pTop) throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean pVisible) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double pWidth) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean pAddIndent) throws ComJniException;

	public abstract Variant getAutoScaleFont() throws ComJniException;

	public abstract void setAutoScaleFont(Variant autoScaleFont) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean pAutoSize) throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String pCaption) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	/**
	 * Start and Length are capitalised here but keep Arc's order, start first and then length.
	 */
	public abstract Characters getCharacters(Variant Start) throws ComJniException;

	public abstract Characters getCharacters(Variant Start, Variant Length) throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException;

	/**
	 * The overloads add customDictionary, ignoreUppercase, alwaysSuggest and spellLang in that
	 * fixed order, so spellLang can be given only with the three before it.
	 */
	public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract String getFormula() throws ComJniException;

	public abstract void setFormula(String pFormula) throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant horizontalAlignment) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean pLockedText) throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant orientation) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String pText) throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant verticalAlignment) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int pReadingOrder) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	/**
	 * Takes left, top, width and height as doubles in that order and returns an Arc, while
	 * duplicate and item return a bare IDispatch.
	 */
	public abstract Arc add(double left, double top, double width, double height) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	/**
	 * group returns a GroupObject rather than an Arc or an Arcs.
	 */
	public abstract GroupObject group() throws ComJniException;

	/**
	 * Named item rather than getItem as in Areas and AddIns, and it returns an untyped IDispatch,
	 * not an Arc.
	 */
	public abstract IDispatch item(Variant index) throws ComJniException;

	/**
	 * Named _NewEnum rather than get_NewEnum, and the enumerator is returned only as IUnknown.
	 */
	public abstract IUnknown _NewEnum() throws ComJniException;
}
