package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Task;

public class TaskJCW extends IDispatchJCW implements Task, IDispatch {
	protected TaskJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected TaskJCW(int pUnk) throws ComJniException {
		super(pUnk, Task.IID);
	}

	protected TaskJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Task.IID);
	}

	protected TaskJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Task getTaskFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TaskJCW(pUnk, noAddRef);
	}

	static public Task getTaskFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new TaskJCW(pUnk);
	}
}
