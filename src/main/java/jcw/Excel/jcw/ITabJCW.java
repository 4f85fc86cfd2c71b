package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ITab;

/**
 * Wrapper that reaches each ITab property through a fixed vtable offset, always checked against
 * ITab.IID. Offsets step by 4 per accessor in declaration order, so a property's getter and setter
 * sit in adjacent slots. Inserting or reordering an accessor shifts every later offset.
 */
public class ITabJCW extends IDispatchJCW implements ITab, IDispatch
{

//METHODS

  //Base methods
  public static ITab getITabFromComPtr(int p,  boolean fOwner) throws ComJniException
    { return p == 0? null: new ITabJCW(p, fOwner); }
  public static ITab getITabFromComPtr(int p) throws ComJniException
    { return p == 0? null: new ITabJCW(p); }
  public static ITab getITabFromUnknown(IUnknown unk) throws ComJniException
    { return unk == null? null: new ITabJCW(unk); }
  /**
   * Zero still yields null, and fAddRef is forwarded to the base constructor.
   */
  public static ITab convertComPtrToITab(int p, boolean fAddRef) throws ComJniException
    { return p == 0? null: new ITabJCW(p, true, fAddRef); }

  /**
   * Unlike the single-int form, this one hands the base no IID.
   */
  protected ITabJCW(int        p,         boolean fOwner) throws ComJniException { super(p, fOwner); }
  protected ITabJCW(int        p     ) throws ComJniException { super(p, ITab.IID); }
  protected ITabJCW(int        p, Guid iid) throws ComJniException { super(p, iid); }
  protected ITabJCW(IUnknown unk     ) throws ComJniException { super(unk, ITab.IID); }
  protected ITabJCW(IUnknown unk, Guid iid) throws ComJniException { super(unk, iid); }
  protected ITabJCW(int p, boolean fHaveSession, boolean fAddRef) throws ComJniException
    { super(p, ITab.IID, fAddRef); }
  protected ITabJCW(int p,  Guid iid,  boolean fOwner) throws ComJniException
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

    // A getter's slot is built with true, and the call writes the result back into it. Setters
    // build theirs with false and read nothing back.
    Variant[] retVar = new Variant[]{
        new Variant(retval, true)};

    vtblCall(indexVTbl,  retVar, ITab.IID);

    // Detach the returned pointer first, because the loop below releases every slot in retVar,
    // this one included.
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

    vtblCall(indexVTbl,  retVar, ITab.IID);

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

    vtblCall(indexVTbl,  retVar, ITab.IID);

    retval = IDispatchJCW.getIDispatchFromComPtr(retVar[0].detachUnknownPtr(), false);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }
  /**
   * Returns or sets the color of the specified tab or tabs. The Color
 property value is an RGB value.
   */
  public Variant getColor() throws ComJniException
  {
    // Get1 VT_VARIANT Variant in/out
    Variant color = new Variant();
    // The colour comes back as a Variant and is returned as is, with no conversion to an int.
    int indexVTbl  = 40;

    Variant[] retVar = new Variant[]{
        new Variant(color, true)};

    vtblCall(indexVTbl,  retVar, ITab.IID);

    color = retVar[0].getVariant();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return color;
  }
  /**
   * Returns or sets the color of the specified tab or tabs. The Color
 property value is an RGB value.
   */
  public void setColor(Variant color) throws ComJniException
  {
    // Put VT_VARIANT Variant in
    int indexVTbl  = 44;

    // The caller's Variant is wrapped by createVTblVArg, and the release loop runs on that
    // wrapper.
    Variant[] retVar = new Variant[]{
        createVTblVArg(color)};

    vtblCall(indexVTbl,  retVar, ITab.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }
  /**
   * Returns or sets the color of the specified tab as an index into the
 current color palette.
   */
  public int getColorIndex() throws ComJniException
  {
    // VT_I4 Longe
    int retval     = 0;
    int indexVTbl  = 48;

    Variant[] retVar = new Variant[]{
        new Variant(retval, (short)VT_I4, true)};

    vtblCall(indexVTbl,  retVar, ITab.IID);

    retval = retVar[0].toInt();

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
    return retval;
  }
  /**
   * Returns or sets the color of the specified tab as an index into the
 current color palette.
   */
  public void setColorIndex(int retval) throws ComJniException
  {
    // Put VT_I4 Longe
    int indexVTbl  = 52;

    Variant[] retVar = new Variant[]{
        new Variant(retval, (short)VT_I4, false)};

    vtblCall(indexVTbl,  retVar, ITab.IID);

    for (int i = 0; i < retVar.length; i++)
      retVar[i].release();
  }
}
