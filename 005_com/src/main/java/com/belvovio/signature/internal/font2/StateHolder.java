/*
 * Holds one CompatibilitySettings; the constructor installs a fresh instance, so getState returns
 * non-null unless setState(null) is called.
 */
package com.belvovio.signature.internal.font2;

class StateHolder
{
    private CompatibilitySettings state;

    public StateHolder ()
    {
        setState ( new CompatibilitySettings () );
    }

    public final CompatibilitySettings getState ()
    {
        return state;
    }

    public final void setState ( CompatibilitySettings value )
    {
        state = value;
    }
}
