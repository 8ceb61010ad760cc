/*
 * Vehicle identified by its domain and an optional brand, with a default plate label and a card
 * icon resource.
 */
package ar.gob.selrorel.models.mintransport;

import ar.gob.selrorel.R;

import java.io.Serializable;

/**
 * Vehicle Bean, identificado por su dominio y su marca
 */
public class Vehicle implements Serializable {
    public String domain;
    public String brand;
    public String patent = "Patente";
    public int icon = R.drawable.ic_card_vehicle;

    /**
     * Gives domain | brand, for example AB123CD | null when the vehicle was built with the
     * one-argument constructor.
     */
    @Override
    public String toString() {
        return domain + " | " + brand;
    }

    public Vehicle(String domain) {
        this.domain = domain;
    }
    public Vehicle(String domain, String brand) {
        this(domain);
        this.brand = brand;
    }
}
