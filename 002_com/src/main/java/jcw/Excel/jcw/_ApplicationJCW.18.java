package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Application;

/**
 * Each accessor packs its arguments into a Variant array and passes it to vtblCall with a fixed
 * offset and the _Application IID. Slot 0 always holds a Variant built from 1024, and the later
 * slots carry the values. The slots are positional, so reordering them changes what the callee
 * receives.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

  /**
   * This getter uses offset 1156, and its setter uses 1160. Offsets in this class rise by 4 per
   * accessor, from 1156 to 1192. Each method must keep its own offset, because a neighbouring
   * offset reaches a different member.
   */
  @Override
  public int getWindowState() throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    // The trailing true marks this slot as one the call writes into, and args[1] is read back
    // after vtblCall returns. Setters build the same type code with false and never read the slot.
    args[1] = new Variant(0, (short)3, true);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1156, args, _Application.IID);
    // The value must be read before the loop below, because that loop releases every slot, this
    // one included.
    int value = args[1].toInt();
    // Every array entry was assigned above, so each slot is released exactly once and none is
    // skipped.
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return value;
  }

  /**
   * This setter pairs with getWindowState at 1160. The value travels in args[1] flagged false, so
   * nothing is read back, and the method returns only after both slots are released.
   */
  @Override
  public void setWindowState(int value) throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(value, (short)3, false);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1160, args, _Application.IID);
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return;
  }

  /**
   * This getter uses offset 1164 and pairs with setUILanguage at 1168. It has the same two-slot
   * layout as getWindowState and reads the result with getInt before the release loop.
   */
  @Override
  public int getUILanguage() throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(0, (short)3, true);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1164, args, _Application.IID);
    int value = args[1].getInt();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return value;
  }

  /**
   * This setter uses offset 1168 and has the same layout as setWindowState, with args[1] as input
   * only.
   */
  @Override
  public void setUILanguage(int value) throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(value, (short)3, false);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1168, args, _Application.IID);
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return;
  }

  /**
   * This getter uses offset 1172 and pairs with setDefaultSheetDirection at 1176. It keeps the
   * same slot order and reads the result before releasing.
   */
  @Override
  public int getDefaultSheetDirection() throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(0, (short)3, true);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1172, args, _Application.IID);
    int value = args[1].getInt();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return value;
  }

  /**
   * This setter uses offset 1176. args[1] carries the caller's value, flagged false, so nothing
   * comes back through it.
   */
  @Override
  public void setDefaultSheetDirection(int value) throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(value, (short)3, false);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1176, args, _Application.IID);
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return;
  }

  /**
   * This getter uses offset 1180 and pairs with setCursorMovement at 1184. The result is taken
   * from args[1] before the slots are released.
   */
  @Override
  public int getCursorMovement() throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(0, (short)3, true);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1180, args, _Application.IID);
    int value = args[1].getInt();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return value;
  }

  /**
   * This setter uses offset 1184 and follows the same two-slot layout as the other int setters.
   */
  @Override
  public void setCursorMovement(int value) throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(value, (short)3, false);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1184, args, _Application.IID);
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return;
  }

  /**
   * This boolean getter uses offset 1188. args[1] starts as false with the trailing flag true so
   * the call can fill it, and the result is read with getBoolean before release.
   */
  @Override
  public boolean getControlCharacters() throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    // The starting false is only a placeholder for the slot's type; the value returned is whatever
    // the call leaves here.
    args[1] = new Variant(false, true);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1188, args, _Application.IID);
    boolean value = args[1].getBoolean();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return value;
  }

  /**
   * This setter uses offset 1192. Its false flag matches the other setters, so args[1] is input
   * only.
   */
  @Override
  public void setControlCharacters(boolean value) throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(value, false);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1192, args, _Application.IID);
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return;
  }

  // Unused optional arguments are sent as missing parameters; the result comes back in the last slot.
  @Override
  public Variant _WSFunction() throws com.inzoom.comjni.ComJniException {
    // Every overload uses one fixed 32-slot layout. Slots 0 to 29 are arguments, slot 30 is the
    // Variant built from 1024, and slot 31 receives the result. The callee at 1196 always sees 30
    // arguments, so this form sends all 30 as missing.
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    // The length must stay 32 in every overload, since all of them call offset 1196 with this same
    // layout.
    Variant[] args = new Variant[32];

    // createVTblVArg is called once per slot on the shared no-param Variant.
    args[0] = createVTblVArg(parameter);
    args[1] = createVTblVArg(parameter);
    args[2] = createVTblVArg(parameter);
    args[3] = createVTblVArg(parameter);
    args[4] = createVTblVArg(parameter);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    // Slot 31 wraps the empty Variant with true so the call can write the result into it. It must
    // stay the final entry.
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    // The result has to be taken out before the release loop, which releases slot 31 with the
    // rest.
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }

  @Override
  public Variant _WSFunction(Variant param1) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // The caller's value fills slot 0, and slots 1 to 29, 29 in all, are sent as missing. A null
    // param1 reaches createVTblVArg unchecked.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(parameter);
    args[2] = createVTblVArg(parameter);
    args[3] = createVTblVArg(parameter);
    args[4] = createVTblVArg(parameter);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // param1 and param2 go to slots 0 and 1, and slots 2 to 29, 28 in all, are missing. Argument
    // order must match the parameter order.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(parameter);
    args[3] = createVTblVArg(parameter);
    args[4] = createVTblVArg(parameter);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Three caller values fill slots 0 to 2, and the remaining 27 slots, 3 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(parameter);
    args[4] = createVTblVArg(parameter);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Four caller values fill slots 0 to 3, and 26 slots, 4 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(parameter);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Five caller values fill slots 0 to 4, and 25 slots, 5 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Six caller values fill slots 0 to 5, and 24 slots, 6 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Seven caller values fill slots 0 to 6, and 23 slots, 7 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Eight caller values fill slots 0 to 7, and 22 slots, 8 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(param8);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Nine caller values fill slots 0 to 8, and 21 slots, 9 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(param8);
    args[8] = createVTblVArg(param9);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Ten caller values fill slots 0 to 9, and 20 slots, 10 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(param8);
    args[8] = createVTblVArg(param9);
    args[9] = createVTblVArg(param10);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10, Variant param11) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Eleven caller values fill slots 0 to 10, and 19 slots, 11 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(param8);
    args[8] = createVTblVArg(param9);
    args[9] = createVTblVArg(param10);
    args[10] = createVTblVArg(param11);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10, Variant param11, Variant param12) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Twelve caller values fill slots 0 to 11, and 18 slots, 12 to 29, are missing. This is the
    // widest overload here. A wider one would keep the same 32-slot array and would leave fewer
    // missing slots before slot 30.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(param8);
    args[8] = createVTblVArg(param9);
    args[9] = createVTblVArg(param10);
    args[10] = createVTblVArg(param11);
    args[11] = createVTblVArg(param12);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    // Slot 30 holds the same 1024 Variant in every overload and must stay directly before the
    // result slot.
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
}
