/*
 * Declares an automation interface that combines formatting objects with select, clearFormats and
 * paste actions and a picture type. The formatting objects are a Border, an Interior, and the
 * fully qualified ChartFillFormat returned by getFill. The picture type is read and written as a
 * Variant.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public  interface Floor extends IDispatch {

	final Guid DIID = new Guid(133319,(short)0,(short)0,new char[]{});

	Application getApplication() throws ComJniException/* Application */;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	String getName() throws ComJniException;

	Variant select() throws ComJniException;

	Border getBorder() throws ComJniException/* Border */;

	Variant clearFormats() throws ComJniException;

	Interior getInterior() throws ComJniException/* Interior */;

	jcw.Excel.ChartFillFormat getFill() throws ComJniException/* jcw.Excel.ChartFillFormat */;

	Variant getPictureType() throws ComJniException;

	void setPictureType(Variant rhs) throws ComJniException;

	/**
	 * paste returns void, while select and clearFormats return a Variant result.
	 */
	void paste() throws ComJniException;

}
