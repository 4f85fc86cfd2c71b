/*
 * Wraps a COM collection of list galleries behind the ListGalleries interface, with each method
 * making one vtblCall on ListGalleries.IID with an array of Variants. The static factories return
 * null for a zero pointer or a null IUnknown and otherwise build a wrapper. getCount and item give
 * indexed access: item sends the index by value and wraps the returned pointer as a ListGallery.
 * get_NewEnum exposes the object's enumerator as a plain IUnknown. Every method reads its result
 * before releasing the Variants it created.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.ListGalleries;
import jcw.Word.ListGallery;

public class ListGalleriesJCW extends IDispatchJCW implements ListGalleries, IDispatch {

	public static ListGalleries getListGalleriesFromComPtr(int ptr, boolean weak) throws ComJniException {
		if (ptr==0)
			return null;
		return new ListGalleriesJCW(ptr, weak);
	}

	public static ListGalleries getListGalleriesFromComPtr(int ptr) throws ComJniException {
		if (ptr==0)
			return null;
		return new ListGalleriesJCW(ptr);
	}

	public static ListGalleries getListGalleriesFromUnknown(com.inzoom.comjni.IUnknown unk) throws ComJniException {
		if (unk==null)
			return null;
		return new ListGalleriesJCW(unk);
	}

	/**
	 * Passes true as weak and release as the third flag, which the constructor forwards to the
	 * base class as noaddref.
	 */
	public static ListGalleries convertComPtrToListGalleries(int ptr, boolean release) throws ComJniException {
		if (ptr==0)
			return null;
		return new ListGalleriesJCW(ptr, true, release);
	}

	protected ListGalleriesJCW(int ptr, boolean weak) throws ComJniException {
		super(ptr, weak);
	}

	protected ListGalleriesJCW(int ptr) throws ComJniException {
		super(ptr, ListGalleries.IID);
	}

	protected ListGalleriesJCW(int ptr, Guid riid) throws ComJniException {
		super(ptr, riid);
	}

	protected ListGalleriesJCW(IUnknown unk) throws ComJniException {
		super(unk, ListGalleries.IID);
	}

	protected ListGalleriesJCW(IUnknown unk, Guid riid) throws ComJniException {
		super(unk, riid);
	}

	/**
	 * Only ptr, ListGalleries.IID and noaddref reach the base constructor; weak is not forwarded.
	 */
	protected ListGalleriesJCW(int ptr, boolean weak, boolean noaddref) throws ComJniException {
		super(ptr, ListGalleries.IID, noaddref);
	}

	protected ListGalleriesJCW(int ptr, Guid riid, boolean noaddref) throws ComJniException {
		super(ptr, riid, noaddref);
	}

	/**
	 * The enumerator comes back only as IUnknown, wrapped through IUnknownJCW after its pointer is
	 * detached from the Variant.
	 */
	public IUnknown get_NewEnum() throws ComJniException {
		IUnknown temp=null;
		Variant[] rawargs=new Variant[]{ new Variant(temp,true) };
		vtblCall(28, rawargs, ListGalleries.IID);
		IUnknown retval=(IUnknown)IUnknownJCW.getIUnknownFromComPtr(rawargs[0].detachUnknownPtr(),false);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

	/**
	 * Reads the count from one by-reference int Variant before releasing it.
	 */
	public int getCount() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(0, (short) 3,true)};
		vtblCall(32, rawargs, ListGalleries.IID);
		int retval = rawargs[0].getInt();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
	}

	public Application getApplication() throws ComJniException {
		Application temp=null;
		Variant[] rawargs=new Variant[]{ new Variant(temp,true) };
		vtblCall(36, rawargs, ListGalleries.IID);
		// Builds the wrapper through the Application type's own static factory, as ListFormatJCW
		// does.
		Application retval=(Application)Application.getApplicationFromComPtr(rawargs[0].detachUnknownPtr(),false);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

	public int getCreator() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(0, (short) 3,true)};
		vtblCall(40, rawargs, ListGalleries.IID);
		int retval = rawargs[0].getInt();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
	}

	public IDispatch getParent() throws ComJniException {
		IDispatch temp=null;
		Variant[] rawargs=new Variant[]{ new Variant(temp,true) };
		vtblCall(44, rawargs, ListGalleries.IID);
		IDispatch retval=(IDispatch)IDispatchJCW.getIDispatchFromComPtr(rawargs[0].detachUnknownPtr(),false);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

	/**
	 * The index goes by value in slot 0 and the gallery pointer comes back in slot 1. The index is
	 * passed as given, with no range check here, so the COM call decides which values it accepts.
	 */
	public ListGallery item(int index) throws ComJniException {
		ListGallery temp=null;
		Variant[] rawargs=new Variant[]{new Variant(index, (short) 3,false),new Variant(temp,true)};
		vtblCall(48, rawargs, ListGalleries.IID);
		ListGallery retval=(ListGallery)ListGalleryJCW.getListGalleryFromComPtr(rawargs[1].detachUnknownPtr(),false);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

 

}
