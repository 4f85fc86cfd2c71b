package za.co.cybevan.easypackager.bean;

/**
 * Name, size and data type indicator of a packaged file, as written to the log.
 */
public class FileDetails {
	private String fileName;
	private String fileSize;
	private String dataTypeIndicator;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setDataTypeIndicator(String dataTypeIndicator) {
		this.dataTypeIndicator = dataTypeIndicator;
	}
}
