/*
 * Models a service entry that extends Procedure with a URL, a body, and sections for audience,
 * pasos, requisitos, vigencia, duracion, costos and acciones, plus flags for each modalidad. The
 * has methods let callers test a section before they read it. Each list check needs the section,
 * its items list and at least one item, while each alert check needs only the section and its
 * observaciones ItemGroup.
 */
package ar.gob.selrorel.models.common;

import ar.gob.selrorel.helpers.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewService extends Procedure {
	public String url;

	public ItemGroup body;

	public String summary;
	public Dirigido dirigido;
	public Group pasos;
	public Group requisitos;
	public Validity vigencia;
	/**
	 * Duration adds nothing to Validity, so duracion is read and checked the same way as vigencia.
	 */
	public Duration duracion;
	public Costs costos;
	public Actions acciones;

	public boolean modalidad_digital;
	public boolean modalidad_otro;
	public String modalidad_otro_especificar;
	public boolean modalidad_presencial;
	public boolean modalidad_telefonico;

	/**
	 * The transient fields are skipped by Gson's default mapping and by Java serialization, so
	 * after parsing they hold only their initializers: two empty lists, with nulls for the rest.
	 */
	transient public Actions categorias;
	transient public String language;
	transient public List<String> download = new ArrayList<>();
	transient public List<String> servicios_relacionados = new ArrayList<>();
	transient public ItemGroup informacion_adicional;
	transient public String oficina;
	transient public String oficina_otra;
	transient public String og_group_ref;
	transient public String palabras_clave;

	public Group getPasos() {
		return pasos;
	}

	public Group getRequisitos() {
		return requisitos;
	}

	public Validity getVigencia() {
		return vigencia;
	}

	/**
	 * An acciones object with an empty items list counts as absent, the same as a null one.
	 */
	public boolean hasAcciones() {
		return acciones != null && acciones.items != null && acciones.items.size() > 0;
	}

	public boolean hasCostoAlerta() {
		return costos != null && costos.observaciones != null;
	}

	public boolean hasCostos() {
		return costos != null && costos.items != null && costos.items.size() > 0;
	}

	public boolean hasDirigidoAlerta() {
		return dirigido != null && dirigido.observaciones != null;
	}

	public boolean hasDuracion() {
		return duracion != null && duracion.items != null && duracion.items.size() > 0;
	}

	public boolean hasDuracionAlerta() {
		return duracion != null && duracion.observaciones != null;
	}

	public boolean hasPasos() {
		return pasos != null && pasos.items != null && pasos.items.size() > 0;
	}

	public boolean hasPasosAlerta() {
		return pasos != null && pasos.observaciones != null;
	}

	public boolean hasRequisitos() {
		return requisitos != null && requisitos.items != null && requisitos.items.size() > 0;
	}

	public boolean hasRequisitosAlerta() {
		return requisitos != null && requisitos.observaciones != null;
	}

	public boolean hasVigencia() {
		return vigencia != null && vigencia.items != null && vigencia.items.size() > 0;
	}

	public boolean hasVigenciaAlerta() {
		return vigencia != null && vigencia.observaciones != null;
	}

	public boolean isModalidadDigital() {
		return modalidad_digital;
	}

	/**
	 * Both the flag and a non-empty modalidad_otro_especificar are needed, so a set flag with
	 * empty text reads as false.
	 */
	public boolean isModalidadOtra() {
		return modalidad_otro && StringUtils.isNotEmpty(modalidad_otro_especificar);
	}

	public boolean isModalidadPresencial() {
		return modalidad_presencial;
	}

	public boolean isModalidadTelefonico() {
		return modalidad_telefonico;
	}
}
