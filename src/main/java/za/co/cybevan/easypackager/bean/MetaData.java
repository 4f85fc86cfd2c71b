/*
 * Copies the JAXB Content.Metadata tree into plain beans. The changed indicator is taken as is.
 * Each application metadata entry becomes an ApplicationMetadata holding its application ID and a
 * list of Data name/value pairs, kept in source order.
 */
package za.co.cybevan.easypackager.bean;

import java.util.ArrayList;

import za.co.cybevan.easypackager.jaxb.Content;

public class MetaData {
	private ArrayList<ApplicationMetadata> applicationMetaData;
	private String changeInd;
	
	/**
	 * A null metadata argument throws NullPointerException. An entry with no data items gets an
	 * empty list, not null.
	 */
	public MetaData(Content.Metadata metadata){
		changeInd = metadata.getChangedInd();
		applicationMetaData = new ArrayList<ApplicationMetadata>();
		for (Content.Metadata.ApplicationMetadata metadataItem : metadata.getApplicationMetadata()) {
			ApplicationMetadata appMetaData = new ApplicationMetadata();
			appMetaData.setApplicationId(metadataItem.getApplicationID());
			ArrayList<Data> dataList = new ArrayList<Data>();
			for (Content.Metadata.ApplicationMetadata.Data dataItem : metadataItem.getData()) {
				Data data = new Data();
				data.setName(dataItem.getName());
				data.setValue(dataItem.getValue());
				dataList.add(data);
				
			}
			appMetaData.setData(dataList);
			applicationMetaData.add(appMetaData);
		}	
	}
	
	/**
	 * @return the applicationMetaData
	 */
	public ArrayList<ApplicationMetadata> getApplicationMetaData() {
		// Returns the internal list itself, so changes made by the caller show here.
		return applicationMetaData;
	}
	/**
	 * @param applicationMetaData the applicationMetaData to set
	 */
	public void setApplicationMetaData(ArrayList<ApplicationMetadata> applicationMetaData) {
		this.applicationMetaData = applicationMetaData;
	}
	/**
	 * @return the changeInd
	 */
	public String getChangeInd() {
		return changeInd;
	}
	
	/**
	 * @param changeInd the changeInd to set
	 */
	public void setChangeInd(String changeInd) {
		this.changeInd = changeInd;
	}
	
	
	
}
