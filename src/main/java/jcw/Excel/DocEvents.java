package jcw.Excel;

import com.inzoom.util.Guid;

public interface DocEvents {

	public static Guid DIID = new Guid(0, (short) 0, (short) 0, new char[] {});

	public void activate();

	public void deactivate();
}
