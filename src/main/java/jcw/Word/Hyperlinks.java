package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Hyperlinks extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract Hyperlink item(com.inzoom.comjni.Variant[] Index) throws ComJniException;

	public abstract Hyperlink _Add(IDispatch Anchor) throws ComJniException;

	public abstract Hyperlink _Add(IDispatch Anchor,
			com.inzoom.comjni.Variant[] ScreenTip) throws ComJniException;

	public abstract Hyperlink _Add(IDispatch Anchor, com.inzoom.comjni.Variant[] ScreenTip,
			com.inzoom.comjni.Variant[] TextToDisplay) throws ComJniException;

	public abstract Hyperlink add(IDispatch Anchor) throws ComJniException;

	public abstract Hyperlink add(IDispatch Anchor,
			com.inzoom.comjni.Variant[] Address) throws ComJniException;

	public abstract Hyperlink add(IDispatch Anchor, com.inzoom.comjni.Variant[] Address,
			com.inzoom.comjni.Variant[] SubAddress) throws ComJniException;

	public abstract Hyperlink add(IDispatch Anchor, com.inzoom.comjni.Variant[] Address,
			com.inzoom.comjni.Variant[] SubAddress,
			com.inzoom.comjni.Variant[] ScreenTip) throws ComJniException;

	public abstract Hyperlink add(IDispatch Anchor, com.inzoom.comjni.Variant[] Address,
			com.inzoom.comjni.Variant[] SubAddress, com.inzoom.comjni.Variant[] ScreenTip,
			com.inzoom.comjni.Variant[] TextToDisplay) throws ComJniException;

	public abstract Hyperlink add(IDispatch Anchor, com.inzoom.comjni.Variant[] Address,
			com.inzoom.comjni.Variant[] SubAddress, com.inzoom.comjni.Variant[] ScreenTip,
			com.inzoom.comjni.Variant[] TextToDisplay,
			com.inzoom.comjni.Variant[] Target) throws ComJniException;
}
