/*
 * Wraps a COM dispatch interface for a chart title, exposing its text, position, alignment,
 * formatting objects and character ranges to Java. Each member calls the inherited invoke with a
 * fixed dispatch id and a flag: 1 for a method, 2 for a property get or 4 for a property put. It
 * then turns the result into a Java value or a typed wrapper and releases its temporaries. The
 * static factories give null for a zero pointer or null IUnknown and otherwise build a wrapper
 * through one of the constructors. Positional arguments sit in the array last-first, as the
 * getCharacters overloads show.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.ChartFillFormat;
import jcw.Excel.ChartTitle;
import jcw.Excel.Font;
import jcw.Excel.Interior;

public class ChartTitleJCW extends IDispatchJCW implements ChartTitle, IDispatch {

	/**
	 * Zero gives null; otherwise the addRef flag becomes the attach argument of the two-argument
	 * constructor.
	 */
	public static ChartTitle getChartTitleFromComPtr(int ptr, boolean addRef) throws ComJniException {
		if (ptr == 0)
			return null;
		else
			return new ChartTitleJCW(ptr, addRef);
	}

	public static ChartTitle getChartTitleFromComPtr(int ptr) throws ComJniException {
		if (ptr == 0)
			return null;
		else
			return new ChartTitleJCW(ptr);
	}

	public static ChartTitle getChartTitleFromUnknown(IUnknown p) throws ComJniException {
		if (p == null)
			return null;
		else
			return new ChartTitleJCW(p);
	}

	/**
	 * Zero gives null; otherwise the three-argument constructor forwards the IDispatch interface
	 * id and the addRef flag to the superclass.
	 */
	public static ChartTitle convertComPtrToChartTitle(int ptr, boolean addRef)
			throws ComJniException {
		if (ptr == 0)
			return null;
		else
			return new ChartTitleJCW(ptr, true, addRef);
	}

	protected ChartTitleJCW(int ptr, boolean attach) throws ComJniException {
		super(ptr, attach);
	}

	protected ChartTitleJCW(int ptr) throws ComJniException {
		super(ptr, IDispatch.IID);
	}

	protected ChartTitleJCW(IUnknown p) throws ComJniException {
		super(p, IDispatch.IID);
	}

	protected ChartTitleJCW(int ptr, boolean attach, boolean addRef) throws ComJniException {
		super(ptr, IDispatch.IID, addRef);
	}

	protected ChartTitleJCW(int ptr, Guid iid, boolean addRef) throws ComJniException {
		super(ptr, iid, addRef);
	}

	public Application getApplication() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x94, 1024, 0x0002, new Variant[] {}, null);
		Application answer = Application.convertComPtrToApplication(temp.detachUnknownPtr(),
				true);
		temp.release();
		return answer;

	}

	public int getCreator() throws ComJniException {
		Variant temp = invoke(0x95, 1024, 0x0002, new Variant[] {}, null);
		int answer = temp.toInt();
		temp.release();
		return answer;
	}

	public IDispatch getParent() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x96, 1024, 0x0002, new Variant[] {}, null);
		IDispatch answer = IDispatchJCW.convertComPtrToIDispatch(temp.detachUnknownPtr(), true);
		temp.release();
		return answer;

	}

	/**
	 * Read-only in this wrapper: there is a property get with no arguments and no matching setter.
	 */
	public String getName() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x6e, 1024, 0x0002, new Variant[] {}, null);
		String answer = temp.getString();
		temp.release();
		return answer;

	}

	/**
	 * Unlike the select in the chart-objects wrapper, this one sends no arguments at all, not even
	 * a placeholder, and returns the result Variant unreleased.
	 */
	public Variant select() throws ComJniException {
		Variant p1 [] = new Variant [] {};

		Variant answer = invoke(0xeb, 1024, 0x0001, p1, null);
		return answer;

	}

	public Border getBorder() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x80, 1024, 0x0002, new Variant[] {}, null);
		Border answer = BorderJCW.convertComPtrToBorder(temp.detachUnknownPtr(), true);
		temp.release();
		return answer;

	}

	public Variant delete() throws ComJniException {
		Variant p1 [] = new Variant [] {};

		Variant answer = invoke(0x75, 1024, 0x0001, p1, null);
		return answer;

	}

	public Interior getInterior() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x81, 1024, 0x0002, new Variant[] {}, null);
		Interior answer = InteriorJCW.convertComPtrToInterior(temp.detachUnknownPtr(), true);
		temp.release();
		return answer;

	}

	public ChartFillFormat getFill() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x67f, 1024, 0x0002, new Variant[] {}, null);
		ChartFillFormat answer = ChartFillFormatJCW.convertComPtrToChartFillFormat(temp
				.detachUnknownPtr(), true);
		temp.release();
		return answer;

	}

	public String getCaption() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x8b, 1024, 0x0002, new Variant[] {}, null);
		String answer = temp.getString();
		temp.release();
		return answer;

	}

	public void setCaption(String caption) throws ComJniException {
		// Type code 8 sends the caption as a COM string; setText builds its argument the same way.
		Variant p1 = new Variant(caption,(short)8,false);
		Variant answer = invoke(0x8b, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public Characters getCharacters() throws ComJniException {
		// the same "no parameter" placeholder fills both optional arguments
		Variant omp1 = Variant.createNoParam();
		Variant [] p1 = new Variant [] {
			omp1,
			omp1
		};

		// A property get that takes arguments. Both slots hold the placeholder, so neither start
		// nor length is supplied.
		Variant answer = invoke(0x25b, 1024, 0x0002, p1, null);
		p1[0].release();
		p1[1].release();
		Characters result = CharactersJCW.convertComPtrToCharacters(answer.detachUnknownPtr(), true);
		answer.release();
		return result;

	}

	/**
	 * start goes into slot 1 because arguments are stored last-first. Slot 0, the length position,
	 * gets the placeholder, so the length is left unsupplied.
	 */
	public Characters getCharacters(Variant start) throws ComJniException {
		Variant omp1 = Variant.createNoParam();
		Variant [] p1 = new Variant [] {
			omp1,
			start
		};

		Variant answer = invoke(0x25b, 1024, 0x0002, p1, null);
		// Only the placeholder is released; start belongs to the caller and is not released here.
		p1[0].release();
		Characters result = CharactersJCW.convertComPtrToCharacters(answer.detachUnknownPtr(), true);
		answer.release();
		return result;

	}

	public Characters getCharacters(Variant start, Variant length) throws ComJniException {
		// Last-first order: getCharacters(s, l) builds {l, s}, so length is in slot 0 and start in
		// slot 1. Neither Variant is released here, since both are the caller's.
		Variant p1 [] = new Variant [] {
			length,
			start
		};

		Variant answer = invoke(0x25b, 1024, 0x0002, p1, null);
		Characters result = CharactersJCW.convertComPtrToCharacters(answer.detachUnknownPtr(), true);
		answer.release();
		return result;

	}

	public Font getFont() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x92, 1024, 0x0002, new Variant[] {}, null);
		Font answer = FontJCW.convertComPtrToFont(temp.detachUnknownPtr(), true);
		temp.release();
		return answer;

	}

	public Variant getHorizontalAlignment() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x88, 1024, 0x0002, new Variant[] {}, null);
		// The alignment comes back as an unreleased Variant, leaving its release to the caller.
		// getOrientation, getVerticalAlignment and getAutoScaleFont do the same.
		return temp;

	}

	public void setHorizontalAlignment(Variant horizontalAlignment) throws ComJniException {
		// The caller's Variant is sent as the property-put value under the named argument -3 and
		// is not released here. Only the returned Variant, when present, is released.
		Variant answer = invoke(0x88, 1024, 0x0004, new Variant [] {horizontalAlignment}, new int [] {-3});
		if (answer != null) {
			answer.release();
		}

	}

	public double getLeft() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x7f, 1024, 0x0002, new Variant[] {}, null);
		double answer = temp.getDouble();
		temp.release();
		return answer;

	}

	public void setLeft(double left) throws ComJniException {
		Variant p1 = new Variant(left,(short)5,false);
		Variant answer = invoke(0x7f, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public Variant getOrientation() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x86, 1024, 0x0002, new Variant[] {}, null);
		return temp;

	}

	public void setOrientation(Variant orientation) throws ComJniException {
		Variant answer = invoke(0x86, 1024, 0x0004, new Variant [] {orientation}, new int [] {-3});
		if (answer != null) {
			answer.release();
		}

	}

	public boolean getShadow() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x67, 1024, 0x0002, new Variant[] {}, null);
		boolean answer = temp.getBoolean();
		temp.release();
		return answer;

	}

	public void setShadow(boolean shadow) throws ComJniException {
		Variant p1 = new Variant(shadow,false);
		Variant answer = invoke(0x67, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public String getText() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x8a, 1024, 0x0002, new Variant[] {}, null);
		String answer = temp.getString();
		temp.release();
		return answer;

	}

	public void setText(String text) throws ComJniException {
		Variant p1 = new Variant(text,(short)8,false);
		Variant answer = invoke(0x8a, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public double getTop() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x7e, 1024, 0x0002, new Variant[] {}, null);
		double answer = temp.getDouble();
		temp.release();
		return answer;

	}

	public void setTop(double top) throws ComJniException {
		Variant p1 = new Variant(top,(short)5,false);
		Variant answer = invoke(0x7e, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public Variant getVerticalAlignment() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x89, 1024, 0x0002, new Variant[] {}, null);
		return temp;

	}

	public void setVerticalAlignment(Variant verticalAlignment) throws ComJniException {
		Variant answer = invoke(0x89, 1024, 0x0004, new Variant [] {verticalAlignment}, new int [] {-3});
		if (answer != null) {
			answer.release();
		}

	}

	public int getReadingOrder() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x3cf, 1024, 0x0002, new Variant[] {}, null);
		// Read with getInt and copied out before the Variant is released.
		int answer = temp.getInt();
		temp.release();
		return answer;

	}

	public void setReadingOrder(int readingOrder) throws ComJniException {
		// Type code 3 is the COM 32-bit integer type, so the reading order is sent as an int.
		Variant p1 = new Variant(readingOrder,(short)3,false);
		Variant answer = invoke(0x3cf, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public Variant getAutoScaleFont() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x5f5, 1024, 0x0002, new Variant[] {}, null);
		return temp;

	}

	public void setAutoScaleFont(Variant autoScaleFont) throws ComJniException {
		// Same pass-through put as the alignment setters: autoScaleFont is not released here, so
		// the caller keeps it.
		Variant answer = invoke(0x5f5, 1024, 0x0004, new Variant [] {autoScaleFont}, new int [] {-3});
		if (answer != null) {
			answer.release();
		}

	}

}
