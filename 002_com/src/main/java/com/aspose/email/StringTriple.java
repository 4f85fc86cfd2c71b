/*
 * Mutable holder of three nullable strings with value semantics: copy, clone and Clone each build
 * a fresh triple through copyTo, and equals and hashCode both read all three fields and treat
 * nulls as values.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.system.Struct;

class StringTriple extends Struct {

	public String first;
	
	
	public String second;


	public String third;

	public StringTriple() {
	}
	
	/**
	 * Copies the first, second and third elements into another triple.
	 * 
	 * @param destination triple, into which the first, second and third elements coming from the current triple have to be copied.
	 */
	public void copyTo(StringTriple destination) {
	    // The destination must be non-null; the string references are shared, which is harmless
	    // because Java strings are immutable.
	    destination.first = first;
	    destination.second = second;
	    destination.third = third;
	}

	public StringTriple copy() {
	    StringTriple triple = new StringTriple();
	    this.copyTo(triple);
	    return triple;
	}

	@Override
	public Object clone() {
	    return this.copy();
	}

    private boolean valuesEqual(StringTriple value) {
        return ObjectHelper.equal(value.first, this.first) && ObjectHelper.equal(value.second, this.second) && ObjectHelper.equal(value.third, this.third);
    }
    
    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        // Fields are mixed in the order third, first, second, and a null counts as 0. Equal
        // triples still hash equally because valuesEqual compares the same three fields. With all
        // three fields null the result is 1, then 31, 961 and 29791.
        result = (prime * result) + ((this.third == null) ? 0 : this.third.hashCode());
        result = (prime * result) + ((this.first == null) ? 0 : this.first.hashCode());
        result = (prime * result) + ((this.second == null) ? 0 : this.second.hashCode()); 
        return result;
    }

	@Override
	public boolean equals(Object obj) {
	    assert obj != null;
	    if (ObjectHelper.referenceEquals((Object)null, obj)) {
	        return false;
	    }
	    if (ObjectHelper.referenceEquals((Object)this, obj)) {
	        return true;
	    }
	    // instanceof also accepts subclasses of StringTriple, and only the three fields are then
	    // compared.
	    if (!(obj instanceof StringTriple)) {
	        return false;
	    }
	    return this.valuesEqual((com.aspose.email.StringTriple)obj);
	}

	/**
	 * Provides memberwise cloning functionality
	 * @return Cloned object
	 */
	@Override
	public Object Clone() {
	    return this.copy();
	}
	
	@Override
	public void CloneTo(Object destination) {
		// A destination that is not a StringTriple makes this cast throw ClassCastException before
		// anything is copied.
		StringTriple destinationObject = (StringTriple) destination ;
	    this.copyTo(destinationObject);
	
	}
}
