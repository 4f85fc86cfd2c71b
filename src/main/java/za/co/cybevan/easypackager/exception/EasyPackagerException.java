/*
 * Checked exception built from a message text or wrapping another exception as its cause.
 */
package za.co.cybevan.easypackager.exception;

public class EasyPackagerException extends Exception{
	private static final long serialVersionUID = 1L;

	public EasyPackagerException(String message){
		super(message);
	}
	
	public EasyPackagerException(Exception message){
		super(message);
	}
}
