/*
 * Wraps a COM dispatch pointer as ISoundNote so Java code can call its members by number through
 * vtblCall. The static factories turn a raw pointer or an IUnknown into a wrapper, returning null
 * for a zero pointer or a null interface. The protected constructors pass the pointer and
 * interface id on to IDispatchJCW. Each member builds a Variant array whose entries flagged true
 * receive the result, calls vtblCall with 28 plus a multiple of 4, copies the result out of the
 * array, and then releases every entry. The class has no fields of its own.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ISoundNote;

public class ISoundNoteJCW extends IDispatchJCW implements ISoundNote, IDispatch
{

		/**
		 * The owned flag is passed on as the constructor's second argument, which is the bQI
		 * parameter handed to IDispatchJCW; a zero pointer gives null and no wrapper is built.
		 */
		public static ISoundNote getISoundNoteFromComPtr(int ptr, boolean owned) throws ComJniException
		{
			return ptr==0 ? null : new ISoundNoteJCW(ptr, owned);
		}
		public static ISoundNote getISoundNoteFromComPtr(int ptr) throws ComJniException
		{
			return ptr==0 ? null : new ISoundNoteJCW(ptr);
		}
		public static ISoundNote getISoundNoteFromUnknown(IUnknown oInterface) throws ComJniException
		{
			return oInterface==null ? null : new ISoundNoteJCW(oInterface);
		}
		/**
		 * Always passes bQI as true, and forwards prevent_aaddref unchanged as
		 * bIncrementPtrIfNotQI.
		 */
		public static ISoundNote convertComPtrToISoundNote(int ptr, boolean prevent_aaddref) throws ComJniException
		{
			return ptr==0 ? null : new ISoundNoteJCW(ptr,true,prevent_aaddref);
		}
		
		protected ISoundNoteJCW(int ptr, boolean bQI) throws ComJniException {super(ptr,bQI);}
		// default implementation: query for the correct interface
		protected ISoundNoteJCW(int ptr) throws ComJniException {super(ptr,ISoundNote.IID);}
		protected ISoundNoteJCW(int ptr, Guid iid) throws ComJniException {super(ptr,iid);}
		protected ISoundNoteJCW(IUnknown oInterface)  throws ComJniException {super(oInterface,ISoundNote.IID);}
		protected ISoundNoteJCW(IUnknown oInterface, Guid iid) throws ComJniException {super(oInterface,iid);}
		// this constructor is used by the convertComPtr()......
		protected ISoundNoteJCW(int ptr, boolean bQI, boolean bIncrementPtrIfNotQI) throws ComJniException {super(ptr,ISoundNote.IID,bIncrementPtrIfNotQI);}
		protected ISoundNoteJCW(int ptr, Guid iid, boolean bIncrementPtrIfNotQI) throws ComJniException {super(ptr,iid,bIncrementPtrIfNotQI);}



	public Application	getApplication() throws ComJniException
	{
		Application r = null;
		
		Variant[] ret;
		// The single entry is flagged true because it is the slot the result is read from after
		// the call; r is still null here, so the entry starts empty.
		ret = new Variant[]{new Variant(r,true)};

		// Each member of this class uses its own number, 28 plus a multiple of 4 in declaration
		// order (getApplication 28+0 up to record 28+24); changing it would invoke a different
		// member.
		vtblCall(28+0, ret, ISoundNote.IID);

		// The pointer is detached from the Variant before the release loop below runs, and false
		// is passed as the Application factory's second argument.
		r = Application.getApplicationFromComPtr(ret[0].detachUnknownPtr(),false);

		// Every entry is released, whether or not it carried the result; the loop comes after the
		// result has been copied out, so nothing is read from a released Variant.
		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public int				getCreator() throws ComJniException
	{
		int r;
		Variant[] ret;
		// The initial 0 typed VT_I4 only sets up the out slot; the returned value is whatever
		// toInt reads back after the call.
		ret = new Variant[]{new Variant(0,Variant.VT_I4,true)};

		vtblCall(28+4, ret, ISoundNote.IID);

		r = ret[0].toInt();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public IDispatch			getParent() throws ComJniException
	{
		IDispatch r = null;
		
		Variant[] ret;
		ret = new Variant[]{new Variant(r,true)};

		vtblCall(28+8, ret, ISoundNote.IID);

		// The parent comes back wrapped as a generic IDispatch, not as a specific interface type.
		r = IDispatchJCW.getIDispatchFromComPtr(ret[0].detachUnknownPtr(),false);

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public Variant			delete() throws ComJniException
	{
		Variant r = new Variant();
		
		Variant[] ret;
		ret = new Variant[]{new Variant(r,true)};

		vtblCall(28+12, ret, ISoundNote.IID);

		// r is replaced by the Variant taken from the array entry, so the empty Variant created
		// above is never returned.
		r = ret[0].getVariant();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}


	public Variant 			import_(String p) throws ComJniException
	{
		Variant r = new Variant();
		
		Variant[] ret;
		// The string argument comes first and is flagged false as an input; the result entry is
		// second, so the result is read from index 1.
		ret = new Variant[]{new Variant(p,Variant.VT_BSTR,false),new Variant(r,true)};
		
		vtblCall(28+16, ret, ISoundNote.IID);

		r = ret[1].getVariant();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public Variant 	play() throws ComJniException
	{
		Variant r = new Variant();
		
		Variant[] ret;
		ret = new Variant[]{new Variant(r,true)};
		
		vtblCall(28+20, ret, ISoundNote.IID);

		r = ret[0].getVariant();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public Variant 	record() throws ComJniException
	{
		Variant r = new Variant();
		
		Variant[] ret;
		ret = new Variant[]{new Variant(r,true)};
		
		// record differs from play only in the number passed here, 28+24 against 28+20, with the
		// same empty argument list and Variant result.
		vtblCall(28+24, ret, ISoundNote.IID);

		r = ret[0].getVariant();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	
}
