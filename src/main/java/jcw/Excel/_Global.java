package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import jcw.Office.Assistant;
import jcw.Office.CommandBars;

public interface _Global extends IDispatch {

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract Application getParent() throws ComJniException;

	public abstract Range getActiveCell() throws ComJniException;

	public abstract Chart getActiveChart() throws ComJniException;

	public abstract DialogSheet getActiveDialog() throws ComJniException;

	public abstract MenuBar getActiveMenuBar() throws ComJniException;

	public abstract String getActivePrinter() throws ComJniException;

	public abstract void setActivePrinter(String pnewValue) throws ComJniException;

	public abstract IDispatch getActiveSheet() throws ComJniException;

	public abstract Window getActiveWindow() throws ComJniException;

	public abstract Workbook getActiveWorkbook() throws ComJniException;

	public abstract AddIns getAddIns() throws ComJniException;

	public abstract Assistant getAssistant() throws ComJniException;

	public abstract void calculate() throws ComJniException;

	public abstract Range getCells() throws ComJniException;

	public abstract Sheets getCharts() throws ComJniException;

	public abstract Range getColumns() throws ComJniException;

	public abstract CommandBars getCommandBars() throws ComJniException;

	public abstract int getDDEAppReturnCode() throws ComJniException;

	public abstract void dDEExecute(int channel, String command) throws ComJniException;

	public abstract int dDEInitiate(String app, String topic) throws ComJniException;

	public abstract void dDEPoke(int channel, Variant item, Variant data) throws ComJniException;

	public abstract Variant dDERequest(int channel, String item) throws ComJniException;

	public abstract void dDETerminate(int channel) throws ComJniException;

	public abstract Sheets getDialogSheets() throws ComJniException;

	public abstract Variant evaluate(Variant name) throws ComJniException;

	public abstract Variant _Evaluate(Variant name) throws ComJniException;

	public abstract Variant executeExcel4Macro(String macro) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
			Variant arg5) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19) throws ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3,
			com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5,
			com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7,
			com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9,
			com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11,
			com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13,
			com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15,
			com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17,
			com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19,
			com.inzoom.comjni.Variant optionalArg20) throws com.inzoom.comjni.ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3,
			com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5,
			com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7,
			com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9,
			com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11,
			com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13,
			com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15,
			com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17,
			com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19,
			com.inzoom.comjni.Variant optionalArg20,
			com.inzoom.comjni.Variant optionalArg21) throws com.inzoom.comjni.ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3,
			com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5,
			com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7,
			com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9,
			com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11,
			com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13,
			com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15,
			com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17,
			com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19,
			com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21,
			com.inzoom.comjni.Variant optionalArg22) throws com.inzoom.comjni.ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3,
			com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5,
			com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7,
			com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9,
			com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11,
			com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13,
			com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15,
			com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17,
			com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19,
			com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21,
			com.inzoom.comjni.Variant optionalArg22,
			com.inzoom.comjni.Variant optionalArg23) throws com.inzoom.comjni.ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3,
			com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5,
			com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7,
			com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9,
			com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11,
			com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13,
			com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15,
			com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17,
			com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19,
			com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21,
			com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23,
			com.inzoom.comjni.Variant optionalArg24) throws com.inzoom.comjni.ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3,
			com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5,
			com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7,
			com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9,
			com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11,
			com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13,
			com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15,
			com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17,
			com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19,
			com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21,
			com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23,
			com.inzoom.comjni.Variant optionalArg24,
			com.inzoom.comjni.Variant optionalArg25) throws com.inzoom.comjni.ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3,
			com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5,
			com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7,
			com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9,
			com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11,
			com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13,
			com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15,
			com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17,
			com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19,
			com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21,
			com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23,
			com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25,
			com.inzoom.comjni.Variant optionalArg26) throws com.inzoom.comjni.ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3,
			com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5,
			com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7,
			com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9,
			com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11,
			com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13,
			com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15,
			com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17,
			com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19,
			com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21,
			com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23,
			com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25,
			com.inzoom.comjni.Variant optionalArg26,
			com.inzoom.comjni.Variant optionalArg27) throws com.inzoom.comjni.ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3,
			com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5,
			com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7,
			com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9,
			com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11,
			com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13,
			com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15,
			com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17,
			com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19,
			com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21,
			com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23,
			com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25,
			com.inzoom.comjni.Variant optionalArg26, com.inzoom.comjni.Variant optionalArg27,
			com.inzoom.comjni.Variant optionalArg28) throws com.inzoom.comjni.ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3,
			com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5,
			com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7,
			com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9,
			com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11,
			com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13,
			com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15,
			com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17,
			com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19,
			com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21,
			com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23,
			com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25,
			com.inzoom.comjni.Variant optionalArg26, com.inzoom.comjni.Variant optionalArg27,
			com.inzoom.comjni.Variant optionalArg28,
			com.inzoom.comjni.Variant optionalArg29) throws com.inzoom.comjni.ComJniException;

	public abstract Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3,
			com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5,
			com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7,
			com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9,
			com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11,
			com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13,
			com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15,
			com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17,
			com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19,
			com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21,
			com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23,
			com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25,
			com.inzoom.comjni.Variant optionalArg26, com.inzoom.comjni.Variant optionalArg27,
			com.inzoom.comjni.Variant optionalArg28, com.inzoom.comjni.Variant optionalArg29,
			com.inzoom.comjni.Variant optionalArg30) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.MenuBars getMenuBars() throws com.inzoom.comjni.ComJniException;

	public abstract Modules getModules() throws ComJniException;

	public abstract Names getNames() throws ComJniException;

	public abstract Range getRange(Variant cell1) throws ComJniException;

	public abstract Range getRange(Variant cell1, Variant cell2) throws ComJniException;

	public abstract Range getRows() throws ComJniException;

	public abstract Variant run() throws ComJniException;

	public abstract Variant run(Variant param1) throws ComJniException;

	public abstract Variant run(Variant param1, Variant param2) throws ComJniException;

	public abstract Variant run(Variant param1, Variant param2, Variant param3) throws ComJniException;

	public abstract Variant run(Variant param1, Variant param2, Variant param3,
			Variant param4) throws ComJniException;

	public abstract Variant run(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5) throws ComJniException;

	public abstract Variant run(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6) throws ComJniException;

	public abstract Variant run(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7) throws ComJniException;

	public abstract Variant run(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7, Variant param8) throws ComJniException;

	public abstract Variant run(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7, Variant param8,
			Variant param9) throws ComJniException;

	public abstract Variant run(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7, Variant param8, Variant param9,
			Variant param10) throws ComJniException;

	public abstract Variant run(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10,
			Variant param11) throws ComJniException;

	public abstract Variant run(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10,
			Variant param11, Variant param12) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12, Variant p13) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12, Variant p13, Variant p14) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12, Variant p13, Variant p14, Variant p15) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12, Variant p13, Variant p14, Variant p15, Variant p16) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
			Variant p17) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17,
			Variant p18) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18,
			Variant p19) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18,
			Variant p19, Variant p20) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18,
			Variant p19, Variant p20, Variant p21) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18,
			Variant p19, Variant p20, Variant p21, Variant p22) throws ComJniException;

	public abstract Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3,
			Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
			Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18,
			Variant p19, Variant p20, Variant p21, Variant p22, Variant p23) throws ComJniException;

	public abstract Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25) throws ComJniException;

	public abstract Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26) throws ComJniException;

	public abstract Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26,
			Variant arg27) throws ComJniException;

	public abstract Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27,
			Variant arg28) throws ComJniException;

	public abstract Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28,
			Variant arg29) throws ComJniException;

	public abstract Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28,
			Variant arg29, Variant arg30) throws ComJniException;

	public abstract Variant _Run2() throws ComJniException;

	public abstract Variant _Run2(Variant arg0) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2,
			Variant arg3) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3,
			Variant Arg4) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9,
			Variant Arg10) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10,
			Variant Arg11) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10,
			Variant Arg11, Variant Arg12) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10,
			Variant Arg11, Variant Arg12, Variant Arg13) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10,
			Variant Arg11, Variant Arg12, Variant Arg13, Variant Arg14) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10,
			Variant Arg11, Variant Arg12, Variant Arg13, Variant Arg14,
			Variant Arg15) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10,
			Variant Arg11, Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15,
			Variant Arg16) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20,
			Variant arg21) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21,
			Variant arg22) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24,Variant arg25) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24,Variant arg25, Variant arg26) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24,Variant arg25, Variant arg26, Variant arg27) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10,
			Variant Arg11, Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16,
			Variant Arg17, Variant Arg18, Variant Arg19, Variant Arg20, Variant Arg21, Variant Arg22,
			Variant Arg23, Variant Arg24, Variant Arg25, Variant Arg26, Variant Arg27,
			Variant Arg28) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10,
			Variant Arg11, Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16,
			Variant Arg17, Variant Arg18, Variant Arg19, Variant Arg20, Variant Arg21, Variant Arg22,
			Variant Arg23, Variant Arg24, Variant Arg25, Variant Arg26, Variant Arg27, Variant Arg28,
			Variant Arg29) throws ComJniException;

	public abstract Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10,
			Variant Arg11, Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16,
			Variant Arg17, Variant Arg18, Variant Arg19, Variant Arg20, Variant Arg21, Variant Arg22,
			Variant Arg23, Variant Arg24, Variant Arg25, Variant Arg26, Variant Arg27, Variant Arg28,
			Variant Arg29, Variant Arg30) throws ComJniException;

	public abstract IDispatch getSelection() throws ComJniException;

	public abstract void sendKeys(Variant Keys) throws ComJniException;

	public abstract void sendKeys(Variant Keys, Variant Wait) throws ComJniException;

	public abstract Sheets getSheets() throws ComJniException;

	public abstract Menu getShortcutMenus(int Index) throws ComJniException;

	public abstract Workbook getThisWorkbook() throws ComJniException;

	public abstract Toolbars getToolbars() throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3,
			Variant Arg4) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4,
			Variant Arg5) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10,
			Variant Arg11) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11,
			Variant Arg12) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11,
			Variant Arg12, Variant Arg13) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11,
			Variant Arg12, Variant Arg13, Variant Arg14) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11,
			Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11,
			Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15,
			Variant Arg16) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11,
			Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16,
			Variant Arg17) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11,
			Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16, Variant Arg17,
			Variant Arg18) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11,
			Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16, Variant Arg17,
			Variant Arg18, Variant Arg19) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11,
			Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16, Variant Arg17,
			Variant Arg18, Variant Arg19, Variant Arg20) throws ComJniException;

	public abstract Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11,
			Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16, Variant Arg17,
			Variant Arg18, Variant Arg19, Variant Arg20, Variant Arg21) throws ComJniException;

	public abstract Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21,
			Variant arg22) throws ComJniException;

	public abstract Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23) throws ComJniException;

	public abstract Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24) throws ComJniException;

	public abstract Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25) throws ComJniException;

	public abstract Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26) throws ComJniException;

	public abstract Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27) throws ComJniException;

	public abstract Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27,
			Variant arg28) throws ComJniException;

	public abstract Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28,
			Variant arg29) throws ComJniException;

	public abstract Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29,
			Variant arg30) throws ComJniException;

	public abstract Windows getWindows() throws ComJniException;

	public abstract Workbooks getWorkbooks() throws ComJniException;

	public abstract WorksheetFunction getWorksheetFunction() throws ComJniException;

	public abstract Sheets getWorksheets() throws ComJniException;

	public abstract Sheets getExcel4IntlMacroSheets() throws ComJniException;

	public abstract Sheets getExcel4MacroSheets() throws ComJniException;
}
