/*
 * Top-level wrapper that Gson fills with the program list found under the JSON key results; the
 * list starts empty.
 */
package ar.gob.selrorel.models.social;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Social {

    @SerializedName("results")
    public List<Program> programs = new ArrayList<>();

}
