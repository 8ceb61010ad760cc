/*
 * Extends Procedure with free-text fields for who, where, when, how_to, costs, actions,
 * requirements, delivery_time, body, assistances, observations and validity. Its constructors fill
 * common subsets of the base fields, and any base field a constructor does not take keeps its
 * default.
 */
package ar.gob.selrorel.models.common;

import java.util.Date;

public class Service extends Procedure {

	public String who;
	public String where;
	public String when;
	public String how_to;
	public String costs;
	public String actions;
	public String requirements;
	public String delivery_time;
	public String body;
	public String assistances;
	public String observations;
	public String validity;

	public Service() {
	}

	public Service(String id, String title, String descripcion) {
		this.id = id;
		this.title = title;
		this.descripcion = descripcion;
	}

	public Service(String id, String title, Date date, String descripcion) {
		this.id = id;
		this.title = title;
		this.date = date;
		this.descripcion = descripcion;
	}

	/**
	 * Only this constructor and the five-argument alias constructor set is_service; every other
	 * constructor leaves it false.
	 */
	public Service(String id, String title, Date date, String descripcion, boolean is_service) {
		this.id = id;
		this.title = title;
		this.date = date;
		this.descripcion = descripcion;
		this.is_service = is_service;
	}

	/**
	 * Sets alias but not date, which stays null.
	 */
	public Service(String id, String title, String descripcion, String alias) {
		this.id = id;
		this.title = title;
		this.descripcion = descripcion;
		this.alias = alias;
	}

	public Service(String id, String title, String descripcion, String alias, boolean is_service) {
		this.id = id;
		this.title = title;
		this.descripcion = descripcion;
		this.alias = alias;
		this.is_service = is_service;
	}

	/**
	 * Delegates to Procedure, so equality stays based on id only and none of the text fields here
	 * take part. The inherited hashCode stays consistent with it.
	 */
	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}
}
