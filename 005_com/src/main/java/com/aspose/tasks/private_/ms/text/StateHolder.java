package com.aspose.tasks.private_.ms.text;

import com.aspose.tasks.private_.common.ComponentBase;

/** Holds a state value. */
class StateHolder extends ComponentBase
{
    /** The state. */
    private State state;

    /** Initializes a new instance of the StateHolder class. */
    public StateHolder()
    {
    }

    /**
     * Initializes a new instance of the StateHolder class.
     *
     * @param value The state.
     */
    public StateHolder(State value)
    {
        state = value;
    }

    /**
     * Gets the state.
     *
     * @return The state.
     */
    public State getState()
    {
        return state;
    }


    /**
     * Determines whether two specified StateHolder objects have the same value.
     *
     * @param a A StateHolder object to compare.
     * @param b A StateHolder object to compare.
     * @return true if both objects hold equal states; otherwise, false.
     */
    @SuppressWarnings("WeakerAccess") public static boolean equalsState(final StateHolder a, final StateHolder b)
    {
        // Throws NullPointerException if a or b is null. The comparison is delegated to
        // State.areEqual.
        return State.areEqual(a.getState(), b.getState());
    }

    /**
     * Determines whether the specified Object is equal to the current Object.
     *
     * @param comparand The Object to compare with the current Object.
     * @return true if the specified Object is equal to the current Object; otherwise, false.
     */
    @Override
    public boolean equals(final Object comparand)
    {
        // instanceof is false for null, so equals(null) returns false without calling equalsState.
        if (comparand instanceof StateHolder)
        {
            return equalsState((StateHolder) comparand, this);
        }
        return false;
    }

    /**
     * Serves as a hash function for a particular type, suitable for use in hashing algorithms and data structures like a
     * hash table.
     *
     * @return A hash code for the current Object.
     */
    @Override
    public int hashCode()
    {
        // Throws NullPointerException when no state has been set.
        return state.hashCode();
    }

    /**
     * Copies the state of the current Object to the target.
     *
     * @param target The target State Holder.
     */


    public void copyTo(final StateHolder target)
    {
        // Shares the same State reference, so the copy and the original refer to one State object.
        target.state = state;
    }

    /**
     * Creates a new Object that is a copy of the current instance.
     *
     * @return A shallow copy of the current Object.
     */

    public StateHolder cloneState()
    {
        // Built through the no-arg constructor and copyTo, so the clone holds the very same State
        // instance.
        StateHolder instance = new StateHolder();
        copyTo(instance);
        return instance;
    }

    /**
     * Creates a new Object that is a copy of the current instance.
     *
     * @return A shallow copy of the current Object.
     */

    @Override
    public Object clone()
    {

        // clone and Clone both return the same kind of shallow copy.
        return cloneState();
    }

    /**
     * Creates a new Object that is a copy of the current instance.
     *
     * @return A shallow copy of the current Object.
     */

    @Override
    public Object Clone()
    {
        return cloneState();
    }
}
