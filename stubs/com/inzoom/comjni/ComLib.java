/*
 * Stand-in for com.inzoom.comjni.ComLib of the COM bridge to Excel and Word, host programs not on
 * this machine and served by no registry. In place of the host, each created object is a
 * HostObject behind an int "pointer": it records every call and every property set through it,
 * answers a get with what was set under the same id and arguments, and answers an object get with
 * a child object, the same one each time. fireEvent plays the host sending an event to the
 * handlers advised on an object.
 */
package com.inzoom.comjni;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

public final class ComLib {
	private static final Map<Integer, HostObject> objects = new HashMap<>();
	private static int nextPtr = 0x1000;

	private ComLib() {
	}

	/** One object of the stand-in host. */
	public static final class HostObject {
		public final int ptr;
		public final String name;
		/** The calls made on this object, in order, as "get|put|call id(args) [= value]". */
		public final List<String> calls = new ArrayList<>();
		final Map<String, Variant> values = new HashMap<>();
		final Map<String, HostObject> children = new HashMap<>();
		final List<JDispEventHandler> sinks = new ArrayList<>();

		HostObject(String name) {
			synchronized (objects) {
				this.ptr = nextPtr++;
				objects.put(ptr, this);
			}
			this.name = name;
		}

		HostObject child(String key) {
			return children.computeIfAbsent(key, k -> new HostObject(name + "/" + k));
		}

		private static String describe(Variant[] args, int from, int to) {
			StringBuilder b = new StringBuilder("(");
			for (int i = from; i < to; i++)
				b.append(i > from ? ", " : "").append(args[i]);
			return b.append(')').toString();
		}

		/** A call by dispatch id; flags 1 method, 2 get, 4 and 8 put (value first). */
		public Variant invoke(int dispid, int flags, Variant[] args) {
			if ((flags & 12) != 0) {
				String key = dispid + describe(args, 1, args.length);
				values.put(key, args[0].copy());
				calls.add("put " + key + " = " + args[0]);
				return null;
			}
			String key = dispid + describe(args, 0, args.length);
			calls.add(((flags & 2) != 0 ? "get " : "call ") + key);
			Variant v = values.get(key);
			if (v != null)
				return v.copy();
			v = new Variant();
			v.defer(this, key);
			return v;
		}

		/**
		 * A call by vtable slot. A last by-reference argument is the out slot of a get or method;
		 * without one, the last argument is kept as the value of the get one slot before (a
		 * property's put follows its get).
		 */
		public void vtblCall(int slot, Variant[] args) {
			int n = args.length;
			if (n > 0 && args[n - 1].byRef) {
				String key = slot + describe(args, 0, n - 1);
				calls.add("get " + key);
				Variant v = values.get(key);
				Variant out = args[n - 1];
				if (v != null)
					out.fill(v);
				else if (out.vt == Variant.VT_DISPATCH || out.vt == Variant.VT_UNKNOWN)
					out.value = child(key);
				else
					out.defer(this, key);
			} else if (n > 0) {
				values.put((slot - 4) + describe(args, 0, n - 1), args[n - 1].copy());
				calls.add("call " + slot + describe(args, 0, n));
			}
		}
	}

	public static HostObject hostObject(int ptr) {
		synchronized (objects) {
			return objects.get(ptr);
		}
	}

	public static HostObject hostObject(IUnknown object) {
		return hostObject(((IUnknownJCW) object).getComPtr());
	}

	public static int coCreateInstance(Guid classId, Guid iid) throws ComJniException {
		return new HostObject(classId.toString()).ptr;
	}

	public static int coCreateInstance(Guid classId, Guid iid, short context) throws ComJniException {
		return coCreateInstance(classId, iid);
	}

	/**
	 * Plays the host firing event dispid on source, with args in the event's own parameter order;
	 * each advised handler gets them as a native argument block, last parameter first. Returns
	 * the last handler's HRESULT, 0 with no handler.
	 */
	public static int fireEvent(IUnknown source, int dispid, Variant... args) {
		int base;
		synchronized (objects) {
			base = nextPtr++ * 0x1000;
		}
		for (int i = 0; i < args.length; i++)
			Variant.memory.put(base + (args.length - 1 - i) * Variant.sizeof(), args[i]);
		int hr = 0;
		for (JDispEventHandler sink : new ArrayList<>(hostObject(source).sinks))
			hr = sink.invoke(dispid, 1024, base, args.length, null, 1, new int[1]);
		for (int i = 0; i < args.length; i++)
			Variant.memory.remove(base + i * Variant.sizeof());
		return hr;
	}
}
