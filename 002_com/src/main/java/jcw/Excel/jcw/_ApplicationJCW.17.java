package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Application;
import jcw.VBIDE.VBE;
import jcw.VBIDE.jcw.VBEJCW;

/**
 * Wrapper for the Excel _Application interface. Each property accessor
 * and method is made through a vtable call.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

	/**
	 * Every method here follows one pattern: build the argument array in the slot order its vtable
	 * entry takes, call it, read any result back, then release every argument. Offsets rise by 4
	 * per method in declaration order (916, 920, 924...), so a method added or moved must keep its
	 * own number rather than be renumbered.
	 */
	public void setPromptForSummaryInfo(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		// The trailing false marks an input slot. Slots whose value is read back after the call
		// are built with true instead.
		args[1] = new Variant(arg1,false);
		vtblCall(916,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	
	public void quit() throws ComJniException {
		// An empty array is still passed, and the release loop then does nothing.
		Variant args[] = new Variant[0];
		vtblCall(920,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void recordMacro() throws ComJniException {
		// Every recordMacro overload fills absent arguments with the no-param marker. All three
		// therefore pass exactly three slots to offset 924 and differ only in which slots carry
		// caller values.
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[3];
		args[0] = createVTblVArg(noParam);
		args[1] = createVTblVArg(noParam);
		// The fixed 1024 slot follows the two optional arguments here but comes first in most
		// property accessors. Its position is set per method and cannot be moved to match the
		// others.
		args[2] = new Variant(1024);
		vtblCall(924,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void recordMacro(Variant arg1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[3];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(noParam);
		args[2] = new Variant(1024);
		vtblCall(924,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void recordMacro(Variant arg1, Variant arg2) throws ComJniException {
		Variant args[] = new Variant[3];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(arg2);
		args[2] = new Variant(1024);
		vtblCall(924,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getRecordRelative() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(false,true);
		vtblCall(928,args,_Application.IID);
		// The result must be read from args[1] before the release loop, since that loop releases
		// the slot holding it.
		boolean v = args[1].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public int getReferenceStyle() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		// The short type tag is 3 for every int slot in this class, 5 for every double and 8 for
		// every String. A property's getter and setter must use the same tag.
		args[1] = new Variant(0,(short)3,true);
		vtblCall(932,args,_Application.IID);
		int v = args[1].toInt();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setReferenceStyle(int arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)3,false);
		vtblCall(936,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public Variant getRegisteredFunctions() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant r = new Variant();
		Variant[] args = new Variant[4];
		args[0] = createVTblVArg(noParam);
		args[1] = createVTblVArg(noParam);
		args[2] = new Variant(1024);
		// r is an empty Variant used to form the output slot. The call's result is read from
		// args[3] with getVariant.
		args[3] = new Variant(r,true);
		vtblCall(940,args,_Application.IID);
		Variant v = args[3].getVariant();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public Variant getRegisteredFunctions(Variant arg1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant r = new Variant();
		Variant[] args = new Variant[4];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(noParam);
		args[2] = new Variant(1024);
		args[3] = new Variant(r,true);
		vtblCall(940,args,_Application.IID);
		Variant v = args[3].getVariant();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public Variant getRegisteredFunctions(Variant arg1, Variant arg2) throws ComJniException {
		Variant r = new Variant();
		Variant[] args = new Variant[4];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(arg2);
		args[2] = new Variant(1024);
		args[3] = new Variant(r,true);
		vtblCall(940,args,_Application.IID);
		Variant v = args[3].getVariant();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public boolean registerXLL(String arg1) throws ComJniException {
		Variant args[] = new Variant[3];
		// The path goes in as an input String slot ahead of the 1024 slot. The boolean result
		// comes back in the last slot, args[2].
		args[0] = new Variant(arg1,(short)8,false);
		args[1] = new Variant(1024);
		args[2] = new Variant(false,true);
		vtblCall(944,args,_Application.IID);
		boolean v = args[2].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void repeat() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(1024);
		vtblCall(948,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void resetTipWizard() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(1024);
		vtblCall(952,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getRollZoom() throws ComJniException {
		// This property has no 1024 slot, so its only argument is the result itself at index 0.
		// The same holds for setRollZoom, the chart tip and tool tip flags, DefaultSaveFormat,
		// UserControl, Value and VBE; adding a 1024 slot to any of them would shift every index.
		Variant args[] = new Variant[1];
		args[0] = new Variant(false,true);
		vtblCall(956,args,_Application.IID);
		boolean v = args[0].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setRollZoom(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,false);
		vtblCall(960,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void save() throws ComJniException {
		// With no argument given, the slot is still filled with the no-param marker, so save
		// always passes two slots to offset 964.
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(noParam);
		args[1] = new Variant(1024);
		vtblCall(964,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void save(Variant arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = new Variant(1024);
		vtblCall(964,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void saveWorkspace() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(noParam);
		args[1] = new Variant(1024);
		vtblCall(968,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void saveWorkspace(Variant arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = new Variant(1024);
		vtblCall(968,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getScreenUpdating() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(false,true);
		vtblCall(972,args,_Application.IID);
		boolean v = args[1].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setScreenUpdating(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,false);
		vtblCall(976,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	/**
	 * setDefaultChart passes no 1024 slot. Both slots are optional arguments and are filled with
	 * the no-param marker when the caller omits them.
	 */
	public void setDefaultChart() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(noParam);
		args[1] = createVTblVArg(noParam);
		vtblCall(980,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void setDefaultChart(Variant arg1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(noParam);
		vtblCall(980,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void setDefaultChart(Variant arg1, Variant arg2) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(arg2);
		vtblCall(980,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public int getSheetsInNewWorkbook() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0,(short)3,true);
		vtblCall(984,args,_Application.IID);
		int v = args[1].getInt();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setSheetsInNewWorkbook(int arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)3,false);
		vtblCall(988,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getShowChartTipNames() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(false,true);
		vtblCall(992,args,_Application.IID);
		boolean v = args[0].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setShowChartTipNames(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,false);
		vtblCall(996,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getShowChartTipValues() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(false,true);
		vtblCall(1000,args,_Application.IID);
		boolean v = args[0].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setShowChartTipValues(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,false);
		vtblCall(1004,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getStandardFont() throws ComJniException {
		// v starts as null only to seed the String output slot. The value returned is the one read
		// from args[1] after the call.
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1008,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setStandardFont(String arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)8,false);
		vtblCall(1012,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public double getStandardFontSize() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0.0d,(short)5,true);
		vtblCall(1016,args,_Application.IID);
		double v = args[1].getDouble();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setStandardFontSize(double arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)5,false);
		vtblCall(1020,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getStartupPath() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1024,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public Variant getStatusBar() throws ComJniException {
		Variant r = new Variant();
		Variant[] args = new Variant[2];
		args[0] = new Variant(1024);
		// StatusBar is read and written as a Variant, so setStatusBar wraps whatever the caller
		// passes with createVTblVArg instead of using a fixed type tag.
		args[1] = new Variant(r,true);
		vtblCall(1028,args,_Application.IID);
		Variant v = args[1].getVariant();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setStatusBar(Variant arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = createVTblVArg(arg1);
		vtblCall(1032,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getTemplatesPath() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1036,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public boolean getShowToolTips() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(false,true);
		vtblCall(1040,args,_Application.IID);
		boolean v = args[0].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setShowToolTips(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,false);
		vtblCall(1044,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public double getTop() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0.0d,(short)5,true);
		vtblCall(1048,args,_Application.IID);
		double v = args[1].getDouble();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setTop(double arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)5,false);
		vtblCall(1052,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public int getDefaultSaveFormat() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(0,(short)3,true);
		vtblCall(1056,args,_Application.IID);
		int v = args[0].toInt();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setDefaultSaveFormat(int arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,(short)3,false);
		vtblCall(1060,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getTransitionMenuKey() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1064,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setTransitionMenuKey(String arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)8,false);
		vtblCall(1068,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public int getTransitionMenuKeyAction() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0,(short)3,true);
		vtblCall(1072,args,_Application.IID);
		int v = args[1].getInt();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setTransitionMenuKeyAction(int arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)3,false);
		vtblCall(1076,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getTransitionNavigKeys() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(false,true);
		vtblCall(1080,args,_Application.IID);
		boolean v = args[1].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setTransitionNavigKeys(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,false);
		vtblCall(1084,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void undo() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(1024);
		vtblCall(1088,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public double getUsableHeight() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0.0d,(short)5,true);
		vtblCall(1092,args,_Application.IID);
		double v = args[1].getDouble();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public double getUsableWidth() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0.0d,(short)5,true);
		vtblCall(1096,args,_Application.IID);
		double v = args[1].getDouble();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public boolean getUserControl() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(false,true);
		vtblCall(1100,args,_Application.IID);
		boolean v = args[0].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setUserControl(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,false);
		vtblCall(1104,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getUserName() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1108,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setUserName(String arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)8,false);
		vtblCall(1112,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getValue() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[1];
		args[0] = new Variant(v,(short)8,true);
		vtblCall(1116,args,_Application.IID);
		v = args[0].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public VBE getVBE() throws ComJniException {
		VBE v = null;
		Variant args[] = new Variant[1];
		// This output slot is typed by the null VBE reference rather than by a short tag.
		args[0] = new Variant(v,true);
		vtblCall(1120,args,_Application.IID);
		// The pointer is detached from args[0] before the release loop runs. Moving this line
		// after the loop would read from a slot that has already been released.
		v = VBEJCW.getVBEFromComPtr(args[0].detachUnknownPtr(),false);
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public String getVersion() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1124,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public boolean getVisible() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(false,true);
		vtblCall(1128,args,_Application.IID);
		boolean v = args[1].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setVisible(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,false);
		vtblCall(1132,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	/**
	 * The trailing underscore is needed because volatile is a Java keyword. Both overloads pass
	 * two slots to offset 1136.
	 */
	public void volatile_() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(noParam);
		args[1] = new Variant(1024);
		vtblCall(1136,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void volatile_(Variant arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = new Variant(1024);
		vtblCall(1136,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	/**
	 * _Wait has only this one overload, so the caller always supplies arg1.
	 */
	public void _Wait(Variant arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = new Variant(1024);
		vtblCall(1140,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public double getWidth() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0.0d,(short)5,true);
		vtblCall(1144,args,_Application.IID);
		double v = args[1].getDouble();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setWidth(double arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)5,false);
		vtblCall(1148,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getWindowsForPens() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(false,true);
		vtblCall(1152,args,_Application.IID);
		boolean v = args[1].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
}
