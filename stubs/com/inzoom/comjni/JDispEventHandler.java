/*
 * Stand-in for com.inzoom.comjni.JDispEventHandler of the COM bridge to Excel and Word (host
 * programs not on this machine): the receiver of a host object's events. advise hooks it to the
 * stand-in host object; ComLib.fireEvent calls invoke.
 */
package com.inzoom.comjni;

import com.inzoom.util.Guid;

public abstract class JDispEventHandler {
	public abstract int invoke(int dispid, int lcid, int pargs, int cargs, int[] argIds, int flags, int[] errArg);

	public void advise(IUnknown source, Guid eventsIid) throws ComJniException {
		ComLib.hostObject(source).sinks.add(this);
	}

	public void unAdvise(IUnknown source) throws ComJniException {
		ComLib.hostObject(source).sinks.remove(this);
	}
}
