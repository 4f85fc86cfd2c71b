/*
 * Command-line entry point that picks an operation from the first argument. "releaseVersion"
 * prints the version constant. Each of the three read operations passes arguments two to four
 * (input, output path, log path) to the matching FlatFileReader method. A missing argument raises
 * ArrayIndexOutOfBoundsException, which the catch block turns into an EasyPackagerException
 * carrying usage text for that operation.
 */
package za.co.cybevan.easypackager.api;

import java.io.IOException;

import za.co.cybevan.easypackager.exception.EasyPackagerException;
import za.co.cybevan.easypackager.fileManager.FlatFileReader;
import za.co.cybevan.easypackager.util.EasyPackageVars;

public class EasyPackagerAPI {

	public static void main(String[] args) throws EasyPackagerException, IOException, Exception{
		
		try{
	
			// The reader is built before any argument is checked, so it is created even for
			// "releaseVersion".
			FlatFileReader flatFileReader = new FlatFileReader();		
			// An empty array fails here and lands in the catch block's final else branch.
			String operation = args[0];
			if (operation.equalsIgnoreCase("releaseVersion")){
				System.out.println(getReleaseVersion());
			} else{
				String inputFilePath = args[1];
				String outputFilePath = args[2];
				String logFilePath = args[3];
				// Operation names match case-insensitively, so "READDATAFILE" works too.
				if (operation.equalsIgnoreCase("readDataFile")){
					flatFileReader.readDataFile(inputFilePath,outputFilePath,logFilePath);
				} else if(operation.equalsIgnoreCase("readXMLDataFile")){
					flatFileReader.readXMLDataFile(inputFilePath,outputFilePath,logFilePath);
				} else if(operation.equalsIgnoreCase("readXMLDataString")){
					flatFileReader.readXMLDataString(inputFilePath,outputFilePath,logFilePath);
				}  else{
					throw new EasyPackagerException("\nUnknown operation.\ne@syPackager will only accept the following operations 'readDataFile', 'readXMLDataFile','readXMLDataString' and 'releaseVersion'");
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
		    // The catch also receives any ArrayIndexOutOfBoundsException raised inside the reader
		    // calls. It then reports missing arguments even when all four were given.
		    if (args != null && args.length > 0){
		    	String operation = args[0];
		    	if (operation.equalsIgnoreCase("readDataFile")){
		    		throw new EasyPackagerException("\nOperation "+operation+" requires the second argument to be the path to the input file" +
		    				"\nOperation "+operation+" requires the third argument to be the path of the output file" +
		    				"\nOperation "+operation+" requires the fourth argument to be the path to write the log file to");
				} else if (operation.equalsIgnoreCase("readXMLDataFile")){
		    		throw new EasyPackagerException("\nOperation "+operation+" requires the second argument to be the path to the input file" +
		    				"\nOperation "+operation+" requires the third argument to be the path of the output file" +
		    				"\nOperation "+operation+" requires the fourth argument to be the path to write the log file to");
				} else if(operation.equalsIgnoreCase("readXMLDataString")){
		    		throw new EasyPackagerException("\nOperation "+operation+" requires the second argument to be the xml string of the input file" +
		    				"\nOperation "+operation+" requires the third argument to be the path of the output file" +
		    				"\nOperation "+operation+" requires the fourth argument to be the path to write the log file to");
				}  
		    	// Reached when the operation is unrecognised and fewer than four arguments were
		    	// supplied.
		    	throw new EasyPackagerException("\nUnknown operation.\ne@syPackager will only accept the following operations 'readDataFile', 'readXMLDataFile','readXMLDataString' and 'releaseVersion'");
		    } else{
		    	throw new EasyPackagerException("\nUnknown operation.\ne@syPackager will only accept the following operations 'readDataFile', 'readXMLDataFile','readXMLDataString' and 'releaseVersion'");
		    }
		}


	}
	public static String getReleaseVersion(){
		return EasyPackageVars.EASYPACKAGE_VERSION;
	}

}
