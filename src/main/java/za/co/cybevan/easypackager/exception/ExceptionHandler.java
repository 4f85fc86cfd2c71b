/*
 * Static helpers that report an exception. Each prints its stack trace to standard error, and the
 * overloads taking a FileManager also log its message at error level through that manager's
 * logger. None rethrows, so control returns to the caller. A null exception or FileManager gets a
 * fixed message on standard error instead.
 */
package za.co.cybevan.easypackager.exception;

import za.co.cybevan.easypackager.fileManager.FileManager;

public abstract class ExceptionHandler {
	
	public static void handleException(Exception e, FileManager fileManager) throws EasyPackagerException{
		if(e != null){
			e.printStackTrace();
		}else{
			System.err.println("Internal error occured in easypackager - exception arugument is null");
		}
		if(fileManager != null){
			// getLogger builds the logger on first use from the FileManager's log path.
			fileManager.getLogger().error(e != null ? e.getMessage() : null);
		}else{
			System.err.println("Internal error occured in easypackager - filemanager arugument is null");
		}
	}
	
	public static void handleException(Exception e){
		if(e != null){
			e.printStackTrace();
		}else{
			System.err.println("Internal error occured in easypackager - exception arugument is null");
		}
	}
	
	public static void handleException(Exception e, String message, FileManager fileManager) throws EasyPackagerException{
		if(e != null){
			e.printStackTrace();
		}else{
			System.err.println("Internal error occured in easypackager - exception arugument is null");
		}
		
		if(fileManager != null){
			fileManager.getLogger().error(e != null ? e.getMessage() : null);
		}else{
			System.err.println("Internal error occured in easypackager - filemanager arugument is null");
		}
	}
}
