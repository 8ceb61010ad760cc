/*
 * Wraps a list of Organ entries that starts empty instead of null.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TempDonor implements Serializable {
    @SerializedName("")
    public List<Organ> organ = new ArrayList<>();
}
