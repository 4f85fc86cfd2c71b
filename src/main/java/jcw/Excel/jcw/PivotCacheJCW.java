/*
 * Wraps a COM dispatch object for an Excel pivot cache so Java code can read and change its
 * properties and call its methods through late-bound IDispatch calls. Every member funnels into
 * the inherited invoke with a fixed dispatch id, a call kind (1 method, 2 property get, 4 property
 * put, 8 property put by reference) and an argument array laid out last-to-first. The static
 * factories turn a zero pointer or a null unknown into null; otherwise they pick a constructor
 * that decides the interface id and the finalize flag. Each method releases the variants it
 * creates itself, while variants passed in by callers or handed back to them remain theirs to
 * release.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

/**
 * Declares no fields of its own; every call goes through the native pointer held by IDispatchJCW,
 * so a wrapper is usable only while that COM object is alive.
 */
public class PivotCacheJCW extends IDispatchJCW implements com.inzoom.comjni.IDispatch, jcw.Excel.PivotCache {

   /**
    * Returns null rather than a wrapper for a zero pointer, so callers must null-check; a nonzero
    * pointer and the flag go straight to the two-argument superclass constructor.
    */
   public static jcw.Excel.PivotCache getPivotCacheFromComPtr(int pIUnknown, boolean fReleaseOnFinalize) throws com.inzoom.comjni.ComJniException {
      return pIUnknown == 0 ? null : new PivotCacheJCW(pIUnknown, fReleaseOnFinalize);
   }

   /**
    * Zero also yields null here; a nonzero pointer is wrapped through the constructor that
    * requests the IDispatch interface id.
    */
   public static jcw.Excel.PivotCache getPivotCacheFromComPtr(int pIUnknown) throws com.inzoom.comjni.ComJniException {
      return pIUnknown == 0 ? null : new PivotCacheJCW(pIUnknown);
   }

   /**
    * Builds on an existing IUnknown wrapper and requests IDispatch through it; a null argument
    * gives null instead of an exception.
    */
   public static jcw.Excel.PivotCache getPivotCacheFromUnknown(com.inzoom.comjni.IUnknown unknown) throws ComJniException {
      return unknown == null ? null : new PivotCacheJCW(unknown);
   }

   /**
    * The methods of both wrapper classes use this after pulling a pointer out of a result variant;
    * zero maps to null, and otherwise the pointer is wrapped with the IDispatch interface id and
    * fAddRef is passed on as the last flag.
    */
   public static jcw.Excel.PivotCache convertComPtrToPivotCache(int pIUnknown, boolean fAddRef) throws com.inzoom.comjni.ComJniException {
      return pIUnknown == 0 ? null : new PivotCacheJCW(pIUnknown, true, fAddRef);
   }

   /**
    * Passes no interface id, leaving that choice to the two-argument superclass form.
    */
   protected PivotCacheJCW(int pIUnknown, boolean fReleaseOnFinalize) throws com.inzoom.comjni.ComJniException {
      super(pIUnknown, fReleaseOnFinalize);
   }

   protected PivotCacheJCW(int pIUnknown) throws com.inzoom.comjni.ComJniException {
      super(pIUnknown, com.inzoom.comjni.IDispatch.IID);
   }

   protected PivotCacheJCW(com.inzoom.comjni.IUnknown unknown) throws ComJniException {
      super(unknown, com.inzoom.comjni.IDispatch.IID);
   }

   /**
    * The superclass receives the IDispatch interface id together with fReleaseOnFinalize.
    */
   protected PivotCacheJCW(int pIUnknown, boolean fRef, boolean fReleaseOnFinalize) throws com.inzoom.comjni.ComJniException {
      super(pIUnknown, com.inzoom.comjni.IDispatch.IID, fReleaseOnFinalize);
   }

   /**
    * Lets a caller or subclass name any interface id instead of IDispatch.
    */
   protected PivotCacheJCW(int pIUnknown, com.inzoom.util.Guid iid, boolean fReleaseOnFinalize) throws com.inzoom.comjni.ComJniException {
      super(pIUnknown, iid, fReleaseOnFinalize);
   }

 

   /**
    * The interface pointer is taken out of the result with detachUnknownPtr before the variant is
    * released, and the Application wrapper is built from that pointer with the flag set to true.
    */
   public jcw.Excel.Application getApplication() throws ComJniException {
            // Arguments are dispatch id 148, 1024 passed as-is, kind 2 for a property get, an
            // empty argument array and no named-argument ids.
            Variant result = this.invoke(148, 1024, 2, new Variant[]{ }, null );
      jcw.Excel.Application pObject = jcw.Excel.Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   /**
    * Converts the result with toInt, then releases the variant before returning the copied value.
    */
   public int getCreator() throws ComJniException {
            Variant result = this.invoke(149, 1024, 2, new Variant[]{ }, null );
      int pInt = result.toInt();
                result.release();
      return pInt;
         }
   /**
    * Returns a generic IDispatch wrapper rather than a typed one; the pointer is detached from the
    * result the same way getApplication does it.
    */
   public com.inzoom.comjni.IDispatch getParent() throws ComJniException {
            Variant result = this.invoke(150, 1024, 2, new Variant[]{ }, null );
      com.inzoom.comjni.IDispatch pObject = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   /**
    * Each boolean getter has the same shape: property get, read with getBoolean, release the
    * result, return the copied value.
    */
   public boolean getBackgroundQuery() throws ComJniException {
            Variant result = this.invoke(1427, 1024, 2, new Variant[]{ }, null );
      boolean pBool = result.getBoolean();
                result.release();
      return pBool;
         }
   /**
    * A property put passes the value as one positional argument whose named id -3 marks it as the
    * put value, as IDispatch requires for kind 4 calls; the temporary variant is released
    * afterwards, and the result, which may be null for a put, is released only if present.
    */
   public void setBackgroundQuery(boolean pBool) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pBool, false) };
      Variant result = this.invoke(1427, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * Hands back the raw result variant without releasing it, so the caller owns it, must release
    * it, and must check which type it holds.
    */
   public com.inzoom.comjni.Variant getConnection() throws ComJniException {
   return this.invoke(1432, 1024, 2, new Variant[]{ }, null );
   }
   /**
    * The caller's variant is passed straight through and is not released here, so it stays owned
    * by the caller after the put.
    */
   public void setConnection(com.inzoom.comjni.Variant pVariant) throws ComJniException {
      Variant result = this.invoke(1432, 1024, 4, new Variant[]{ pVariant }, new int[]{ -3 } );
      if (result != null) result.release();
   }
   /**
    * Same get pattern as the other boolean properties, under dispatch id 1477.
    */
   public boolean getEnableRefresh() throws ComJniException {
            Variant result = this.invoke(1477, 1024, 2, new Variant[]{ }, null );
      boolean pBool = result.getBoolean();
                result.release();
      return pBool;
         }
   /**
    * Writes through the same dispatch id the getter reads, with -3 marking the put value.
    */
   public void setEnableRefresh(boolean pBool) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pBool, false) };
      Variant result = this.invoke(1477, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * Reads the result with getInt rather than toInt.
    */
   public int getIndex() throws ComJniException {
            Variant result = this.invoke(486, 1024, 2, new Variant[]{ }, null );
      int pInt = result.getInt();
                result.release();
      return pInt;
         }
   /**
    * Follows the getInt pattern under dispatch id 372; the value is returned as Excel reports it,
    * with no unit conversion.
    */
   public int getMemoryUsed() throws ComJniException {
            Variant result = this.invoke(372, 1024, 2, new Variant[]{ }, null );
      int pInt = result.getInt();
                result.release();
      return pInt;
         }
   public boolean getOptimizeCache() throws ComJniException {
            Variant result = this.invoke(1428, 1024, 2, new Variant[]{ }, null );
      boolean pBool = result.getBoolean();
                result.release();
      return pBool;
         }
   /**
    * Boolean put under dispatch id 1428, the same id getOptimizeCache reads.
    */
   public void setOptimizeCache(boolean pBool) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pBool, false) };
      Variant result = this.invoke(1428, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * The count is read with getInt and the variant released before returning.
    */
   public int getRecordCount() throws ComJniException {
            Variant result = this.invoke(1478, 1024, 2, new Variant[]{ }, null );
      int pInt = result.getInt();
                result.release();
      return pInt;
         }
   /**
    * Invoked as a method (kind 1) with no arguments and no named ids; a result, if any, is
    * released and discarded.
    */
   public void refresh() throws ComJniException {
            Variant result = this.invoke(1417, 1024, 1, new Variant[]{ }, null );
      if (result != null) result.release();
         }
   /**
    * Reads the result as a raw double with getDouble; no conversion to a Java date or time type is
    * made here.
    */
   public double getRefreshDate() throws ComJniException {
            Variant result = this.invoke(696, 1024, 2, new Variant[]{ }, null );
      double pDouble = result.getDouble();
                result.release();
      return pDouble;
         }
   /**
    * The text is copied out with getString before the variant is released, so the returned String
    * does not depend on the variant.
    */
   public String getRefreshName() throws ComJniException {
            Variant result = this.invoke(697, 1024, 2, new Variant[]{ }, null );
      String pString = result.getString();
                result.release();
      return pString;
         }
   public boolean getRefreshOnFileOpen() throws ComJniException {
            Variant result = this.invoke(1479, 1024, 2, new Variant[]{ }, null );
      boolean pBool = result.getBoolean();
                result.release();
      return pBool;
         }
   /**
    * Boolean put under dispatch id 1479; the variant created here is released once the call
    * returns.
    */
   public void setRefreshOnFileOpen(boolean pBool) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pBool, false) };
      Variant result = this.invoke(1479, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * Like getConnection, returns the unreleased result variant, which the caller must release.
    */
   public com.inzoom.comjni.Variant getSql() throws ComJniException {
   return this.invoke(1480, 1024, 2, new Variant[]{ }, null );
   }
   /**
    * The caller's variant goes out unchanged and is not released here.
    */
   public void setSql(com.inzoom.comjni.Variant pVariant) throws ComJniException {
      Variant result = this.invoke(1480, 1024, 4, new Variant[]{ pVariant }, new int[]{ -3 } );
      if (result != null) result.release();
   }
   public boolean getSavePassword() throws ComJniException {
            Variant result = this.invoke(1481, 1024, 2, new Variant[]{ }, null );
      boolean pBool = result.getBoolean();
                result.release();
      return pBool;
         }
   /**
    * Same boolean put pattern, under dispatch id 1481.
    */
   public void setSavePassword(boolean pBool) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pBool, false) };
      Variant result = this.invoke(1481, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * The returned variant is the caller's to inspect and release.
    */
   public com.inzoom.comjni.Variant getSourceData() throws ComJniException {
   return this.invoke(686, 1024, 2, new Variant[]{ }, null );
   }
   /**
    * Dispatch id 686 serves both this put and getSourceData.
    */
   public void setSourceData(com.inzoom.comjni.Variant pVariant) throws ComJniException {
      Variant result = this.invoke(686, 1024, 4, new Variant[]{ pVariant }, new int[]{ -3 } );
      if (result != null) result.release();
   }
   public com.inzoom.comjni.Variant getCommandText() throws ComJniException {
   return this.invoke(1829, 1024, 2, new Variant[]{ }, null );
   }
   /**
    * Passes the caller's variant as the put value without taking ownership of it.
    */
   public void setCommandText(com.inzoom.comjni.Variant pVariant) throws ComJniException {
      Variant result = this.invoke(1829, 1024, 4, new Variant[]{ pVariant }, new int[]{ -3 } );
      if (result != null) result.release();
   }
   /**
    * Converted with toInt, like getCreator, rather than getInt.
    */
   public int getCommandType() throws ComJniException {
            Variant result = this.invoke(1830, 1024, 2, new Variant[]{ }, null );
      int pInt = result.toInt();
                result.release();
      return pInt;
         }
   /**
    * The int is wrapped as variant type 3, a 32-bit integer, before the put; -3 again marks it as
    * the new value.
    */
   public void setCommandType(int pInt) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pInt, (short) 3, false) };
      Variant result = this.invoke(1830, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * Read-only: no setter uses dispatch id 1831.
    */
   public int getQueryType() throws ComJniException {
            Variant result = this.invoke(1831, 1024, 2, new Variant[]{ }, null );
      int pInt = result.toInt();
                result.release();
      return pInt;
         }
   public boolean getMaintainConnection() throws ComJniException {
            Variant result = this.invoke(1832, 1024, 2, new Variant[]{ }, null );
      boolean pBool = result.getBoolean();
                result.release();
      return pBool;
         }
   /**
    * Boolean put under dispatch id 1832, matching getMaintainConnection.
    */
   public void setMaintainConnection(boolean pBool) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pBool, false) };
      Variant result = this.invoke(1832, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * Read with getInt, unlike getCommandType's toInt.
    */
   public int getRefreshPeriod() throws ComJniException {
            Variant result = this.invoke(1833, 1024, 2, new Variant[]{ }, null );
      int pInt = result.getInt();
                result.release();
      return pInt;
         }
   /**
    * Sends the int as a type 3 variant under the same dispatch id getRefreshPeriod reads.
    */
   public void setRefreshPeriod(int pInt) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pInt, (short) 3, false) };
      Variant result = this.invoke(1833, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * Wraps whatever object comes back as a generic IDispatch.
    */
   public com.inzoom.comjni.IDispatch getRecordset() throws ComJniException {
            Variant result = this.invoke(1165, 1024, 2, new Variant[]{ }, null );
      com.inzoom.comjni.IDispatch pObject = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   /**
    * Kind 8 is a by-reference property put, so the object reference itself is assigned rather than
    * a value taken from it; the variant built around pObject is released after the call, and that
    * release is of the wrapper variant made here.
    */
   public void setRefRecordset(com.inzoom.comjni.IDispatch pObject) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pObject, false) };
      Variant result = this.invoke(1165, 1024, 8, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * Plain method call with no arguments; any result is released.
    */
   public void resetTimer() throws ComJniException {
            Variant result = this.invoke(1834, 1024, 1, new Variant[]{ }, null );
      if (result != null) result.release();
         }
   public com.inzoom.comjni.Variant getLocalConnection() throws ComJniException {
   return this.invoke(1835, 1024, 2, new Variant[]{ }, null );
   }
   /**
    * Dispatch id 1835 serves both this put and getLocalConnection.
    */
   public void setLocalConnection(com.inzoom.comjni.Variant pVariant) throws ComJniException {
      Variant result = this.invoke(1835, 1024, 4, new Variant[]{ pVariant }, new int[]{ -3 } );
      if (result != null) result.release();
   }
   /**
    * IDispatch takes positional arguments last-to-first, so arg0 sits at the end and the three
    * omitted optional arguments are filled at the front with the no-param placeholder, giving
    * {none, none, none, arg0}.
    */
   public jcw.Excel.PivotTable createPivotTable(com.inzoom.comjni.Variant arg0) throws ComJniException {
            Variant varNoParam = Variant.createNoParam();
      Variant[] params = new Variant[] { varNoParam, varNoParam, varNoParam, arg0 };
      Variant result = this.invoke(1836, 1024, 1, params, null );
      // These releases cover only the placeholder slots; arg0 belongs to the caller and is left
      // alone.
      params[0].release();
      params[1].release();
      params[2].release();
      // The new pivot table's pointer is detached from the result and wrapped before the result
      // variant is released.
      jcw.Excel.PivotTable pObject = jcw.Excel.jcw.PivotTableJCW.convertComPtrToPivotTable(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   /**
    * With two arguments the array is {none, none, arg1, arg0}, so arg1 is the second argument in
    * dispatch order.
    */
   public jcw.Excel.PivotTable createPivotTable(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1) throws ComJniException {
            Variant varNoParam = Variant.createNoParam();
      Variant[] params = new Variant[] { varNoParam, varNoParam, arg1, arg0 };
      Variant result = this.invoke(1836, 1024, 1, params, null );
      params[0].release();
      params[1].release();
      jcw.Excel.PivotTable pObject = jcw.Excel.jcw.PivotTableJCW.convertComPtrToPivotTable(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   /**
    * With three arguments the array is {none, arg2, arg1, arg0}, leaving one placeholder to
    * release.
    */
   public jcw.Excel.PivotTable createPivotTable(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2) throws ComJniException {
            Variant varNoParam = Variant.createNoParam();
      Variant[] params = new Variant[] { varNoParam, arg2, arg1, arg0 };
      Variant result = this.invoke(1836, 1024, 1, params, null );
      params[0].release();
      jcw.Excel.PivotTable pObject = jcw.Excel.jcw.PivotTableJCW.convertComPtrToPivotTable(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   /**
    * All four arguments are supplied and reversed into {arg3, arg2, arg1, arg0}; nothing is
    * created here, so only the result is released.
    */
   public jcw.Excel.PivotTable createPivotTable(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3) throws ComJniException {
            Variant result = this.invoke(1836, 1024, 1, new Variant[]{ arg3, arg2, arg1, arg0 }, null );
      jcw.Excel.PivotTable pObject = jcw.Excel.jcw.PivotTableJCW.convertComPtrToPivotTable(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   public boolean getUseLocalConnection() throws ComJniException {
            Variant result = this.invoke(1837, 1024, 2, new Variant[]{ }, null );
      boolean pBool = result.getBoolean();
                result.release();
      return pBool;
         }
   /**
    * Boolean put under dispatch id 1837.
    */
   public void setUseLocalConnection(boolean pBool) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pBool, false) };
      Variant result = this.invoke(1837, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * The connection object comes back as a generic IDispatch wrapper.
    */
   public com.inzoom.comjni.IDispatch getADOConnection() throws ComJniException {
            Variant result = this.invoke(2074, 1024, 2, new Variant[]{ }, null );
      com.inzoom.comjni.IDispatch pObject = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   public boolean getIsConnected() throws ComJniException {
            Variant result = this.invoke(2075, 1024, 2, new Variant[]{ }, null );
      boolean pBool = result.getBoolean();
                result.release();
      return pBool;
         }
   /**
    * Method call with no arguments; its result, if any, is released.
    */
   public void makeConnection() throws ComJniException {
            Variant result = this.invoke(2076, 1024, 1, new Variant[]{ }, null );
      if (result != null) result.release();
         }
   public boolean getOLAP() throws ComJniException {
            Variant result = this.invoke(2077, 1024, 2, new Variant[]{ }, null );
      boolean pBool = result.getBoolean();
                result.release();
      return pBool;
         }
   /**
    * Read-only int property converted with toInt.
    */
   public int getSourceType() throws ComJniException {
            Variant result = this.invoke(685, 1024, 2, new Variant[]{ }, null );
      int pInt = result.toInt();
                result.release();
      return pInt;
         }
   public int getMissingItemsLimit() throws ComJniException {
            Variant result = this.invoke(2078, 1024, 2, new Variant[]{ }, null );
      int pInt = result.toInt();
                result.release();
      return pInt;
         }
   /**
    * Sends the limit as a type 3 variant with the -3 named id.
    */
   public void setMissingItemsLimit(int pInt) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pInt, (short) 3, false) };
      Variant result = this.invoke(2078, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   public String getSourceConnectionFile() throws ComJniException {
            Variant result = this.invoke(2079, 1024, 2, new Variant[]{ }, null );
      String pString = result.getString();
                result.release();
      return pString;
         }
   /**
    * The string is wrapped as variant type 8, a BSTR, for the put and released afterwards.
    */
   public void setSourceConnectionFile(String pString) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pString, (short) 8, false) };
      Variant result = this.invoke(2079, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * Read-only: no setter uses dispatch id 2080.
    */
   public String getSourceDataFile() throws ComJniException {
            Variant result = this.invoke(2080, 1024, 2, new Variant[]{ }, null );
      String pString = result.getString();
                result.release();
      return pString;
         }
   public int getRobustConnect() throws ComJniException {
            Variant result = this.invoke(2081, 1024, 2, new Variant[]{ }, null );
      int pInt = result.toInt();
                result.release();
      return pInt;
         }
   /**
    * Same int put pattern, under dispatch id 2081.
    */
   public void setRobustConnect(int pInt) throws ComJniException {
      Variant[] params = new Variant[] { new Variant(pInt, (short) 3, false) };
      Variant result = this.invoke(2081, 1024, 4, params, new int[]{ -3 } );
      params[0].release();
      if (result != null) result.release();
   }
   /**
    * The file name is wrapped as type 8 and placed last, with two no-param placeholders in front
    * for the omitted optional arguments, giving {none, none, name}.
    */
   public void saveAsODC(String arg0) throws ComJniException {
            Variant varNoParam = Variant.createNoParam();
      Variant[] params = new Variant[] { varNoParam, varNoParam, new Variant(arg0, (short) 8, false) };
      Variant result = this.invoke(2082, 1024, 1, params, null );
      params[0].release();
      params[1].release();
      params[2].release();
      if (result != null) result.release();
         }
   /**
    * The array is {none, arg1, name}; the placeholder and the string variant built here are
    * released, and arg1 stays the caller's.
    */
   public void saveAsODC(String arg0, com.inzoom.comjni.Variant arg1) throws ComJniException {
            Variant varNoParam = Variant.createNoParam();
      Variant[] params = new Variant[] { varNoParam, arg1, new Variant(arg0, (short) 8, false) };
      Variant result = this.invoke(2082, 1024, 1, params, null );
      params[0].release();
      params[2].release();
      if (result != null) result.release();
         }
   /**
    * The array is {arg2, arg1, name}; only the string variant created here is released.
    */
   public void saveAsODC(String arg0, com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2) throws ComJniException {
            Variant[] params = new Variant[] { arg2, arg1, new Variant(arg0, (short) 8, false) };
      Variant result = this.invoke(2082, 1024, 1, params, null );
      params[2].release();
      if (result != null) result.release();
         }
}
