package za.co.cybevan.easypackager.bean;

/**
 * Bean copy of one name/value pair of application metadata.
 */
public class Data {
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
