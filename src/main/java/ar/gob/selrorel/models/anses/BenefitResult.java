/*
 * Holds one benefit's nombre and list of Pay entries as read by Gson. It also has three fields
 * with no JSON key, which start at 0, false and false.
 */
package ar.gob.selrorel.models.anses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BenefitResult implements Serializable {
	@SerializedName("nombre")
	public String nombre;
	@SerializedName("pagos")
	public List<Pay> pagos = new ArrayList<>();

	public Long consultingApi = 0L;
	public boolean show = false;
	public boolean paymentWasWatched = false;
}
