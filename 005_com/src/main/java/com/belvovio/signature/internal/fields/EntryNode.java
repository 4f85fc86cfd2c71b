package com.belvovio.signature.internal.fields;

/// <summary>
/// Field that resolves its result from a named entry.
/// </summary>
public class EntryNode extends Field2 implements NamedEntry
{
    /// <summary>
    /// Called to find and initialize the actual result object for this field.
    /// </summary>
    @Override
    final FieldAction findResultObject()
        throws Exception
    {
        // Resolving the result is left entirely to AutoTextResolver.
        return AutoTextResolver.resolveAutoText(this);
    }

    /**
     * The entry name is the raw first argument of the field.
     */
    @Override
    public String getEntryName()
    {
        return getState().getRawArgument(0);
    }
}
