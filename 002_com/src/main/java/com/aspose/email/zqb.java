/*
 * Stores eight boolean flags as a value-type struct, with a getter and setter pair named a through
 * h. Copying goes through a(zqb), which overwrites every flag of the target. i(), clone() and
 * Clone() each build a new instance and fill it through that method. CloneTo does the same into a
 * caller-supplied instance.
 */
package com.aspose.email;

/**
    Holds eight boolean flags.
*/
class zqb extends com.aspose.email.system.Struct
{
	private boolean a;
	private boolean b;
	private boolean c;
	private boolean d;
	private boolean e;
	private boolean f;
	private boolean g;
	private boolean h;

	public final boolean a()
	{
		return a;
	}

	public final void a(boolean value)
	{
		a = value;
	}

	public final boolean b()
	{
		return b;
	}

	public final void b(boolean value)
	{
		b = value;
	}

	public final boolean c()
	{
		return c;
	}

	public final void c(boolean value)
	{
		c = value;
	}

	public final boolean d()
	{
		return d;
	}

	public final void d(boolean value)
	{
		d = value;
	}

	public final boolean e()
	{
		return e;
	}

	public final void e(boolean value)
	{
		e = value;
	}

	public final boolean f()
	{
		return f;
	}

	public final void f(boolean value)
	{
		f = value;
	}

	public final boolean g()
	{
		return g;
	}

	public final void g(boolean value)
	{
		g = value;
	}

	public final boolean h()
	{
		return h;
	}

	public final void h(boolean value)
	{
		h = value;
	}

	/**
	 * The target must be non-null, and all eight of its flags are overwritten.
	 */
	public void a(zqb target)
	{
		target.a = this.a;
		target.b = this.b;
		target.c = this.c;
		target.d = this.d;
		target.e = this.e;
		target.f = this.f;
		target.g = this.g;
		target.h = this.h;
	}

	public zqb i()
	{
		zqb clone = new zqb();
		a(clone);
		return clone;
	}

	public Object clone()
	{
		return this.i();
	}

	private boolean b(zqb obj)
	{
		return true;
	}

	public boolean equals(Object obj)
	{
		if (com.aspose.email.internal.b.zak.b(null, obj))
		{
			return false;
		}
		if (com.aspose.email.internal.b.zak.b(this, obj))
		{
			return true;
		}
		// Objects of any other type are never equal to this one.
		if (!(obj instanceof zqb))
		{
			return false;
		}
		return b((zqb) obj);
	}

	public Object Clone()
	{
		return this.i();
	}

	public void CloneTo(Object target)
	{
		// Casts its argument, so passing a non-zqb throws ClassCastException.
		a(((zqb) target));
	}
}
