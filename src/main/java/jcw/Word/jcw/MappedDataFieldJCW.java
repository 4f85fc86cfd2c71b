package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.MappedDataField;

/**
 * JCW for MappedDataField
 */
public class MappedDataFieldJCW extends IDispatchJCW  implements jcw.Word.MappedDataField   , IDispatch {
    /**
     * constructor
     */
    protected MappedDataFieldJCW(int comAddress,boolean ref) throws ComJniException {
        super(comAddress,ref);
    }
    /**
     * constructor
     */
    protected MappedDataFieldJCW(int comAddress) throws ComJniException {
        super(comAddress,jcw.Word.MappedDataField.IID );    
    }
    /**
     * constructor
     */
    protected MappedDataFieldJCW(int comAddress, Guid iid) throws ComJniException {
        super(comAddress,iid);    
    }
    /**
     * constructor
     */
    protected MappedDataFieldJCW(IUnknown iunknown) throws ComJniException {
        super(iunknown,jcw.Word.MappedDataField.IID );    
    }
    /**
     * constructor
     */
    protected MappedDataFieldJCW(IUnknown iunknown, Guid iid) throws ComJniException {
        super(iunknown,iid);
    }
    /**
     * constructor
     */
    protected MappedDataFieldJCW(int comAddress, boolean supportFullIUnknown, boolean ref) throws ComJniException {
        super(comAddress,jcw.Word.MappedDataField.IID ,ref);    
    }
    /**
     * constructor
     */
    protected MappedDataFieldJCW(int comAddress, Guid iid, boolean ref) throws ComJniException {
        super(comAddress,iid,ref);    
    }
    
    
    /**
    * converts indispatch in object
    */    
    public static MappedDataField      getMappedDataFieldFromComPtr(int pIDispatch,boolean ref) throws ComJniException
    {
        // A zero pointer yields null instead of a wrapper. item in MappedDataFieldsJCW builds its
        // result through this factory, so a zero pointer from that call reaches the caller as
        // null.
        return (MappedDataField)(pIDispatch == 0 ? null : new MappedDataFieldJCW(pIDispatch,ref));
    }
    
    public static MappedDataField      getMappedDataFieldFromComPtr(int pIDispatch) throws ComJniException
    {
        return (MappedDataField)(pIDispatch == 0 ? null : new MappedDataFieldJCW(pIDispatch));
    }
    
    public static MappedDataField      getMappedDataFieldFromUnknown(com.inzoom.comjni.IUnknown iunknown) throws ComJniException
    {
        return (MappedDataField)(iunknown == null ? null : new MappedDataFieldJCW(iunknown));
    }
    
    public static MappedDataField      convertComPtrToMappedDataField(int ifc,boolean ref) throws ComJniException
    {
        // The true argument selects the constructor that binds MappedDataField.IID. Only ref is
        // passed on with it.
        return (MappedDataField)(ifc == 0 ? null : new MappedDataFieldJCW(ifc,true,ref));
    }
    

/**
 * Application : Retourne l'objet Application qui représente l'application Microsoft Word. 
 *
 */
public Application getApplication() throws ComJniException
{
	Application retval = null;
	
	
	Variant[] p= new Variant[]{new Variant(retval, true)};	
	
	// Offsets rise by 4 per member, starting at 28. DataFieldIndex is the only writable property
	// here, with its getter at 56 and its setter at 60.
	vtblCall(28, p,jcw.Word.MappedDataField.IID);
	// Detach before the release loop below, which releases every slot in p. The pointer has to be
	// out of p[0] before that happens.
	int retvalInt= p[0].detachUnknownPtr();
	Application retvalObject=Application.getApplicationFromComPtr(retvalInt,false);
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
	
	
	// Type 3 (VT_I4) matches the getInt below. Index and DataFieldIndex use the same code.
	Variant[] p= new Variant[]{new Variant(retval, (short) 3,true)};	
	
	vtblCall(32, p,jcw.Word.MappedDataField.IID);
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
	
	vtblCall(36, p,jcw.Word.MappedDataField.IID);
	int retvalInt= p[0].detachUnknownPtr();
	IDispatch retvalObject=IDispatchJCW.getIDispatchFromComPtr(retvalInt,false);
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalObject;
			
}
/**
 * Index : Retourne la partie index de l'objet MappedDataField qui représente sa position dans l'ensemble. 
 *
 */
public int getIndex() throws ComJniException
{
	int retval = 0;
	
	
	Variant[] p= new Variant[]{new Variant(retval, (short) 3,true)};	
	
	vtblCall(40, p,jcw.Word.MappedDataField.IID);
	int retvalInt= p[0].getInt();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalInt;
			
}
/**
 * DataFieldName : Retourne le nom de champ de la source de données auquel le champ est mappé. 
 *
 */
public String getDataFieldName() throws ComJniException
{
	String retval = null;
	
	
	// Type 8 (VT_BSTR) comes back as a Java String. Name and Value follow the same pattern, at
	// offsets 48 and 52.
	Variant[] p= new Variant[]{new Variant(retval, (short) 8,true)};	
	
	vtblCall(44, p,jcw.Word.MappedDataField.IID);
	String retvalString= p[0].getString();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalString;
			
}
/**
 * Name : Retourne le nom du document de source de données mappé associé au champ. 
 *
 */
public String getName() throws ComJniException
{
	String retval = null;
	
	
	Variant[] p= new Variant[]{new Variant(retval, (short) 8,true)};	
	
	vtblCall(48, p,jcw.Word.MappedDataField.IID);
	String retvalString= p[0].getString();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalString;
			
}
/**
 * Value : Retourne la valeur de champ depuis l'enregistrement de la source de données mappé actuellement en cours de visualisation. 
 *
 */
public String getValue() throws ComJniException
{
	String retval = null;
	
	
	Variant[] p= new Variant[]{new Variant(retval, (short) 8,true)};	
	
	vtblCall(52, p,jcw.Word.MappedDataField.IID);
	String retvalString= p[0].getString();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalString;
			
}
/**
 * DataFieldIndex : Retourne ou définit la partie d'index de l'objet MappedDataField qui représente sa position dans le document de source de données. 
 *
 */
public int getDataFieldIndex() throws ComJniException
{
	int retval = 0;
	
	
	Variant[] p= new Variant[]{new Variant(retval, (short) 3,true)};	
	
	vtblCall(56, p,jcw.Word.MappedDataField.IID);
	int retvalInt= p[0].getInt();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalInt;
			
}
/**
 * DataFieldIndex : Retourne ou définit la partie d'index de l'objet MappedDataField qui représente sa position dans le document de source de données. 
 *
 */
public void setDataFieldIndex( int       pDataFieldIndex) throws ComJniException
{
	
	
	// The index goes in by value (false) as type 3. Nothing is read back after the call.
	Variant[] p= new Variant[]{new Variant(pDataFieldIndex, (short) 3,false)};	
	
	vtblCall(60, p,jcw.Word.MappedDataField.IID);
	// Every Variant built for the call is released, including the input-only one.
	for (int i=0;i<p.length;i++) p[i].release();
	
}
}
