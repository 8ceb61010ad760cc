/*
 * Wraps the benefit results that Gson reads from the "results" key, in a list that starts out
 * empty.
 */
package ar.gob.selrorel.models.anses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BenefitResponse implements Serializable {
	@SerializedName("results")
	public List<BenefitResult> results = new ArrayList<>();

}
