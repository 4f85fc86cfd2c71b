package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Office.HTMLProject;
import jcw.Office.Scripts;
import jcw.Office.jcw.HTMLProjectJCW;
import jcw.Office.jcw.ScriptsJCW;
import jcw.Word.Email;
import jcw.Word.Frameset;
import jcw.Word.LetterContent;
import jcw.Word.WebOptions;
import jcw.Word._Document;

// ********** Code for _Document *************
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch
{
    /**
     * Each method builds one argument array, passes it to vtblCall with a slot number, copies
     * results out of the array, then releases every entry. This overload and the two below all
     * call slot 888 with exactly 32 entries. They differ only in how many trailing optional
     * arguments the caller supplies; createNoParam fills the rest.
     */
    @Override
    public LetterContent createLetterContent(String dateFormat, boolean includeHeaderFooter, String pageDesign, int letterStyle, boolean letterhead, int letterheadLocation, float letterheadSize, String recipientName, String recipientAddress, String salutation, int salutationType, String salutationOther, String complimentaryClose, String senderCompanyName, String senderName, String senderTitle, String senderReference, String senderInitials, String recipientCode, String senderJobTitle, String senderCity, String letterSubject, int mergeFieldInsertion, Variant[] enclosure, Variant[] dateFormatOtherLangID, Variant[] isStationary, Variant[] vPhone, Variant[] vFax, Variant[] vEdit)  throws ComJniException
    {
        LetterContent ppRet = (LetterContent)null; 

        // The 32 entries are laid out as 23 fixed inputs at indices 0-22, eight optional by-ref
        // arguments at 23-30, and the result holder at 31. Arguments are matched by position, so
        // this layout must stay the same in all three overloads.
        Variant[] pvars = new Variant[32];
        // Fixed inputs are built with the last flag false. Strings use type code 8 and ints use
        // type code 3, the same as every other by-value string and int in this class.
        pvars[0] = new Variant(dateFormat, (short) 8, false);
        pvars[1] = new Variant(includeHeaderFooter, false);
        pvars[2] = new Variant(pageDesign, (short) 8, false);
        pvars[3] = new Variant(letterStyle, (short) 3, false);
        pvars[4] = new Variant(letterhead, false);
        pvars[5] = new Variant(letterheadLocation, (short) 3, false);
        pvars[6] = new Variant(letterheadSize, false);
        pvars[7] = new Variant(recipientName, (short) 8, false);
        pvars[8] = new Variant(recipientAddress, (short) 8, false);
        pvars[9] = new Variant(salutation, (short) 8, false);
        pvars[10] = new Variant(salutationType, (short) 3, false);
        pvars[11] = new Variant(salutationOther, (short) 8, false);
        pvars[12] = new Variant(complimentaryClose, (short) 8, false);
        pvars[13] = new Variant(senderCompanyName, (short) 8, false);
        pvars[14] = new Variant(senderName, (short) 8, false);
        pvars[15] = new Variant(senderTitle, (short) 8, false);
        pvars[16] = new Variant(senderReference, (short) 8, false);
        pvars[17] = new Variant(senderInitials, (short) 8, false);
        pvars[18] = new Variant(recipientCode, (short) 8, false);
        pvars[19] = new Variant(senderJobTitle, (short) 8, false);
        pvars[20] = new Variant(senderCity, (short) 8, false);
        pvars[21] = new Variant(letterSubject, (short) 8, false);
        pvars[22] = new Variant(mergeFieldInsertion, (short) 3, false);
        // A null array sends a null pointer with type code 12, not createNoParam. A non-null array
        // must have at least one element: only element 0 is sent, and it is overwritten after the
        // call. An empty array throws before vtblCall is reached.
        pvars[23] = (enclosure == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(enclosure[0], true);
        pvars[24] = (dateFormatOtherLangID == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(dateFormatOtherLangID[0], true);
        pvars[25] = (isStationary == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(isStationary[0], true);
        pvars[26] = (vPhone == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vPhone[0], true);
        pvars[27] = (vFax == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vFax[0], true);
        pvars[28] = (vEdit == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vEdit[0], true);
        // This overload does not expose slots 29 and 30. They are filled with createNoParam so the
        // array still holds 32 entries.
        pvars[29] = new Variant(Variant.createNoParam(), true);
        pvars[30] = new Variant(Variant.createNoParam(), true);
        // ppRet is still null here. This entry only reserves the out slot that the call fills.
        pvars[31] = new Variant(ppRet, true);
        // If this throws, none of the by-ref arrays below are written, so callers keep their
        // original element 0.
        vtblCall(888, pvars, _Document.IID);

        // Get the by-ref results.
        if (enclosure != null)
        {
            // Each read-back happens only for an array the caller passed. Its index must match the
            // one used when the entry was built (23 here).
            enclosure[0] = pvars[23].getVariant();
        }
        if (dateFormatOtherLangID != null)
        {
            dateFormatOtherLangID[0] = pvars[24].getVariant();
        }
        if (isStationary != null)
        {
            isStationary[0] = pvars[25].getVariant();
        }
        if (vPhone != null)
        {
            vPhone[0] = pvars[26].getVariant();
        }
        if (vFax != null)
        {
            vFax[0] = pvars[27].getVariant();
        }
        if (vEdit != null)
        {
            vEdit[0] = pvars[28].getVariant();
        }

        // Get the return value.
        ppRet = LetterContent.getLetterContentFromComPtr(pvars[31].detachUnknownPtr(), false);

        // Every entry is released here, including by-value inputs and createNoParam fillers. All
        // reads from pvars must come before this loop.
        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return ppRet;
    }
    /**
     * This is the same call as the overload above, but vSaveOffice is supplied at index 29. Only
     * index 30 is filled with createNoParam.
     */
    @Override
    public LetterContent createLetterContent(String dateFormat, boolean includeHeaderFooter, String pageDesign, int letterStyle, boolean letterhead, int letterheadLocation, float letterheadSize, String recipientName, String recipientAddress, String salutation, int salutationType, String salutationOther, String complimentaryClose, String senderCompanyName, String senderName, String senderTitle, String senderReference, String senderInitials, String recipientCode, String senderJobTitle, String senderCity, String letterSubject, int mergeFieldInsertion, Variant[] enclosure, Variant[] dateFormatOtherLangID, Variant[] isStationary, Variant[] vPhone, Variant[] vFax, Variant[] vEdit, Variant[] vSaveOffice)  throws ComJniException
    {
        LetterContent ppRet = (LetterContent)null; 

        Variant[] pvars = new Variant[32];
        pvars[0] = new Variant(dateFormat, (short) 8, false);
        pvars[1] = new Variant(includeHeaderFooter, false);
        pvars[2] = new Variant(pageDesign, (short) 8, false);
        pvars[3] = new Variant(letterStyle, (short) 3, false);
        pvars[4] = new Variant(letterhead, false);
        pvars[5] = new Variant(letterheadLocation, (short) 3, false);
        pvars[6] = new Variant(letterheadSize, false);
        pvars[7] = new Variant(recipientName, (short) 8, false);
        pvars[8] = new Variant(recipientAddress, (short) 8, false);
        pvars[9] = new Variant(salutation, (short) 8, false);
        pvars[10] = new Variant(salutationType, (short) 3, false);
        pvars[11] = new Variant(salutationOther, (short) 8, false);
        pvars[12] = new Variant(complimentaryClose, (short) 8, false);
        pvars[13] = new Variant(senderCompanyName, (short) 8, false);
        pvars[14] = new Variant(senderName, (short) 8, false);
        pvars[15] = new Variant(senderTitle, (short) 8, false);
        pvars[16] = new Variant(senderReference, (short) 8, false);
        pvars[17] = new Variant(senderInitials, (short) 8, false);
        pvars[18] = new Variant(recipientCode, (short) 8, false);
        pvars[19] = new Variant(senderJobTitle, (short) 8, false);
        pvars[20] = new Variant(senderCity, (short) 8, false);
        pvars[21] = new Variant(letterSubject, (short) 8, false);
        pvars[22] = new Variant(mergeFieldInsertion, (short) 3, false);
        pvars[23] = (enclosure == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(enclosure[0], true);
        pvars[24] = (dateFormatOtherLangID == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(dateFormatOtherLangID[0], true);
        pvars[25] = (isStationary == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(isStationary[0], true);
        pvars[26] = (vPhone == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vPhone[0], true);
        pvars[27] = (vFax == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vFax[0], true);
        pvars[28] = (vEdit == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vEdit[0], true);
        // vSaveOffice follows the same rule as the other optional arguments: null sends a null
        // pointer with type code 12, otherwise element 0 is sent.
        pvars[29] = (vSaveOffice == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vSaveOffice[0], true);
        pvars[30] = new Variant(Variant.createNoParam(), true);
        pvars[31] = new Variant(ppRet, true);
        vtblCall(888, pvars, _Document.IID);

        // Get the by-ref results.
        if (enclosure != null)
        {
            enclosure[0] = pvars[23].getVariant();
        }
        if (dateFormatOtherLangID != null)
        {
            dateFormatOtherLangID[0] = pvars[24].getVariant();
        }
        if (isStationary != null)
        {
            isStationary[0] = pvars[25].getVariant();
        }
        if (vPhone != null)
        {
            vPhone[0] = pvars[26].getVariant();
        }
        if (vFax != null)
        {
            vFax[0] = pvars[27].getVariant();
        }
        if (vEdit != null)
        {
            vEdit[0] = pvars[28].getVariant();
        }
        if (vSaveOffice != null)
        {
            // Index 29 matches where vSaveOffice was placed above.
            vSaveOffice[0] = pvars[29].getVariant();
        }

        // Get the return value.
        ppRet = LetterContent.getLetterContentFromComPtr(pvars[31].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return ppRet;
    }
    /**
     * All eight optional arguments are supplied here, so no createNoParam fillers remain. Indices
     * 23-30 map one to one onto the arrays in parameter order.
     */
    @Override
    public LetterContent createLetterContent(String dateFormat, boolean includeHeaderFooter, String pageDesign, int letterStyle, boolean letterhead, int letterheadLocation, float letterheadSize, String recipientName, String recipientAddress, String salutation, int salutationType, String salutationOther, String complimentaryClose, String senderCompanyName, String senderName, String senderTitle, String senderReference, String senderInitials, String recipientCode, String senderJobTitle, String senderCity, String letterSubject, int mergeFieldInsertion, Variant[] enclosure, Variant[] dateFormatOtherLangID, Variant[] isStationary, Variant[] vPhone, Variant[] vFax, Variant[] vEdit, Variant[] vSaveOffice, Variant[] vHyphenateDestAddress)  throws ComJniException
    {
        LetterContent ppRet = (LetterContent)null; 

        Variant[] pvars = new Variant[32];
        pvars[0] = new Variant(dateFormat, (short) 8, false);
        pvars[1] = new Variant(includeHeaderFooter, false);
        pvars[2] = new Variant(pageDesign, (short) 8, false);
        pvars[3] = new Variant(letterStyle, (short) 3, false);
        pvars[4] = new Variant(letterhead, false);
        pvars[5] = new Variant(letterheadLocation, (short) 3, false);
        pvars[6] = new Variant(letterheadSize, false);
        pvars[7] = new Variant(recipientName, (short) 8, false);
        pvars[8] = new Variant(recipientAddress, (short) 8, false);
        pvars[9] = new Variant(salutation, (short) 8, false);
        pvars[10] = new Variant(salutationType, (short) 3, false);
        pvars[11] = new Variant(salutationOther, (short) 8, false);
        pvars[12] = new Variant(complimentaryClose, (short) 8, false);
        pvars[13] = new Variant(senderCompanyName, (short) 8, false);
        pvars[14] = new Variant(senderName, (short) 8, false);
        pvars[15] = new Variant(senderTitle, (short) 8, false);
        pvars[16] = new Variant(senderReference, (short) 8, false);
        pvars[17] = new Variant(senderInitials, (short) 8, false);
        pvars[18] = new Variant(recipientCode, (short) 8, false);
        pvars[19] = new Variant(senderJobTitle, (short) 8, false);
        pvars[20] = new Variant(senderCity, (short) 8, false);
        pvars[21] = new Variant(letterSubject, (short) 8, false);
        pvars[22] = new Variant(mergeFieldInsertion, (short) 3, false);
        pvars[23] = (enclosure == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(enclosure[0], true);
        pvars[24] = (dateFormatOtherLangID == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(dateFormatOtherLangID[0], true);
        pvars[25] = (isStationary == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(isStationary[0], true);
        pvars[26] = (vPhone == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vPhone[0], true);
        pvars[27] = (vFax == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vFax[0], true);
        pvars[28] = (vEdit == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vEdit[0], true);
        pvars[29] = (vSaveOffice == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vSaveOffice[0], true);
        // vHyphenateDestAddress takes index 30, the last optional position before the result
        // holder at 31.
        pvars[30] = (vHyphenateDestAddress == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(vHyphenateDestAddress[0], true);
        pvars[31] = new Variant(ppRet, true);
        vtblCall(888, pvars, _Document.IID);

        // Get the by-ref results.
        if (enclosure != null)
        {
            enclosure[0] = pvars[23].getVariant();
        }
        if (dateFormatOtherLangID != null)
        {
            dateFormatOtherLangID[0] = pvars[24].getVariant();
        }
        if (isStationary != null)
        {
            isStationary[0] = pvars[25].getVariant();
        }
        if (vPhone != null)
        {
            vPhone[0] = pvars[26].getVariant();
        }
        if (vFax != null)
        {
            vFax[0] = pvars[27].getVariant();
        }
        if (vEdit != null)
        {
            vEdit[0] = pvars[28].getVariant();
        }
        if (vSaveOffice != null)
        {
            vSaveOffice[0] = pvars[29].getVariant();
        }
        if (vHyphenateDestAddress != null)
        {
            // Index 30 matches where vHyphenateDestAddress was placed above.
            vHyphenateDestAddress[0] = pvars[30].getVariant();
        }

        // Get the return value.
        ppRet = LetterContent.getLetterContentFromComPtr(pvars[31].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return ppRet;
    }
    /**
     * With no arguments, the empty array keeps the same call-and-release shape, and the release
     * loop runs zero times.
     */
    @Override
    public void acceptAllRevisions()  throws ComJniException
    {
        Variant[] pvars = new Variant[0];
        vtblCall(892, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void rejectAllRevisions()  throws ComJniException
    {
        Variant[] pvars = new Variant[0];
        vtblCall(896, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void detectLanguage()  throws ComJniException
    {
        Variant[] pvars = new Variant[0];
        vtblCall(900, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void applyTheme(String filename)  throws ComJniException
    {
        // The filename is passed by value as a string with type code 8.
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(filename, (short) 8, false);
        vtblCall(904, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void removeTheme()  throws ComJniException
    {
        Variant[] pvars = new Variant[0];
        vtblCall(908, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void webPagePreview()  throws ComJniException
    {
        Variant[] pvars = new Variant[0];
        vtblCall(912, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public void reloadAs(int encoding)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(encoding, (short) 3, false);
        vtblCall(916, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * In getters, the single entry is built with the last flag true so the call can write its
     * result into it. The initial null is only a placeholder.
     */
    @Override
    public String getActiveTheme()  throws ComJniException
    {
        String pbstrRet = (String)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(pbstrRet, (short) 8, true);
        vtblCall(920, pvars, _Document.IID);

        // Get the return value.
        pbstrRet = pvars[0].getString();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pbstrRet;
    }
    @Override
    public String getActiveThemeDisplayName()  throws ComJniException
    {
        String pbstrRet = (String)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(pbstrRet, (short) 8, true);
        vtblCall(924, pvars, _Document.IID);

        // Get the return value.
        pbstrRet = pvars[0].getString();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pbstrRet;
    }
    /**
     * Object getters detach the returned pointer from entry 0 and wrap it. retval is null only to
     * seed the out slot.
     */
    @Override
    public Email getEmail()  throws ComJniException
    {
        Email retval = (Email)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(retval, true);
        vtblCall(928, pvars, _Document.IID);

        // Get the return value.
        retval = EmailJCW.getEmailFromComPtr(pvars[0].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    @Override
    public Scripts getScripts()  throws ComJniException
    {
        Scripts retval = (Scripts)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(retval, true);
        vtblCall(932, pvars, _Document.IID);

        // Get the return value.
        retval = ScriptsJCW.getScriptsFromComPtr(pvars[0].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    /**
     * The false seed is overwritten by the call. The result comes only from entry 0 after
     * vtblCall.
     */
    @Override
    public boolean getLanguageDetected()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(false, true);
        vtblCall(936, pvars, _Document.IID);

        boolean pbRet = pvars[0].getBoolean();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pbRet;
    }
    /**
     * Setters pass the value with the last flag false and use the slot right after the matching
     * getter, for example 936 to read and 940 to write.
     */
    @Override
    public void setLanguageDetected(boolean b)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(b, false);
        vtblCall(940, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * Int getters seed entry 0 with 0 and type code 3, then convert the result with toInt.
     */
    @Override
    public int getFarEastLineBreakLanguage()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(0, (short) 3, true);
        vtblCall(944, pvars, _Document.IID);

        int retval = pvars[0].toInt();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    /**
     * This pairs with the getter above: 944 reads and 948 writes.
     */
    @Override
    public void setFarEastLineBreakLanguage(int l)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(l, (short) 3, false);
        vtblCall(948, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * This follows the same detach-then-wrap order as the other object getters.
     */
    @Override
    public Frameset getFrameset()  throws ComJniException
    {
        Frameset pFrameset = (Frameset)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(pFrameset, true);
        vtblCall(952, pvars, _Document.IID);

        // Get the return value.
        pFrameset = FramesetJCW.getFramesetFromComPtr(pvars[0].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pFrameset;
    }
    @Override
    public Variant getClickAndTypeParagraphStyle()  throws ComJniException
    {
        // A fresh empty Variant stands in for the out slot. The value returned is the one copied
        // from entry 0 after the call, not this instance.
        Variant retval = new Variant();

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(retval, true);
        vtblCall(956, pvars, _Document.IID);

        retval = pvars[0].getVariant();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    /**
     * style is passed by reference even though this is a setter. A null array sends a null pointer
     * with type code 12. Otherwise only style[0] is sent, and it is replaced by whatever the call
     * leaves in the entry.
     */
    @Override
    public void setClickAndTypeParagraphStyle(Variant[] style)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = (style == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(style[0], true);
        vtblCall(960, pvars, _Document.IID);

        // Get the by-ref results.
        if (style != null)
        {
            // This overwrites the caller's element 0 after the call, so the caller sees any change
            // made to it.
            style[0] = pvars[0].getVariant();
        }

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * The pointer is detached before the release loop, as in the other object getters.
     */
    @Override
    public HTMLProject getHTMLProject()  throws ComJniException
    {
        HTMLProject pHTMLProject = (HTMLProject)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(pHTMLProject, true);
        vtblCall(964, pvars, _Document.IID);

        // Get the return value.
        pHTMLProject = HTMLProjectJCW.getHTMLProjectFromComPtr(pvars[0].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pHTMLProject;
    }
    @Override
    public WebOptions getWebOptions()  throws ComJniException
    {
        WebOptions pWebOptions = (WebOptions)null; 

        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(pWebOptions, true);
        vtblCall(968, pvars, _Document.IID);

        // Get the return value.
        pWebOptions = WebOptionsJCW.getWebOptionsFromComPtr(pvars[0].detachUnknownPtr(), false);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return pWebOptions;
    }
    /**
     * Int getter on slot 972. No matching setter call appears in this class.
     */
    @Override
    public int getOpenEncoding()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(0, (short) 3, true);
        vtblCall(972, pvars, _Document.IID);

        int retval = pvars[0].toInt();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    /**
     * This pairs with the setter below: 976 reads and 980 writes.
     */
    @Override
    public int getSaveEncoding()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(0, (short) 3, true);
        vtblCall(976, pvars, _Document.IID);

        int retval = pvars[0].toInt();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    @Override
    public void setSaveEncoding(int retval)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(retval, (short) 3, false);
        vtblCall(980, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * This pairs with the setter below: 984 reads and 988 writes.
     */
    @Override
    public boolean getOptimizeForWord97()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(false, true);
        vtblCall(984, pvars, _Document.IID);

        boolean retval = pvars[0].getBoolean();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    @Override
    public void setOptimizeForWord97(boolean retval)  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(retval, false);
        vtblCall(988, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    @Override
    public boolean getVBASigned()  throws ComJniException
    {
        Variant[] pvars = new Variant[1];
        pvars[0] = new Variant(false, true);
        vtblCall(992, pvars, _Document.IID);

        boolean retval = pvars[0].getBoolean();

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

        return retval;
    }
    /**
     * Calls slot 996 with all 18 arguments filled by createNoParam, so no print option is
     * supplied.
     */
    @Override
    public void printOut2000()  throws ComJniException
    {
        Variant[] pvars = new Variant[18];
        pvars[0] = new Variant(Variant.createNoParam(), true);
        pvars[1] = new Variant(Variant.createNoParam(), true);
        pvars[2] = new Variant(Variant.createNoParam(), true);
        pvars[3] = new Variant(Variant.createNoParam(), true);
        pvars[4] = new Variant(Variant.createNoParam(), true);
        pvars[5] = new Variant(Variant.createNoParam(), true);
        pvars[6] = new Variant(Variant.createNoParam(), true);
        pvars[7] = new Variant(Variant.createNoParam(), true);
        pvars[8] = new Variant(Variant.createNoParam(), true);
        pvars[9] = new Variant(Variant.createNoParam(), true);
        pvars[10] = new Variant(Variant.createNoParam(), true);
        pvars[11] = new Variant(Variant.createNoParam(), true);
        pvars[12] = new Variant(Variant.createNoParam(), true);
        pvars[13] = new Variant(Variant.createNoParam(), true);
        pvars[14] = new Variant(Variant.createNoParam(), true);
        pvars[15] = new Variant(Variant.createNoParam(), true);
        pvars[16] = new Variant(Variant.createNoParam(), true);
        pvars[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(996, pvars, _Document.IID);

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * Uses the same slot 996 and 18 entries. background goes at index 0, and the remaining 17
     * entries are createNoParam.
     */
    @Override
    public void printOut2000(Variant[] background)  throws ComJniException
    {
        Variant[] pvars = new Variant[18];
        // A null background sends a null pointer with type code 12, not createNoParam. A non-null
        // array needs at least one element.
        pvars[0] = (background == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(background[0], true);
        pvars[1] = new Variant(Variant.createNoParam(), true);
        pvars[2] = new Variant(Variant.createNoParam(), true);
        pvars[3] = new Variant(Variant.createNoParam(), true);
        pvars[4] = new Variant(Variant.createNoParam(), true);
        pvars[5] = new Variant(Variant.createNoParam(), true);
        pvars[6] = new Variant(Variant.createNoParam(), true);
        pvars[7] = new Variant(Variant.createNoParam(), true);
        pvars[8] = new Variant(Variant.createNoParam(), true);
        pvars[9] = new Variant(Variant.createNoParam(), true);
        pvars[10] = new Variant(Variant.createNoParam(), true);
        pvars[11] = new Variant(Variant.createNoParam(), true);
        pvars[12] = new Variant(Variant.createNoParam(), true);
        pvars[13] = new Variant(Variant.createNoParam(), true);
        pvars[14] = new Variant(Variant.createNoParam(), true);
        pvars[15] = new Variant(Variant.createNoParam(), true);
        pvars[16] = new Variant(Variant.createNoParam(), true);
        pvars[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(996, pvars, _Document.IID);

        // Get the by-ref results.
        if (background != null)
        {
            // background[0] is replaced with whatever the call left in entry 0.
            background[0] = pvars[0].getVariant();
        }

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }
    /**
     * background goes at index 0 and append at index 1, while indices 2-17 stay createNoParam. Any
     * overload that supplies more arguments has to keep this positional order.
     */
    @Override
    public void printOut2000(Variant[] background, Variant[] append)  throws ComJniException
    {
        Variant[] pvars = new Variant[18];
        pvars[0] = (background == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(background[0], true);
        // append follows the same rule: null sends a null pointer with type code 12, otherwise
        // only element 0 is sent.
        pvars[1] = (append == null)
            ? new Variant((NativeMemory)null, (short) 12)
            : new Variant(append[0], true);
        pvars[2] = new Variant(Variant.createNoParam(), true);
        pvars[3] = new Variant(Variant.createNoParam(), true);
        pvars[4] = new Variant(Variant.createNoParam(), true);
        pvars[5] = new Variant(Variant.createNoParam(), true);
        pvars[6] = new Variant(Variant.createNoParam(), true);
        pvars[7] = new Variant(Variant.createNoParam(), true);
        pvars[8] = new Variant(Variant.createNoParam(), true);
        pvars[9] = new Variant(Variant.createNoParam(), true);
        pvars[10] = new Variant(Variant.createNoParam(), true);
        pvars[11] = new Variant(Variant.createNoParam(), true);
        pvars[12] = new Variant(Variant.createNoParam(), true);
        pvars[13] = new Variant(Variant.createNoParam(), true);
        pvars[14] = new Variant(Variant.createNoParam(), true);
        pvars[15] = new Variant(Variant.createNoParam(), true);
        pvars[16] = new Variant(Variant.createNoParam(), true);
        pvars[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(996, pvars, _Document.IID);

        // Get the by-ref results.
        if (background != null)
        {
            background[0] = pvars[0].getVariant();
        }
        if (append != null)
        {
            // Index 1 matches where append was placed above.
            append[0] = pvars[1].getVariant();
        }

        for (int i=0; i<pvars.length; i++) 
        {
            pvars[i].release();
        }

    }

}
