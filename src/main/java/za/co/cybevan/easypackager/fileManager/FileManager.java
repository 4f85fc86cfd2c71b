/*
 * Writes generated XML documents to disk, plain or encrypted, and manages the folder layout and a
 * log4j audit log. The log folder path is static, so all FileManagers share it and the last
 * constructor call sets it. The logger is built lazily from that path on the first getLogger or
 * writeLogEntry call. writeFileToDisk first creates the folders and the headed log file, then
 * writes through fileOutputWriter, which the log header also uses.
 */
package za.co.cybevan.easypackager.fileManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import za.co.cybevan.easypackager.bean.FileDetails;
import za.co.cybevan.easypackager.exception.EasyPackagerException;
import za.co.cybevan.easypackager.resources.ResourceReader;
import za.co.cybevan.easypackager.security.FileEncryptor;

public class FileManager {
	/**
	 * Joined directly with "EasyPackager.log", so it needs a trailing separator: "logs/" gives
	 * "logs/EasyPackager.log". An empty value means no logger is built.
	 */
	private static String logFilePath = "";
	private Logger logger;
	
	/**
	 * Overwrites the shared static path, which also affects instances created earlier.
	 */
	public FileManager(String logFile){
		logFilePath = logFile;
	}
	
	/**
	 * Configures log4j from properties with a console appender and an appending file appender at
	 * the shared path. With a null or empty path it does nothing, and logger stays null.
	 */
	private void createLogger(){
		if(logFilePath != null && !logFilePath.equalsIgnoreCase("")){
			final Properties properties = new Properties();
	
		    properties.setProperty("log4j.rootLogger","DEGUB, CONSOLE, LOGFILE");
		    properties.setProperty("log4j.appender.CONSOLE","org.apache.log4j.ConsoleAppender");
		    properties.setProperty("log4j.appender.CONSOLE.Threshold","DEBUG");
		    properties.setProperty("log4j.appender.CONSOLE.layout","org.apache.log4j.PatternLayout");
		    properties.setProperty("log4j.appender.CONSOLE.layout.ConversionPattern","%d{dd/MM HH:mm:ss} %-5p (%c:%L)%n %m%n");
		    
		    properties.setProperty("log4j.appender.LOGFILE","org.apache.log4j.FileAppender");
		    properties.setProperty("log4j.appender.LOGFILE.File", logFilePath + "EasyPackager.log");
	        properties.setProperty("log4j.appender.LOGFILE.Append","true");
		    properties.setProperty("log4j.appender.LOGFILE.Threshold","DEBUG");
		    properties.setProperty("log4j.appender.LOGFILE.layout","org.apache.log4j.PatternLayout");
	        properties.setProperty("log4j.appender.LOGFILE.layout.ConversionPattern","%-5p %x - %m%n");
	
		    // PropertyConfigurator.configure applies to the whole log4j hierarchy, so it also
		    // reconfigures loggers of other instances.
		    PropertyConfigurator.configure(properties);
		    logger = Logger.getLogger(getClass().getName());
		}
	}
	
	/**
	 * Returns null when the shared path is empty.
	 */
	public Logger getLogger(){
		if(logger == null){
			createLogger();
		}
		return logger;
	}
	
	/**
	 * Returns details for the written file: its name without the ".xml" suffix, the data type
	 * indicator "T", and the on-disk size in megabytes with two decimals.
	 */
	public FileDetails writeFileToDisk(String document, String fileName, String path) throws EasyPackagerException, IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException{
		FileDetails fileDetails = new FileDetails();
		createDirectoryStructure();
		double fileSize = 0;
		DecimalFormat df = null; 
		df = new DecimalFormat("#0.00");
		
		// The path is joined to the name with no separator added. For size, 524288 bytes /
		// 1048576.0 = 0.5, formatted as "0.50MB".
		fileSize = fileOutputWriter(path, fileName + ".xml", document) / 1048576.0;
		
		fileDetails.setFileSize(df.format(fileSize) + "MB");
		fileDetails.setDataTypeIndicator("T");
		fileDetails.setFileName(fileName);
		
		return fileDetails;
	}
	
	/**
	 * Pads columns to the header widths: timestamp 19, name 50 left-aligned, size 9 right-aligned,
	 * and indicator 9. Longer values are not cut, since format widths are minimums. Only status
	 * SUCCESS (logged at info) or FAILED (logged at error), ignoring case, produces a line.
	 */
	public void writeLogEntry(String fileName, String fileSize, String dataTypeIndicator, String status) throws IOException{
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		String timeStamp = String.format("%-19s", df.format(new Date()));
		fileName = String.format("%-50s", fileName);
		// For example, "0.50MB" becomes "   0.50MB" with three leading spaces.
		fileSize = String.format("%9s", fileSize);
		dataTypeIndicator = String.format("%-9s", dataTypeIndicator);
		
		String logEntry = timeStamp + "|" + fileName + "|" + fileSize + "|" + dataTypeIndicator + "|" + status;
		
		if(logger == null){
			createLogger();
		}
		if(status.equalsIgnoreCase("SUCCESS")){
			logger.info(logEntry);
		}
		if(status.equalsIgnoreCase("FAILED")){
			logger.error(logEntry);
		}
	}
	
	
	/**
	 * This method writes output data into a file and returns the file size of the created file in Bytes.
	 * 
	 * @param fileLocation
	 * @param fileName
	 * @param data
	 * @return the size of the written file in bytes.
	 * @throws IOException
	 * @throws EasyPackagerException 
	 * @throws NoSuchPaddingException 
	 * @throws InvalidKeySpecException 
	 * @throws NoSuchAlgorithmException 
	 * @throws InvalidKeyException 
	 */
	private double fileOutputWriter(String fileLocation, String fileName, String data) throws IOException, EasyPackagerException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
		// Writes data to fileLocation + fileName, replacing any existing file. It returns
		// File.length after closing, so the size counts the bytes on disk, which are ciphertext
		// when encrypting. Both branches encode text with the platform default charset.
		File fileResult = null;
		FileOutputStream fout = null;
		BufferedWriter out  = null;
		FileWriter fw = null;
		double fileSize = 0;
		
		try{
			fileResult = new File(fileLocation + fileName);
				// Only the exact, case-sensitive property value "true" selects encryption.
				if(ResourceReader.getPropertyByKey("ENCRYPT_FILE").equals("true")){
					ByteArrayInputStream encrypt_data = new ByteArrayInputStream(data.getBytes());
					ByteArrayOutputStream bout = new ByteArrayOutputStream();
					SecretKey key = FileEncryptor
							.readKey(new File(ResourceReader
									.getPropertyByKey("KEY")));
					ByteArrayOutputStream result = FileEncryptor.encrypt(key,
							encrypt_data, bout);
					fout = new FileOutputStream(fileResult);
					result.writeTo(fout);
					fout.flush();
					fout.close();
					fileSize = fileResult.length();
				}else{
					fw = new FileWriter(fileResult);
					out = new BufferedWriter(fw);
					out.write(data);
					out.close();
					fileSize = fileResult.length();
				}
		}finally {
			fileResult = null;
			fw = null;
			out  = null;
		}
		
		return fileSize;
	}

	/**
	 * This method creates the directory structure for the EasyPackager.
	 * 
	 * @throws EasyPackagerException 
	 * @throws NoSuchPaddingException 
	 * @throws InvalidKeySpecException 
	 * @throws NoSuchAlgorithmException 
	 * @throws InvalidKeyException 
	 */
	@SuppressWarnings("unused")
	public void createDirectoryStructure() throws IOException, EasyPackagerException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException{
		// Creates each configured folder with mkdirs, so missing parents are made too, and folders
		// that exist are left alone. inbox and outputDirectory use the same EASYPACKAGER_FOLDER
		// key.
		File outputDirectory = new File(ResourceReader.getPropertyByKey("EASYPACKAGER_FOLDER"));
		File logsLocation = new File(ResourceReader.getPropertyByKey("OUTPUT_LOG_LOCATION"));
		File inbox = new File(ResourceReader.getPropertyByKey("EASYPACKAGER_FOLDER"));
		File failed = new File(ResourceReader.getPropertyByKey("FAILED_FILE_LOCATION"));
		File outbox = new File(ResourceReader.getPropertyByKey("OUTPUT_FILE_LOCATION"));
		File processed = new File(ResourceReader.getPropertyByKey("PROCESSED_FILE_LOCATION"));
		File logFile = new File(logFilePath + "EasyPackager.log");
		
		try{
			
			
			if(!outputDirectory.exists()){
				outputDirectory.mkdirs();
			}
			
			if(!inbox.exists()){
				inbox.mkdirs();
			}
			
			if(!failed.exists()){
				failed.mkdirs();
			}
			
			if(!outbox.exists()){
				outbox.mkdirs();
			}
			
			if(!logsLocation.exists()){
				logsLocation.mkdirs();
			}
			
			if(!processed.exists()){
				processed.mkdirs();
			}
			
			// The log file path comes from the shared path rather than OUTPUT_LOG_LOCATION, so its
			// folder must already exist or createNewFile throws IOException. An existing log is
			// kept and appended to.
			if(!logFile.exists()){
				createNewLogFile(logFile.getAbsolutePath());
			}
		}finally{
			outputDirectory = null;
			logsLocation = null;
			inbox = null;
			failed = null;
			outbox = null;
			processed = null;
			logFile = null;
		}
	}
	
	/**
	This method creates a new log file
	*/
	private void createNewLogFile(String logFileLocation) throws IOException, EasyPackagerException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException{
		// Creates the log file and writes one header line whose first four column widths match
		// writeLogEntry (19, 50, 9 and 9), then Status padded to 10, ending in CRLF.
		File logFile = new File(logFileLocation);
		
		try{
			if(!logFile.exists()){
				logFile.createNewFile();
				
				String timeStampHeader = String.format("%-19s", "TimeStamp");
				String fileNameHeader = String.format("%-50s", "File-Name");
				String fileSizeHeader = String.format("%-9s", "File-Size");
				String dataTypeIndicatorHeader = String.format("%-9s", "Test/Live");
				String status = String.format("%-10s", "Status");
				
				String logHeader = timeStampHeader + "|" + fileNameHeader + "|" + fileSizeHeader + "|" + dataTypeIndicatorHeader + "|" + status;
				
				// The empty file name makes the location the full path. Because this goes through
				// fileOutputWriter, the header is encrypted too when ENCRYPT_FILE is "true".
				fileOutputWriter(logFileLocation, "", logHeader + "\r\n");
			}
		}finally{
			logFile = null;
		}
	}
	
	/**
	 * Copies a text file line by line to destination, overwriting it and using the default
	 * charset, then removes the source. Every line, the last included, ends with the system line
	 * separator, so "a\nb" copies as "a", separator, "b", separator.
	 */
	public static void moveFile(String source, String destination) throws IOException, FileNotFoundException{;
		 boolean success = false;
		 FileReader fr = null;
		 File file = null;
		 BufferedReader br = null;
		 StringBuilder data = null;
		 String thisLine = null;
		 File destFile = null;
		 FileWriter fw = null;
		 
		 try{
			 // An exception while reading or writing leaves success false, so the source is kept.
			 fr = new FileReader(source);
			 file = new File(source);
			 br = new BufferedReader(fr);
			 data = new StringBuilder();
			 
			 while ((thisLine = br.readLine()) != null) {
		         data.append(thisLine);
		         data.append(System.getProperty("line.separator"));
			 }
			 
			 destFile = new File(destination);
			 fw = new FileWriter(destFile);
			 
			 fw.write(data.toString());
			 
			 fw.flush();
			 fw.close();
			 
			 success = true;
			 
		}finally{
			fr = null;
			br = null;
			data = null;
			thisLine = null;
			destFile = null;
			fw = null;
			
			System.gc();
			
			// If delete fails, the source is renamed to EASYPACKAGER_FOLDER + name + ".processed".
			// The folder value needs a trailing separator: "in/" and "a.xml" give
			// "in/a.xml.processed".
			if(success){
				boolean result = file.delete();
				if(!result){
					file.renameTo(new File(ResourceReader.getPropertyByKey("EASYPACKAGER_FOLDER") + file.getName() + ".processed"));
				}
			}
			
			file = null;
		}
	}
	
	/**
	 * Deletes a file by path, then tries a second delete in finally. When that returns false, the
	 * file is renamed into EASYPACKAGER_FOLDER with a ".failed" suffix.
	 */
	public static void deleteFile(String fileToDelete) throws IOException, FileNotFoundException{;
		 boolean success = false;
		 File file = null;
		 
		 try{
			 file = new File(fileToDelete);
			 file.delete();
			 
			 success = true;
			 
		}finally{
			System.gc();
			
			if(success){
				boolean result = file.delete();
				if(!result){
					file.renameTo(new File(ResourceReader.getPropertyByKey("EASYPACKAGER_FOLDER") + file.getName() + ".failed"));
				}
			}
			
			file = null;
		}
	}

	
}
