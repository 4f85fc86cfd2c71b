package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import jcw.Office.AnswerWizard;
import jcw.Office.Assistant;
import jcw.Office.COMAddIns;
import jcw.Office.CommandBars;
import jcw.Office.FileDialog;
import jcw.Office.FileSearch;
import jcw.Office.IFind;
import jcw.Office.LanguageSettings;
import jcw.Office.NewFile;
import jcw.VBIDE.VBE;

public interface _Application extends IDispatch {

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract Application getParent() throws ComJniException;

	public abstract Range getActiveCell() throws ComJniException;

	public abstract Chart getActiveChart() throws ComJniException;

	public abstract DialogSheet getActiveDialog() throws ComJniException;

	public abstract MenuBar getActiveMenuBar() throws ComJniException;

	public abstract String getActivePrinter() throws ComJniException;

	public abstract void setActivePrinter(String retVal) throws ComJniException;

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

	public abstract void dDEExecute(int channelNumber, String command) throws ComJniException;

	public abstract int dDEInitiate(String app, String topic) throws ComJniException;

	public abstract void dDEPoke(int channelNumber, Variant item, Variant data) throws ComJniException;

	public abstract Variant dDERequest(int channelNumber, String item) throws ComJniException;

	public abstract void dDETerminate(int channelNumber) throws ComJniException;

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

	public abstract Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2,
			Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10,
			Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
			Variant p17) throws ComJniException;

	public abstract Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2,
			Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10,
			Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17,
			Variant p18) throws ComJniException;

	public abstract Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2,
			Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10,
			Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17,
			Variant p18, Variant p19) throws ComJniException;

	public abstract Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2,
			Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10,
			Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17,
			Variant p18, Variant p19, Variant p20) throws ComJniException;

	public abstract Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2,
			Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10,
			Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17,
			Variant p18, Variant p19, Variant p20, Variant p21) throws ComJniException;

	public abstract Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2,
			Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10,
			Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17,
			Variant p18, Variant p19, Variant p20, Variant p21, Variant p22) throws ComJniException;

	public abstract Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2,
			Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10,
			Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17,
			Variant p18, Variant p19, Variant p20, Variant p21, Variant p22,
			Variant p23) throws ComJniException;

	public abstract Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2,
			Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10,
			Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17,
			Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23,
			Variant p24) throws ComJniException;

	public abstract Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2,
			Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10,
			Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17,
			Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23, Variant p24,
			Variant p25) throws ComJniException;

	public abstract Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2,
			Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10,
			Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17,
			Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23, Variant p24,
			Variant p25, Variant p26) throws ComJniException;

	public abstract Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2,
			Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10,
			Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17,
			Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23, Variant p24,
			Variant p25, Variant p26, Variant p27) throws ComJniException;

	public abstract MenuBars getMenuBars() throws ComJniException;

	public abstract Modules getModules() throws ComJniException;

	public abstract Names getNames() throws ComJniException;

	public abstract Range getRange(Variant p0) throws ComJniException;

	public abstract Range getRange(Variant Cell1, Variant Cell2) throws ComJniException;

	public abstract Range getRows() throws ComJniException;

	public abstract Variant run() throws ComJniException;

	public abstract Variant run(Variant variant) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1,
			Variant variant2) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1, Variant variant2,
			Variant variant3) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3,
			Variant variant4) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3,
			Variant variant4, Variant variant5) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3,
			Variant variant4, Variant variant5, Variant variant6) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3,
			Variant variant4, Variant variant5, Variant variant6, Variant variant7) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3,
			Variant variant4, Variant variant5, Variant variant6, Variant variant7,
			Variant variant8) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3,
			Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8,
			Variant variant9) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3,
			Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8,
			Variant variant9, Variant variant10) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3,
			Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8,
			Variant variant9, Variant variant10, Variant variant11) throws ComJniException;

	public abstract Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3,
			Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8,
			Variant variant9, Variant variant10, Variant variant11,
			Variant variant12) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25) throws ComJniException;

	public abstract Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25,Variant arg26) throws ComJniException;

	public abstract com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3,
			com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6,
			com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9,
			com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12,
			com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15,
			com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18,
			com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21,
			com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24,
			com.inzoom.comjni.Variant arg25,
			com.inzoom.comjni.Variant arg26) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3,
			com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6,
			com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9,
			com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12,
			com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15,
			com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18,
			com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21,
			com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24,
			com.inzoom.comjni.Variant arg25, com.inzoom.comjni.Variant arg26,
			com.inzoom.comjni.Variant arg27) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3,
			com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6,
			com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9,
			com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12,
			com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15,
			com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18,
			com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21,
			com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24,
			com.inzoom.comjni.Variant arg25, com.inzoom.comjni.Variant arg26, com.inzoom.comjni.Variant arg27,
			com.inzoom.comjni.Variant arg28) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3,
			com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6,
			com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9,
			com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12,
			com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15,
			com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18,
			com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21,
			com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24,
			com.inzoom.comjni.Variant arg25, com.inzoom.comjni.Variant arg26, com.inzoom.comjni.Variant arg27,
			com.inzoom.comjni.Variant arg28,
			com.inzoom.comjni.Variant arg29) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3,
			com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6,
			com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9,
			com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12,
			com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15,
			com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18,
			com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21,
			com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24,
			com.inzoom.comjni.Variant arg25, com.inzoom.comjni.Variant arg26, com.inzoom.comjni.Variant arg27,
			com.inzoom.comjni.Variant arg28, com.inzoom.comjni.Variant arg29,
			com.inzoom.comjni.Variant arg30) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant _Run2() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1,
			com.inzoom.comjni.Variant arg2) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3,
			com.inzoom.comjni.Variant arg4) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3,
			com.inzoom.comjni.Variant arg4,
			com.inzoom.comjni.Variant arg5) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3,
			com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0,
			com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3,
			com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6,
			com.inzoom.comjni.Variant arg7) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19) throws ComJniException;

	public abstract Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20) throws ComJniException;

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
			Variant arg23, Variant arg24, Variant arg25) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26,
			Variant arg27) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27,
			Variant arg28) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28,
			Variant arg29) throws ComJniException;

	public abstract Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28,
			Variant arg29, Variant arg30) throws ComJniException;

	public abstract IDispatch getSelection() throws ComJniException;

	public abstract void sendKeys(Variant arg0) throws ComJniException;

	public abstract void sendKeys(Variant arg0, Variant arg1) throws ComJniException;

	public abstract Sheets getSheets() throws ComJniException;

	public abstract Menu getShortcutMenus(int arg0) throws ComJniException;

	public abstract Workbook getThisWorkbook() throws ComJniException;

	public abstract Toolbars getToolbars() throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12,Variant varArg13) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12,Variant varArg13,Variant varArg14) throws ComJniException;

	public abstract Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12,Variant varArg13,Variant varArg14,Variant varArg15) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15,
			Variant varg16) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15, Variant varg16,
			Variant varg17) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15, Variant varg16, Variant varg17,
			Variant varg18) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15, Variant varg16, Variant varg17,
			Variant varg18, Variant varg19) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15, Variant varg16, Variant varg17,
			Variant varg18, Variant varg19, Variant varg20) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15, Variant varg16, Variant varg17,
			Variant varg18, Variant varg19, Variant varg20, Variant varg21) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15, Variant varg16, Variant varg17,
			Variant varg18, Variant varg19, Variant varg20, Variant varg21,
			Variant varg22) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15, Variant varg16, Variant varg17,
			Variant varg18, Variant varg19, Variant varg20, Variant varg21, Variant varg22,
			Variant varg23) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15, Variant varg16, Variant varg17,
			Variant varg18, Variant varg19, Variant varg20, Variant varg21, Variant varg22, Variant varg23,
			Variant varg24) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15, Variant varg16, Variant varg17,
			Variant varg18, Variant varg19, Variant varg20, Variant varg21, Variant varg22, Variant varg23,
			Variant varg24, Variant varg25) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15, Variant varg16, Variant varg17,
			Variant varg18, Variant varg19, Variant varg20, Variant varg21, Variant varg22, Variant varg23,
			Variant varg24, Variant varg25, Variant varg26) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant varg3, Variant varg4, Variant varg5,
			Variant varg6, Variant varg7, Variant varg8, Variant varg9, Variant varg10, Variant varg11,
			Variant varg12, Variant varg13, Variant varg14, Variant varg15, Variant varg16, Variant varg17,
			Variant varg18, Variant varg19, Variant varg20, Variant varg21, Variant varg22, Variant varg23,
			Variant varg24, Variant varg25, Variant varg26, Variant varg27) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27,
			Variant arg28) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28,
			Variant arg29) throws ComJniException;

	public abstract Range union(Range range1, Range range2, Variant arg3, Variant arg4, Variant arg5,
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

	public abstract void activateMicrosoftApp(int index) throws ComJniException;

	public abstract void addChartAutoFormat(Variant chart, String name,
			Variant description) throws ComJniException;

	public abstract void addChartAutoFormat(Variant chart, String name) throws ComJniException;

	public abstract void addCustomList(Variant list_array, Variant by_row) throws ComJniException;

	public abstract void addCustomList(Variant list_array) throws ComJniException;

	public abstract boolean getAlertBeforeOverwriting() throws ComJniException;

	public abstract void setAlertBeforeOverwriting(boolean retval_9) throws ComJniException;

	public abstract String getAltStartupPath() throws ComJniException;

	public abstract void setAltStartupPath(String retval_10) throws ComJniException;

	public abstract boolean getAskToUpdateLinks() throws ComJniException;

	public abstract void setAskToUpdateLinks(boolean retval_11) throws ComJniException;

	public abstract boolean getEnableAnimations() throws ComJniException;

	public abstract void setEnableAnimations(boolean retval_12) throws ComJniException;

	public abstract AutoCorrect getAutoCorrect() throws ComJniException;

	public abstract int getBuild() throws ComJniException;

	public abstract boolean getCalculateBeforeSave() throws ComJniException;

	public abstract void setCalculateBeforeSave(boolean retval_14) throws ComJniException;

	public abstract int getCalculation() throws ComJniException;

	public abstract void setCalculation(int retval_15) throws ComJniException;

	public abstract Variant getCaller(Variant index) throws ComJniException;

	public abstract Variant getCaller() throws ComJniException;

	public abstract boolean getCanPlaySounds() throws ComJniException;

	public abstract boolean getCanRecordSounds() throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String retval_18) throws ComJniException;

	public abstract boolean getCellDragAndDrop() throws ComJniException;

	public abstract void setCellDragAndDrop(boolean retval_16) throws ComJniException;

	public abstract double centimetersToPoints(double centimeters) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant custom_dictionary_array,
			Variant ignore_uppercase) throws ComJniException;

	public abstract boolean checkSpelling(String word,
			Variant custom_dictionary_array) throws ComJniException;

	public abstract boolean checkSpelling(String word) throws ComJniException;

	public abstract Variant getClipboardFormats(Variant index) throws ComJniException;

	public abstract Variant getClipboardFormats() throws ComJniException;

	public abstract boolean getDisplayClipboardWindow() throws ComJniException;

	public abstract void setDisplayClipboardWindow(boolean retval_4) throws ComJniException;

	public abstract boolean getColorButtons() throws ComJniException;

	public abstract void setColorButtons(boolean retval_18) throws ComJniException;

	public abstract int getCommandUnderlines() throws ComJniException;

	public abstract void setCommandUnderlines(int val) throws ComJniException;

	public abstract boolean getConstrainNumeric() throws ComJniException;

	public abstract void setConstrainNumeric(boolean val) throws ComJniException;

	public abstract Variant convertFormula(Variant formula,
			int fromReferenceType) throws ComJniException;

	public abstract Variant convertFormula(Variant formula, int fromReferenceType,
			Variant toReferenceType) throws ComJniException;

	public abstract Variant convertFormula(Variant formula, int fromReferenceType,
			Variant toReferenceType, Variant toAbsolute) throws ComJniException;

	public abstract Variant convertFormula(Variant formula, int fromReferenceType,
			Variant toReferenceType, Variant toAbsolute, Variant relativeTo) throws ComJniException;

	public abstract boolean getCopyObjectsWithCells() throws ComJniException;

	public abstract void setCopyObjectsWithCells(boolean val) throws ComJniException;

	public abstract int getCursor() throws ComJniException;

	public abstract void setCursor(int val) throws ComJniException;

	public abstract int getCustomListCount() throws ComJniException;

	public abstract int getCutCopyMode() throws ComJniException;

	public abstract void setCutCopyMode(int val) throws ComJniException;

	public abstract int getDataEntryMode() throws ComJniException;

	public abstract void setDataEntryMode(int val) throws ComJniException;

	public abstract Variant dummy1() throws ComJniException;

	public abstract Variant dummy1(Variant arg1) throws ComJniException;

	public abstract Variant dummy1(Variant arg1, Variant arg2) throws ComJniException;

	public abstract Variant dummy1(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract Variant dummy1(Variant arg1, Variant arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract Variant dummy2() throws ComJniException;

	public abstract Variant dummy2(Variant arg1) throws ComJniException;

	public abstract Variant dummy2(Variant arg1, Variant arg2) throws ComJniException;

	public abstract Variant dummy2(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract Variant dummy2(Variant arg1, Variant arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5) throws ComJniException;

	public abstract Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6) throws ComJniException;

	public abstract Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7) throws ComJniException;

	public abstract Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8) throws ComJniException;

	public abstract Variant dummy3() throws ComJniException;

	public abstract Variant dummy4() throws ComJniException;

	public abstract Variant dummy4(Variant arg1) throws ComJniException;

	public abstract Variant dummy4(Variant arg1, Variant arg2) throws ComJniException;

	public abstract Variant dummy4(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract Variant dummy4(Variant arg1, Variant arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract Variant dummy4(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5) throws ComJniException;

	public abstract Variant dummy4(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6) throws ComJniException;

	public abstract Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7) throws ComJniException;

	public abstract Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8) throws ComJniException;

	public abstract Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9) throws ComJniException;

	public abstract Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9, Variant v10) throws ComJniException;

	public abstract Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9, Variant v10, Variant v11) throws ComJniException;

	public abstract Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9, Variant v10, Variant v11,
			Variant v12) throws ComJniException;

	public abstract Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9, Variant v10, Variant v11, Variant v12,
			Variant v13) throws ComJniException;

	public abstract Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9, Variant v10, Variant v11, Variant v12,
			Variant v13, Variant v14) throws ComJniException;

	public abstract Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9, Variant v10, Variant v11, Variant v12,
			Variant v13, Variant v14, Variant v15) throws ComJniException;

	public abstract Variant dummy5() throws ComJniException;

	public abstract Variant dummy5(Variant v1) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2, Variant v3) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2, Variant v3,
			Variant v4) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4,
			Variant v5) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9, Variant v10) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9, Variant v10, Variant v11) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9, Variant v10, Variant v11,
			Variant v12) throws ComJniException;

	public abstract Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5,
			Variant v6, Variant v7, Variant v8, Variant v9, Variant v10, Variant v11, Variant v12,
			Variant v13) throws ComJniException;

	public abstract Variant dummy6() throws ComJniException;

	public abstract Variant dummy7() throws ComJniException;

	public abstract Variant dummy8() throws ComJniException;

	public abstract Variant dummy8(Variant vArg1) throws ComJniException;

	public abstract Variant dummy9() throws ComJniException;

	public abstract boolean dummy10() throws ComJniException;

	public abstract boolean dummy10(Variant vArg1) throws ComJniException;

	public abstract void dummy11() throws ComJniException;

	public abstract String get_Default() throws ComJniException;

	public abstract String getDefaultFilePath() throws ComJniException;

	public abstract void setDefaultFilePath(String s) throws ComJniException;

	public abstract void deleteChartAutoFormat(String s) throws ComJniException;

	public abstract void deleteCustomList(int iList) throws ComJniException;

	public abstract Dialogs getDialogs() throws ComJniException;

	public abstract boolean getDisplayAlerts() throws ComJniException;

	public abstract void setDisplayAlerts(boolean flag) throws ComJniException;

	public abstract boolean getDisplayFormulaBar() throws ComJniException;

	public abstract void setDisplayFormulaBar(boolean flag) throws ComJniException;

	public abstract boolean getDisplayFullScreen() throws ComJniException;

	public abstract void setDisplayFullScreen(boolean flag) throws ComJniException;

	public abstract boolean getDisplayNoteIndicator() throws ComJniException;

	public abstract void setDisplayNoteIndicator(boolean flag) throws ComJniException;

	public abstract int getDisplayCommentIndicator() throws ComJniException;

	public abstract void setDisplayCommentIndicator(int i) throws ComJniException;

	public abstract boolean getDisplayExcel4Menus() throws ComJniException;

	public abstract void setDisplayExcel4Menus(boolean flag) throws ComJniException;

	public abstract boolean getDisplayRecentFiles() throws ComJniException;

	public abstract void setDisplayRecentFiles(boolean flag) throws ComJniException;

	public abstract boolean getDisplayScrollBars() throws ComJniException;

	public abstract void setDisplayScrollBars(boolean flag) throws ComJniException;

	public abstract boolean getDisplayStatusBar() throws ComJniException;

	public abstract void setDisplayStatusBar(boolean flag) throws ComJniException;

	public abstract void doubleClick() throws ComJniException;

	public abstract boolean getEditDirectlyInCell() throws ComJniException;

	public abstract void setEditDirectlyInCell(boolean flag) throws ComJniException;

	public abstract boolean getEnableAutoComplete() throws ComJniException;

	public abstract void setEnableAutoComplete(boolean flag) throws ComJniException;

	public abstract int getEnableCancelKey() throws ComJniException;

	public abstract void setEnableCancelKey(int i) throws ComJniException;

	public abstract boolean getEnableSound() throws ComJniException;

	public abstract void setEnableSound(boolean flag) throws ComJniException;

	public abstract boolean getEnableTipWizard() throws ComJniException;

	public abstract void setEnableTipWizard(boolean flag) throws ComJniException;

	public abstract Variant getFileConverters() throws ComJniException;

	public abstract Variant getFileConverters(Variant v1) throws ComJniException;

	public abstract Variant getFileConverters(Variant v1, Variant v2) throws ComJniException;

	public abstract FileSearch getFileSearch() throws ComJniException;

	public abstract IFind getFileFind() throws ComJniException;

	public abstract void _FindFile() throws ComJniException;

	public abstract boolean getFixedDecimal() throws ComJniException;

	public abstract void setFixedDecimal(boolean flag) throws ComJniException;

	public abstract int getFixedDecimalPlaces() throws ComJniException;

	public abstract void setFixedDecimalPlaces(int i) throws ComJniException;

	public abstract Variant getCustomListContents(int i) throws ComJniException;

	public abstract int getCustomListNum(Variant v) throws ComJniException;

	public abstract Variant getOpenFilename() throws ComJniException;

	public abstract Variant getOpenFilename(Variant v1) throws ComJniException;

	public abstract Variant getOpenFilename(Variant v1, Variant v2) throws ComJniException;

	public abstract Variant getOpenFilename(Variant v1, Variant v2, Variant v3) throws ComJniException;

	public abstract Variant getOpenFilename(Variant v1, Variant v2, Variant v3,
			Variant v4) throws ComJniException;

	public abstract Variant getOpenFilename(Variant v1, Variant v2, Variant v3, Variant v4,
			Variant v5) throws ComJniException;

	public abstract Variant getSaveAsFilename() throws ComJniException;

	public abstract Variant getSaveAsFilename(Variant init) throws ComJniException;

	public abstract Variant getSaveAsFilename(Variant init, Variant filename) throws ComJniException;

	public abstract Variant getSaveAsFilename(Variant init, Variant filename,
			Variant idx) throws ComJniException;

	public abstract Variant getSaveAsFilename(Variant init, Variant filename, Variant idx,
			Variant str) throws ComJniException;

	public abstract Variant getSaveAsFilename(Variant init, Variant filename, Variant idx, Variant str,
			Variant str2) throws ComJniException;

	public abstract void goto_() throws ComJniException;

	public abstract void goto_(Variant reference) throws ComJniException;

	public abstract void goto_(Variant reference, Variant scroll) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double size) throws ComJniException;

	public abstract void help() throws ComJniException;

	public abstract void help(Variant helpFile) throws ComJniException;

	public abstract void help(Variant helpFile, Variant helpContextID) throws ComJniException;

	public abstract boolean getIgnoreRemoteRequests() throws ComJniException;

	public abstract void setIgnoreRemoteRequests(boolean ignore) throws ComJniException;

	public abstract double inchesToPoints(double inch) throws ComJniException;

	public abstract Variant inputBox(String prompt) throws ComJniException;

	public abstract Variant inputBox(String prompt, Variant title) throws ComJniException;

	public abstract Variant inputBox(String prompt, Variant title,
			Variant _default) throws ComJniException;

	public abstract Variant inputBox(String prompt, Variant title, Variant _default,
			Variant left) throws ComJniException;

	public abstract Variant inputBox(String prompt, Variant title, Variant _default, Variant left,
			Variant top) throws ComJniException;

	public abstract Variant inputBox(String prompt, Variant title, Variant _default, Variant left,
			Variant top, Variant helpFile) throws ComJniException;

	public abstract Variant inputBox(String prompt, Variant title, Variant _default, Variant left,
			Variant top, Variant helpFile, Variant helpContextID) throws ComJniException;

	public abstract Variant inputBox(String prompt, Variant title, Variant _default, Variant left,
			Variant top, Variant helpFile, Variant helpContextID, Variant type) throws ComJniException;

	public abstract boolean getInteractive() throws ComJniException;

	public abstract void setInteractive(boolean interactive) throws ComJniException;

	public abstract Variant getInternational() throws ComJniException;

	public abstract Variant getInternational(Variant index) throws ComJniException;

	public abstract boolean getIteration() throws ComJniException;

	public abstract void setIteration(boolean iter) throws ComJniException;

	public abstract boolean getLargeButtons() throws ComJniException;

	public abstract void setLargeButtons(boolean lb) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double left) throws ComJniException;

	public abstract String getLibraryPath() throws ComJniException;

	public abstract void macroOptions() throws ComJniException;

	public abstract void macroOptions(Variant macro) throws ComJniException;

	public abstract void macroOptions(Variant macro, Variant description) throws ComJniException;

	public abstract void macroOptions(Variant macro, Variant description,
			Variant hasMenu) throws ComJniException;

	public abstract void macroOptions(Variant macro, Variant description, Variant hasMenu,
			Variant menuText) throws ComJniException;

	public abstract void macroOptions(Variant macro, Variant description, Variant hasMenu,
			Variant menuText, Variant hasShortcutKey) throws ComJniException;

	public abstract void macroOptions(Variant macro, Variant description, Variant hasMenu,
			Variant menuText, Variant hasShortcutKey, Variant shortcutKey) throws ComJniException;

	public abstract void macroOptions(Variant macro, Variant description, Variant hasMenu,
			Variant menuText, Variant hasShortcutKey, Variant shortcutKey,
			Variant category) throws ComJniException;

	public abstract void macroOptions(Variant description,Variant helpFile,Variant statusBar,Variant hidden,Variant functionCategory,Variant shortcutKey,Variant saveLocalRef,Variant remotelyAccessible) throws ComJniException;

	public abstract void macroOptions(Variant description,Variant helpFile,Variant statusBar,Variant hidden,Variant functionCategory,Variant shortcutKey,Variant saveLocalRef,Variant remotelyAccessible,Variant miscText) throws ComJniException;

	public abstract void macroOptions(Variant description,Variant helpFile,Variant statusBar,Variant hidden,Variant functionCategory,Variant shortcutKey,Variant saveLocalRef,Variant remotelyAccessible,Variant miscText,Variant functionDescription) throws ComJniException;

	public abstract void mailLogoff() throws ComJniException;

	public abstract void mailLogon() throws ComJniException;

	public abstract void mailLogon(Variant name) throws ComJniException;

	public abstract void mailLogon(Variant name,Variant password) throws ComJniException;

	public abstract void mailLogon(Variant name,Variant password,Variant downloadNewMail) throws ComJniException;

	public abstract Variant getMailSession() throws ComJniException;

	public abstract int getMailSystem() throws ComJniException;

	public abstract boolean getMathCoprocessorAvailable() throws ComJniException;

	public abstract double getMaxChange() throws ComJniException;

	public abstract void setMaxChange(double arg1) throws ComJniException;

	public abstract int getMaxIterations() throws ComJniException;

	public abstract void setMaxIterations(int arg1) throws ComJniException;

	public abstract int getMemoryFree() throws ComJniException;

	public abstract int getMemoryTotal() throws ComJniException;

	public abstract int getMemoryUsed() throws ComJniException;

	public abstract boolean getMouseAvailable() throws ComJniException;

	public abstract boolean getMoveAfterReturn() throws ComJniException;

	public abstract void setMoveAfterReturn(boolean arg1) throws ComJniException;

	public abstract int getMoveAfterReturnDirection() throws ComJniException;

	public abstract void setMoveAfterReturnDirection(int arg1) throws ComJniException;

	public abstract RecentFiles getRecentFiles() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract Workbook nextLetter() throws ComJniException;

	public abstract String getNetworkTemplatesPath() throws ComJniException;

	public abstract ODBCErrors getODBCErrors() throws ComJniException;

	public abstract int getODBCTimeout() throws ComJniException;

	public abstract void setODBCTimeout(int arg1) throws ComJniException;

	public abstract String getOnCalculate() throws ComJniException;

	public abstract void setOnCalculate(String arg1) throws ComJniException;

	public abstract String getOnData() throws ComJniException;

	public abstract void setOnData(String arg1) throws ComJniException;

	public abstract String getOnDoubleClick() throws ComJniException;

	public abstract void setOnDoubleClick(String arg1) throws ComJniException;

	public abstract String getOnEntry() throws ComJniException;

	public abstract void setOnEntry(String arg1) throws ComJniException;

	public abstract void onKey(String key) throws ComJniException;

	public abstract void onKey(String key,Variant procedure) throws ComJniException;

	public abstract void onRepeat(String text,String procedure) throws ComJniException;

	public abstract String getOnSheetActivate() throws ComJniException;

	public abstract void setOnSheetActivate(String arg1) throws ComJniException;

	public abstract String getOnSheetDeactivate() throws ComJniException;

	public abstract void setOnSheetDeactivate(String arg1) throws ComJniException;

	public abstract void onTime(Variant earliestTime,String procedure) throws ComJniException;

	public abstract void onTime(Variant earliestTime,String procedure,Variant lastTime) throws ComJniException;

	public abstract void onTime(Variant earliestTime,String procedure,Variant lastTime,Variant schedule) throws ComJniException;

	public abstract void onUndo(String text,String procedure) throws ComJniException;

	public abstract String getOnWindow() throws ComJniException;

	public abstract void setOnWindow(String arg1) throws ComJniException;

	public abstract String getOperatingSystem() throws ComJniException;

	public abstract String getOrganizationName() throws ComJniException;

	public abstract String getPath() throws ComJniException;

	public abstract String getPathSeparator() throws ComJniException;

	public abstract Variant getPreviousSelections() throws ComJniException;

	public abstract Variant getPreviousSelections(Variant rangeID) throws ComJniException;

	public abstract boolean getPivotTableSelection() throws ComJniException;

	public abstract void setPivotTableSelection(boolean arg1) throws ComJniException;

	public abstract boolean getPromptForSummaryInfo() throws ComJniException;

	public abstract void setPromptForSummaryInfo(boolean arg1) throws ComJniException;

	public abstract void quit() throws ComJniException;

	public abstract void recordMacro() throws ComJniException;

	public abstract void recordMacro(Variant arg1) throws ComJniException;

	public abstract void recordMacro(Variant arg1, Variant arg2) throws ComJniException;

	public abstract boolean getRecordRelative() throws ComJniException;

	public abstract int getReferenceStyle() throws ComJniException;

	public abstract void setReferenceStyle(int arg1) throws ComJniException;

	public abstract Variant getRegisteredFunctions() throws ComJniException;

	public abstract Variant getRegisteredFunctions(Variant arg1) throws ComJniException;

	public abstract Variant getRegisteredFunctions(Variant arg1, Variant arg2) throws ComJniException;

	public abstract boolean registerXLL(String arg1) throws ComJniException;

	public abstract void repeat() throws ComJniException;

	public abstract void resetTipWizard() throws ComJniException;

	public abstract boolean getRollZoom() throws ComJniException;

	public abstract void setRollZoom(boolean arg1) throws ComJniException;

	public abstract void save() throws ComJniException;

	public abstract void save(Variant arg1) throws ComJniException;

	public abstract void saveWorkspace() throws ComJniException;

	public abstract void saveWorkspace(Variant arg1) throws ComJniException;

	public abstract boolean getScreenUpdating() throws ComJniException;

	public abstract void setScreenUpdating(boolean arg1) throws ComJniException;

	public abstract void setDefaultChart() throws ComJniException;

	public abstract void setDefaultChart(Variant arg1) throws ComJniException;

	public abstract void setDefaultChart(Variant arg1, Variant arg2) throws ComJniException;

	public abstract int getSheetsInNewWorkbook() throws ComJniException;

	public abstract void setSheetsInNewWorkbook(int arg1) throws ComJniException;

	public abstract boolean getShowChartTipNames() throws ComJniException;

	public abstract void setShowChartTipNames(boolean arg1) throws ComJniException;

	public abstract boolean getShowChartTipValues() throws ComJniException;

	public abstract void setShowChartTipValues(boolean arg1) throws ComJniException;

	public abstract String getStandardFont() throws ComJniException;

	public abstract void setStandardFont(String arg1) throws ComJniException;

	public abstract double getStandardFontSize() throws ComJniException;

	public abstract void setStandardFontSize(double arg1) throws ComJniException;

	public abstract String getStartupPath() throws ComJniException;

	public abstract Variant getStatusBar() throws ComJniException;

	public abstract void setStatusBar(Variant arg1) throws ComJniException;

	public abstract String getTemplatesPath() throws ComJniException;

	public abstract boolean getShowToolTips() throws ComJniException;

	public abstract void setShowToolTips(boolean arg1) throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double arg1) throws ComJniException;

	public abstract int getDefaultSaveFormat() throws ComJniException;

	public abstract void setDefaultSaveFormat(int arg1) throws ComJniException;

	public abstract String getTransitionMenuKey() throws ComJniException;

	public abstract void setTransitionMenuKey(String arg1) throws ComJniException;

	public abstract int getTransitionMenuKeyAction() throws ComJniException;

	public abstract void setTransitionMenuKeyAction(int arg1) throws ComJniException;

	public abstract boolean getTransitionNavigKeys() throws ComJniException;

	public abstract void setTransitionNavigKeys(boolean arg1) throws ComJniException;

	public abstract void undo() throws ComJniException;

	public abstract double getUsableHeight() throws ComJniException;

	public abstract double getUsableWidth() throws ComJniException;

	public abstract boolean getUserControl() throws ComJniException;

	public abstract void setUserControl(boolean arg1) throws ComJniException;

	public abstract String getUserName() throws ComJniException;

	public abstract void setUserName(String arg1) throws ComJniException;

	public abstract String getValue() throws ComJniException;

	public abstract VBE getVBE() throws ComJniException;

	public abstract String getVersion() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean arg1) throws ComJniException;

	public abstract void volatile_() throws ComJniException;

	public abstract void volatile_(Variant arg1) throws ComJniException;

	public abstract void _Wait(Variant arg1) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double arg1) throws ComJniException;

	public abstract boolean getWindowsForPens() throws ComJniException;

	public abstract int getWindowState() throws com.inzoom.comjni.ComJniException;

	public abstract void setWindowState(int value) throws com.inzoom.comjni.ComJniException;

	public abstract int getUILanguage() throws com.inzoom.comjni.ComJniException;

	public abstract void setUILanguage(int value) throws com.inzoom.comjni.ComJniException;

	public abstract int getDefaultSheetDirection() throws com.inzoom.comjni.ComJniException;

	public abstract void setDefaultSheetDirection(int value) throws com.inzoom.comjni.ComJniException;

	public abstract int getCursorMovement() throws com.inzoom.comjni.ComJniException;

	public abstract void setCursorMovement(int value) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getControlCharacters() throws com.inzoom.comjni.ComJniException;

	public abstract void setControlCharacters(boolean value) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction() throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1,
			Variant param2) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1, Variant param2,
			Variant param3) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1, Variant param2, Variant param3,
			Variant param4) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7,
			Variant param8) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7, Variant param8,
			Variant param9) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7, Variant param8, Variant param9,
			Variant param10) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10,
			Variant param11) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4,
			Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10,
			Variant param11, Variant param12) throws com.inzoom.comjni.ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13,
			com.inzoom.comjni.Variant arg14) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
			com.inzoom.comjni.Variant arg15) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
			com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
			com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16,
			com.inzoom.comjni.Variant arg17) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
			com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
			com.inzoom.comjni.Variant arg18) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
			com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
			com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
			com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
			com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19,
			com.inzoom.comjni.Variant arg20) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
			com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
			com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
			com.inzoom.comjni.Variant arg21) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
			com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
			com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
			com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
			com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
			com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
			com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22,
			com.inzoom.comjni.Variant arg23) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
			com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
			com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
			com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23,
			com.inzoom.comjni.Variant arg24) throws ComJniException;

	public abstract Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
			com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
			com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
			com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
			com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
			com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
			com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
			com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23,
			com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25) throws ComJniException;

	public abstract Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26) throws ComJniException;

	public abstract Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26,
			Variant arg27) throws ComJniException;

	public abstract Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27,
			Variant arg28) throws ComJniException;

	public abstract Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28,
			Variant arg29) throws ComJniException;

	public abstract Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28,
			Variant arg29, Variant arg30) throws ComJniException;

	public abstract boolean getEnableEvents() throws ComJniException;

	public abstract void setEnableEvents(boolean value) throws ComJniException;

	public abstract boolean getDisplayInfoWindow() throws ComJniException;

	public abstract void setDisplayInfoWindow(boolean value) throws ComJniException;

	public abstract boolean wait_(Variant arg1) throws ComJniException;

	public abstract boolean getExtendList() throws ComJniException;

	public abstract void setExtendList(boolean value) throws ComJniException;

	public abstract OLEDBErrors getOLEDBErrors() throws ComJniException;

	public abstract String getPhonetic() throws ComJniException;

	public abstract String getPhonetic(Variant arg1) throws ComJniException;

	public abstract COMAddIns getCOMAddIns() throws ComJniException;

	public abstract DefaultWebOptions getDefaultWebOptions() throws ComJniException;

	public abstract String getProductCode() throws ComJniException;

	public abstract String getUserLibraryPath() throws ComJniException;

	public abstract boolean getAutoPercentEntry() throws ComJniException;

	public abstract void setAutoPercentEntry(boolean value) throws ComJniException;

	public abstract LanguageSettings getLanguageSettings() throws ComJniException;

	public abstract IDispatch getDummy101() throws ComJniException;

	public abstract void dummy12(PivotTable arg1, PivotTable arg2) throws ComJniException;

	public abstract AnswerWizard getAnswerWizard() throws ComJniException;

	public abstract void calculateFull() throws ComJniException;

	public abstract boolean findFile() throws ComJniException;

	public abstract int getCalculationVersion() throws ComJniException;

	public abstract boolean getShowWindowsInTaskbar() throws ComJniException;

	public abstract void setShowWindowsInTaskbar(boolean value) throws ComJniException;

	public abstract int getFeatureInstall() throws ComJniException;

	public abstract void setFeatureInstall(int value) throws ComJniException;

	public abstract boolean getReady() throws ComJniException;

	public abstract Variant dummy13(Variant arg1) throws ComJniException;

	public abstract Variant dummy13(Variant arg1, Variant arg2) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3,
			Variant var4) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6, Variant var7) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6, Variant var7, Variant var8) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6, Variant var7, Variant var8, Variant var9) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6, Variant var7, Variant var8, Variant var9,
			Variant var10) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10,
			Variant var11) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10,
			Variant var11, Variant var12) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10,
			Variant var11, Variant var12, Variant var13) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10,
			Variant var11, Variant var12, Variant var13, Variant var14) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10,
			Variant var11, Variant var12, Variant var13, Variant var14,
			Variant var15) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10,
			Variant var11, Variant var12, Variant var13, Variant var14, Variant var15,
			Variant var16) throws ComJniException;

	public abstract Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4,
			Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10,
			Variant var11, Variant var12, Variant var13, Variant var14, Variant var15, Variant var16,
			Variant var17) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17,
			Variant a18) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17, Variant a18,
			Variant a19) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17, Variant a18, Variant a19,
			Variant a20) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17, Variant a18, Variant a19,
			Variant a20, Variant a21) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17, Variant a18, Variant a19,
			Variant a20, Variant a21, Variant a22) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17, Variant a18, Variant a19,
			Variant a20, Variant a21, Variant a22, Variant a23) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17, Variant a18, Variant a19,
			Variant a20, Variant a21, Variant a22, Variant a23, Variant a24) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17, Variant a18, Variant a19,
			Variant a20, Variant a21, Variant a22, Variant a23, Variant a24,
			Variant a25) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17, Variant a18, Variant a19,
			Variant a20, Variant a21, Variant a22, Variant a23, Variant a24, Variant a25,
			Variant a26) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17, Variant a18, Variant a19,
			Variant a20, Variant a21, Variant a22, Variant a23, Variant a24, Variant a25, Variant a26,
			Variant a27) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17, Variant a18, Variant a19,
			Variant a20, Variant a21, Variant a22, Variant a23, Variant a24, Variant a25, Variant a26,
			Variant a27, Variant a28) throws ComJniException;

	public abstract Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5,
			Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12,
			Variant a13, Variant a14, Variant a15, Variant a16, Variant a17, Variant a18, Variant a19,
			Variant a20, Variant a21, Variant a22, Variant a23, Variant a24, Variant a25, Variant a26,
			Variant a27, Variant a28, Variant a29) throws ComJniException;

	public abstract Variant dummy13(Variant Object, Variant Index, Variant Value1, Variant Value2,
			Variant Value3, Variant Value4, Variant Value5, Variant Value6, Variant Value7, Variant Value8,
			Variant Value9, Variant Value10, Variant Value11, Variant Value12, Variant Value13,
			Variant Value14, Variant Value15, Variant Value16, Variant Value17, Variant Value18,
			Variant Value19, Variant Value20, Variant Value21, Variant Value22, Variant Value23,
			Variant Value24, Variant Value25, Variant Value26, Variant Value27,
			Variant Value28) throws ComJniException;

	public abstract CellFormat getFindFormat() throws ComJniException;

	public abstract void setRefFindFormat(CellFormat FindFormat) throws ComJniException;

	public abstract CellFormat getReplaceFormat() throws ComJniException;

	public abstract void setRefReplaceFormat(CellFormat ReplaceFormat) throws ComJniException;

	public abstract UsedObjects getUsedObjects() throws ComJniException;

	public abstract int getCalculationState() throws ComJniException;

	public abstract int getCalculationInterruptKey() throws ComJniException;

	public abstract void setCalculationInterruptKey(int Key) throws ComJniException;

	public abstract Watches getWatches() throws ComJniException;

	public abstract boolean getDisplayFunctionToolTips() throws ComJniException;

	public abstract void setDisplayFunctionToolTips(boolean Display) throws ComJniException;

	public abstract int getAutomationSecurity() throws ComJniException;

	public abstract void setAutomationSecurity(int lSecurity) throws ComJniException;

	public abstract FileDialog getFileDialog(int fileDialogType) throws ComJniException;

	public abstract void dummy14() throws ComJniException;

	public abstract void calculateFullRebuild() throws ComJniException;

	public abstract boolean getDisplayPasteOptions() throws ComJniException;

	public abstract void setDisplayPasteOptions(boolean Display) throws ComJniException;

	public abstract boolean getDisplayInsertOptions() throws ComJniException;

	public abstract void setDisplayInsertOptions(boolean Display) throws ComJniException;

	public abstract boolean getGenerateGetPivotData() throws ComJniException;

	public abstract void setGenerateGetPivotData(boolean Value) throws ComJniException;

	public abstract AutoRecover getAutoRecover() throws ComJniException;

	public abstract int getHwnd() throws ComJniException;

	public abstract int getHinstance() throws ComJniException;

	public abstract void checkAbort() throws ComJniException;

	public abstract void checkAbort(Variant KeepAbort) throws ComJniException;

	public abstract ErrorCheckingOptions getErrorCheckingOptions() throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceHyperlinks() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceHyperlinks(boolean Value) throws ComJniException;

	public abstract SmartTagRecognizers getSmartTagRecognizers() throws ComJniException;

	public abstract NewFile getNewWorkbook() throws ComJniException;

	public abstract SpellingOptions getSpellingOptions() throws ComJniException;

	public abstract Speech getSpeech() throws ComJniException;

	public abstract boolean getMapPaperSize() throws ComJniException;

	public abstract void setMapPaperSize(boolean p1) throws ComJniException;

	public abstract boolean getShowStartupDialog() throws ComJniException;

	public abstract void setShowStartupDialog(boolean p1) throws ComJniException;

	public abstract String getDecimalSeparator() throws ComJniException;

	public abstract void setDecimalSeparator(String p1) throws ComJniException;

	public abstract String getThousandsSeparator() throws ComJniException;

	public abstract void setThousandsSeparator(String p1) throws ComJniException;

	public abstract boolean getUseSystemSeparators() throws ComJniException;

	public abstract void setUseSystemSeparators(boolean p1) throws ComJniException;

	public abstract Range getThisCell() throws ComJniException;

	public abstract RTD getRTD() throws ComJniException;

	public abstract boolean getDisplayDocumentActionTaskPane() throws ComJniException;

	public abstract void setDisplayDocumentActionTaskPane(boolean lpfn) throws ComJniException;

	public abstract void displayXMLSourcePane() throws ComJniException;

	public abstract void displayXMLSourcePane(Variant XmlMap) throws ComJniException;

	public abstract boolean getArbitraryXMLSupportAvailable() throws ComJniException;

	public abstract Variant support(IDispatch pObject, int Flags) throws ComJniException;

	public abstract Variant support(IDispatch pObject, int Flags, Variant Arg3) throws ComJniException;
}
