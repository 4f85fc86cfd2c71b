package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.ITextFrame;

/**
 * Wrapper over ITextFrame with the same layout as the other wrappers here. Offsets run from 28 to
 * 120 in steps of 4, in declaration order, and every call is checked against ITextFrame.IID.
 * Moving a method changes which native slot each later accessor reaches.
 */
public class ITextFrameJCW extends IDispatchJCW implements ITextFrame, IDispatch
{

//METHODS

  //Base methods
  public static ITextFrame getITextFrameFromComPtr(int p,  boolean fOwner) throws ComJniException
    { return p == 0? null: new ITextFrameJCW(p, fOwner); }
  public static ITextFrame getITextFrameFromComPtr(int p) throws ComJniException
    { return p == 0? null: new ITextFrameJCW(p); }
  /**
   * A null IUnknown gives null, and anything else is bound to ITextFrame.IID.
   */
  public static ITextFrame getITextFrameFromUnknown(IUnknown unk) throws ComJniException
    { return unk == null? null: new ITextFrameJCW(unk); }
  /**
   * Zero gives null, and fAddRef passes through to the base.
   */
  public static ITextFrame convertComPtrToITextFrame(int p, boolean fAddRef) throws ComJniException
    { return p == 0? null: new ITextFrameJCW(p, true, fAddRef); }

  /**
   * This is the only constructor that gives the base no IID.
   */
  protected ITextFrameJCW(int        p,         boolean fOwner) throws ComJniException { super(p, fOwner); }
  protected ITextFrameJCW(int        p     ) throws ComJniException { super(p, ITextFrame.IID); }
  protected ITextFrameJCW(int        p, Guid iid) throws ComJniException { super(p, iid); }
  protected ITextFrameJCW(IUnknown unk     ) throws ComJniException { super(unk, ITextFrame.IID); }
  protected ITextFrameJCW(IUnknown unk, Guid iid) throws ComJniException { super(unk, iid); }
  protected ITextFrameJCW(int p, boolean fHaveSession, boolean fAddRef) throws ComJniException
    { super(p, ITextFrame.IID, fAddRef); }
  protected ITextFrameJCW(int p,  Guid iid,  boolean fOwner) throws ComJniException
    { super(p, iid, fOwner); }

  //Get/Set methods
  /**
   * Gets the Application object of the specified object.
   */
  public Application getApplication() throws ComJniException
  {
    // VT_DISPATCH Application
    Application retval = (Application)null;
    int indexVTbl  = 28;

    Variant[] retVar = new Variant[]{
        new Variant(retval, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    // The pointer is detached before the release loop so that releasing retVar does not drop the
    // object handed to the caller.
    retval = Application.getApplicationFromComPtr(retVar[0].detachUnknownPtr(), false);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }
  /**
   * Returns a 32-bit integer that indicates the object's creator.
   */
  public int getCreator() throws ComJniException
  {
    // VT_I4 Longe
    int retval     = 0;
    int indexVTbl  = 32;

    Variant[] retVar = new Variant[]{
        new Variant(retval, (short)VT_I4, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    retval = retVar[0].toInt();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }
  /**
   * Gets the immediate parent object of the specified object.
   */
  public IDispatch getParent() throws ComJniException
  {
    // VT_DISPATCH IDispatch
    IDispatch retval = (IDispatch)null;
    int indexVTbl  = 36;

    Variant[] retVar = new Variant[]{
        new Variant(retval, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    // The same detach-before-release order applies to the parent pointer.
    retval = IDispatchJCW.getIDispatchFromComPtr(retVar[0].detachUnknownPtr(), false);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }
  /**
   * Returns or sets the amount of space (in points) between the text and the
 bottom of the text frame.
   */
  public float getMarginBottom() throws ComJniException
  {
    // VT_R4 Float
    float retval   = (float)0;
    // Float properties use the two-argument Variant constructor, so overload resolution on the
    // float picks the type. The integer properties instead name VT_I4 explicitly.
    int indexVTbl  = 40;

    Variant[] retVar = new Variant[]{
        new Variant(retval, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    retval = retVar[0].getFloat();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }
  /**
   * Returns or sets the amount of space (in points) between the text and the
 bottom of the text frame.
   */
  public void setMarginBottom(float retval) throws ComJniException
  {
    // Put VT_R4 Float
    int indexVTbl  = 44;

    // Margins are in points and go out as given, with no check for negative values.
    Variant[] retVar = new Variant[]{
        new Variant(retval, false)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }
  /**
   * Returns or sets the amount of space (in points) between the text and the
 left of the text frame.
   */
  public float getMarginLeft() throws ComJniException
  {
    // VT_R4 Float
    float retval   = (float)0;
    int indexVTbl  = 48;

    Variant[] retVar = new Variant[]{
        new Variant(retval, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    retval = retVar[0].getFloat();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }
  /**
   * Returns or sets the amount of space (in points) between the text and the
 left of the text frame.
   */
  public void setMarginLeft(float retval) throws ComJniException
  {
    // Put VT_R4 Float
    int indexVTbl  = 52;

    Variant[] retVar = new Variant[]{
        new Variant(retval, false)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }
  /**
   * Returns or sets the amount of space (in points) between the text and the
 right of the text frame.
   */
  public float getMarginRight() throws ComJniException
  {
    // VT_R4 Float
    float retval   = (float)0;
    int indexVTbl  = 56;

    Variant[] retVar = new Variant[]{
        new Variant(retval, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    retval = retVar[0].getFloat();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }
  /**
   * Returns or sets the amount of space (in points) between the text and the
 right of the text frame.
   */
  public void setMarginRight(float retval) throws ComJniException
  {
    // Put VT_R4 Float
    int indexVTbl  = 60;

    Variant[] retVar = new Variant[]{
        new Variant(retval, false)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }
  /**
   * Returns or sets the amount of space (in points) between the text and the
 top of the text frame.
   */
  public float getMarginTop() throws ComJniException
  {
    // VT_R4 Float
    float retval   = (float)0;
    int indexVTbl  = 64;

    Variant[] retVar = new Variant[]{
        new Variant(retval, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    retval = retVar[0].getFloat();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }
  /**
   * Returns or sets the amount of space (in points) between the text and the
 top of the text frame.
   */
  public void setMarginTop(float retval) throws ComJniException
  {
    // Put VT_R4 Float
    int indexVTbl  = 68;

    Variant[] retVar = new Variant[]{
        new Variant(retval, false)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }
  /**
   * Returns or sets the angle of the text in the text frame; see <b>enum
 MsoTextOrientation</b>
   */
  public int getOrientation() throws ComJniException
  {
    // VT_I4 Longe
    int retval     = 0;
    // The value is an MsoTextOrientation constant, sent and returned as a plain VT_I4 int.
    int indexVTbl  = 72;

    Variant[] retVar = new Variant[]{
        new Variant(retval, (short)VT_I4, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    retval = retVar[0].toInt();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }
  /**
   * Returns or sets the angle of the text in the text frame; see <b>enum
 MsoTextOrientation</b>
   */
  public void setOrientation(int retval) throws ComJniException
  {
    // Put VT_I4 Longe
    int indexVTbl  = 76;

    // Any int is accepted here. Whether the value is valid is left to the native side, which
    // reports failure through ComJniException.
    Variant[] retVar = new Variant[]{
        new Variant(retval, (short)VT_I4, false)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }

  //Other methods
  /**
   * Returns a Characters object that represents a character string
   * within the text in a text frame or on a character callout.
   *
   * @return A Characters object representing the specified
   *   character string.
   *
   * @throws com.inzoom.comjni.ComJniException
   */
  public Characters characters() throws ComJniException
  {
    // Both arguments go out as no-param Variants so the native side applies its own defaults,
    // which per the doc means Start is 1.
    return characters(Variant.createNoParam(), Variant.createNoParam());
  }

  /**
   * Returns a Characters object that represents a character string
   * within the text in a text frame or on a character callout.
   * <p/>
   * @param paramv0 VARIANT that specifies the index of the
   *   character at which the specified character range begins.
   *   If this argument is omitted, Start defaults to 1.
   *
   * @return A Characters object representing the specified
   *   character string.
   *
   * @throws com.inzoom.comjni.ComJniException
   */
  public Characters characters(Variant paramv0) throws ComJniException
  {
    // Only the start is supplied; the last-character argument is still sent as no-param.
    return characters(paramv0, Variant.createNoParam());
  }

  /**
   * Returns a Characters object that represents a character string
   * within the text in a text frame or on a character callout.
   * <p/>
   * @param paramv0 VARIANT that specifies the index of the
   *   character at which the specified character range begins.
   *   If this argument is omitted, Start defaults to 1.
   * @param paramv1 VARIANT that identifies the last
   *   character in the range.
   *
   * @return A Characters object representing the specified
   *   character string.
   *
   * @throws com.inzoom.comjni.ComJniException
   */
  public Characters characters(Variant paramv0,Variant paramv1) throws ComJniException
  {
    // VT_DISPATCH Characters
    Characters retval = (Characters)null;
    // This slot follows setOrientation at 76 and comes before the alignment pair at 84 and 88.
    int indexVTbl  = 80;

    // The two inputs come first and the result slot comes last. That is why index 2 is read below,
    // and adding an argument would move that index.
    Variant[] retVar = new Variant[]{
        createVTblVArg(paramv0),
        createVTblVArg(paramv1),
        new Variant(retval, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    // Detach before the loop, which releases both input wrappers as well as this result slot.
    retval = CharactersJCW.getCharactersFromComPtr(retVar[2].detachUnknownPtr(), false);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }


  /**
   * Returns or sets the horizontal alignment of text in the range;
   * see <b>enum MsoHorizontalAlignment</b>
   *
   * @return horizontal alignment.
   *
   * @throws com.inzoom.comjni.ComJniException
   */
  public int getHorizontalAlignment() throws ComJniException
  {
    // VT_I4 Longe
    int retval     = 0;
    // The value is an MsoHorizontalAlignment constant carried as VT_I4.
    int indexVTbl  = 84;

    Variant[] retVar = new Variant[]{
        new Variant(retval, (short)VT_I4, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    retval = retVar[0].toInt();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }

  /**
   * Returns or sets the horizontal alignment of text in the range;
   * see <b>enum MsoHorizontalAlignment</b>
   *
   * @param retval VT_I4 Longe in
   * @throws com.inzoom.comjni.ComJniException
   */
  public void setHorizontalAlignment(int retval) throws ComJniException
  {
    // Put VT_I4 Longe
    int indexVTbl  = 88;

    Variant[] retVar = new Variant[]{
        new Variant(retval, (short)VT_I4, false)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }

  /**
   * Returns or sets the vertical alignment of the contents of the
   * object; see <b>enum MsoVerticalAlignment</b>.
   *
   * @return retval VT_I4 Longe out
   *
   * @throws com.inzoom.comjni.ComJniException
   */
  public int getVerticalAlignment() throws ComJniException
  {
    // VT_I4 Longe
    int retval     = 0;
    // The value is an MsoVerticalAlignment constant carried as VT_I4.
    int indexVTbl  = 92;

    Variant[] retVar = new Variant[]{
        new Variant(retval, (short)VT_I4, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    retval = retVar[0].toInt();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }

  /**
   * Returns or sets the vertical alignment of the contents of the
   * object; see <b>enum MsoVerticalAlignment</b>.
   *
   * @param retval VT_I4 Longe in
   * @throws com.inzoom.comjni.ComJniException
   */
  public void setVerticalAlignment(int retval) throws ComJniException
  {
    // Put VT_I4 Longe
    int indexVTbl  = 96;

    Variant[] retVar = new Variant[]{
        new Variant(retval, (short)VT_I4, false)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }

  /**
   * Returns or sets a Boolean value that indicates whether the text
   * box expands to fit its contents.
   *
   * @return retval VT_BOOL B out
   *
   * @throws com.inzoom.comjni.ComJniException
   */
  public boolean getAutoSize() throws ComJniException
  {
    // VT_BOOL B
    boolean retval   = false;
    // Boolean properties rely on the boolean overload of the Variant constructor and give no
    // explicit VT type.
    int indexVTbl  = 100;

    Variant[] retVar = new Variant[]{
        new Variant(retval, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    retval = retVar[0].getBoolean();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }

  /**
   * Returns or sets a Boolean value that indicates whether the text
   * box expands to fit its contents.
   *
   * @param retval VT_BOOL B in
   * @throws com.inzoom.comjni.ComJniException
   */
  public void setAutoSize(boolean retval) throws ComJniException
  {
    // Put VT_BOOL B
    int indexVTbl  = 104;

    // false marks the slot as input only, and nothing is read back after the call.
    Variant[] retVar = new Variant[]{
        new Variant(retval, false)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }

  /**
   * Returns or sets a constant indicating the order in which
   * multicolumn text flows through an anchored TextFrame
   * object; see enum MsoReadingOrder.
   *
   * @return retval VT_I4 Longe out
   *
   * @throws com.inzoom.comjni.ComJniException
   */
  public int getReadingOrder() throws ComJniException
  {
    // VT_I4 Longe
    int retval     = 0;
    // The value is an MsoReadingOrder constant carried as VT_I4.
    int indexVTbl  = 108;

    Variant[] retVar = new Variant[]{
        new Variant(retval, (short)VT_I4, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    retval = retVar[0].getInt();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }

  /**
   * Returns or sets a constant indicating the order in which
   * multicolumn text flows through an anchored TextFrame
   * object; see enum MsoReadingOrder.
   *
   * @param retval VT_I4 Longe in
   * @throws com.inzoom.comjni.ComJniException
   */
  public void setReadingOrder(int retval) throws ComJniException
  {
    // Put VT_I4 Longe
    int indexVTbl  = 112;

    Variant[] retVar = new Variant[]{
        new Variant(retval, (short)VT_I4, false)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }

  /**
   * Returns or sets a Boolean value that indicates whether
   * Microsoft Excel automatically sets the inset values for the text
   * frame.
   *
   * @return retval VT_BOOL B out
   * @throws com.inzoom.comjni.ComJniException
   */
  public boolean getAutoMargins() throws ComJniException
  {
    // VT_BOOL B
    boolean retval   = false;
    // The last getter/setter pair sits at 116 and 120, and any accessor appended later would start
    // at 124.
    int indexVTbl  = 116;

    Variant[] retVar = new Variant[]{
        new Variant(retval, true)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    retval = retVar[0].getBoolean();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }

  /**
   * Returns or sets a Boolean value that indicates whether
   * Microsoft Excel automatically sets the inset values for the text
   * frame.
   *
   * @param retval VT_BOOL B in
   * @throws com.inzoom.comjni.ComJniException
   */
  public void setAutoMargins(boolean retval) throws ComJniException
  {
    // Put VT_BOOL B
    int indexVTbl  = 120;

    Variant[] retVar = new Variant[]{
        new Variant(retval, false)};

    vtblCall(indexVTbl,  retVar, ITextFrame.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }
}
