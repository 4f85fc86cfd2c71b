/*
 * Declares the calls available on a chart object driven through COM automation. Every member
 * except the IID constant is an abstract method that throws ComJniException, and an implementing
 * class supplies the actual dispatch. Getters such as getPageSetup, getChartArea, getLegend and
 * getPlotArea return other wrapper interfaces, so a caller moves through the object graph by
 * chaining these calls. Optional arguments are handled by overload ladders: each overload adds one
 * trailing parameter to the one before it. Most properties appear as get/set pairs, and some are
 * read-only or write-only. No state is held, so the call order is whatever the caller chooses.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

import jcw.Office.MsoEnvelope;
import jcw.Office.Scripts;

/**
 * Because it extends IDispatch, a _Chart can be passed wherever an IDispatch is expected. The
 * reverse is not true: the bare IDispatch values returned by getParent, getNext, getPrevious and
 * the collection accessors are not typed as _Chart.
 */
public abstract interface _Chart extends IDispatch
{
  /**
   * This is the only field and it is static. It is built once, when the interface is initialised,
   * from an int, two shorts and an empty char array, so every implementation and caller shares the
   * same Guid instance.
   */
  public static final Guid IID = new Guid(133334, (short)0, (short)0, new char[0]);

  public abstract Application getApplication()
    throws ComJniException;

  public abstract int getCreator()
    throws ComJniException;

  /**
   * getApplication returns a typed wrapper, but getParent returns a bare IDispatch. A caller that
   * needs a specific parent type has to obtain that typed view itself.
   */
  public abstract IDispatch getParent()
    throws ComJniException;

  public abstract void activate()
    throws ComJniException;

  /**
   * The copy overloads form a three-step ladder: none, before, then before plus after. To supply
   * after, a caller must also pass a before Variant, because no overload accepts after on its own.
   */
  public abstract void copy()
    throws ComJniException;

  public abstract void copy(Variant before)
    throws ComJniException;

  public abstract void copy(Variant before, Variant after)
    throws ComJniException;

  public abstract void delete()
    throws ComJniException;

  /**
   * getCodeName has no setter here. The underscored get_CodeName and set_CodeName pair is the only
   * way to write the code name through this interface.
   */
  public abstract String getCodeName()
    throws ComJniException;

  public abstract String get_CodeName()
    throws ComJniException;

  public abstract void set_CodeName(String codeName)
    throws ComJniException;

  public abstract int getIndex()
    throws ComJniException;

  /**
   * move follows the same ladder as copy, so supplying after also requires passing a before
   * Variant first.
   */
  public abstract void move()
    throws ComJniException;

  public abstract void move(Variant before)
    throws ComJniException;

  public abstract void move(Variant before, Variant after)
    throws ComJniException;

  public abstract String getName()
    throws ComJniException;

  public abstract void setName(String name)
    throws ComJniException;

  public abstract IDispatch getNext()
    throws ComJniException;

  /**
   * Each of these three properties is a plain String get/set pair. The value is passed straight
   * through without any typing or validation at this level.
   */
  public abstract String getOnDoubleClick()
    throws ComJniException;

  public abstract void setOnDoubleClick(String onDoubleClick)
    throws ComJniException;

  public abstract String getOnSheetActivate()
    throws ComJniException;

  public abstract void setOnSheetActivate(String onSheetActivate)
    throws ComJniException;

  public abstract String getOnSheetDeactivate()
    throws ComJniException;

  public abstract void setOnSheetDeactivate(String onSheetDeactivate)
    throws ComJniException;

  public abstract PageSetup getPageSetup()
    throws ComJniException;

  public abstract IDispatch getPrevious()
    throws ComJniException;

  /**
   * The _PrintOut ladder stops at collate, with seven arguments. The printOut ladder further down
   * also accepts prToFileName, so use printOut when that eighth argument is needed.
   */
  public abstract void _PrintOut()
    throws ComJniException;

  public abstract void _PrintOut(Variant from)
    throws ComJniException;

  public abstract void _PrintOut(Variant from, Variant to)
    throws ComJniException;

  public abstract void _PrintOut(Variant from, Variant to, Variant copies)
    throws ComJniException;

  public abstract void _PrintOut(Variant from, Variant to, Variant copies, Variant preview)
    throws ComJniException;

  public abstract void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter)
    throws ComJniException;

  public abstract void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile)
    throws ComJniException;

  public abstract void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate)
    throws ComJniException;

  public abstract void printPreview()
    throws ComJniException;

  public abstract void printPreview(Variant enableChanges)
    throws ComJniException;

  /**
   * The _Protect ladder takes the same parameter list as protect further down, from password
   * through userInterfaceOnly, so the two differ only in name.
   */
  public abstract void _Protect()
    throws ComJniException;

  public abstract void _Protect(Variant password)
    throws ComJniException;

  public abstract void _Protect(Variant password, Variant drawingObjects)
    throws ComJniException;

  public abstract void _Protect(Variant password, Variant drawingObjects, Variant contents)
    throws ComJniException;

  public abstract void _Protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios)
    throws ComJniException;

  public abstract void _Protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly)
    throws ComJniException;

  /**
   * These three protection flags are read-only booleans here. ProtectFormatting, ProtectData,
   * ProtectGoalSeek and ProtectSelection further down each have a matching setter.
   */
  public abstract boolean getProtectContents()
    throws ComJniException;

  public abstract boolean getProtectDrawingObjects()
    throws ComJniException;

  public abstract boolean getProtectionMode()
    throws ComJniException;

  public abstract void _Dummy23()
    throws ComJniException;

  /**
   * Only filename is a typed String, and every later argument is a Variant. This ladder ends at
   * textVisualLayout with nine arguments, while saveAs further down adds local as a tenth.
   */
  public abstract void _SaveAs(String filename)
    throws ComJniException;

  public abstract void _SaveAs(String filename, Variant fileFormat)
    throws ComJniException;

  public abstract void _SaveAs(String filename, Variant fileFormat, Variant password)
    throws ComJniException;

  public abstract void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword)
    throws ComJniException;

  public abstract void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended)
    throws ComJniException;

  public abstract void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup)
    throws ComJniException;

  public abstract void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru)
    throws ComJniException;

  public abstract void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage)
    throws ComJniException;

  public abstract void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage, Variant textVisualLayout)
    throws ComJniException;

  public abstract void select()
    throws ComJniException;

  public abstract void select(Variant replace)
    throws ComJniException;

  public abstract void unprotect()
    throws ComJniException;

  public abstract void unprotect(Variant password)
    throws ComJniException;

  /**
   * Visibility is an int here, not the boolean used by _IOLEObject. Callers must therefore compare
   * numeric values rather than test true or false.
   */
  public abstract int getVisible()
    throws ComJniException;

  public abstract void setVisible(int visible)
    throws ComJniException;

  public abstract Shapes getShapes()
    throws ComJniException;

  /**
   * This underscored ladder stops at hasLeaderLines. applyDataLabels further down extends the same
   * leading parameters through showSeriesName up to separator.
   */
  public abstract void _ApplyDataLabels()
    throws ComJniException;

  public abstract void _ApplyDataLabels(int type)
    throws ComJniException;

  public abstract void _ApplyDataLabels(int type, Variant legendKey)
    throws ComJniException;

  public abstract void _ApplyDataLabels(int type, Variant legendKey, Variant autoText)
    throws ComJniException;

  public abstract void _ApplyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines)
    throws ComJniException;

  /**
   * From here on, most collection accessors come in pairs: a no-argument form and a form that
   * takes a Variant index. Both forms return an untyped IDispatch.
   */
  public abstract IDispatch arcs()
    throws ComJniException;

  public abstract IDispatch arcs(Variant index)
    throws ComJniException;

  /**
   * The 3D group getters, such as this one and getBar3DGroup, getColumn3DGroup, getLine3DGroup and
   * getPie3DGroup, return the typed ChartGroup. The plural group accessors return a bare
   * IDispatch.
   */
  public abstract ChartGroup getArea3DGroup()
    throws ComJniException;

  public abstract IDispatch areaGroups()
    throws ComJniException;

  public abstract IDispatch areaGroups(Variant index)
    throws ComJniException;

  /**
   * format is a required int, and only option can be left off, by calling the one-argument
   * overload.
   */
  public abstract void autoFormat(int format)
    throws ComJniException;

  public abstract void autoFormat(int format, Variant option)
    throws ComJniException;

  public abstract boolean getAutoScaling()
    throws ComJniException;

  public abstract void setAutoScaling(boolean autoScaling)
    throws ComJniException;

  /**
   * axes has three forms rather than two. The widest takes a Variant type followed by an int
   * axisGroup, so choosing an axis group always requires passing a type Variant too.
   */
  public abstract IDispatch axes()
    throws ComJniException;

  public abstract IDispatch axes(Variant type)
    throws ComJniException;

  public abstract IDispatch axes(Variant type, int axisGroup)
    throws ComJniException;

  /**
   * This property is write-only through this interface: there is a setter but no matching getter.
   */
  public abstract void setBackgroundPicture(String filename)
    throws ComJniException;

  public abstract ChartGroup getBar3DGroup()
    throws ComJniException;

  public abstract IDispatch barGroups()
    throws ComJniException;

  public abstract IDispatch barGroups(Variant index)
    throws ComJniException;

  public abstract IDispatch buttons()
    throws ComJniException;

  public abstract IDispatch buttons(Variant index)
    throws ComJniException;

  public abstract ChartArea getChartArea()
    throws ComJniException;

  public abstract IDispatch chartGroups()
    throws ComJniException;

  public abstract IDispatch chartGroups(Variant index)
    throws ComJniException;

  public abstract IDispatch chartObjects()
    throws ComJniException;

  public abstract IDispatch chartObjects(Variant index)
    throws ComJniException;

  public abstract ChartTitle getChartTitle()
    throws ComJniException;

  /**
   * The chartWizard ladder grows one Variant at a time up to eleven arguments. To set a late
   * argument such as title, a caller must supply all seven Variants before it.
   */
  public abstract void chartWizard()
    throws ComJniException;

  public abstract void chartWizard(Variant source)
    throws ComJniException;

  public abstract void chartWizard(Variant source, Variant gallery)
    throws ComJniException;

  public abstract void chartWizard(Variant source, Variant gallery, Variant format)
    throws ComJniException;

  public abstract void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy)
    throws ComJniException;

  public abstract void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels)
    throws ComJniException;

  public abstract void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels)
    throws ComJniException;

  public abstract void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels, Variant hasLegend)
    throws ComJniException;

  public abstract void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels, Variant hasLegend, Variant title)
    throws ComJniException;

  public abstract void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels, Variant hasLegend, Variant title, Variant categoryTitle)
    throws ComJniException;

  public abstract void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels, Variant hasLegend, Variant title, Variant categoryTitle, Variant valueTitle)
    throws ComJniException;

  public abstract void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels, Variant hasLegend, Variant title, Variant categoryTitle, Variant valueTitle, Variant extraTitle)
    throws ComJniException;

  public abstract IDispatch checkBoxes()
    throws ComJniException;

  public abstract IDispatch checkBoxes(Variant index)
    throws ComJniException;

  /**
   * checkSpelling follows the same one-argument-at-a-time ladder, up to spellLang, and every
   * argument is a Variant.
   */
  public abstract void checkSpelling()
    throws ComJniException;

  public abstract void checkSpelling(Variant customDictionary)
    throws ComJniException;

  public abstract void checkSpelling(Variant customDictionary, Variant ignoreUppercase)
    throws ComJniException;

  public abstract void checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest)
    throws ComJniException;

  public abstract void checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang)
    throws ComJniException;

  public abstract ChartGroup getColumn3DGroup()
    throws ComJniException;

  public abstract IDispatch columnGroups()
    throws ComJniException;

  public abstract IDispatch columnGroups(Variant index)
    throws ComJniException;

  /**
   * Unlike most optional arguments here, appearance, format and size are plain ints. They cannot
   * be passed as an empty Variant, so the only way to omit them is to pick a shorter overload.
   */
  public abstract void copyPicture()
    throws ComJniException;

  public abstract void copyPicture(int appearance)
    throws ComJniException;

  public abstract void copyPicture(int appearance, int format)
    throws ComJniException;

  public abstract void copyPicture(int appearance, int format, int size)
    throws ComJniException;

  public abstract Corners getCorners()
    throws ComJniException;

  /**
   * createPublisher mixes types: edition and the contains flags are Variants, while appearance and
   * format are ints. Supplying any contains flag therefore means supplying both int values first.
   */
  public abstract void createPublisher()
    throws ComJniException;

  public abstract void createPublisher(Variant edition)
    throws ComJniException;

  public abstract void createPublisher(Variant edition, int appearance)
    throws ComJniException;

  public abstract void createPublisher(Variant edition, int appearance, int format)
    throws ComJniException;

  public abstract void createPublisher(Variant edition, int appearance, int format, Variant containsPict)
    throws ComJniException;

  public abstract void createPublisher(Variant edition, int appearance, int format, Variant containsPict, Variant containsText)
    throws ComJniException;

  public abstract void createPublisher(Variant edition, int appearance, int format, Variant containsPict, Variant containsText, Variant containsOther)
    throws ComJniException;

  public abstract void createPublisher(Variant edition, int appearance, int format, Variant containsPict, Variant containsText, Variant containsOther, Variant containsAll)
    throws ComJniException;

  public abstract DataTable getDataTable()
    throws ComJniException;

  /**
   * DepthPercent, DisplayBlanksAs, Elevation, GapDepth, HeightPercent and Perspective are all
   * exchanged as plain ints with matching setters.
   */
  public abstract int getDepthPercent()
    throws ComJniException;

  public abstract void setDepthPercent(int depthPercent)
    throws ComJniException;

  public abstract void deselect()
    throws ComJniException;

  public abstract int getDisplayBlanksAs()
    throws ComJniException;

  public abstract void setDisplayBlanksAs(int displayBlanksAs)
    throws ComJniException;

  public abstract IDispatch doughnutGroups()
    throws ComJniException;

  public abstract IDispatch doughnutGroups(Variant index)
    throws ComJniException;

  public abstract IDispatch drawings()
    throws ComJniException;

  public abstract IDispatch drawings(Variant index)
    throws ComJniException;

  public abstract IDispatch drawingObjects()
    throws ComJniException;

  public abstract IDispatch drawingObjects(Variant index)
    throws ComJniException;

  public abstract IDispatch dropDowns()
    throws ComJniException;

  public abstract IDispatch dropDowns(Variant index)
    throws ComJniException;

  public abstract int getElevation()
    throws ComJniException;

  public abstract void setElevation(int elevation)
    throws ComJniException;

  /**
   * evaluate and _Evaluate have identical signatures, each taking a Variant and returning one, so
   * either can be called with the same argument.
   */
  public abstract Variant evaluate(Variant name)
    throws ComJniException;

  public abstract Variant _Evaluate(Variant name)
    throws ComJniException;

  public abstract Floor getFloor()
    throws ComJniException;

  public abstract int getGapDepth()
    throws ComJniException;

  public abstract void setGapDepth(int gapDepth)
    throws ComJniException;

  public abstract IDispatch groupBoxes()
    throws ComJniException;

  public abstract IDispatch groupBoxes(Variant index)
    throws ComJniException;

  public abstract IDispatch groupObjects()
    throws ComJniException;

  public abstract IDispatch groupObjects(Variant index)
    throws ComJniException;

  /**
   * HasAxis is Variant-typed in both directions. The getters take zero, one or two Variants, and
   * among the setters only the three-argument form carries index, axisGroup and an explicit value,
   * with value last.
   */
  public abstract Variant getHasAxis()
    throws ComJniException;

  public abstract Variant getHasAxis(Variant index)
    throws ComJniException;

  public abstract Variant getHasAxis(Variant index, Variant axisGroup)
    throws ComJniException;

  public abstract void setHasAxis(Variant value)
    throws ComJniException;

  public abstract void setHasAxis(Variant index, Variant axisGroup)
    throws ComJniException;

  public abstract void setHasAxis(Variant index, Variant axisGroup, Variant value)
    throws ComJniException;

  /**
   * HasDataTable, HasLegend and HasTitle are boolean get/set pairs, unlike the Variant-typed
   * HasAxis above.
   */
  public abstract boolean getHasDataTable()
    throws ComJniException;

  public abstract void setHasDataTable(boolean hasDataTable)
    throws ComJniException;

  public abstract boolean getHasLegend()
    throws ComJniException;

  public abstract void setHasLegend(boolean hasLegend)
    throws ComJniException;

  public abstract boolean getHasTitle()
    throws ComJniException;

  public abstract void setHasTitle(boolean hasTitle)
    throws ComJniException;

  public abstract int getHeightPercent()
    throws ComJniException;

  public abstract void setHeightPercent(int heightPercent)
    throws ComJniException;

  public abstract Hyperlinks getHyperlinks()
    throws ComJniException;

  public abstract IDispatch labels()
    throws ComJniException;

  public abstract IDispatch labels(Variant index)
    throws ComJniException;

  /**
   * getLegend, like getChartTitle, getDataTable and getPlotArea, returns a typed wrapper rather
   * than a bare IDispatch.
   */
  public abstract Legend getLegend()
    throws ComJniException;

  public abstract ChartGroup getLine3DGroup()
    throws ComJniException;

  public abstract IDispatch lineGroups()
    throws ComJniException;

  public abstract IDispatch lineGroups(Variant index)
    throws ComJniException;

  public abstract IDispatch lines()
    throws ComJniException;

  public abstract IDispatch lines(Variant index)
    throws ComJniException;

  public abstract IDispatch listBoxes()
    throws ComJniException;

  public abstract IDispatch listBoxes(Variant index)
    throws ComJniException;

  /**
   * location returns a Chart rather than void, so the caller receives a reference to continue
   * with. where is a required int, and name is an optional Variant.
   */
  public abstract Chart location(int where)
    throws ComJniException;

  public abstract Chart location(int where, Variant name)
    throws ComJniException;

  public abstract IDispatch oLEObjects()
    throws ComJniException;

  public abstract IDispatch oLEObjects(Variant index)
    throws ComJniException;

  public abstract IDispatch optionButtons()
    throws ComJniException;

  public abstract IDispatch optionButtons(Variant index)
    throws ComJniException;

  public abstract IDispatch ovals()
    throws ComJniException;

  public abstract IDispatch ovals(Variant index)
    throws ComJniException;

  /**
   * paste has a no-argument form and a form with a destination Variant.
   */
  public abstract void paste()
    throws ComJniException;

  public abstract void paste(Variant destination)
    throws ComJniException;

  public abstract int getPerspective()
    throws ComJniException;

  public abstract void setPerspective(int perspective)
    throws ComJniException;

  public abstract IDispatch pictures()
    throws ComJniException;

  public abstract IDispatch pictures(Variant index)
    throws ComJniException;

  public abstract ChartGroup getPie3DGroup()
    throws ComJniException;

  public abstract IDispatch pieGroups()
    throws ComJniException;

  public abstract IDispatch pieGroups(Variant index)
    throws ComJniException;

  public abstract PlotArea getPlotArea()
    throws ComJniException;

  public abstract boolean getPlotVisibleOnly()
    throws ComJniException;

  public abstract void setPlotVisibleOnly(boolean plotVisibleOnly)
    throws ComJniException;

  public abstract IDispatch radarGroups()
    throws ComJniException;

  public abstract IDispatch radarGroups(Variant index)
    throws ComJniException;

  public abstract IDispatch rectangles()
    throws ComJniException;

  public abstract IDispatch rectangles(Variant index)
    throws ComJniException;

  /**
   * RightAngleAxes and Rotation are Variant-typed get/set pairs, whereas the other 3D view
   * settings such as Elevation and Perspective use int.
   */
  public abstract Variant getRightAngleAxes()
    throws ComJniException;

  public abstract void setRightAngleAxes(Variant rightAngleAxes)
    throws ComJniException;

  public abstract Variant getRotation()
    throws ComJniException;

  public abstract void setRotation(Variant rotation)
    throws ComJniException;

  public abstract IDispatch scrollBars()
    throws ComJniException;

  public abstract IDispatch scrollBars(Variant index)
    throws ComJniException;

  public abstract IDispatch seriesCollection()
    throws ComJniException;

  public abstract IDispatch seriesCollection(Variant index)
    throws ComJniException;

  /**
   * SizeWithWindow and ShowWindow are independent boolean get/set pairs.
   */
  public abstract boolean getSizeWithWindow()
    throws ComJniException;

  public abstract void setSizeWithWindow(boolean sizeWithWindow)
    throws ComJniException;

  public abstract boolean getShowWindow()
    throws ComJniException;

  public abstract void setShowWindow(boolean showWindow)
    throws ComJniException;

  public abstract IDispatch spinners()
    throws ComJniException;

  public abstract IDispatch spinners(Variant index)
    throws ComJniException;

  /**
   * SubType, Type and ChartType are separate int get/set pairs, each with its own accessor.
   */
  public abstract int getSubType()
    throws ComJniException;

  public abstract void setSubType(int subType)
    throws ComJniException;

  public abstract ChartGroup getSurfaceGroup()
    throws ComJniException;

  public abstract IDispatch textBoxes()
    throws ComJniException;

  public abstract IDispatch textBoxes(Variant index)
    throws ComJniException;

  public abstract int getType()
    throws ComJniException;

  public abstract void setType(int type)
    throws ComJniException;

  public abstract int getChartType()
    throws ComJniException;

  public abstract void setChartType(int chartType)
    throws ComJniException;

  /**
   * chartType is a required int, and index is an optional Variant available only through the
   * two-argument overload.
   */
  public abstract void applyCustomType(int chartType)
    throws ComJniException;

  public abstract void applyCustomType(int chartType, Variant index)
    throws ComJniException;

  public abstract Walls getWalls()
    throws ComJniException;

  public abstract boolean getWallsAndGridlines2D()
    throws ComJniException;

  public abstract void setWallsAndGridlines2D(boolean wallsAndGridlines2D)
    throws ComJniException;

  public abstract IDispatch xYGroups()
    throws ComJniException;

  public abstract IDispatch xYGroups(Variant index)
    throws ComJniException;

  /**
   * BarShape and PlotBy are int get/set pairs. setSourceData further down takes plotBy as a
   * Variant instead.
   */
  public abstract int getBarShape()
    throws ComJniException;

  public abstract void setBarShape(int barShape)
    throws ComJniException;

  public abstract int getPlotBy()
    throws ComJniException;

  public abstract void setPlotBy(int plotBy)
    throws ComJniException;

  /**
   * Takes no arguments and returns nothing, so any failure is reported only through
   * ComJniException.
   */
  public abstract void copyChartBuild()
    throws ComJniException;

  /**
   * Unlike the read-only protection flags earlier, these four boolean flags each have a setter.
   */
  public abstract boolean getProtectFormatting()
    throws ComJniException;

  public abstract void setProtectFormatting(boolean protectFormatting)
    throws ComJniException;

  public abstract boolean getProtectData()
    throws ComJniException;

  public abstract void setProtectData(boolean protectData)
    throws ComJniException;

  public abstract boolean getProtectGoalSeek()
    throws ComJniException;

  public abstract void setProtectGoalSeek(boolean protectGoalSeek)
    throws ComJniException;

  public abstract boolean getProtectSelection()
    throws ComJniException;

  public abstract void setProtectSelection(boolean protectSelection)
    throws ComJniException;

  /**
   * The method returns void, so everything it reports comes back through the three int arrays. x
   * and y are the only plain inputs, and the caller must allocate the arrays before the call.
   */
  public abstract void getChartElement(int x, int y, int[] elementId, int[] firstArgument, int[] secondArgument)
    throws ComJniException;

  /**
   * source is a typed Range rather than a Variant. The optional plotBy is a Variant here, although
   * setPlotBy takes an int.
   */
  public abstract void setSourceData(Range source)
    throws ComJniException;

  public abstract void setSourceData(Range source, Variant plotBy)
    throws ComJniException;

  /**
   * export is one of the few actions here that returns a value: a boolean result. filename is a
   * String, and filterName and interactive are optional Variants.
   */
  public abstract boolean export(String filename)
    throws ComJniException;

  public abstract boolean export(String filename, Variant filterName)
    throws ComJniException;

  public abstract boolean export(String filename, Variant filterName, Variant interactive)
    throws ComJniException;

  public abstract void refresh()
    throws ComJniException;

  /**
   * getPivotLayout returns a typed wrapper, while HasPivotFields is a separate boolean get/set
   * pair.
   */
  public abstract PivotLayout getPivotLayout()
    throws ComJniException;

  public abstract boolean getHasPivotFields()
    throws ComJniException;

  public abstract void setHasPivotFields(boolean hasPivotFields)
    throws ComJniException;

  /**
   * Scripts and, below, MsoEnvelope are the only return types imported from jcw.Office. All other
   * wrapper types come from jcw.Excel.
   */
  public abstract Scripts getScripts()
    throws ComJniException;

  /**
   * printOut repeats the _PrintOut ladder and adds prToFileName, for eight arguments at most, all
   * of them Variants.
   */
  public abstract void printOut()
    throws ComJniException;

  public abstract void printOut(Variant from)
    throws ComJniException;

  public abstract void printOut(Variant from, Variant to)
    throws ComJniException;

  public abstract void printOut(Variant from, Variant to, Variant copies)
    throws ComJniException;

  public abstract void printOut(Variant from, Variant to, Variant copies, Variant preview)
    throws ComJniException;

  public abstract void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter)
    throws ComJniException;

  public abstract void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile)
    throws ComJniException;

  public abstract void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate)
    throws ComJniException;

  public abstract void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate, Variant prToFileName)
    throws ComJniException;

  /**
   * getTab is read-only and returns a typed Tab wrapper.
   */
  public abstract Tab getTab()
    throws ComJniException;

  public abstract MsoEnvelope getMailEnvelope()
    throws ComJniException;

  /**
   * The applyDataLabels ladder starts with an int type and then adds one Variant at a time, up to
   * separator, for ten arguments. To set separator, all nine preceding arguments must be supplied.
   */
  public abstract void applyDataLabels()
    throws ComJniException;

  public abstract void applyDataLabels(int type)
    throws ComJniException;

  public abstract void applyDataLabels(int type, Variant legendKey)
    throws ComJniException;

  public abstract void applyDataLabels(int type, Variant legendKey, Variant autoText)
    throws ComJniException;

  public abstract void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines)
    throws ComJniException;

  public abstract void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName)
    throws ComJniException;

  public abstract void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName, Variant showCategoryName)
    throws ComJniException;

  public abstract void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName, Variant showCategoryName, Variant showValue)
    throws ComJniException;

  public abstract void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName, Variant showCategoryName, Variant showValue, Variant showPercentage)
    throws ComJniException;

  public abstract void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName, Variant showCategoryName, Variant showValue, Variant showPercentage, Variant showBubbleSize)
    throws ComJniException;

  public abstract void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName, Variant showCategoryName, Variant showValue, Variant showPercentage, Variant showBubbleSize, Variant separator)
    throws ComJniException;

  /**
   * saveAs takes the same leading arguments as _SaveAs and adds local as a tenth Variant. filename
   * is always required.
   */
  public abstract void saveAs(String filename)
    throws ComJniException;

  public abstract void saveAs(String filename, Variant fileFormat)
    throws ComJniException;

  public abstract void saveAs(String filename, Variant fileFormat, Variant password)
    throws ComJniException;

  public abstract void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword)
    throws ComJniException;

  public abstract void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended)
    throws ComJniException;

  public abstract void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup)
    throws ComJniException;

  public abstract void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru)
    throws ComJniException;

  public abstract void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage)
    throws ComJniException;

  public abstract void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage, Variant textVisualLayout)
    throws ComJniException;

  public abstract void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage, Variant textVisualLayout, Variant local)
    throws ComJniException;

  /**
   * protect mirrors the _Protect ladder exactly: none, then password, through userInterfaceOnly.
   */
  public abstract void protect()
    throws ComJniException;

  public abstract void protect(Variant password)
    throws ComJniException;

  public abstract void protect(Variant password, Variant drawingObjects)
    throws ComJniException;

  public abstract void protect(Variant password, Variant drawingObjects, Variant contents)
    throws ComJniException;

  public abstract void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios)
    throws ComJniException;

  public abstract void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly)
    throws ComJniException;
}
