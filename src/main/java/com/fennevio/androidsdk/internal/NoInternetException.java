/*
 * A Gson-mapped data holder with no behaviour, not a Throwable. Its public fields take the JSON
 * keys named in each @SerializedName, including mobileHubUrl and password.
 */
package com.fennevio.androidsdk.internal;

import com.google.gson.annotations.SerializedName;

public class NoInternetException {
	@SerializedName(value="mobileHubVersion") public String values;
	@SerializedName(value="mobileHubUrl") public String AdvertisementParams;
	@SerializedName(value="userName") public String valueOf;
	@SerializedName(value="referenceId") public int getServiceType;
	@SerializedName(value="password") public String getServiceUUID;

	public NoInternetException() {
		super();
	}
}
