package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Provides device-specific escape operator
/// </summary>
public class EscapeParamsRecord extends WmfRecord {
    /**
     * Stored by reference. Null and empty arrays are not rejected.
     */
    private int[] parameters;

    /// <summary>
    /// Sets the list of params
    /// </summary>
    /// <param name="value">The List of params</param>
    public void setParameters(int[] value) {
        this.parameters = value;
    }
}
