package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.Font;

/** This is the class used for the implementation of the JCW class Characters.
   @see     jcw.Excel.Characters
**/

public class CharactersJCW extends IDispatchJCW implements Characters, IDispatch
{
   /** This static method will create a JCW instance of the Characters
       interface from the specified COM pointer and with the specified
       ownership.
       @param     inComPtr            The COM pointer.
       @param     inMayManageOwnership Indicates whether member functions may
                                      overwrite the ownership.
       @return    The new element as Characters.
       @exception ComJniException     If an occurs an exception will be
                                      thrown.
   **/
   public static Characters getCharactersFromComPtr( int inComPtr, boolean inMayManageOwnership ) throws ComJniException
   {
      // A zero pointer yields null instead of a wrapper. The ownership flag goes to the base
      // constructor unchanged.
      return ( inComPtr == 0 ) ? null : new CharactersJCW( inComPtr, inMayManageOwnership );
   }


   /** This static method will create a JCW instance of the Characters
       interface from the specified COM pointer with ownership.
       @param     inComPtr        The COM pointer.
       @return    The new element as Characters.
       @exception ComJniException If an occurs an exception will be
                                  thrown.
   **/
   public static Characters getCharactersFromComPtr( int inComPtr ) throws ComJniException
   {
      return ( inComPtr == 0 ) ? null : new CharactersJCW( inComPtr );
   }


   /** This static method will create a JCW instance of the Characters
       interface from the specified IUnknown instance.
       @param     inUnknown       The unknown interface.
       @return    The new element as Characters.
       @exception ComJniException If an occurs an exception will be
                                  thrown.
   **/
   public static Characters getCharactersFromUnknown( IUnknown inUnknown ) throws ComJniException
   {
      // A null IUnknown yields null; otherwise the object is queried for IDispatch.
      return ( inUnknown == null ) ? null : new CharactersJCW( inUnknown );
   }


   /** This method creates an instance of the jcw-class CharactersJCW for the passed
       pointer to a IUnknown-COM-Interface.
       @param     inComPtr             Pointer to the COM-interface.
       @param     inMayManageOwnership Indicates whether member functions may
                                       overwrite the ownership
       @return    Pointer to the CharactersJCW
       @exception ComJniException      An exception is thrown, if an exception occurs.
   **/
   public static Characters convertComPtrToCharacters( int inComPtr,
                                                       boolean inMayManageOwnership ) throws ComJniException
   {
      // The getters below call this with true. The caller's flag reaches the base class as the
      // already-referenced flag.
      return ( inComPtr == 0 ) ? null : new CharactersJCW( inComPtr, true, inMayManageOwnership );
   }


   /** Constructor: Creates a JCW-Element of the interface Characters
       with COM-ptr.
       @param     inComPtr             A Pointer to the interface.
       @param     inMayManageOwnership Indicates whether member functions may
                                      overwrite the ownership.
       @exception ComJniException      Exception thrown from Java-
                                       class ComJniException.
       @see       com.inzoom.comjni.ComJniException
   **/
   protected CharactersJCW( int inComPtr, boolean inMayManageOwnership ) throws ComJniException
   {
      super( inComPtr, inMayManageOwnership );
   }


   /** Constructs an instance for the COM-interface inComPtr and sets
       the ownership to TRUE.
       @param inComPtr          Pointer to the COM-interface.
   **/
   protected CharactersJCW( int inComPtr ) throws ComJniException
   {
      super( inComPtr, IDispatch.IID );
   }


   /** Constructs an instance for the IUnknown instance by using the QueryInterface method
       and sets the ownership to TRUE.
       @param inUnknown         The unknown instance.
   **/
   protected CharactersJCW( IUnknown inUnknown ) throws ComJniException
   {
      super( inUnknown, IDispatch.IID );
   }


   /** Constructor: creates a JCW-element of the interface Characters
       from a COM-ptr.
       @param     inComPtr             A Pointer to the interface.
       @param     inMayManageOwnership Indicates whether member functions may
                                       overwrite the ownership.
       @param     inAlreadyReferenced  Indicates whether the COM-ptr is already
                                       reference counted.
       @exception ComJniException      Exception thrown from Java-
                                       class ComJniException.
       @see       com.inzoom.comjni.ComJniException
   **/
   protected CharactersJCW( int inComPtr, boolean inMayManageOwnership,
         boolean inAlreadyReferenced ) throws ComJniException
   {
      // Only inAlreadyReferenced is forwarded with the IDispatch IID; inMayManageOwnership is not
      // passed on.
      super( inComPtr, IDispatch.IID, inAlreadyReferenced );
   }


   /** Constructor: creates a JCW-element for the specified IID.
       @param     inComPtr             A Pointer to the interface.
       @param     inIIDToGet           The IID of the interface to be received.
       @param     inMayManageOwnership Indicates whether member functions may
                                       overwrite the ownership.
       @exception ComJniException      Exception thrown from Java-
                                       class ComJniException.
       @see       com.inzoom.comjni.ComJniException
   **/
   protected CharactersJCW( int inComPtr, Guid inIIDToGet, boolean inMayManageOwnership ) throws ComJniException
   {
      super( inComPtr, inIIDToGet, inMayManageOwnership );
   }


   //=================================================
   // Characters-Methods

   public Application getApplication() throws ComJniException
   {
      // Member id first, call kind third (2 read, 4 assign by value, 1 method). Detaching before
      // the release keeps the reference with the returned wrapper, and a zero pointer gives null.
      Variant lReturn = invoke( 148, 0x400, 2, new Variant[0], null );
      Application lHelp = Application.convertComPtrToApplication( lReturn.detachUnknownPtr(), true );
      lReturn.release();
      return lHelp;
   }


   public int getCreator() throws ComJniException
   {
      Variant lReturn = invoke( 149, 0x400, 2, new Variant[0], null );
      int lHelp = lReturn.toInt();
      lReturn.release();
      return lHelp;
   }


   public IDispatch getParent() throws ComJniException
   {
      Variant lReturn = invoke( 150, 0x400, 2, new Variant[0], null );
      IDispatch lHelp = IDispatchJCW.convertComPtrToIDispatch( lReturn.detachUnknownPtr(), true );
      lReturn.release();
      return lHelp;
   }


   /**
    * The String is read out before the holder is released, so the returned value does not depend
    * on the Variant.
    */
   public String getCaption() throws ComJniException
   {
      Variant lReturn = invoke( 139, 0x400, 2, new Variant[0], null );
      String lHelp = lReturn.getString();
      lReturn.release();
      return lHelp;
   }


   /**
    * Type 8 marks the operand as a COM string Variant. This method owns that Variant and releases
    * it after the call. The member id 139 must match getCaption.
    */
   public void setCaption( String inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = new Variant( inOperand, (short) 8, false );
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 139, 0x400, 4, lIn, lInTypes );
      lIn[0].release();
      if( lReturn != null ) lReturn.release();
   }


   public int getCount() throws ComJniException
   {
      Variant lReturn = invoke( 118, 0x400, 2, new Variant[0], null );
      int lHelp = lReturn.getInt();
      lReturn.release();
      return lHelp;
   }


   /**
    * Called as a method, not a property. The result Variant is returned unreleased, so the caller
    * must release it.
    */
   public Variant delete() throws ComJniException
   {
      Variant lReturn = invoke( 117, 0x400, 1, new Variant[0], null );
      return lReturn;
   }


   public Font getFont() throws ComJniException
   {
      Variant lReturn = invoke( 146, 0x400, 2, new Variant[0], null );
      Font lHelp = FontJCW.convertComPtrToFont( lReturn.detachUnknownPtr(), true );
      lReturn.release();
      return lHelp;
   }


   /**
    * A method call with one string argument and no type-marker array, unlike the property setters.
    * The argument Variant is released here, while the result belongs to the caller.
    */
   public Variant insert( String Text ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = new Variant( Text, (short) 8, false );
      Variant lReturn = invoke( 252, 0x400, 1, lIn, null );
      lIn[0].release();
      return lReturn;
   }


   public String getText() throws ComJniException
   {
      Variant lReturn = invoke( 138, 0x400, 2, new Variant[0], null );
      String lHelp = lReturn.getString();
      lReturn.release();
      return lHelp;
   }


   /**
    * Same pattern as setCaption, with member id 138 shared with getText.
    */
   public void setText( String inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = new Variant( inOperand, (short) 8, false );
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 138, 0x400, 4, lIn, lInTypes );
      lIn[0].release();
      if( lReturn != null ) lReturn.release();
   }


   public String getPhoneticCharacters() throws ComJniException
   {
      Variant lReturn = invoke( 1522, 0x400, 2, new Variant[0], null );
      String lHelp = lReturn.getString();
      lReturn.release();
      return lHelp;
   }


   /**
    * Same pattern as setCaption, with member id 1522 shared with getPhoneticCharacters.
    */
   public void setPhoneticCharacters( String inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = new Variant( inOperand, (short) 8, false );
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 1522, 0x400, 4, lIn, lInTypes );
      lIn[0].release();
      if( lReturn != null ) lReturn.release();
   }

}
