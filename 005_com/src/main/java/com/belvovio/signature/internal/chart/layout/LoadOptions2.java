/*
 * Read-only options: a document-properties-only flag and a License2.
 */
package com.belvovio.signature.internal.chart.layout;

public interface LoadOptions2
{
    public abstract boolean getOnlyLoadDocumentProperties();
    
    public abstract License2 getLicense();
}
