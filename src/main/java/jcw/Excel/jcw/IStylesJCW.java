package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IStyles;
import jcw.Excel.Style;

	/**
	 * JCW wrapper for a COM pointer to an IStyles dual interface pointer.
	 *
	 */
	public class IStylesJCW extends IDispatchJCW implements IStyles, IDispatch {
		/**
		 * Creates an IStyles wrapper for a native interface pointer.
		 *
		 * @param thisPointer The native IStyles interface pointer.
		 * @param owner is true if this JCW pointer is responsible for releasing the native pointer.
		 * @return  IStyles object created, or null for a null pointer
		 */
		public static IStyles getIStylesFromComPtr(int thisPointer, boolean owner) throws ComJniException {		
				// A zero pointer gives null. No interface ID reaches the superclass on this path,
				// unlike the one-argument overload.
				return (thisPointer == 0 ) ? null : new IStylesJCW(thisPointer, owner);
			}
		/**
		 * Creates an IStyles wrapper for a native interface pointer, querying for the IStyles interface ID.
		 *
		 * @param thisPointer The native interface pointer.
		 * @return  IStyles object created, or null for a null pointer
		 */
		public static IStyles getIStylesFromComPtr(int thisPointer) throws ComJniException {		
				return (thisPointer == 0 ) ? null : new IStylesJCW(thisPointer);
			}

		/**
		 * Wraps an IUnknown JCW object as an IStyles, querying for the IStyles interface ID.
		 *
		 * @param unk the IUnknown JCW object to wrap. 
		 * @return the IStylesJCW object, or null for a null argument.
		 */
		public static IStyles getIStylesFromUnknown(IUnknown unk) throws ComJniException {		
				return (unk == null) ? null : new IStylesJCW(unk);
			}

		/**
		 * Creates an IStyles wrapper for a native interface pointer.
		 *
		 * @param thisPointer The native interface pointer.
		 * @param owner passed to the superclass together with the IStyles interface ID.
		 * @return  IStyles object created, or null for a null pointer
		 */
		public static IStyles convertComPtrToIStyles(int thisPointer, boolean owner) throws ComJniException {		
				// The literal true only selects the three-argument constructor. The caller's owner
				// value travels as its dummy parameter.
				return (thisPointer == 0 ) ? null : new IStylesJCW(thisPointer, true, owner);
			}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStylesJCW(int thisPointer, boolean owner) throws ComJniException {
			super(thisPointer, owner);
		}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStylesJCW(int thisPointer) throws ComJniException {
			super(thisPointer, IStyles.IID);
		}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStylesJCW(int thisPointer, Guid iid) throws ComJniException {
			super(thisPointer, iid);
		}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStylesJCW(IUnknown unk) throws ComJniException {
			super(unk, IStyles.IID);
		}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStylesJCW(IUnknown unk, Guid iid) throws ComJniException {
			super(unk, iid);
		}
		/**
		 * Internal constructor for creating JCW wrapper objects.
		 *
		 * @param thisPointer the pointer this object is wrapping.
		 * @param owner not used; distinguishes this constructor from the others.
		 * @param dummy passed to the superclass together with the IStyles interface ID.
		 */
		protected IStylesJCW(int thisPointer, boolean owner, boolean dummy) throws ComJniException {
			super(thisPointer, IStyles.IID, dummy);
		}

		/**
		 * protected constructor for use in generating JCW objects. Java clients should use the static
		 * functions to generate JCW objects.
		 */
		protected IStylesJCW(int thisPointer, Guid iid, boolean owner) throws ComJniException {
			super(thisPointer, iid, owner);
		}


	// Custom IStyles Interface JCW wrapper.

	/**
	 *	the Application object
	 */
	@Override
	public Application getApplication()  throws ComJniException {
		// Offsets start at 28, slot 7, directly after the seven IUnknown and IDispatch methods,
		// and advance 4 bytes per slot.
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant((Application) null,true);
		vtblCall(28, lVar, IStyles.IID);
		Application retVal = Application.getApplicationFromComPtr(lVar[0].detachUnknownPtr(), false);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	an integer indicating the application in which this collection was created
	 */
	@Override
	public int getCreator()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(0,(short) 3,true);
		vtblCall(32, lVar, IStyles.IID);
		int retVal = lVar[0].toInt();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a reference to the parent of the object
	 */
	@Override
	public IDispatch getParent()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant((IDispatch)null,true);
		vtblCall(36, lVar, IStyles.IID);
		IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(lVar[0].detachUnknownPtr(), false);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	adds a style and returns the new Style object
	 */
	@Override
	public Style add(String name)  throws ComJniException {
		// Both add overloads call slot 40 with the same three-slot layout. Here the basedOn
		// position holds Variant.createNoParam(), so the native call receives a no-parameter
		// marker instead of a value.
		Variant[] lVar = new Variant[3];
			lVar[0] = new Variant(name,(short) 8,false);
			lVar[1] = createVTblVArg(Variant.createNoParam());
			lVar[2] = new Variant((Style)null,true);
		vtblCall(40, lVar, IStyles.IID);
		// The new Style is read from index 2, the only output slot, and is detached before the
		// release loop.
		Style retVal = StyleJCW.getStyleFromComPtr(lVar[2].detachUnknownPtr(), false);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	adds a style and returns the new Style object
	 */
	@Override
	public Style add(String name , Variant basedOn)  throws ComJniException {
		Variant[] lVar = new Variant[3];
			lVar[0] = new Variant(name,(short) 8,false);
			lVar[1] = createVTblVArg(basedOn);
			lVar[2] = new Variant((Style)null,true);
		// add has a single native slot, which is why getCount follows directly at 44.
		vtblCall(40, lVar, IStyles.IID);
		Style retVal = StyleJCW.getStyleFromComPtr(lVar[2].detachUnknownPtr(), false);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	returns the number of objects in the collection
	 */
	@Override
	public int getCount()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant(0,(short) 3,true);
		vtblCall(44, lVar, IStyles.IID);
		int retVal = lVar[0].getInt();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	a Style object specified by an index or name
	 */
	@Override
	public Style getItem(Variant index)  throws ComJniException {
		// The index goes through createVTblVArg, so either a number or a name in a Variant fits. A
		// fixed 1024 input sits between it and the output at index 2.
		Variant[] lVar = new Variant[3];
			lVar[0] = createVTblVArg(index);
			lVar[1] = new Variant(1024);
			lVar[2] = new Variant((Style)null,true);
		vtblCall(48, lVar, IStyles.IID);
		Style retVal = StyleJCW.getStyleFromComPtr(lVar[2].detachUnknownPtr(), false);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	merge styles
	 */
	@Override
	public Variant merge(Variant style)  throws ComJniException {
		Variant retVal = new Variant();
		Variant[] lVar = new Variant[2];
			lVar[0] = createVTblVArg(style);
			// retVal only seeds the output slot at index 1. The returned Variant is the one read
			// back after the call.
			lVar[1] = new Variant(retVal,true);
		vtblCall(52, lVar, IStyles.IID);
		retVal = lVar[1].getVariant();
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	the enumerator for the Styles collection
	 */
	@Override
	public IUnknown get_NewEnum()  throws ComJniException {
		Variant[] lVar = new Variant[1];
			lVar[0] = new Variant((IUnknown)null,true);
		vtblCall(56, lVar, IStyles.IID);
		// The enumerator is returned as a plain IUnknown wrapper. Callers query it for whatever
		// enumeration interface they need.
		IUnknown retVal = IUnknownJCW.getIUnknownFromComPtr(lVar[0].detachUnknownPtr(), false);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}
	/**
	 *	the default property: a Style object specified by an index or name
	 */
	@Override
	public Style get_Default(Variant index)  throws ComJniException {
		// get_Default uses exactly the layout of getItem but calls slot 60 instead of 48.
		Variant[] lVar = new Variant[3];
			lVar[0] = createVTblVArg(index);
			lVar[1] = new Variant(1024);
			lVar[2] = new Variant((Style)null,true);
		vtblCall(60, lVar, IStyles.IID);
		Style retVal = StyleJCW.getStyleFromComPtr(lVar[2].detachUnknownPtr(), false);
		for (int i=0; i<lVar.length; i++) {
			lVar[i].release();
			}
		return retVal;
	}

}
