package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IScenarios extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract jcw.Excel.Scenario add(String constString0, com.inzoom.comjni.Variant constVariant1,
			com.inzoom.comjni.Variant variantOptional2, com.inzoom.comjni.Variant variantOptional3,
			com.inzoom.comjni.Variant variantOptional4,
			com.inzoom.comjni.Variant variantOptional5) throws ComJniException;

	public abstract jcw.Excel.Scenario add(String constString0, com.inzoom.comjni.Variant constVariant1,
			com.inzoom.comjni.Variant variantOptional2, com.inzoom.comjni.Variant variantOptional3,
			com.inzoom.comjni.Variant variantOptional4) throws ComJniException;

	public abstract jcw.Excel.Scenario add(String constString0, com.inzoom.comjni.Variant constVariant1,
			com.inzoom.comjni.Variant variantOptional2,
			com.inzoom.comjni.Variant variantOptional3) throws ComJniException;

	public abstract jcw.Excel.Scenario add(String constString0, com.inzoom.comjni.Variant constVariant1,
			com.inzoom.comjni.Variant variantOptional2) throws ComJniException;

	public abstract jcw.Excel.Scenario add(String constString0,
			com.inzoom.comjni.Variant constVariant1) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract com.inzoom.comjni.Variant createSummary(int inputInt0,
			com.inzoom.comjni.Variant variantOptional1) throws ComJniException;

	public abstract com.inzoom.comjni.Variant createSummary(int inputInt0) throws ComJniException;

	public abstract com.inzoom.comjni.Variant createSummary() throws ComJniException;

	public abstract jcw.Excel.Scenario item(com.inzoom.comjni.Variant constVariant0) throws ComJniException;

	public abstract com.inzoom.comjni.Variant merge(com.inzoom.comjni.Variant constVariant0) throws ComJniException;

	public abstract com.inzoom.comjni.IUnknown _NewEnum() throws ComJniException;
}
