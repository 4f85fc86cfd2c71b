package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.LetterContent;
import jcw.Word._Document;

/**
 * Wraps _Document by calling its methods through vtable byte offsets. Each wrapper packs its
 * arguments into a Variant array in the method's parameter order and calls vtblCall with the
 * offset and _Document.IID. It then copies by-reference values back into the caller's holder
 * arrays and releases every Variant it built. Consecutive methods here sit 4 bytes apart, and all
 * overloads of one method share one offset.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch {

    
    // --------------------------------------------------------------------
    //	_Document vtable call wrappers
    // --------------------------------------------------------------------
    public void compare2000(String name) throws ComJniException {
        // Strings are passed with type code 8 here, as in every string argument of this class. The
        // wrapper does not read anything back from this slot.
        Variant[] var = {new Variant(name, (short) 8, false)};
        vtblCall(0x338, var, _Document.IID);
        // Releases each Variant built for the call. With an empty argument array the loop does
        // nothing.
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void updateSummaryProperties() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x33C, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    /**
     * referenceType is a one-element holder. Only element 0 is sent, and it is overwritten with
     * the value the call leaves in that slot. A null holder sends a null placeholder with type
     * code 12 instead. An empty non-null array throws before the call is made.
     */
    public Variant getCrossReferenceItems(Variant[] referenceType) throws ComJniException {
        Variant ret = new Variant();
        Variant[] var = { (referenceType == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(referenceType[0],true)), new Variant(ret,true) };
        vtblCall(0x340, var, _Document.IID);
        // Both the holder and the result are read back before the release loop, which frees these
        // slots.
        if (referenceType != null) referenceType[0] = var[0].getVariant();
        ret = var[1].getVariant();
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;
    }

    public void autoFormat() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x344, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void viewCode() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x348, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void viewPropertyBrowser() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x34C, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void forwardMailer() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x350, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void reply() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x354, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void replyAll() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x358, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void sendMailer() throws ComJniException {
        // With no arguments both slots get no-param placeholders, so every sendMailer overload
        // passes exactly two Variants to 0x35C.
        Variant[] var = {new Variant(Variant.createNoParam(),true), new Variant(Variant.createNoParam(),true)};
        vtblCall(0x35C, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void sendMailer(Variant[] msgFormat) throws ComJniException {
        // A null holder is passed as a null type-12 placeholder, not as a no-param one. Only the
        // omitted trailing argument gets the no-param marker.
        Variant[] var = { (msgFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(msgFormat[0],true)), new Variant(Variant.createNoParam(),true) };
        vtblCall(0x35C, var, _Document.IID);
        if (msgFormat != null) msgFormat[0] = var[0].getVariant();
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void sendMailer(Variant[] msgFormat,Variant[] sendOnCloseObj) throws ComJniException {
        // Each holder is independent: either may be null. A non-null holder must have at least one
        // element, since element 0 is read before the call.
        Variant[] var = { (msgFormat == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(msgFormat[0],true)),(sendOnCloseObj == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(sendOnCloseObj[0],true)) };
        vtblCall(0x35C, var, _Document.IID);
        if (msgFormat != null) msgFormat[0] = var[0].getVariant();
        if (sendOnCloseObj != null) sendOnCloseObj[0] = var[1].getVariant();
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void undoClear() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x360, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void presentIt() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x364, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void sendFax(String faxNumber) throws ComJniException {
        // The omitted cover argument is still sent as a no-param placeholder, so this call always
        // carries two arguments, like the two-argument overload.
        Variant[] var = {new Variant(faxNumber, (short) 8, false),new Variant(Variant.createNoParam(),true)};
        vtblCall(0x368, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void sendFax(String faxNumber,Variant[] cover) throws ComJniException {
        Variant[] var = {new Variant(faxNumber, (short) 8, false), (cover == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(cover[0],true)) };
        vtblCall(0x368, var, _Document.IID);
        // cover[0] is replaced by whatever the call leaves in slot 1. The caller's original
        // Variant is no longer referenced by the holder afterwards.
        if (cover != null) cover[0] = var[1].getVariant();
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void merge2000(String mergeAs) throws ComJniException {
        Variant[] var = {new Variant(mergeAs, (short) 8, false)};
        vtblCall(0x36C, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void closePrintPreview() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x370, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    public void checkConsistency() throws ComJniException {
        Variant[] var = {};
        vtblCall(0x374, var, _Document.IID);
        for (int i = 0; i < var.length; i++) var[i].release();
    }

    /**
     * Every createLetterContent overload calls the same slot, 0x378, with exactly 32 Variants. The
     * 23 fixed arguments sit at indexes 0 to 22, eight optional ones at 23 to 30, and the result
     * at 31. Here all eight optional slots are no-param placeholders, so 23 + 8 + 1 = 32.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        // The result slot starts from a null LetterContent and is filled by the call. Its index
        // must stay 31, since the line below reads var[31] by position.
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        // The interface pointer is taken out of the result slot before the release loop runs.
        // Moving this after the loop would read a slot that has already been released.
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }

    /**
     * Adds senderCity at index 23 and drops one placeholder: 23 + 1 + 7 + 1 = 32, so the result
     * still lands at 31.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false), (senderCity == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderCity[0],true)),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        // Holder values are copied back before the release loop, which frees var[23].
        if (senderCity != null) senderCity[0] = var[23].getVariant();
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }

    /**
     * 23 + 2 + 6 + 1 = 32; companyName takes index 24.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false), (senderCity == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderCity[0],true)), (companyName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(companyName[0],true)),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        if (senderCity != null) senderCity[0] = var[23].getVariant();
        if (companyName != null) companyName[0] = var[24].getVariant();
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }

    /**
     * 23 + 3 + 5 + 1 = 32; countryRegion takes index 25.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName,Variant[] countryRegion) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false), (senderCity == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderCity[0],true)), (companyName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(companyName[0],true)), (countryRegion == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(countryRegion[0],true)),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        if (senderCity != null) senderCity[0] = var[23].getVariant();
        if (companyName != null) companyName[0] = var[24].getVariant();
        if (countryRegion != null) countryRegion[0] = var[25].getVariant();
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }

    /**
     * 23 + 4 + 4 + 1 = 32; senderTitle takes index 26.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName,Variant[] countryRegion,Variant[] senderTitle) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false), (senderCity == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderCity[0],true)), (companyName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(companyName[0],true)), (countryRegion == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(countryRegion[0],true)), (senderTitle == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderTitle[0],true)),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        if (senderCity != null) senderCity[0] = var[23].getVariant();
        if (companyName != null) companyName[0] = var[24].getVariant();
        if (countryRegion != null) countryRegion[0] = var[25].getVariant();
        if (senderTitle != null) senderTitle[0] = var[26].getVariant();
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }

    /**
     * 23 + 5 + 3 + 1 = 32; companyAddr takes index 27, leaving three placeholders before the
     * result.
     */
    public LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName,Variant[] countryRegion,Variant[] senderTitle,Variant[] companyAddr) throws ComJniException {

        LetterContent ret = (LetterContent)null;
        Variant[] var = {new Variant(address, (short) 8, false),new Variant(includeHeader, false),new Variant(dateFormat, (short) 8, false),new Variant(pageDesign, (short) 3, false),new Variant(letterhead, false),new Variant(headerFooter, (short) 3, false),new Variant(pointsLetter, false),new Variant(recipName, (short) 8, false),new Variant(recipAddr, (short) 8, false),new Variant(salutation, (short) 8, false),new Variant(salutationType, (short) 3, false),new Variant(faxNumber, (short) 8, false),new Variant(pageNumber, (short) 8, false),new Variant(dateOriginal, (short) 8, false),new Variant(enclosureNumber, (short) 8, false),new Variant(toList, (short) 8, false),new Variant(ccList, (short) 8, false),new Variant(subject, (short) 8, false),new Variant(returnAddress, (short) 8, false),new Variant(senderName, (short) 8, false),new Variant(signatureName, (short) 8, false),new Variant(jobTitle, (short) 8, false),new Variant(letterStyle, (short) 3, false), (senderCity == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderCity[0],true)), (companyName == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(companyName[0],true)), (countryRegion == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(countryRegion[0],true)), (senderTitle == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(senderTitle[0],true)), (companyAddr == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(companyAddr[0],true)),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(ret,true)};
        vtblCall(0x378, var, _Document.IID);
        if (senderCity != null) senderCity[0] = var[23].getVariant();
        if (companyName != null) companyName[0] = var[24].getVariant();
        if (countryRegion != null) countryRegion[0] = var[25].getVariant();
        if (senderTitle != null) senderTitle[0] = var[26].getVariant();
        if (companyAddr != null) companyAddr[0] = var[27].getVariant();
        ret = (LetterContent)LetterContent.getLetterContentFromComPtr( var[31].detachUnknownPtr(), false);
        for (int i = 0; i < var.length; i++) var[i].release();
        return ret;

    }

}
