package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.TaskPanes;

public class TaskPanesJCW extends IDispatchJCW implements TaskPanes, IDispatch {
	protected TaskPanesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected TaskPanesJCW(int pUnk) throws ComJniException {
		super(pUnk, TaskPanes.IID);
	}

	protected TaskPanesJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, TaskPanes.IID);
	}

	protected TaskPanesJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public TaskPanes getTaskPanesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TaskPanesJCW(pUnk, noAddRef);
	}

	static public TaskPanes getTaskPanesFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new TaskPanesJCW(pUnk);
	}
}
