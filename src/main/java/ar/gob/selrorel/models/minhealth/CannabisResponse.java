/*
 * Gson fills metadata and results from the matching JSON keys; results starts as an empty list, so
 * a missing key leaves it empty rather than null.
 */
package ar.gob.selrorel.models.minhealth;

import ar.gob.selrorel.models.srt.SrtMetadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CannabisResponse implements Serializable
{
  @SerializedName( "metadata" )
  public SrtMetadata metadata;

  @SerializedName( "results" )
  public List<Cannabis> results = new ArrayList<>();

  public Long consultingApi = 0L;

}
