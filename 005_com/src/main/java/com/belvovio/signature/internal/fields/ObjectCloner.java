package com.belvovio.signature.internal.fields;

///<summary>
/// Object that can create a memberwise copy of itself.
/// </summary>
final class ObjectCloner implements Cloneable
{
    /// <summary>
    /// Creates a memberwise clone of this object.
    /// </summary>
    /// <returns>A newly created object whose members are copies of the members of this object.</returns>
    final ObjectCloner copy()
    {
        // The copy is shallow: referenced objects are shared with the source.
        ObjectCloner cloned = (ObjectCloner)memberwiseClone();

        return cloned;
    }
    
    private Object memberwiseClone()
    {
        try 
        {
        	return this.clone();
        } 
        catch (CloneNotSupportedException e) 
        {
        	// Not reached while the class implements Cloneable; the checked exception is wrapped
        	// so that copy needs no throws clause.
        	throw new IllegalStateException(e);
        }
    }
}
