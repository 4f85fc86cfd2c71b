/*
 * Declares the COM dispatch contract for one axis object. Most of it is paired get/set properties,
 * and the only actions are select and delete. Scale settings come as a value plus a boolean IsAuto
 * flag. Gridlines, tick labels, the title and the display-unit label are handed out as separate
 * objects rather than set directly. Every member declares ComJniException, so each property read
 * or write is a separate call that can fail on its own.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.util.Guid;

public interface IAxis extends com.inzoom.comjni.IDispatch {

	/**
	 * Identifier Guid for this interface, built once as a static constant from the numeric parts
	 * exactly as written.
	 */
	public final static Guid IID = new Guid(0x20848, (short) 0x1, (short) 0,
			new char[] {});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	/**
	 * Each setter's argument type matches its getter's return type, so a value read can be written
	 * back unchanged.
	 */
	public boolean getAxisBetweenCategories() throws ComJniException;

	public void setAxisBetweenCategories(boolean AxisBetweenCategories)
			throws ComJniException;

	public int getAxisGroup() throws ComJniException;

	public AxisTitle getAxisTitle() throws ComJniException;

	public Border getBorder() throws ComJniException;

	/**
	 * Category names travel as a Variant, so the caller picks the value layout to send and must
	 * unpack whatever shape comes back.
	 */
	public com.inzoom.comjni.Variant getCategoryNames()
			throws ComJniException;

	public void setCategoryNames(com.inzoom.comjni.Variant CategoryNames)
			throws ComJniException;

	/**
	 * Crosses is exchanged as a raw int and CrossesAt as a double, and nothing in this interface
	 * restricts their range.
	 */
	public int getCrosses() throws ComJniException;

	public void setCrosses(int Crosses) throws ComJniException;

	public double getCrossesAt() throws ComJniException;

	public void setCrossesAt(double CrossesAt) throws ComJniException;

	/**
	 * Takes no arguments and returns a Variant rather than void, like select further down.
	 */
	public com.inzoom.comjni.Variant delete() throws ComJniException;

	public boolean getHasMajorGridlines() throws ComJniException;

	public void setHasMajorGridlines(boolean HasMajorGridlines)
			throws ComJniException;

	public boolean getHasMinorGridlines() throws ComJniException;

	public void setHasMinorGridlines(boolean HasMinorGridlines)
			throws ComJniException;

	public boolean getHasTitle() throws ComJniException;

	public void setHasTitle(boolean HasTitle) throws ComJniException;

	public Gridlines getMajorGridlines() throws ComJniException;

	public int getMajorTickMark() throws ComJniException;

	public void setMajorTickMark(int MajorTickMark) throws ComJniException;

	/**
	 * MajorUnit pairs with MajorUnitIsAuto. MaximumScale, MinimumScale, MinorUnit and BaseUnit
	 * follow the same layout of a value plus a boolean IsAuto flag, each with its own setter.
	 */
	public double getMajorUnit() throws ComJniException;

	public void setMajorUnit(double MajorUnit) throws ComJniException;

	public boolean getMajorUnitIsAuto() throws ComJniException;

	public void setMajorUnitIsAuto(boolean MajorUnitIsAuto)
			throws ComJniException;

	public double getMaximumScale() throws ComJniException;

	public void setMaximumScale(double MaximumScale) throws ComJniException;

	public boolean getMaximumScaleIsAuto() throws ComJniException;

	public void setMaximumScaleIsAuto(boolean MaximumScaleIsAuto)
			throws ComJniException;

	public double getMinimumScale() throws ComJniException;

	public void setMinimumScale(double MinimumScale) throws ComJniException;

	public boolean getMinimumScaleIsAuto() throws ComJniException;

	public void setMinimumScaleIsAuto(boolean MinimumScaleIsAuto)
			throws ComJniException;

	public Gridlines getMinorGridlines() throws ComJniException;

	public int getMinorTickMark() throws ComJniException;

	public void setMinorTickMark(int MinorTickMark) throws ComJniException;

	public double getMinorUnit() throws ComJniException;

	public void setMinorUnit(double MinorUnit) throws ComJniException;

	public boolean getMinorUnitIsAuto() throws ComJniException;

	public void setMinorUnitIsAuto(boolean MinorUnitIsAuto)
			throws ComJniException;

	public boolean getReversePlotOrder() throws ComJniException;

	public void setReversePlotOrder(boolean ReversePlotOrder)
			throws ComJniException;

	/**
	 * ScaleType, TickLabelPosition, the tick spacings, Type and CategoryType are plain ints, so
	 * any int value compiles.
	 */
	public int getScaleType() throws ComJniException;

	public void setScaleType(int ScaleType) throws ComJniException;

	public com.inzoom.comjni.Variant select() throws ComJniException;

	public int getTickLabelPosition() throws ComJniException;

	public void setTickLabelPosition(int TickLabelPosition)
			throws ComJniException;

	/**
	 * TickLabels has a getter only. As with the gridlines and AxisTitle, only the returned object
	 * is exposed, and no setter replaces it.
	 */
	public TickLabels getTickLabels() throws ComJniException;

	public int getTickLabelSpacing() throws ComJniException;

	public void setTickLabelSpacing(int TickLabelSpacing)
			throws ComJniException;

	public int getTickMarkSpacing() throws ComJniException;

	public void setTickMarkSpacing(int TickMarkSpacing) throws ComJniException;

	public int getType() throws ComJniException;

	public void setType(int Type) throws ComJniException;

	public int getBaseUnit() throws ComJniException;

	public void setBaseUnit(int BaseUnit) throws ComJniException;

	public boolean getBaseUnitIsAuto() throws ComJniException;

	public void setBaseUnitIsAuto(boolean BaseUnitIsAuto)
			throws ComJniException;

	/**
	 * MajorUnitScale and MinorUnitScale are int companions to the double MajorUnit and MinorUnit.
	 * Each has its own getter and setter.
	 */
	public int getMajorUnitScale() throws ComJniException;

	public void setMajorUnitScale(int MajorUnitScale) throws ComJniException;

	public int getMinorUnitScale() throws ComJniException;

	public void setMinorUnitScale(int MinorUnitScale) throws ComJniException;

	public int getCategoryType() throws ComJniException;

	public void setCategoryType(int CategoryType) throws ComJniException;

	/**
	 * Left, Top, Width and Height have getters only, so this interface offers no way to move or
	 * resize the axis.
	 */
	public double getLeft() throws ComJniException;

	public double getTop() throws ComJniException;

	public double getWidth() throws ComJniException;

	public double getHeight() throws ComJniException;

	/**
	 * DisplayUnit, DisplayUnitCustom, HasDisplayUnitLabel and DisplayUnitLabel belong together. Of
	 * these, only getDisplayUnitLabel lacks a setter.
	 */
	public int getDisplayUnit() throws ComJniException;

	public void setDisplayUnit(int DisplayUnit) throws ComJniException;

	public double getDisplayUnitCustom() throws ComJniException;

	public void setDisplayUnitCustom(double DisplayUnitCustom)
			throws ComJniException;

	public boolean getHasDisplayUnitLabel() throws ComJniException;

	public void setHasDisplayUnitLabel(boolean HasDisplayUnitLabel)
			throws ComJniException;

	public DisplayUnitLabel getDisplayUnitLabel() throws ComJniException;

}
