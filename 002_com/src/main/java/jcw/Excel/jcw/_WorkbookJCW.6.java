package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Workbook;
import jcw.Office.HTMLProject;
import jcw.Office.jcw.HTMLProjectJCW;

/**
 * Each method forwards one _Workbook member through vtblCall. It passes a fixed offset, one
 * Variant slot per argument in declared order, and _Workbook.IID. Offsets step by 4, so a property
 * getter and its setter sit at adjacent offsets, e.g. 640 and 644 for EnvelopeVisible. Every slot
 * in the array is released after the call, so any result has to be read out of its slot before the
 * release loop.
 */
public class _WorkbookJCW extends IDispatchJCW implements _Workbook, IDispatch {
  /**
   * Returns the project wrapper built from the single output slot at offset 636.
   */
  @Override
  public HTMLProject getHTMLProject() throws ComJniException {
    HTMLProject vTblObj = null;
    // The true flag goes on the slot that is read back after the call. Setters pass false for
    // their input slot.
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(636, vTblVArgArray, _Workbook.IID);
    // The pointer is detached from the slot before the release loop below runs over that same
    // slot. The false flag is handed to getHTMLProjectFromComPtr as it stands.
    vTblObj = HTMLProjectJCW.getHTMLProjectFromComPtr(vTblVArgArray[0].detachUnknownPtr(), false);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  /**
   * This is the boolean getter pattern, also used by getVBASigned, getShowPivotTableFieldList,
   * getEnableAutoRecover, getRemovePersonalInformation and canCheckIn. One output slot is seeded
   * with false and read with getBoolean after the call.
   */
  @Override
  public boolean getEnvelopeVisible() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(640, vTblVArgArray, _Workbook.IID);
    // The value is read here, before the loop below releases the slot.
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  /**
   * This is the setter pattern: the value goes in one input slot created with false, and nothing
   * is read back.
   */
  @Override
  public void setEnvelopeVisible(boolean vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(644, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public int getCalculationVersion() throws ComJniException {
    int vTblObj = 0;
    // (short)3 is the type code every int slot in this class uses, for input and output alike.
    // String slots use (short)8.
    Variant vTblVArgMem0 = new Variant(vTblObj, (short)3, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(648, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getInt();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void dummy17(int vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, (short)3, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(652, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void sblt(String vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, (short)8, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(656, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public boolean getVBASigned() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(660, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public boolean getShowPivotTableFieldList() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(664, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void setShowPivotTableFieldList(boolean vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(668, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * This getter and setUpdateLinks form an int property pair at offsets 672 and 676. The getter
   * seeds its output slot with 0 before the call.
   */
  @Override
  public int getUpdateLinks() throws ComJniException {
    int vTblObj = 0;
    Variant vTblVArgMem0 = new Variant(vTblObj, (short)3, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(672, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].toInt();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void setUpdateLinks(int vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, (short)3, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(676, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * Slot order follows parameter order: the String goes in slot 0 and the int in slot 1.
   */
  @Override
  public void breakLink(String vTblName, int vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblName, (short)8, false);
    Variant vTblVArgMem1 = new Variant(vTblAny, (short)3, false);
    Variant[] vTblVArgArray = new Variant[2];
    vTblVArgArray[0] = vTblVArgMem0;
    vTblVArgArray[1] = vTblVArgMem1;
    vtblCall(680, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * With no arguments the array is empty, so the release loop does nothing.
   */
  @Override
  public void dummy16() throws ComJniException {
    Variant[] vTblVArgArray = new Variant[0];
    vtblCall(684, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * All saveAs overloads call offset 688 with the same 13-slot array and differ only in how many
   * leading slots the caller fills. Each unfilled Variant slot gets a no-param marker wrapped by
   * createVTblVArg. Slot 6 is an int that defaults to 1, and slot 12 always holds 1024. For
   * saveAs(a, b), slots 0 and 1 hold a and b, slots 2 to 5 and 7 to 11 hold the marker, and slot 6
   * holds 1.
   */
  @Override
  public void saveAs() throws ComJniException {
    // One no-param Variant serves every unfilled slot, and createVTblVArg gives each slot its own
    // wrapper around it.
    Variant vTblNoParam = Variant.createNoParam();
    // This is the default for slot 6 while the caller gives no vTblRender. It is built as an int
    // slot, the same way the longer overloads build the explicit value.
    Variant vTblAny6 = new Variant(1, (short)3, false);
    // Every overload passes this in slot 12, and no parameter controls it.
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblNoParam);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vTblVArgArray[4] = createVTblVArg(vTblNoParam);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * Only slot 0 comes from the caller; the rest follow the defaults described on the no-argument
   * overload.
   */
  @Override
  public void saveAs(Variant vTblTimeout) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vTblVArgArray[4] = createVTblVArg(vTblNoParam);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vTblVArgArray[4] = createVTblVArg(vTblNoParam);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vTblVArgArray[4] = createVTblVArg(vTblNoParam);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblNoParam);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * From this overload on, slot 6 takes the caller's vTblRender instead of the default 1.
   * Parameters after it fill slots 7 onward, so vTblZoom lands in slot 7, not slot 6.
   */
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    // This int slot is built in place with the int type code, not through createVTblVArg like the
    // Variant parameters.
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender, Variant vTblZoom) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblZoom);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender, Variant vTblZoom, Variant vTblZOrder) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblZoom);
    vTblVArgArray[8] = createVTblVArg(vTblZOrder);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender, Variant vTblZoom, Variant vTblZOrder, Variant vTblDisplay) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblZoom);
    vTblVArgArray[8] = createVTblVArg(vTblZOrder);
    vTblVArgArray[9] = createVTblVArg(vTblDisplay);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender, Variant vTblZoom, Variant vTblZOrder, Variant vTblDisplay, Variant vTblHandle) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblZoom);
    vTblVArgArray[8] = createVTblVArg(vTblZOrder);
    vTblVArgArray[9] = createVTblVArg(vTblDisplay);
    vTblVArgArray[10] = createVTblVArg(vTblHandle);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * The caller fills every slot here, so no no-param marker is created. 1024 is still put in slot
   * 12.
   */
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender, Variant vTblZoom, Variant vTblZOrder, Variant vTblDisplay, Variant vTblHandle, Variant vTblLanguage) throws ComJniException {
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblZoom);
    vTblVArgArray[8] = createVTblVArg(vTblZOrder);
    vTblVArgArray[9] = createVTblVArg(vTblDisplay);
    vTblVArgArray[10] = createVTblVArg(vTblHandle);
    vTblVArgArray[11] = createVTblVArg(vTblLanguage);
    vTblVArgArray[12] = new Variant(1024);
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public boolean getEnableAutoRecover() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(692, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void setEnableAutoRecover(boolean vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(696, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public boolean getRemovePersonalInformation() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(700, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void setRemovePersonalInformation(boolean vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(704, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * Returns the String from slot 1. Slot 0 carries the fixed 1024, the same value saveAs passes in
   * its last slot.
   */
  @Override
  public String getFullNameURLEncoded() throws ComJniException {
    String vTblObj = null;
    Variant vTblVArgMem0 = new Variant(1024);
    Variant vTblVArgMem1 = new Variant(vTblObj, (short)8, true);
    Variant[] vTblVArgArray = new Variant[2];
    vTblVArgArray[0] = vTblVArgMem0;
    vTblVArgArray[1] = vTblVArgMem1;
    vtblCall(708, vTblVArgArray, _Workbook.IID);
    // The output comes from slot 1, not slot 0, because slot 0 is the input.
    vTblObj = vTblVArgArray[1].getString();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  /**
   * The checkIn overloads share offset 712 and a 3-slot array. Caller arguments fill slots from 0,
   * and the remaining slots get the no-param marker. For checkIn(c), slot 0 holds c and slots 1
   * and 2 hold the marker.
   */
  @Override
  public void checkIn() throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[3];
    vTblVArgArray[0] = createVTblVArg(vTblNoParam);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vtblCall(712, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void checkIn(Variant vTblComments) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[3];
    vTblVArgArray[0] = createVTblVArg(vTblComments);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vtblCall(712, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void checkIn(Variant vTblComments, Variant vTblExtra) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[3];
    vTblVArgArray[0] = createVTblVArg(vTblComments);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vtblCall(712, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * All three slots come from the caller, so no marker is created.
   */
  @Override
  public void checkIn(Variant vTblComments, Variant vTblExtra, Variant vTblSeconds) throws ComJniException {
    Variant[] vTblVArgArray = new Variant[3];
    vTblVArgArray[0] = createVTblVArg(vTblComments);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vtblCall(712, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public boolean canCheckIn() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(716, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  /**
   * The sendForReview overloads share offset 720 and a 4-slot array. They are filled the same way:
   * caller arguments first, then the no-param marker in the remaining slots.
   */
  @Override
  public void sendForReview() throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[4];
    vTblVArgArray[0] = createVTblVArg(vTblNoParam);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vtblCall(720, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void sendForReview(Variant vTblFailIfNotReady) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[4];
    vTblVArgArray[0] = createVTblVArg(vTblFailIfNotReady);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vtblCall(720, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void sendForReview(Variant vTblFailIfNotReady, Variant vTblTimeout) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[4];
    vTblVArgArray[0] = createVTblVArg(vTblFailIfNotReady);
    vTblVArgArray[1] = createVTblVArg(vTblTimeout);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vtblCall(720, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void sendForReview(Variant vTblFailIfNotReady, Variant vTblTimeout, Variant vTblExtra) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[4];
    vTblVArgArray[0] = createVTblVArg(vTblFailIfNotReady);
    vTblVArgArray[1] = createVTblVArg(vTblTimeout);
    vTblVArgArray[2] = createVTblVArg(vTblExtra);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vtblCall(720, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * All four slots come from the caller, so no marker is created.
   */
  @Override
  public void sendForReview(Variant vTblFailIfNotReady, Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds) throws ComJniException {
    Variant[] vTblVArgArray = new Variant[4];
    vTblVArgArray[0] = createVTblVArg(vTblFailIfNotReady);
    vTblVArgArray[1] = createVTblVArg(vTblTimeout);
    vTblVArgArray[2] = createVTblVArg(vTblExtra);
    vTblVArgArray[3] = createVTblVArg(vTblSeconds);
    vtblCall(720, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * Sends one slot holding the no-param marker, so the single argument is left unset. The overload
   * below puts vTblShowMessage in that slot instead.
   */
  @Override
  public void replyWithChanges() throws ComJniException {
    Variant vTblVArgMem0 = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = createVTblVArg(vTblVArgMem0);
    vtblCall(724, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void replyWithChanges(Variant vTblShowMessage) throws ComJniException {
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = createVTblVArg(vTblShowMessage);
    vtblCall(724, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * With no arguments the array is empty, so the release loop does nothing.
   */
  @Override
  public void endReview() throws ComJniException {
    Variant[] vTblVArgArray = new Variant[0];
    vtblCall(728, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * This is the String getter pattern, also used by getWritePassword and
   * getPasswordEncryptionProvider. One String output slot is seeded with null and read with
   * getString after the call.
   */
  @Override
  public String getPassword() throws ComJniException {
    String vTblObj = null;
    Variant vTblVArgMem0 = new Variant(vTblObj, (short)8, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(732, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getString();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  /**
   * This is the String setter pattern: one String input slot created with false. setWritePassword
   * does the same at offset 744.
   */
  @Override
  public void setPassword(String vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, (short)8, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(736, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public String getWritePassword() throws ComJniException {
    String vTblObj = null;
    Variant vTblVArgMem0 = new Variant(vTblObj, (short)8, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(740, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getString();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void setWritePassword(String vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, (short)8, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(744, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public String getPasswordEncryptionProvider() throws ComJniException {
    String vTblObj = null;
    Variant vTblVArgMem0 = new Variant(vTblObj, (short)8, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(748, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getString();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
}
