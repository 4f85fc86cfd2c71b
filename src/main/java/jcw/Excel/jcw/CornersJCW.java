/*
 * Wraps a COM dispatch pointer for a corners object and exposes its application, creator, parent,
 * name and a select call through the inherited invoke with fixed dispatch ids. The static
 * factories work like ControlFormatJCW's: zero pointers and a null IUnknown give null, and
 * convertComPtrToCorners forwards the caller's flag through the constructor parameter named dummy.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Corners;

public class CornersJCW extends IDispatchJCW implements Corners, IDispatch
{
   public static Corners getCornersFromComPtr(int p, boolean pAddRef) throws ComJniException
   {
      if (p == 0 ) {
         return null;
      }
      return new CornersJCW(p, pAddRef);
   }

   public static Corners getCornersFromComPtr(int p)  throws ComJniException
   {
      if (p == 0) {
         return null;
      }
      return new CornersJCW(p);
   }

   public static Corners getCornersFromUnknown(IUnknown pUnk) throws ComJniException
   {
      if (pUnk == null) {
         return null;
      }
      return new CornersJCW(pUnk);
   }

   public static Corners convertComPtrToCorners(int p, boolean pAddRef) throws ComJniException
   {
      if (p == 0) {
         return null;
      }
      // The literal true only selects the three-argument overload; pAddRef is what super receives.
      return new CornersJCW(p, true, pAddRef);
   }

   protected CornersJCW(int p, boolean pAddRef) throws ComJniException
   {
      super(p, pAddRef);
   }
   protected CornersJCW(int p) throws ComJniException
   {
      super(p, IDispatch.IID);
   }
   protected CornersJCW(IUnknown u) throws ComJniException
   {
      super(u, IDispatch.IID);
   }
   protected CornersJCW(int p, boolean pAddRef, boolean dummy) throws ComJniException
   {
      super(p, IDispatch.IID, dummy);
   }

   protected CornersJCW(int p, Guid iid, boolean pAddRef) throws ComJniException
   {
      super(p, iid, pAddRef);
   }



   public Application getApplication() throws ComJniException
   {
      Variant retVal = invoke(148, 1024, 2, new Variant[] { }, null);
      Application _retVal = Application.convertComPtrToApplication(retVal.detachUnknownPtr(), true);
      retVal.release();
      return _retVal;
   }

   public int getCreator() throws ComJniException
   {
      Variant retVal = invoke(149, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.toInt();
      retVal.release();
      return _retVal;
   }

   public IDispatch getParent() throws ComJniException
   {
      Variant retVal = invoke(150, 1024, 2, new Variant[] { }, null);
      IDispatch _retVal = IDispatchJCW.convertComPtrToIDispatch(retVal.detachUnknownPtr(), true);
      retVal.release();
      return _retVal;
   }

   public String getName() throws ComJniException
   {
      // The name is copied out as a string before the result variant is released.
      Variant retVal = invoke(110, 1024, 2, new Variant[] { }, null);
      String _retVal = retVal.getString();
      retVal.release();
      return _retVal;
   }

   public Variant select() throws ComJniException
   {
      // Invoked as a method with no arguments; the result is returned unreleased, so the caller
      // owns it and must release it.
      Variant result = invoke(235, 1024, 1, new Variant[] { }, null);
      return result;
   }

}
