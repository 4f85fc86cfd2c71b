/*
 * Wraps a COM dispatch pointer for a gridlines object and exposes its properties and actions as
 * typed Java calls. Static factories turn a raw pointer or an IUnknown into a wrapper through the
 * protected constructors. Each accessor makes one late-bound call through the inherited invoke
 * with a fixed dispatch id and converts the returned Variant into a Java type.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Gridlines;

/**
 * Each factory returns null for a zero pointer or a null IUnknown instead of wrapping it. Getters
 * pass 2 to invoke, the COM property-get flag, while select and delete pass 1, the method flag.
 * For object results the pointer is detached from the Variant before the Variant is released, so
 * the new Application, Border or parent wrapper keeps the reference. getCreator and getName copy
 * out an int or String before release. select and delete return the Variant itself unreleased, so
 * releasing it is left to the caller.
 */
public class GridlinesJCW extends IDispatchJCW implements Gridlines,IDispatch {    	public static Gridlines getGridlinesFromComPtr(int comPtr, boolean ownPtr) throws ComJniException  {    		if ( comPtr == 0 ) return null;    		return new GridlinesJCW(comPtr, ownPtr);    }    	public static Gridlines getGridlinesFromComPtr(int comPtr) throws ComJniException  {    		if ( comPtr == 0 ) return null;    		return new GridlinesJCW(comPtr);    }    	public static Gridlines getGridlinesFromUnknown(IUnknown unk) throws ComJniException  {    		if ( unk == null ) return null;    		return new GridlinesJCW(unk);    }    	public static Gridlines convertComPtrToGridlines(int comPtr, boolean releaseIt) throws ComJniException  {    		if ( comPtr == 0 ) return null;    		return new GridlinesJCW(comPtr, true, releaseIt);    }    	protected GridlinesJCW(int comPtr, boolean ownPtr) throws ComJniException   {    	super(comPtr, ownPtr);    }    	protected GridlinesJCW(int comPtr) throws ComJniException   {    	super(comPtr, IDispatch.IID);    }    	protected GridlinesJCW(IUnknown unk) throws ComJniException   {    	super(unk, IDispatch.IID);    }    	protected GridlinesJCW(int comPtr, boolean ownPtr, boolean releaseIt) throws ComJniException   {    	super(comPtr, IDispatch.IID, releaseIt);    }    	protected GridlinesJCW(int comPtr, Guid iid, boolean ownPtr) throws ComJniException   {    	super(comPtr, iid, ownPtr);    }        public Application getApplication() throws ComJniException {        int dispid = 148;		Variant res = invoke(dispid,1024,2, new Variant[]{},null);        Application ret = Application.convertComPtrToApplication(res.detachUnknownPtr(),true);        res.release();        return ret;    }        public int getCreator() throws ComJniException {        int dispid = 149;		Variant res = invoke(dispid,1024,2, new Variant[]{},null);        int ret = res.toInt();        res.release();        return ret;    }        public IDispatch getParent() throws ComJniException {        int dispid = 150;		Variant res = invoke(dispid,1024,2, new Variant[]{},null);        IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(res.detachUnknownPtr(),true);        res.release();        return ret;    }        public String getName() throws ComJniException {        int dispid = 110;		Variant res = invoke(dispid,1024,2, new Variant[]{},null);        String ret = res.getString();        res.release();        return ret;    }        public Variant select() throws ComJniException {        int dispid = 235;		Variant res = invoke(dispid,1024,1, new Variant[]{},null);        return res;    }        public Border getBorder() throws ComJniException {        int dispid = 128;		Variant res = invoke(dispid,1024,2, new Variant[]{},null);        Border ret = BorderJCW.convertComPtrToBorder(res.detachUnknownPtr(),true);        res.release();        return ret;    }        public Variant delete() throws ComJniException {        int dispid = 117;		Variant res = invoke(dispid,1024,1, new Variant[]{},null);        return res;    }    }
