package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Document;

/**
 * Implements _Document by forwarding each method to vtblCall under _Document.IID. Every method
 * follows the same steps: build a Variant array of arguments, make the call, copy any by-reference
 * results back into the caller's one-element arrays, then release every Variant it created.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch
{
	/**
	 * Returns the object reported through the single out slot; the caller gets no Variant to
	 * release.
	 */
	public jcw.Word.LetterContent getLetterContent() throws ComJniException
	{
		jcw.Word.LetterContent returnValue = null;
		// The slot starts from a null value so the call has somewhere to write its result.
		Variant[] params = {new Variant(returnValue, true)};
		
		vtblCall(764, params, _Document.IID);
		// The pointer is detached from params[0] before the release loop below, so the wrapper is
		// built before that Variant is released.
		jcw.Word.LetterContent output = jcw.Word.LetterContent.getLetterContentFromComPtr(params[0].detachUnknownPtr(), false);
		
		for(int i=0; i<params.length; i++)
			params[i].release();
		
		return output;
	}
	
	/**
	 * content is an in/out holder: only content[0] is read and then overwritten with the value
	 * after the call. A null array sends an empty slot of type code 12 instead, and nothing is
	 * written back. A non-null but empty array throws ArrayIndexOutOfBoundsException before any
	 * native call.
	 */
	public void setLetterContent(Variant[] content) throws ComJniException
	{
		Variant[] params = {content == null ? new Variant((NativeMemory)null, (short)12) : new Variant(content[0], true)};
				
		vtblCall(768, params, _Document.IID);
		
		// Copy-back must happen before release, because getVariant reads params[0].
		if(content != null)
			content[0] = params[0].getVariant();
		
		for(int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * The string goes in with a false flag, unlike the in/out arguments elsewhere, and nothing is
	 * read back after the call.
	 */
	public void copyStylesFromTemplate(java.lang.String template) throws ComJniException
	{
		Variant[] params = {new Variant(template, (short)8, false)};
				
		vtblCall(772, params, _Document.IID);
		
		for(int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Takes no arguments, so the release loop runs zero times.
	 */
	public void updateStyles() throws ComJniException
	{
		Variant[] params = {};
				
		vtblCall(776, params, _Document.IID);
		
		for(int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Takes no arguments, so the release loop runs zero times.
	 */
	public void checkGrammar() throws ComJniException
	{
		Variant[] params = {};
				
		vtblCall(780, params, _Document.IID);
		
		for(int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * Every checkSpelling overload passes exactly twelve arguments to vtblCall 784. Slots the
	 * caller does not supply are filled with Variant.createNoParam(), so this form sends twelve
	 * placeholders.
	 */
	public void checkSpelling() throws ComJniException
	{
		Variant[] params = {new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
				
		// All checkSpelling overloads use 784 and reach the same native method. They differ only
		// in how many leading slots come from the caller.
		vtblCall(784, params, _Document.IID);
		
		for(int i=0; i<params.length; i++)
			params[i].release();
	}
	
	/**
	 * From here on, each overload takes one more leading in/out argument and sends one fewer
	 * placeholder. With one caller array, params holds 1 caller slot and 11 placeholders.
	 */
	public void checkSpelling(Variant[] customDictionary) throws ComJniException
	{
		// A null array still occupies its position with an empty type-12 slot, so later arguments
		// keep their index.
		Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true),
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true)};
				
		vtblCall(784, params, _Document.IID);
		
		// params[i] corresponds to the i-th parameter in declaration order. Only non-null holders
		// get their element 0 replaced.
		if(customDictionary != null)
			customDictionary[0] = params[0].getVariant();
		
		for(int i=0; i<params.length; i++)
			params[i].release();	
	}
	
	/**
	 * With two caller arrays, params holds 2 caller slots and 10 placeholders. ignoreUppercase is
	 * written back from params[1].
	 */
	public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase) throws ComJniException
	{
		Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
							ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
							new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
				
		vtblCall(784, params, _Document.IID);
		
		if(customDictionary != null)
			customDictionary[0] = params[0].getVariant();
		
		if(ignoreUppercase != null)
			ignoreUppercase[0] = params[1].getVariant();
		
		for(int i=0; i<params.length; i++)
			params[i].release();	
	}
	
	/**
	 * With three caller arrays, params holds 3 caller slots and 9 placeholders, and the copy-back
	 * reads params[0] through params[2].
	 */
	public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
            Variant[] mainDictionary) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true)};
			
	// If vtblCall throws, neither the copy-back nor the release loop runs.
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With four caller arrays, params holds 4 caller slots and 8 placeholders. customDictionary2 maps
 * to params[3].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With five caller arrays, params holds 5 caller slots and 7 placeholders. customDictionary3 maps
 * to params[4].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2, 
        Variant[] customDictionary3) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With six caller arrays, params holds 6 caller slots and 6 placeholders. customDictionary4 maps
 * to params[5].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2,
        Variant[] customDictionary3, Variant[] customDictionary4) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						customDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary4[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	if(customDictionary4 != null)
		customDictionary4[0] = params[5].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With seven caller arrays, params holds 7 caller slots and 5 placeholders. customDictionary5 maps
 * to params[6].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2,
        Variant[] customDictionary3, Variant[] customDictionary4, 
        Variant[] customDictionary5) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						customDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary4[0], true),
						customDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary5[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	if(customDictionary4 != null)
		customDictionary4[0] = params[5].getVariant();
	
	if(customDictionary5 != null)
		customDictionary5[0] = params[6].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With eight caller arrays, params holds 8 caller slots and 4 placeholders. customDictionary6 maps
 * to params[7].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2,
        Variant[] customDictionary3, Variant[] customDictionary4, 
        Variant[] customDictionary5, Variant[] customDictionary6) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						customDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary4[0], true),
						customDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary5[0], true),
						customDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary6[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	if(customDictionary4 != null)
		customDictionary4[0] = params[5].getVariant();
	
	if(customDictionary5 != null)
		customDictionary5[0] = params[6].getVariant();
	
	if(customDictionary6 != null)
		customDictionary6[0] = params[7].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With nine caller arrays, params holds 9 caller slots and 3 placeholders. customDictionary7 maps
 * to params[8].
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2,
        Variant[] customDictionary3, Variant[] customDictionary4, 
        Variant[] customDictionary5, Variant[] customDictionary6, 
        Variant[] customDictionary7) throws ComJniException
{
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						customDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary4[0], true),
						customDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary5[0], true),
						customDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary6[0], true),
						customDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary7[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
						new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	if(customDictionary4 != null)
		customDictionary4[0] = params[5].getVariant();
	
	if(customDictionary5 != null)
		customDictionary5[0] = params[6].getVariant();
	
	if(customDictionary6 != null)
		customDictionary6[0] = params[7].getVariant();
	
	if(customDictionary7 != null)
		customDictionary7[0] = params[8].getVariant();
	
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

/**
 * With ten caller arrays, params holds 10 caller slots and 2 placeholders. ignoreMixedDigits maps
 * to params[9], the last caller-supplied position.
 */
public void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase, 
        Variant[] mainDictionary, Variant[] customDictionary2,
        Variant[] customDictionary3, Variant[] customDictionary4, 
        Variant[] customDictionary5, Variant[] customDictionary6, 
		Variant[] customDictionary7, Variant[] ignoreMixedDigits) throws ComJniException
{
	// Adding a parameter here means removing one trailing createNoParam so the total stays at
	// twelve. It also means adding a matching copy-back at the next index.
	Variant[] params = {customDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary[0], true), 
						ignoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreUppercase[0], true), 
						mainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(mainDictionary[0], true),
						customDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary2[0], true),
						customDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary3[0], true),
						customDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary4[0], true),
						customDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary5[0], true),
						customDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary6[0], true),
						customDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(customDictionary7[0], true),
						ignoreMixedDigits == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ignoreMixedDigits[0], true),
						new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
			
	vtblCall(784, params, _Document.IID);
	
	if(customDictionary != null)
		customDictionary[0] = params[0].getVariant();
	
	if(ignoreUppercase != null)
		ignoreUppercase[0] = params[1].getVariant();
	
	if(mainDictionary != null)
		mainDictionary[0] = params[2].getVariant();
	
	if(customDictionary2 != null)
		customDictionary2[0] = params[3].getVariant();
	
	if(customDictionary3 != null)
		customDictionary3[0] = params[4].getVariant();
	
	if(customDictionary4 != null)
		customDictionary4[0] = params[5].getVariant();
	
	if(customDictionary5 != null)
		customDictionary5[0] = params[6].getVariant();
	
	if(customDictionary6 != null)
		customDictionary6[0] = params[7].getVariant();
	
	if(customDictionary7 != null)
		customDictionary7[0] = params[8].getVariant();
	
	// This copy-back must use the same index as the argument's position in params. A shifted index
	// would hand one argument's result to another holder.
	if(ignoreMixedDigits != null)
		ignoreMixedDigits[0] = params[9].getVariant();
	
	// Releases all twelve Variants, placeholders included, after every copy-back has read its
	// slot.
	for(int i=0; i<params.length; i++)
		params[i].release();	
}

}
