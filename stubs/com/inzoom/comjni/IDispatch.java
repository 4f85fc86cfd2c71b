/*
 * Stand-in for com.inzoom.comjni.IDispatch of the COM bridge to Excel and Word (host programs not
 * on this machine): a COM object reached by dispatch ids.
 */
package com.inzoom.comjni;

import com.inzoom.util.Guid;

public interface IDispatch extends IUnknown {
	Guid IID = new Guid(0x00020400, (short) 0, (short) 0, new char[] {0xC0, 0, 0, 0, 0, 0, 0, 0x46});
}
