/* Shared part of the location stand-ins (AMap, Baidu) in stubs/java: the place they report, read
 * from the system property stub.location = "lat,lng,city[,address[,province]]". */
package stub.sdk;

public final class StubLocation {

	public static final String PROPERTY = "stub.location";

	/** Used when stub.location is not set: Tian'anmen, Beijing. */
	public static final String DEFAULT = "39.908692,116.397477,北京市,北京市东城区长安街,北京市";

	public final double latitude;

	public final double longitude;

	public final String city;

	public final String address;

	public final String province;

	private StubLocation(double latitude, double longitude, String city, String address, String province) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.address = address;
		this.province = province;
	}

	/** The place the setting names now (read on every call, so a test may change it). */
	public static StubLocation current() {
		String value = System.getProperty(PROPERTY);
		if (value == null || value.trim().length() == 0) {
			value = DEFAULT;
		}
		String[] parts = value.split(",");
		double lat = Double.parseDouble(parts[0].trim());
		double lng = Double.parseDouble(parts[1].trim());
		String city = parts.length > 2 ? parts[2].trim() : "";
		String address = parts.length > 3 ? parts[3].trim() : city;
		String province = parts.length > 4 ? parts[4].trim() : "";
		return new StubLocation(lat, lng, city, address, province);
	}
}
