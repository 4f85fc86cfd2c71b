package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.TaskPanes;

public class TaskPanesJCW extends IDispatchJCW implements TaskPanes, IDispatch {
	protected TaskPanesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public TaskPanes getTaskPanesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TaskPanesJCW(pUnk, noAddRef);
	}
}
