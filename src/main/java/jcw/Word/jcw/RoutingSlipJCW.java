/*
 * Wraps a native COM interface pointer for a routing slip and exposes its properties and actions
 * through the RoutingSlip interface. Creation follows the same factory-and-constructor scheme as
 * the other wrappers: zero pointers and null sources map to null, and the pointer, interface id
 * and autoRemove flag go to IDispatchJCW. Each writable property pairs a getter, which allocates
 * an output Variant slot, with a setter, which passes the new value in an input slot, and the two
 * use call numbers four apart. Every method releases all of its slots after vtblCall, and object
 * results are rewrapped from detached pointers.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.RoutingSlip;

public class RoutingSlipJCW extends IDispatchJCW implements RoutingSlip, IDispatch {

    /**
     * Passes only autoRemove to the base, without RoutingSlip.IID; the one-argument overload does
     * the opposite.
     */
    public static RoutingSlip getRoutingSlipFromComPtr(int comPtr, boolean autoRemove) throws ComJniException {
        return comPtr == 0? null: new RoutingSlipJCW(comPtr, autoRemove);
    } 

    public static RoutingSlip getRoutingSlipFromComPtr(int comPtr) throws ComJniException {
        return comPtr == 0? null: new RoutingSlipJCW(comPtr);
    } 

    public static RoutingSlip getRoutingSlipFromUnknown(IUnknown from) throws ComJniException {
        return from ==  null? null: new RoutingSlipJCW(from);
    } 

    /**
     * Routes through the three-argument constructor, so both RoutingSlip.IID and autoRemove reach
     * the base.
     */
    public static RoutingSlip convertComPtrToRoutingSlip(int comPtr, boolean autoRemove) throws ComJniException {
        return comPtr == 0? null: new RoutingSlipJCW(comPtr, true, autoRemove);
    } 

    protected RoutingSlipJCW(int comPtr, boolean autoRemove) throws ComJniException {
        super(comPtr, autoRemove);
    } 

    protected RoutingSlipJCW(int comPtr) throws ComJniException {
        super(comPtr, RoutingSlip.IID);
    } 

    protected RoutingSlipJCW(int comPtr, Guid iid) throws ComJniException {
        super(comPtr, iid);
    } 

    protected RoutingSlipJCW(IUnknown from) throws ComJniException {
        super(from, RoutingSlip.IID);
    } 

    protected RoutingSlipJCW(IUnknown from, Guid iid) throws ComJniException {
        super(from, iid);
    } 

    // The second flag is ignored; it only tells this constructor apart from the others
    protected RoutingSlipJCW(int comPtr, boolean convert, boolean autoRemove) throws ComJniException {
        super(comPtr, RoutingSlip.IID, autoRemove);
    } 

    protected RoutingSlipJCW(int comPtr, Guid iid, boolean autoRemove) throws ComJniException {
        super(comPtr, iid, autoRemove);
    } 

    public Application getApplication() throws ComJniException {
        Application tmpObj = (Application)null;
        Variant dispParams[] = {
            new Variant(tmpObj, true)
        };
        // Same sequence as in RevisionsJCW.getApplication: the pointer in slot 0 is detached and
        // wrapped with autoRemove false before every slot is released.
        vtblCall(28, dispParams, RoutingSlip.IID);
        // Variant 0
        tmpObj = Application.getApplicationFromComPtr(dispParams[0].detachUnknownPtr(), false);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpObj;
    }

    public int getCreator() throws ComJniException {
        int tmpRes;
        Variant dispParams[] = {
            new Variant(0, (short) 3, true)
        };
        vtblCall(32, dispParams, RoutingSlip.IID);
        // Variant 0
        tmpRes = dispParams[0].getInt();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpRes;
    }

    public IDispatch getParent() throws ComJniException {
        IDispatch tmpObj = (IDispatch)null;
        Variant dispParams[] = {
            new Variant(tmpObj, true)
        };
        // The parent is wrapped as a generic IDispatch, so callers get no more specific Word type
        // from this method.
        vtblCall(36, dispParams, RoutingSlip.IID);
        // Variant 0
        tmpObj = IDispatchJCW.getIDispatchFromComPtr(dispParams[0].detachUnknownPtr(), false);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpObj;
    }

    public String getSubject() throws ComJniException {
        String tmpRes;
        // The output slot starts as a null String with type code 8, and getString reads whatever
        // the native side stored there after the call.
        Variant dispParams[] = {
            new Variant((String)null, (short) 8, true)
        };
        vtblCall(40, dispParams, RoutingSlip.IID);
        // Variant 0
        tmpRes = dispParams[0].getString();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpRes;
    }

    public void setSubject(String subject) throws ComJniException {
        // The subject goes in as an input-only slot, so nothing is read back afterwards, and no
        // null check is made on this side.
        Variant dispParams[] = {
            new Variant(subject, (short) 8, false)
        };
        vtblCall(44, dispParams, RoutingSlip.IID);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
    }

    public String getMessage() throws ComJniException {
        String tmpRes;
        Variant dispParams[] = {
            new Variant((String)null, (short) 8, true)
        };
        vtblCall(48, dispParams, RoutingSlip.IID);
        // Variant 0
        tmpRes = dispParams[0].getString();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpRes;
    }

    public void setMessage(String message) throws ComJniException {
        // Same input-only pattern as setSubject, with the call number that follows getMessage.
        Variant dispParams[] = {
            new Variant(message, (short) 8, false)
        };
        vtblCall(52, dispParams, RoutingSlip.IID);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
    }

    public int getDelivery() throws ComJniException {
        int tmpObj;
        Variant dispParams[] = {
            new Variant(0, (short) 3, true)
        };
        // Read with toInt, where getCreator uses getInt; the int is returned as is, with no
        // mapping to named values here.
        vtblCall(56, dispParams, RoutingSlip.IID);
        // Variant 0
        tmpObj = dispParams[0].toInt();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpObj;
    }

    public void setDelivery(int delivery) throws ComJniException {
        // Any int is forwarded unchanged, and no range check happens on this side.
        Variant dispParams[] = {
            new Variant(delivery, (short) 3, false)
        };
        vtblCall(60, dispParams, RoutingSlip.IID);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
    }

    public boolean getTrackStatus() throws ComJniException {
        boolean tmpRes;
        // Boolean slots use the two-argument Variant constructor with no type code; true again
        // marks the slot that is read back after the call.
        Variant dispParams[] = {
            new Variant(false, true)
        };
        vtblCall(64, dispParams, RoutingSlip.IID);
        // Variant 0
        tmpRes = dispParams[0].getBoolean();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpRes;
    }

    public void setTrackStatus(boolean trackStatus) throws ComJniException {
        // The flag travels only as an input slot.
        Variant dispParams[] = {
            new Variant(trackStatus, false)
        };
        vtblCall(68, dispParams, RoutingSlip.IID);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
    }

    public int getProtect() throws ComJniException {
        int tmpObj;
        // Same int-property pattern as getDelivery, read back with toInt.
        Variant dispParams[] = {
            new Variant(0, (short) 3, true)
        };
        vtblCall(72, dispParams, RoutingSlip.IID);
        // Variant 0
        tmpObj = dispParams[0].toInt();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpObj;
    }

    public void setProtect(int protect) throws ComJniException {
        // Forwarded without any range check, like setDelivery.
        Variant dispParams[] = {
            new Variant(protect, (short) 3, false)
        };
        vtblCall(76, dispParams, RoutingSlip.IID);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
    }

    public boolean getReturnWhenDone() throws ComJniException {
        boolean tmpRes;
        Variant dispParams[] = {
            new Variant(false, true)
        };
        vtblCall(80, dispParams, RoutingSlip.IID);
        // Variant 0
        tmpRes = dispParams[0].getBoolean();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpRes;
    }

    public void setReturnWhenDone(boolean returnWhenDone) throws ComJniException {
        Variant dispParams[] = {
            new Variant(returnWhenDone, false)
        };
        vtblCall(84, dispParams, RoutingSlip.IID);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
    }

    public int getStatus() throws ComJniException {
        int tmpObj;
        // Read-only: unlike the other int properties, this class has no matching setter, and the
        // next call number belongs to getRecipients.
        Variant dispParams[] = {
            new Variant(0, (short) 3, true)
        };
        vtblCall(88, dispParams, RoutingSlip.IID);
        // Variant 0
        tmpObj = dispParams[0].toInt();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpObj;
    }

    public Variant getRecipients() throws ComJniException {
        Variant recipients = new Variant();
        // Slot 0 holds the library's no-parameter marker from Variant.createNoParam(), filling the
        // optional route argument, and the recipients come back in slot 1 as a Variant.
        Variant dispParams[] = {
            new Variant(Variant.createNoParam(), true),
            new Variant(recipients, true)
        };
        vtblCall(92, dispParams, RoutingSlip.IID);
        // Variant 1
        recipients = dispParams[1].getVariant();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return recipients;
    }

    public Variant getRecipients(Variant route[]) throws ComJniException {
        Variant recipients = new Variant();
        // With a null route, slot 0 is a Variant built from a null NativeMemory with type code 12,
        // and nothing is written back. Otherwise route[0] is sent as an in-out slot and replaced
        // by what the call leaves there. Only route[0] is used, so an empty array throws
        // ArrayIndexOutOfBoundsException.
        Variant dispParams[] = {
            (route ==  null)?
            new Variant((NativeMemory)null, (short)12):
            new Variant(route[0], true), 
            new Variant(recipients, true)
        };
        // Uses the same call number as getRecipients() and differs only in what fills slot 0.
        vtblCall(92, dispParams, RoutingSlip.IID);
        // Variant 0
        if (route !=  null) {
            route[0] = dispParams[0].getVariant();
        }
        // Variant 1
        recipients = dispParams[1].getVariant();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return recipients;
    }

    public void reset() throws ComJniException {
        Variant dispParams[] = {};
        // No arguments are passed, so the release loop below runs zero times.
        vtblCall(96, dispParams, RoutingSlip.IID);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
    }

    public void addRecipient(String recipient) throws ComJniException {
        // Takes a single recipient string per call as an input slot, so adding several recipients
        // means calling this repeatedly.
        Variant dispParams[] = {
            new Variant(recipient, (short) 8, false)
        };
        vtblCall(100, dispParams, RoutingSlip.IID);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
    }

}
