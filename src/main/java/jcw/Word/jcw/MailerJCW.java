package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Mailer;

/**
 * JCW for Mailer
 */
public class MailerJCW extends IDispatchJCW  implements jcw.Word.Mailer   , IDispatch {
    /**
     * constructor
     */
    protected MailerJCW(int comAddress,boolean ref) throws ComJniException {
        super(comAddress,ref);
    }
    /**
     * constructor
     */
    protected MailerJCW(int comAddress) throws ComJniException {
        super(comAddress,jcw.Word.Mailer.IID );    
    }
    /**
     * constructor
     */
    protected MailerJCW(int comAddress, Guid iid) throws ComJniException {
        super(comAddress,iid);    
    }
    /**
     * constructor
     */
    protected MailerJCW(IUnknown iunknown) throws ComJniException {
        super(iunknown,jcw.Word.Mailer.IID );    
    }
    /**
     * constructor
     */
    protected MailerJCW(IUnknown iunknown, Guid iid) throws ComJniException {
        super(iunknown,iid);
    }
    /**
     * constructor
     */
    protected MailerJCW(int comAddress, boolean supportFullIUnknown, boolean ref) throws ComJniException {
        super(comAddress,jcw.Word.Mailer.IID ,ref);    
    }
    /**
     * constructor
     */
    protected MailerJCW(int comAddress, Guid iid, boolean ref) throws ComJniException {
        super(comAddress,iid,ref);    
    }
    
    
    /**
    * converts indispatch in object
    */    
    public static Mailer      getMailerFromComPtr(int pIDispatch,boolean ref) throws ComJniException
    {
    	// A zero pointer yields null instead of a wrapper, so callers must check for null. The
    	// other factories below follow the same rule, and null stands in for a null IUnknown.
    	return (Mailer)(pIDispatch == 0 ? null : new MailerJCW(pIDispatch,ref));
    }
    
    public static Mailer      getMailerFromComPtr(int pIDispatch) throws ComJniException
    {
    	return (Mailer)(pIDispatch == 0 ? null : new MailerJCW(pIDispatch));
    }
    
    public static Mailer      getMailerFromUnknown(com.inzoom.comjni.IUnknown iunknown) throws ComJniException
    {
    	return (Mailer)(iunknown == null ? null : new MailerJCW(iunknown));
    }
    
    public static Mailer      convertComPtrToMailer(int ifc,boolean ref) throws ComJniException
    {
    	// The true argument picks the three-argument constructor. That constructor binds
    	// Mailer.IID and passes on only ref; the true flag itself goes no further.
    	return (Mailer)(ifc == 0 ? null : new MailerJCW(ifc,true,ref));
    }
    

/**
 * Application : Retourne un objet correspondant à l'objet Application. 
 *
 */
public Application getApplication() throws ComJniException
{
	Application retval = null;
	
	
	// The trailing true appears on every slot the call fills in. Here the slot starts empty and
	// vtblCall writes the result into it.
	Variant[] p= new Variant[]{new Variant(retval, true)};	
	
	// Offsets are fixed per member and rise by 4 in member order, from 28 for Application to 88
	// for setSubject. A read-write property's getter and setter sit in adjacent offsets, for
	// example 40 and 44 for BCCRecipients.
	vtblCall(28, p,jcw.Word.Mailer.IID);
	// Detach before the release loop. That loop releases every Variant in p, so the interface
	// pointer must already be out of p[0] to survive it.
	int retvalInt= p[0].detachUnknownPtr();
	Application retvalObject=Application.getApplicationFromComPtr(retvalInt,false);
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalObject;
			
}
/**
 * Creator : Retourne un entier de 32 bits indiquant l'application dans laquelle cet objet a été créé. 
 *
 */
public int getCreator() throws ComJniException
{
	int retval = 0;
	
	
	// Type 3 is the Automation VT_I4 code. It matches the getInt read below.
	Variant[] p= new Variant[]{new Variant(retval, (short) 3,true)};	
	
	vtblCall(32, p,jcw.Word.Mailer.IID);
	int retvalInt= p[0].getInt();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalInt;
			
}
/**
 * Parent : Retourne IDispatch. 
 *
 */
public IDispatch getParent() throws ComJniException
{
	IDispatch retval = null;
	
	
	Variant[] p= new Variant[]{new Variant(retval, true)};	
	
	vtblCall(36, p,jcw.Word.Mailer.IID);
	int retvalInt= p[0].detachUnknownPtr();
	IDispatch retvalObject=IDispatchJCW.getIDispatchFromComPtr(retvalInt,false);
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalObject;
			
}

/**
 * BCCRecipients : Retourne ou définit un tableau de chaînes qui contient la liste de destinataires BCC (copie aveugle) pour le message. 
 *
 */
public Variant       getBCCRecipients() throws ComJniException
{
    Variant retval = new Variant();
	
	
	Variant[] p= new Variant[]{new Variant(retval, true)};	
	
	vtblCall(40, p,jcw.Word.Mailer.IID);
	// The result is read out of p[0] before the release loop. Every accessor in this class keeps
	// that order.
	Variant retvalObject=p[0].getVariant();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalObject;
			
}
/**
 * BCCRecipients : Retourne ou définit un tableau de chaînes qui contient la liste de destinataires BCC (copie aveugle) pour le message. 
 *
 */
public void setBCCRecipients( Variant[]      pBCCRecipients ) throws ComJniException
{
	
	
	// A null array sends an empty VT_VARIANT (type 12) with no backing memory. Otherwise only
	// element 0 is sent, by reference. An empty array throws ArrayIndexOutOfBoundsException here,
	// before any call is made.
	Variant[] p= new Variant[]{  pBCCRecipients==null?new Variant((NativeMemory) null, (short) 12):new Variant(pBCCRecipients[0], true)  };	
	
	vtblCall(44, p,jcw.Word.Mailer.IID);
	// Element 0 receives whatever p[0] holds after the call, so the caller's array works as an
	// in/out argument. A null array gets no write-back.
	if (pBCCRecipients!=null) pBCCRecipients[0]= p[0].getVariant();
	for (int i=0;i<p.length;i++) p[i].release();
	
}
/**
 * CCRecipients : Retourne ou définit un tableau de chaînes qui contient la liste de destinataires CC (copie) pour le message. 
 *
 */
public Variant       getCCRecipients() throws ComJniException
{
    Variant retval = new Variant();
	
	
	Variant[] p= new Variant[]{new Variant(retval, true)};	
	
	vtblCall(48, p,jcw.Word.Mailer.IID);
	Variant retvalObject=p[0].getVariant();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalObject;
			
}
/**
 * CCRecipients : Retourne ou définit un tableau de chaînes qui contient la liste de destinataires CC (copie) pour le message. 
 *
 */
public void setCCRecipients( Variant[]      pCCRecipients ) throws ComJniException
{
	
	
	Variant[] p= new Variant[]{  pCCRecipients==null?new Variant((NativeMemory) null, (short) 12):new Variant(pCCRecipients[0], true)  };	
	
	vtblCall(52, p,jcw.Word.Mailer.IID);
	if (pCCRecipients!=null) pCCRecipients[0]= p[0].getVariant();
	for (int i=0;i<p.length;i++) p[i].release();
	
}
/**
 * Recipients : Retourne ou définit un tableau de <To:string> qui contient la liste de destinataires To (pour) du message de courrier. 
 *
 */
public Variant       getRecipients() throws ComJniException
{
    Variant retval = new Variant();
	
	
	Variant[] p= new Variant[]{new Variant(retval, true)};	
	
	vtblCall(56, p,jcw.Word.Mailer.IID);
	Variant retvalObject=p[0].getVariant();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalObject;
			
}
/**
 * Recipients : Retourne ou définit un tableau de <To:string> qui contient la liste de destinataires To (pour) du message de courrier. 
 *
 */
public void setRecipients( Variant[]      pRecipients ) throws ComJniException
{
	
	
	Variant[] p= new Variant[]{  pRecipients==null?new Variant((NativeMemory) null, (short) 12):new Variant(pRecipients[0], true)  };	
	
	vtblCall(60, p,jcw.Word.Mailer.IID);
	if (pRecipients!=null) pRecipients[0]= p[0].getVariant();
	for (int i=0;i<p.length;i++) p[i].release();
	
}
/**
 * Enclosures : Retourne ou définit un tableau qui contient la liste des fichiers joints au message de courrier. 
 *
 */
public Variant       getEnclosures() throws ComJniException
{
    Variant retval = new Variant();
	
	
	Variant[] p= new Variant[]{new Variant(retval, true)};	
	
	vtblCall(64, p,jcw.Word.Mailer.IID);
	Variant retvalObject=p[0].getVariant();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalObject;
			
}
/**
 * Enclosures : Retourne ou définit un tableau qui contient la liste des fichiers joints au message de courrier. 
 *
 */
public void setEnclosures( Variant[]      pEnclosures ) throws ComJniException
{
	
	
	Variant[] p= new Variant[]{  pEnclosures==null?new Variant((NativeMemory) null, (short) 12):new Variant(pEnclosures[0], true)  };	
	
	vtblCall(68, p,jcw.Word.Mailer.IID);
	if (pEnclosures!=null) pEnclosures[0]= p[0].getVariant();
	for (int i=0;i<p.length;i++) p[i].release();
	
}
/**
 * Sender : Retourne une chaîne qui contient le nom complet de l'expéditeur du message. 
 *
 */
public String getSender() throws ComJniException
{
	String retval = null;
	
	
	// Type 8 is VT_BSTR, which comes back as a Java String.
	Variant[] p= new Variant[]{new Variant(retval, (short) 8,true)};	
	
	vtblCall(72, p,jcw.Word.Mailer.IID);
	String retvalString= p[0].getString();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalString;
			
}
/**
 * SendDateTime : Retourne un Date qui contient la date et l'heure d'envoi du message. 
 *
 */
public double        getSendDateTime() throws ComJniException
{
	double retval = 0;



	// Type 7 is VT_DATE, an Automation date held as a double count of days with the time of day in
	// the fraction. The raw double is returned unconverted.
	Variant[] p= new Variant[]{new Variant(retval, (short) 7,true)};
	
	vtblCall(76, p,jcw.Word.Mailer.IID);
	double retvalDouble= p[0].getDouble();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalDouble;
			
}
/**
 * Received : Retourne True si le message a été reçu. 
 *
 */
public boolean       getReceived() throws ComJniException
{
	boolean retval = false;
	
	
	// No type code is given here, unlike the int and string getters. getBoolean reads the result.
	Variant[] p= new Variant[]{new Variant(retval,true)};	
	
	vtblCall(80, p,jcw.Word.Mailer.IID);
	boolean retvalBoolean= p[0].getBoolean();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalBoolean;
			
}
/**
 * Subject : Retourne ou définit une chaîne qui contient l'objet du message. 
 *
 */
public String getSubject() throws ComJniException
{
	String retval = null;
	
	
	Variant[] p= new Variant[]{new Variant(retval, (short) 8,true)};	
	
	vtblCall(84, p,jcw.Word.Mailer.IID);
	String retvalString= p[0].getString();
	for (int i=0;i<p.length;i++) p[i].release();
	return retvalString;
			
}
/**
 * Subject : Retourne ou définit une chaîne qui contient l'objet du message. 
 *
 */
public void setSubject( String      pSubject ) throws ComJniException
{
	
	
	// This slot passes false, unlike the getters, because the subject only goes in. Nothing is
	// read back after the call.
	Variant[] p= new Variant[]{new Variant(pSubject, (short) 8,false)};	
	
	vtblCall(88, p,jcw.Word.Mailer.IID);
	for (int i=0;i<p.length;i++) p[i].release();
	
}
}
