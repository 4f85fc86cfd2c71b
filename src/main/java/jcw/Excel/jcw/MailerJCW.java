/*
 * Wraps a COM dispatch object with recipient lists, enclosures, subject, which-address, sender,
 * send time and a received flag, exposed as Java getters and setters. Getters issue a property get
 * (call kind 2) and either convert the result or return the Variant itself. Setters issue a
 * property put (call kind 4), which needs the named-argument id -3 (DISPID_PROPERTYPUT) alongside
 * the single value. Construction uses the same null-returning static factories as the other
 * wrappers in this package.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Mailer;

public class MailerJCW extends IDispatchJCW implements Mailer, IDispatch {
    public static Mailer getMailerFromComPtr(int comPtr, boolean addRef) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new MailerJCW(comPtr, addRef);
    }

    public static Mailer getMailerFromComPtr(int comPtr) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new MailerJCW(comPtr);
    }

    public static Mailer getMailerFromUnknown(IUnknown unknown) throws ComJniException {
        if (unknown == null) {
            return null;
        }
        return new MailerJCW(unknown);
    }

    /**
     * Passes true as addRef, which the three-argument constructor does not forward; IDispatch.IID
     * and consumed go to the base class.
     */
    public static Mailer convertComPtrToMailer(int comPtr, boolean consumed) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new MailerJCW(comPtr, true, consumed);
    }

    protected MailerJCW(int comPtr, boolean addRef) throws ComJniException {
        super(comPtr, addRef);
    }

    protected MailerJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    protected MailerJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    protected MailerJCW(int comPtr, boolean addRef, boolean consumed) throws ComJniException {
        super(comPtr, IDispatch.IID, consumed);
    }

    protected MailerJCW(int comPtr, Guid iid, boolean consumed) throws ComJniException {
        super(comPtr, iid, consumed);
    }

    @Override // jcw.Excel.Mailer
    public Application getApplication() throws ComJniException {
        // Property get under locale 1024; the Application pointer is detached and wrapped with
        // consumed = true before the result is released.
        Variant result = invoke(148, 1024, 2, new Variant[0], (int[]) null);
        Application ret = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    @Override // jcw.Excel.Mailer
    public int getCreator() throws ComJniException {
        Variant result = invoke(149, 1024, 2, new Variant[0], (int[]) null);
        int ret = result.toInt();
        result.release();
        return ret;
    }

    @Override // jcw.Excel.Mailer
    public IDispatch getParent() throws ComJniException {
        Variant result = invoke(150, 1024, 2, new Variant[0], (int[]) null);
        IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    @Override // jcw.Excel.Mailer
    public Variant getBCCRecipients() throws ComJniException {
        // The raw result Variant is returned without being released here, so the caller receives
        // it and is left to release it.
        return invoke(983, 1024, 2, new Variant[0], (int[]) null);
    }

    @Override // jcw.Excel.Mailer
    public void setBCCRecipients(Variant var_pBCCRecipients) throws ComJniException {
        // A property put through IDispatch::Invoke must name its value argument as
        // DISPID_PROPERTYPUT, which is -3.
        int rgfParam[] = {-3};
        Variant rgArgs[] = {var_pBCCRecipients};
        // Call kind 4 is DISPATCH_PROPERTYPUT; the caller's Variant is passed as given and is not
        // released.
        Variant var_ret = invoke(983, 1024, 4, rgArgs, rgfParam);
        // The result is released only when invoke returned one, since a put yields nothing to
        // read.
        if (var_ret != null) {
            var_ret.release();
        }
    }

    @Override // jcw.Excel.Mailer
    public Variant getCCRecipients() throws ComJniException {
        // Returned as an unreleased Variant, like the other recipient getters, so any array or
        // string form is left to the caller to interpret.
        return invoke(982, 1024, 2, new Variant[0], (int[]) null);
    }

    @Override // jcw.Excel.Mailer
    public void setCCRecipients(Variant var_pCCRecipients) throws ComJniException {
        int rgfParam[] = {-3};
        Variant rgArgs[] = {var_pCCRecipients};
        Variant var_ret = invoke(982, 1024, 4, rgArgs, rgfParam);
        if (var_ret != null) {
            var_ret.release();
        }
    }

    @Override // jcw.Excel.Mailer
    public Variant getEnclosures() throws ComJniException {
        return invoke(984, 1024, 2, new Variant[0], (int[]) null);
    }

    @Override // jcw.Excel.Mailer
    public void setEnclosures(Variant var_pEnclosures) throws ComJniException {
        // Same put pattern as the recipient setters, through dispatch id 984, and the caller keeps
        // ownership of var_pEnclosures.
        int rgfParam[] = {-3};
        Variant rgArgs[] = {var_pEnclosures};
        Variant var_ret = invoke(984, 1024, 4, rgArgs, rgfParam);
        if (var_ret != null) {
            var_ret.release();
        }
    }

    @Override // jcw.Excel.Mailer
    public boolean getReceived() throws ComJniException {
        Variant result = invoke(986, 1024, 2, new Variant[0], (int[]) null);
        // Read with getBoolean, then the result Variant is released.
        boolean ret = result.getBoolean();
        result.release();
        return ret;
    }

    @Override // jcw.Excel.Mailer
    public double getSendDateTime() throws ComJniException {
        Variant result = invoke(987, 1024, 2, new Variant[0], (int[]) null);
        // The send time comes back as a double through getDouble; no date conversion is done here.
        double ret = result.getDouble();
        result.release();
        return ret;
    }

    @Override // jcw.Excel.Mailer
    public String getSender() throws ComJniException {
        Variant result = invoke(988, 1024, 2, new Variant[0], (int[]) null);
        // The string is copied out with getString before the result Variant is released.
        String ret = result.getString();
        result.release();
        return ret;
    }

    @Override // jcw.Excel.Mailer
    public String getSubject() throws ComJniException {
        Variant result = invoke(953, 1024, 2, new Variant[0], (int[]) null);
        String ret = result.getString();
        result.release();
        return ret;
    }

    @Override // jcw.Excel.Mailer
    public void setSubject(String var_pbstrSubject) throws ComJniException {
        // Type 8 is VT_BSTR; this Variant is built here from the Java string, so it is released
        // after the call, unlike the Variant arguments of the other setters.
        Variant rgArgs[] = {new Variant(var_pbstrSubject, (short) 8, false)};
        int rgfParam[] = {-3};
        Variant var_ret = invoke(953, 1024, 4, rgArgs, rgfParam);
        rgArgs[0].release();
        if (var_ret != null) {
            var_ret.release();
        }
    }

    @Override // jcw.Excel.Mailer
    public Variant getToRecipients() throws ComJniException {
        // Dispatch id 981 is read as a property get, and the Variant goes back to the caller
        // unreleased.
        return invoke(981, 1024, 2, new Variant[0], (int[]) null);
    }

    @Override // jcw.Excel.Mailer
    public void setToRecipients(Variant var_pToRecipients) throws ComJniException {
        int rgfParam[] = {-3};
        Variant rgArgs[] = {var_pToRecipients};
        Variant var_ret = invoke(981, 1024, 4, rgArgs, rgfParam);
        if (var_ret != null) {
            var_ret.release();
        }
    }

    @Override // jcw.Excel.Mailer
    public Variant getWhichAddress() throws ComJniException {
        // Returns the raw Variant from dispatch id 974 without releasing it.
        return invoke(974, 1024, 2, new Variant[0], (int[]) null);
    }

    @Override // jcw.Excel.Mailer
    public void setWhichAddress(Variant var_pWhichAddress) throws ComJniException {
        int rgfParam[] = {-3};
        Variant rgArgs[] = {var_pWhichAddress};
        // Writes dispatch id 974 with the -3 named argument; var_pWhichAddress stays owned by the
        // caller.
        Variant var_ret = invoke(974, 1024, 4, rgArgs, rgfParam);
        if (var_ret != null) {
            var_ret.release();
        }
    }
}
