/*
 * Wraps a COM object pointer as an IXmlMap, so Java callers can read and set its properties,
 * import and export XML, and delete it. Every method follows one pattern. It builds an array of
 * Variant arguments with the result slot last and passes it, with an index and IXmlMap.IID, to the
 * inherited vtblCall. It then reads the result out of the array and releases every Variant. Object
 * results are detached from their Variant and handed to the matching factory, so the release loop
 * does not drop them, and the static factories turn a zero pointer or null IUnknown into null
 * rather than a wrapper.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IXmlMap;
import jcw.Excel.XmlDataBinding;
import jcw.Excel.XmlNamespace;
import jcw.Excel.XmlSchemas;

/**
 * All constructors are protected, so instances come from the static factories or subclasses. Most
 * constructors hand the base class an interface id along with the pointer or IUnknown.
 */
public class IXmlMapJCW extends IDispatchJCW implements IXmlMap, IDispatch
{
  /**
   * Returns null for a zero pointer; otherwise needRef goes straight through as the addRef flag of
   * a base constructor that is given no interface id.
   */
  static public IXmlMap getIXmlMapFromComPtr(int comPtr, boolean needRef)
    throws ComJniException
  {
    return comPtr == 0 ? null : new IXmlMapJCW(comPtr, needRef);
  }
  
  /**
   * Unlike the two-argument form, this binds the pointer to IXmlMap.IID and passes no explicit
   * reference flag.
   */
  static public IXmlMap getIXmlMapFromComPtr(int comPtr)
    throws ComJniException
  {
    return comPtr == 0 ? null : new IXmlMapJCW(comPtr);
  }
  
  /**
   * Wraps an existing IUnknown against IXmlMap.IID; a null argument gives null instead of a
   * wrapper.
   */
  static public IXmlMap getIXmlMapFromUnknown(IUnknown unknown)
    throws ComJniException
  {
    return unknown == null ? null : new IXmlMapJCW(unknown);
  }
  
  /**
   * The constant true only selects the three-argument constructor that pairs IXmlMap.IID with
   * doAddRef; that constructor never reads it.
   */
  static public IXmlMap convertComPtrToIXmlMap(int comPtr, boolean doAddRef)
    throws ComJniException
  {
    return comPtr == 0 ? null : new IXmlMapJCW(comPtr, true, doAddRef);
  }
  
  protected IXmlMapJCW(int comPtr, boolean addRef)
    throws ComJniException
  {
    super(comPtr, addRef);
  }
  
  protected IXmlMapJCW(int comPtr)
    throws ComJniException
  {
    super(comPtr, IXmlMap.IID);
  }
  
  protected IXmlMapJCW(int comPtr, Guid guid)
    throws ComJniException
  {
    super(comPtr, guid);
  }
  
  protected IXmlMapJCW(IUnknown obj)
    throws ComJniException
  {
    super(obj, IXmlMap.IID);
  }
  
  protected IXmlMapJCW(IUnknown obj, Guid guid)
    throws ComJniException
  {
    super(obj, guid);
  }
  
  /**
   * unusedParam is never read; this overload is reached from convertComPtrToIXmlMap and forwards
   * IXmlMap.IID with the caller's addRef choice.
   */
  protected IXmlMapJCW(int comPtr, boolean unusedParam, boolean addRef)
    throws ComJniException
  {
    super(comPtr, IXmlMap.IID, addRef);
  }
  
  protected IXmlMapJCW(int comPtr, Guid guid, boolean addRef)
    throws ComJniException
  {
    super(comPtr, guid, addRef);
  }
  
  @Override
  public Application getApplication()
    throws ComJniException
  {
    // A typed null seeds the result Variant. The true flag marks it as the slot the native call
    // fills, while input arguments in this class are built with false.
    Application retval = (Application)null;
    Variant[] vargs = { new Variant(retval, true) };
    vtblCall(28, vargs, IXmlMap.IID);
    // Detaching moves the returned pointer out of the Variant, so the release loop below does not
    // drop it, and false tells the factory not to add a second reference on top of it.
    Application resObj = Application.getApplicationFromComPtr(vargs[0]
      .detachUnknownPtr(), false);
    // Every Variant is released only after the result has been extracted, so any new read of vargs
    // must come before this loop.
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public int getCreator()
    throws ComJniException
  {
    // Int results are created with type code 3 and the out flag, then read back with toInt after
    // the call.
    Variant[] vargs = { new Variant(0, (short)3, true) };
    vtblCall(32, vargs, IXmlMap.IID);
    int resObj = vargs[0].toInt();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public IDispatch getParent()
    throws ComJniException
  {
    IDispatch retval = (IDispatch)null;
    Variant[] vargs = { new Variant(retval, true) };
    vtblCall(36, vargs, IXmlMap.IID);
    IDispatch resObj = IDispatchJCW.getIDispatchFromComPtr(vargs[0]
      .detachUnknownPtr(), false);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public String get_Default()
    throws ComJniException
  {
    String retval = (String)null;
    // String results use type code 8, the same code setName and the import and export methods use
    // for their string inputs.
    Variant[] vargs = { new Variant(retval, (short)8, true) };
    vtblCall(40, vargs, IXmlMap.IID);
    String resObj = vargs[0].getString();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public String getName()
    throws ComJniException
  {
    String retval = (String)null;
    Variant[] vargs = { new Variant(retval, (short)8, true) };
    vtblCall(44, vargs, IXmlMap.IID);
    String resObj = vargs[0].getString();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public void setName(String pbstrName)
    throws ComJniException
  {
    // The name goes in as an input Variant (flag false), so nothing is read back after the call.
    Variant[] vargs = { new Variant(pbstrName, (short)8, false) };
    vtblCall(48, vargs, IXmlMap.IID);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
  }
  
  @Override
  public boolean getIsExportable()
    throws ComJniException
  {
    Variant[] vargs = { new Variant(false, true) };
    vtblCall(52, vargs, IXmlMap.IID);
    boolean resObj = vargs[0].getBoolean();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public boolean getShowImportExportValidationErrors()
    throws ComJniException
  {
    Variant[] vargs = { new Variant(false, true) };
    vtblCall(56, vargs, IXmlMap.IID);
    boolean resObj = vargs[0].getBoolean();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public void setShowImportExportValidationErrors(boolean pfDisplay)
    throws ComJniException
  {
    // Each boolean setter uses the index four above its getter, 56 then 60 here, and passes its
    // value as an input Variant.
    Variant[] vargs = { new Variant(pfDisplay, false) };
    vtblCall(60, vargs, IXmlMap.IID);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
  }
  
  @Override
  public boolean getSaveDataSourceDefinition()
    throws ComJniException
  {
    Variant[] vargs = { new Variant(false, true) };
    vtblCall(64, vargs, IXmlMap.IID);
    boolean resObj = vargs[0].getBoolean();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public void setSaveDataSourceDefinition(boolean pfSaveDef)
    throws ComJniException
  {
    Variant[] vargs = { new Variant(pfSaveDef, false) };
    vtblCall(68, vargs, IXmlMap.IID);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
  }
  
  @Override
  public boolean getAdjustColumnWidth()
    throws ComJniException
  {
    Variant[] vargs = { new Variant(false, true) };
    vtblCall(72, vargs, IXmlMap.IID);
    boolean resObj = vargs[0].getBoolean();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public void setAdjustColumnWidth(boolean pfAdjust)
    throws ComJniException
  {
    Variant[] vargs = { new Variant(pfAdjust, false) };
    vtblCall(76, vargs, IXmlMap.IID);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
  }
  
  @Override
  public boolean getPreserveColumnFilter()
    throws ComJniException
  {
    Variant[] vargs = { new Variant(false, true) };
    vtblCall(80, vargs, IXmlMap.IID);
    boolean resObj = vargs[0].getBoolean();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public void setPreserveColumnFilter(boolean pfPreserve)
    throws ComJniException
  {
    Variant[] vargs = { new Variant(pfPreserve, false) };
    vtblCall(84, vargs, IXmlMap.IID);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
  }
  
  @Override
  public boolean getPreserveNumberFormatting()
    throws ComJniException
  {
    Variant[] vargs = { new Variant(false, true) };
    vtblCall(88, vargs, IXmlMap.IID);
    boolean resObj = vargs[0].getBoolean();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public void setPreserveNumberFormatting(boolean pfPreserve)
    throws ComJniException
  {
    Variant[] vargs = { new Variant(pfPreserve, false) };
    vtblCall(92, vargs, IXmlMap.IID);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
  }
  
  @Override
  public boolean getAppendOnImport()
    throws ComJniException
  {
    Variant[] vargs = { new Variant(false, true) };
    vtblCall(96, vargs, IXmlMap.IID);
    boolean resObj = vargs[0].getBoolean();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public void setAppendOnImport(boolean pfAppend)
    throws ComJniException
  {
    Variant[] vargs = { new Variant(pfAppend, false) };
    vtblCall(100, vargs, IXmlMap.IID);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
  }
  
  @Override
  public String getRootElementName()
    throws ComJniException
  {
    String retval = (String)null;
    Variant[] vargs = { new Variant(retval, (short)8, true) };
    vtblCall(104, vargs, IXmlMap.IID);
    String resObj = vargs[0].getString();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public XmlNamespace getRootElementNamespace()
    throws ComJniException
  {
    XmlNamespace retval = (XmlNamespace)null;
    Variant[] vargs = { new Variant(retval, true) };
    vtblCall(108, vargs, IXmlMap.IID);
    XmlNamespace resObj = XmlNamespaceJCW.getXmlNamespaceFromComPtr(vargs[0]
      .detachUnknownPtr(), false);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public XmlSchemas getSchemas()
    throws ComJniException
  {
    XmlSchemas retval = (XmlSchemas)null;
    Variant[] vargs = { new Variant(retval, true) };
    vtblCall(112, vargs, IXmlMap.IID);
    XmlSchemas resObj = XmlSchemasJCW.getXmlSchemasFromComPtr(vargs[0]
      .detachUnknownPtr(), false);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public XmlDataBinding getDataBinding()
    throws ComJniException
  {
    XmlDataBinding retval = (XmlDataBinding)null;
    Variant[] vargs = { new Variant(retval, true) };
    vtblCall(116, vargs, IXmlMap.IID);
    XmlDataBinding resObj = XmlDataBindingJCW.getXmlDataBindingFromComPtr(
      vargs[0].detachUnknownPtr(), false);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public void delete()
    throws ComJniException
  {
    // No arguments are passed, so the array is empty and the release loop does nothing.
    Variant[] vargs = new Variant[0];
    vtblCall(120, vargs, IXmlMap.IID);
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
  }
  
  @Override
  public int import_(String fileName)
    throws ComJniException
  {
    // createNoParam fills the optional second argument, so the native call still receives three
    // Variants and the int result stays at index 2.
    Variant pvar = Variant.createNoParam();
    Variant[] vargs = { new Variant(fileName, (short)8, false), createVTblVArg(pvar), new Variant(0, (short)3, true) };
    vtblCall(124, vargs, IXmlMap.IID);
    int resObj = vargs[2].toInt();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public int import_(String fileName, Variant controlType)
    throws ComJniException
  {
    // Uses the same index 124 as the one-argument overload; the caller's controlType replaces the
    // no-parameter placeholder.
    Variant[] vargs = { new Variant(fileName, (short)8, false), createVTblVArg(controlType), new Variant(0, (short)3, true) };
    vtblCall(124, vargs, IXmlMap.IID);
    int resObj = vargs[2].toInt();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public int importXml(String data)
    throws ComJniException
  {
    Variant pvar = Variant.createNoParam();
    // Same layout as import_, but sends the XML text itself under index 128, with the optional
    // argument left as a placeholder.
    Variant[] vargs = { new Variant(data, (short)8, false), createVTblVArg(pvar), new Variant(0, (short)3, true) };
    vtblCall(128, vargs, IXmlMap.IID);
    int resObj = vargs[2].toInt();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public int importXml(String data, Variant controlType)
    throws ComJniException
  {
    // Shares index 128 with the one-argument importXml and forwards the caller's controlType as
    // the second argument.
    Variant[] vargs = { new Variant(data, (short)8, false), createVTblVArg(controlType), new Variant(0, (short)3, true) };
    vtblCall(128, vargs, IXmlMap.IID);
    int resObj = vargs[2].toInt();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public int export(String fileName)
    throws ComJniException
  {
    Variant pvar = Variant.createNoParam();
    // Export mirrors import_ under index 132: file name, placeholder option, then the int result
    // in slot 2.
    Variant[] vargs = { new Variant(fileName, (short)8, false), createVTblVArg(pvar), new Variant(0, (short)3, true) };
    vtblCall(132, vargs, IXmlMap.IID);
    int resObj = vargs[2].toInt();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public int export(String fileName, Variant controlType)
    throws ComJniException
  {
    // Same index 132 as the one-argument export, with the caller's controlType in place of the
    // placeholder.
    Variant[] vargs = { new Variant(fileName, (short)8, false), createVTblVArg(controlType), new Variant(0, (short)3, true) };
    vtblCall(132, vargs, IXmlMap.IID);
    int resObj = vargs[2].toInt();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
  
  @Override
  public int exportXml(String[] customErrorsValues)
    throws ComJniException
  {
    // A one-element array is sent as a single string out-Variant; any other length, such as zero
    // or two elements, is wrapped as an array Variant with type code 8.
    Variant[] vargs = { customErrorsValues != null && customErrorsValues.length == 1 ? new Variant(customErrorsValues[0], (short)8, true) : Variant.wrapCStyleArray(customErrorsValues, (short)8), new Variant(0, (short)3, true) };
    vtblCall(136, vargs, IXmlMap.IID);
    // This test must mirror the one above. Wrapped arrays are copied back with
    // getCStyleArrayValues, and the single-string case writes into element 0, so the caller's
    // array contents are overwritten either way.
    if ((customErrorsValues == null) || (customErrorsValues.length != 1)) {
      vargs[0].getCStyleArrayValues(customErrorsValues);
    } else {
      customErrorsValues[0] = vargs[0].getString();
    }
    // Only two Variants are built here, so the int result is in slot 1 rather than slot 2.
    int resObj = vargs[1].toInt();
    for (int i = 0; i < vargs.length; i++) {
      vargs[i].release();
    }
    return resObj;
  }
}
