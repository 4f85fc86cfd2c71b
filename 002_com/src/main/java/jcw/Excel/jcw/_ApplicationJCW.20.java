package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.DefaultWebOptions;
import jcw.Excel.OLEDBErrors;
import jcw.Excel.PivotTable;
import jcw.Excel._Application;
import jcw.Office.AnswerWizard;
import jcw.Office.COMAddIns;
import jcw.Office.LanguageSettings;
import jcw.Office.jcw.AnswerWizardJCW;
import jcw.Office.jcw.COMAddInsJCW;
import jcw.Office.jcw.LanguageSettingsJCW;

/**
 * Vtable-call wrapper for the _Application interface. Each method lays out its arguments in the
 * exact slot order the entry expects, calls vtblCall with a fixed byte offset and
 * _Application.IID, reads any output slot, then releases every slot in the array.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

    // The vtable entry always takes 30 arguments, then the locale id and the result;
    // arguments not supplied are filled with "no parameter" variants.
    @Override
    public Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
            Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
            Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
            Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21,
            Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26)
            throws ComJniException {
        // One no-parameter Variant is wrapped into each unused trailing slot. With 26 caller
        // arguments that is 4 fillers, in slots 26-29.
        Variant noParam = Variant.createNoParam();
        Variant result = new Variant();
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3),
                createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7),
                createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
                createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
                createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
                createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
                createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
                createVTblVArg(arg24), createVTblVArg(arg25), createVTblVArg(arg26),
                createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
                createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
        // Every _WSFunction overload calls the same offset, 1196. The overloads differ only in how
        // many of the 30 leading slots carry caller values instead of no-parameter fillers.
        // Offsets in this class step by 4 per entry, so changing one lands on a neighbouring
        // method.
        vtblCall(1196, args, _Application.IID);
        // The result sits at index 31: argument slots 0-29, the locale id at 30, then the output.
        // It must be read before the loop below, which releases every element including this
        // output slot.
        Variant r = args[31].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
            Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
            Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
            Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21,
            Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26,
            Variant arg27) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant result = new Variant();
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3),
                createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7),
                createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
                createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
                createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
                createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
                createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
                createVTblVArg(arg24), createVTblVArg(arg25), createVTblVArg(arg26),
                createVTblVArg(arg27), createVTblVArg(noParam), createVTblVArg(noParam),
                createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
        // With 27 caller arguments, three fillers remain in slots 27-29, so the array still has 32
        // elements.
        vtblCall(1196, args, _Application.IID);
        Variant r = args[31].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
            Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
            Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
            Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21,
            Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26,
            Variant arg27, Variant arg28) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant result = new Variant();
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3),
                createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7),
                createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
                createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
                createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
                createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
                createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
                createVTblVArg(arg24), createVTblVArg(arg25), createVTblVArg(arg26),
                createVTblVArg(arg27), createVTblVArg(arg28), createVTblVArg(noParam),
                createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
        vtblCall(1196, args, _Application.IID);
        Variant r = args[31].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
            Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
            Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
            Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21,
            Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26,
            Variant arg27, Variant arg28, Variant arg29) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant result = new Variant();
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3),
                createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7),
                createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
                createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
                createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
                createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
                createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
                createVTblVArg(arg24), createVTblVArg(arg25), createVTblVArg(arg26),
                createVTblVArg(arg27), createVTblVArg(arg28), createVTblVArg(arg29),
                createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
        vtblCall(1196, args, _Application.IID);
        Variant r = args[31].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
            Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
            Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
            Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21,
            Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26,
            Variant arg27, Variant arg28, Variant arg29, Variant arg30) throws ComJniException {
        // With all 30 arguments supplied there is no filler, so no no-parameter Variant is created
        // here.
        Variant result = new Variant();
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3),
                createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7),
                createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
                createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
                createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
                createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
                createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
                createVTblVArg(arg24), createVTblVArg(arg25), createVTblVArg(arg26),
                createVTblVArg(arg27), createVTblVArg(arg28), createVTblVArg(arg29),
                createVTblVArg(arg30), new Variant(1024), new Variant(result, true)};
        vtblCall(1196, args, _Application.IID);
        Variant r = args[31].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public boolean getEnableEvents() throws ComJniException {
        // The second constructor flag is true for output slots and false for inputs, as every
        // getter and setter pair here uses it.
        Variant[] args = {new Variant(false, true)};
        vtblCall(1200, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public void setEnableEvents(boolean value) throws ComJniException {
        Variant[] args = {new Variant(value, false)};
        // A setter's offset is its getter's plus 4: getEnableEvents is 1200, so this is 1204.
        vtblCall(1204, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public boolean getDisplayInfoWindow() throws ComJniException {
        Variant[] args = {new Variant(false, true)};
        vtblCall(1208, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public void setDisplayInfoWindow(boolean value) throws ComJniException {
        Variant[] args = {new Variant(value, false)};
        vtblCall(1212, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public boolean wait_(Variant arg1) throws ComJniException {
        // The order is the argument, then 1024 in the same position that _WSFunction uses for its
        // locale id, then the boolean output at index 2.
        Variant[] args = {createVTblVArg(arg1), new Variant(1024), new Variant(false, true)};
        vtblCall(1216, args, _Application.IID);
        boolean r = args[2].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public boolean getExtendList() throws ComJniException {
        Variant[] args = {new Variant(false, true)};
        vtblCall(1220, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public void setExtendList(boolean value) throws ComJniException {
        Variant[] args = {new Variant(value, false)};
        vtblCall(1224, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public OLEDBErrors getOLEDBErrors() throws ComJniException {
        OLEDBErrors errors = (OLEDBErrors) null;
        Variant[] args = {new Variant(errors, true)};
        vtblCall(1228, args, _Application.IID);
        // The interface pointer is detached from the output slot here, before the loop releases
        // that slot. The other interface getters in this class follow the same order.
        OLEDBErrors r = OLEDBErrorsJCW.getOLEDBErrorsFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public String getPhonetic() throws ComJniException {
        // Without an argument, a no-parameter Variant fills the optional slot, and the same offset
        // 1232 as the overload below is called.
        Variant val = Variant.createNoParam();
        String text = (String) null;
        // Type code 8 is VT_BSTR in the COM VARTYPE numbering. The null string only shapes the
        // output slot; the text comes back at index 1.
        Variant[] args = {createVTblVArg(val), new Variant(text, (short) 8, true)};
        vtblCall(1232, args, _Application.IID);
        String r = args[1].getString();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public String getPhonetic(Variant arg1) throws ComJniException {
        String text = (String) null;
        Variant[] args = {createVTblVArg(arg1), new Variant(text, (short) 8, true)};
        vtblCall(1232, args, _Application.IID);
        String r = args[1].getString();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public COMAddIns getCOMAddIns() throws ComJniException {
        COMAddIns addIns = (COMAddIns) null;
        Variant[] args = {new Variant(addIns, true)};
        vtblCall(1236, args, _Application.IID);
        COMAddIns r = COMAddInsJCW.getCOMAddInsFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public DefaultWebOptions getDefaultWebOptions() throws ComJniException {
        DefaultWebOptions options = (DefaultWebOptions) null;
        Variant[] args = {new Variant(options, true)};
        vtblCall(1240, args, _Application.IID);
        DefaultWebOptions r = DefaultWebOptionsJCW.getDefaultWebOptionsFromComPtr(args[0]
                .detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public String getProductCode() throws ComJniException {
        String text = (String) null;
        Variant[] args = {new Variant(text, (short) 8, true)};
        vtblCall(1244, args, _Application.IID);
        String r = args[0].getString();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public String getUserLibraryPath() throws ComJniException {
        String text = (String) null;
        Variant[] args = {new Variant(text, (short) 8, true)};
        vtblCall(1248, args, _Application.IID);
        String r = args[0].getString();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public boolean getAutoPercentEntry() throws ComJniException {
        Variant[] args = {new Variant(false, true)};
        vtblCall(1252, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public void setAutoPercentEntry(boolean value) throws ComJniException {
        Variant[] args = {new Variant(value, false)};
        vtblCall(1256, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public LanguageSettings getLanguageSettings() throws ComJniException {
        LanguageSettings settings = (LanguageSettings) null;
        Variant[] args = {new Variant(settings, true)};
        vtblCall(1260, args, _Application.IID);
        LanguageSettings r = LanguageSettingsJCW.getLanguageSettingsFromComPtr(args[0]
                .detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public IDispatch getDummy101() throws ComJniException {
        IDispatch dispatch = (IDispatch) null;
        Variant[] args = {new Variant(dispatch, true)};
        vtblCall(1264, args, _Application.IID);
        IDispatch r = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public void dummy12(PivotTable arg1, PivotTable arg2) throws ComJniException {
        // Both PivotTable arguments are passed as inputs (flag false). There is no output slot, so
        // nothing is read back.
        Variant[] args = {new Variant(arg1, false), new Variant(arg2, false)};
        vtblCall(1268, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public AnswerWizard getAnswerWizard() throws ComJniException {
        AnswerWizard wizard = (AnswerWizard) null;
        Variant[] args = {new Variant(wizard, true)};
        vtblCall(1272, args, _Application.IID);
        AnswerWizard r = AnswerWizardJCW.getAnswerWizardFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public void calculateFull() throws ComJniException {
        // With no arguments the release loop does nothing. It is kept so every method follows the
        // same build, call and release shape.
        Variant[] args = new Variant[0];
        vtblCall(1276, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public boolean findFile() throws ComJniException {
        // There are no caller arguments, so the 1024 slot comes first and the boolean output is at
        // index 1.
        Variant[] args = {new Variant(1024), new Variant(false, true)};
        vtblCall(1280, args, _Application.IID);
        boolean r = args[1].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public int getCalculationVersion() throws ComJniException {
        // Type code 3 is VT_I4, so this is a 32-bit integer output slot.
        Variant[] args = {new Variant(0, (short) 3, true)};
        vtblCall(1284, args, _Application.IID);
        int r = args[0].getInt();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public boolean getShowWindowsInTaskbar() throws ComJniException {
        Variant[] args = {new Variant(false, true)};
        vtblCall(1288, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public void setShowWindowsInTaskbar(boolean value) throws ComJniException {
        Variant[] args = {new Variant(value, false)};
        vtblCall(1292, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public int getFeatureInstall() throws ComJniException {
        Variant[] args = {new Variant(0, (short) 3, true)};
        vtblCall(1296, args, _Application.IID);
        int r = args[0].toInt();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public void setFeatureInstall(int value) throws ComJniException {
        // The value is passed as a VT_I4 input (type code 3, flag false), matching the slot type
        // that getFeatureInstall reads back.
        Variant[] args = {new Variant(value, (short) 3, false)};
        vtblCall(1300, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public boolean getReady() throws ComJniException {
        Variant[] args = {new Variant(false, true)};
        vtblCall(1304, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public Variant dummy13(Variant arg1) throws ComJniException {
        Variant val = Variant.createNoParam();
        Variant result = new Variant();
        // Unlike _WSFunction, this entry takes 30 argument slots followed directly by the output,
        // with no locale id. Everything after arg1 is a no-parameter filler.
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                new Variant(result, true)};
        vtblCall(1308, args, _Application.IID);
        // The 30 argument slots occupy indices 0-29, so the output is at 30, not 31 as in
        // _WSFunction.
        Variant r = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public Variant dummy13(Variant arg1, Variant arg2) throws ComJniException {
        Variant val = Variant.createNoParam();
        Variant result = new Variant();
        // With two caller arguments, fillers occupy slots 2-29. The array length must stay 31 to
        // match the entry, and the same offset 1308 is called as in the one-argument overload.
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                new Variant(result, true)};
        vtblCall(1308, args, _Application.IID);
        Variant r = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }
}
