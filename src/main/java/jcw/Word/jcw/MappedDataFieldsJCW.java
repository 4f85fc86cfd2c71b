/*
 * Wraps a Word MappedDataFields COM interface pointer so Java code can read the collection's
 * properties and fetch single fields. The static factories turn a raw pointer or an IUnknown into
 * a wrapper, and return null for a zero pointer or a null IUnknown. Each accessor builds a Variant
 * array with an out slot, plus an input Variant for item, and calls vtblCall with a fixed slot
 * number and this interface's IID. It then reads the result out of the slot and releases every
 * Variant before returning. Interface results are wrapped again as Application, IDispatch,
 * IUnknown or MappedDataField objects.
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
import jcw.Word.MappedDataField;
import jcw.Word.MappedDataFields;

/**
 * JCW for MappedDataFields
 */
public class MappedDataFieldsJCW extends IDispatchJCW  implements jcw.Word.MappedDataFields   , IDispatch {
    /**
     * constructor
     */
    protected MappedDataFieldsJCW(int comAddress,boolean ref) throws ComJniException {
        super(comAddress,ref);
    }
    /**
     * constructor
     */
    protected MappedDataFieldsJCW(int comAddress) throws ComJniException {
        // Binds the pointer to the MappedDataFields IID, so the caller does not need to supply
        // one.
        super(comAddress,jcw.Word.MappedDataFields.IID );    
    }
    /**
     * constructor
     */
    protected MappedDataFieldsJCW(int comAddress, Guid iid) throws ComJniException {
        super(comAddress,iid);    
    }
    /**
     * constructor
     */
    protected MappedDataFieldsJCW(IUnknown iunknown) throws ComJniException {
        super(iunknown,jcw.Word.MappedDataFields.IID );    
    }
    /**
     * constructor
     */
    protected MappedDataFieldsJCW(IUnknown iunknown, Guid iid) throws ComJniException {
        super(iunknown,iid);
    }
    /**
     * constructor
     */
    protected MappedDataFieldsJCW(int comAddress, boolean supportFullIUnknown, boolean ref) throws ComJniException {
        // Whatever the middle flag is, the IID passed on is always MappedDataFields.IID, and only
        // ref is forwarded.
        super(comAddress,jcw.Word.MappedDataFields.IID ,ref);    
    }
    /**
     * constructor
     */
    protected MappedDataFieldsJCW(int comAddress, Guid iid, boolean ref) throws ComJniException {
        super(comAddress,iid,ref);    
    }
    
    
    /**
    * converts indispatch in object
    */    
    public static MappedDataFields      getMappedDataFieldsFromComPtr(int pIDispatch,boolean ref) throws ComJniException
    {
        // A zero pointer gives null rather than a wrapper, so callers must null-check before using
        // the result.
        return (MappedDataFields)(pIDispatch == 0 ? null : new MappedDataFieldsJCW(pIDispatch,ref));
    }
    
    public static MappedDataFields      getMappedDataFieldsFromComPtr(int pIDispatch) throws ComJniException
    {
        return (MappedDataFields)(pIDispatch == 0 ? null : new MappedDataFieldsJCW(pIDispatch));
    }
    
    public static MappedDataFields      getMappedDataFieldsFromUnknown(com.inzoom.comjni.IUnknown iunknown) throws ComJniException
    {
        return (MappedDataFields)(iunknown == null ? null : new MappedDataFieldsJCW(iunknown));
    }
    
    public static MappedDataFields      convertComPtrToMappedDataFields(int ifc,boolean ref) throws ComJniException
    {
        // Goes through the three-argument constructor, so the wrapper is always bound to the
        // MappedDataFields IID with the given ref flag.
        return (MappedDataFields)(ifc == 0 ? null : new MappedDataFieldsJCW(ifc,true,ref));
    }
    

/**
 * Application : Retourne l'objet Application qui représente l'application Microsoft Word. 
 *
 */
public Application getApplication() throws ComJniException
{
	Application retval = null;
	
	
	// The single Variant is the out slot that vtblCall fills with the returned interface pointer.
	Variant[] p= new Variant[]{new Variant(retval, true)};	
	
	vtblCall(28, p,jcw.Word.MappedDataFields.IID);
	// The pointer is taken out of the Variant before the release loop below runs.
	int retvalInt= p[0].detachUnknownPtr();
	Application retvalObject=Application.getApplicationFromComPtr(retvalInt,false);
	// Releases every Variant in the array once its value has been read. The same cleanup order is
	// used in each accessor.
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalObject;
			
}
/**
 * Creator : Retourne un entier 32 bits qui indique l'application dans laquelle l'objet spécifié a été créé. 
 *
 */
public int getCreator() throws ComJniException
{
	int retval = 0;
	
	
	// The slot is typed with the same code that getInt reads back after the call.
	Variant[] p= new Variant[]{new Variant(retval, (short) 3,true)};	
	
	vtblCall(32, p,jcw.Word.MappedDataFields.IID);
	int retvalInt= p[0].getInt();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalInt;
			
}
/**
 * Parent : Retourne l'objet parent de tous les objets spécifiés. 
 *
 */
public IDispatch getParent() throws ComJniException
{
	IDispatch retval = null;
	
	
	Variant[] p= new Variant[]{new Variant(retval, true)};	
	
	vtblCall(36, p,jcw.Word.MappedDataFields.IID);
	int retvalInt= p[0].detachUnknownPtr();
	IDispatch retvalObject=IDispatchJCW.getIDispatchFromComPtr(retvalInt,false);
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalObject;
			
}
/**
 * Count : Retourne le nombre de documents de source de données mappés dans la collection représentée par l'objet MappedDataFields. 
 *
 */
public int getCount() throws ComJniException
{
	int retval = 0;
	
	
	// The result comes back as an int in the same slot, and the method returns it without changing
	// it.
	Variant[] p= new Variant[]{new Variant(retval, (short) 3,true)};	
	
	vtblCall(40, p,jcw.Word.MappedDataFields.IID);
	int retvalInt= p[0].getInt();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalInt;
			
}
/**
 * _NewEnum : Retourne une interface à un objet Enumeration. Utilisez cette propriété pour utiliser les objets IEnumVARIANT. 
 *
 */
public IUnknown      get_NewEnum() throws ComJniException
{
	IUnknown retval = null;
	
	
	Variant[] p= new Variant[]{new Variant(retval, true)};	
	
	vtblCall(44, p,jcw.Word.MappedDataFields.IID);
	int retvalInt= p[0].detachUnknownPtr();
	// The enumerator pointer is wrapped as a plain IUnknown. Callers query it themselves for the
	// interface they need.
	IUnknown retvalObject=IUnknownJCW.getIUnknownFromComPtr(retvalInt,false);
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalObject;
			
}

/**
 * _Item : Retourne l'objet MappedDataField à l'index donné. 
 *
 */
public MappedDataField item( int      index) throws ComJniException
{
	MappedDataField retval = null;
	
	
	// Slot 0 carries the index as an input value and slot 1 receives the result. For example,
	// item(1) sends 1 and reads the field pointer from p[1].
	Variant[] p= new Variant[]{new Variant(       index, (short) 3,false),new Variant(retval, true)};	
	
	vtblCall(48, p,jcw.Word.MappedDataFields.IID);
	int retvalInt= p[1].detachUnknownPtr();
	// A zero pointer from the call becomes null here, because the factory returns null instead of
	// a wrapper.
	MappedDataField retvalObject=MappedDataFieldJCW.getMappedDataFieldFromComPtr(retvalInt,false);
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalObject;
			
}
}
