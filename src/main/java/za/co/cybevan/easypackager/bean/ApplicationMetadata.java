package za.co.cybevan.easypackager.bean;

import java.util.ArrayList;

/**
 * Bean copy of one Content.Metadata.ApplicationMetadata entry.
 */
public class ApplicationMetadata {
	private String applicationId;
	private ArrayList<Data> data;

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public ArrayList<Data> getData() {
		return data;
	}

	public void setData(ArrayList<Data> data) {
		this.data = data;
	}
}
