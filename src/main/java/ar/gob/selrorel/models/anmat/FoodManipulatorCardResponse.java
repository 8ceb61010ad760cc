/*
 * Holds a card record that Gson fills from the JSON keys named in the annotations, and turns its
 * front and back image strings into CredentialImg entries on demand.
 */
package ar.gob.selrorel.models.anmat;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FoodManipulatorCardResponse implements Serializable {
	@SerializedName("carnet_dorso")
	public String back;
	@SerializedName("carnet_autoridadEmisora")
	public String card_authority;
	@SerializedName("carnet_localidad")
	public String card_city;
	@SerializedName("nro_carnet")
	public String card_number;
	@SerializedName("carnet_provincia")
	public String card_province;
	@SerializedName("localidad")
	public String city;
	@SerializedName("fecha_emision")
	public String creation_date;
	@SerializedName("dni")
	public String dni;
	@SerializedName("fecha_vencimiento")
	public String expiration_date;
	@SerializedName("carnet_frente")
	public String front;
	@SerializedName("sexo")
	public String genre;
	@SerializedName("apellido")
	public String lastName;
	@SerializedName("nombre")
	public String name;
	@SerializedName("provincia")
	public String province;
	@SerializedName("estado")
	public String status;
	/**
	 * Built lazily by getImages. It stays empty when neither side string passes
	 * StringUtils.isValid, so each later call tries again.
	 */
	private List<CredentialImg> images = new ArrayList<>();

	/**
	 * Its value at the first getImages call goes into each CredentialImg built then, so set it
	 * before that call.
	 */
	public Long consultingApi = 0L;

	private void addValidatedString(String candidate, CredentialSide side) {
		if (StringUtils.isValid(candidate)) {
			CredentialImg img = new CredentialImg(candidate, "Anmat", side, consultingApi);

			images.add(img);
		}
	}

	public List<CredentialImg> getImages() {
		// The size check keeps repeat calls from adding duplicates. With a valid front and an
		// invalid back, the list holds one FRONT entry.
		if (images.size() == 0) {
			addValidatedString(front, CredentialSide.FRONT);
			addValidatedString(back, CredentialSide.BACK);
		}

		return images;
	}
}
