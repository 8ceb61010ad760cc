/*
 * Holds a child's dni and renders it as a one-key JSON object.
 */
package ar.gob.selrorel.models.aasociatechildren;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DniChild implements Serializable {

    public String dni;


   public DniChild(String dni) {

       this.dni = dni;
   }

    /**
     * Builds {"dni": dni}; a JSONException is only printed, and the object is returned as built so
     * far.
     */
    public JSONObject parseDni (){

       JSONObject json = new JSONObject();
       try {
           json.put("dni", this.dni);
       } catch (JSONException e) {
           e.printStackTrace();
       }
       return json;
    }

}
