package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Scenarios extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Scenario add(String ScenarioName,
			com.inzoom.comjni.Variant ChangingCells) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Scenario add(String ScenarioName, com.inzoom.comjni.Variant ChangingCells,
			com.inzoom.comjni.Variant Values) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Scenario add(String ScenarioName, com.inzoom.comjni.Variant ChangingCells,
			com.inzoom.comjni.Variant Values,
			com.inzoom.comjni.Variant Comment) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Scenario add(String ScenarioName, com.inzoom.comjni.Variant ChangingCells,
			com.inzoom.comjni.Variant Values, com.inzoom.comjni.Variant Comment,
			com.inzoom.comjni.Variant Locked) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Scenario add(String ScenarioName, com.inzoom.comjni.Variant ChangingCells,
			com.inzoom.comjni.Variant Values, com.inzoom.comjni.Variant Comment,
			com.inzoom.comjni.Variant Locked,
			com.inzoom.comjni.Variant Hidden) throws com.inzoom.comjni.ComJniException;

	public abstract int getCount() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant createSummary() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant createSummary(int ReportType) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant createSummary(int ReportType,
			com.inzoom.comjni.Variant ResultCells) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Scenario item(com.inzoom.comjni.Variant Index) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant merge(com.inzoom.comjni.Variant Source) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IUnknown _NewEnum() throws com.inzoom.comjni.ComJniException;
}
