package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface SeriesCollection extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Series add(Variant source) throws ComJniException;

	public abstract Series add(Variant source, int rowCol) throws ComJniException;

	public abstract Series add(Variant source, int rowCol,
			Variant seriesLabels) throws ComJniException;

	public abstract Series add(Variant source, int rowCol, Variant seriesLabels,
			Variant categoryLabels) throws ComJniException;

	public abstract Series add(Variant source, int rowCol, Variant seriesLabels, Variant categoryLabels,
			Variant replace) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Variant extend(Variant series) throws ComJniException;

	public abstract Variant extend(Variant series, Variant overlap) throws ComJniException;

	public abstract Variant extend(Variant series, Variant overlap,
			Variant cfmt) throws ComJniException;

	public abstract Series item(Variant index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;

	public abstract Variant paste() throws ComJniException;

	public abstract Variant paste(int rowCol) throws ComJniException;

	public abstract Variant paste(int rowCol, Variant type) throws ComJniException;

	public abstract Variant paste(int rowCol, Variant type,
			Variant overwriteTitles) throws ComJniException;

	public abstract Variant paste(int rowCol, Variant type, Variant overwriteTitles,
			Variant overwriteCategories) throws ComJniException;

	public abstract Variant paste(int rowCol, Variant type, Variant overwriteTitles,
			Variant overwriteCategories, Variant addNewSeries) throws ComJniException;

	public abstract Series newSeries() throws ComJniException;
}
