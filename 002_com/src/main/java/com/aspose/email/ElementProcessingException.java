package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;

/** 
 The exception is thrown when the client processes multiple elements, at least one of which throws exception.

*/
@ApiVisibility
public class ElementProcessingException extends AsposeException {
    private final int elementIndex;

    /** 
     Initializes a new instance of the ElementProcessingException, using the specified the index of element in collection.
    
     @param elementIndex The index of the element on which this exception was thrown.
     @param innerException An Exception. 
    */
    public ElementProcessingException(int elementIndex, Throwable innerException) {
        super(StringHelper.concat(new String[]{}), innerException);
        this.elementIndex = elementIndex;
    }

    /** 
     Returns the index of element in collection.
    */
    public final int getElementIndex() {
        return this.elementIndex;
    }
}
