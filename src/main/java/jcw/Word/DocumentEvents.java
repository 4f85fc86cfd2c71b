package jcw.Word;

import com.inzoom.util.Guid;

public interface DocumentEvents {

	public static Guid DIID = new Guid(0, (short) 0, (short) 0, new char[] {});

	public void new_();

	public void open();

	public void close();
}
