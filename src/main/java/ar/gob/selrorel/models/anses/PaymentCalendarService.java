/*
 * Holds a total as text and an array of payment calendar results.
 */
package ar.gob.selrorel.models.anses;

public class PaymentCalendarService {
    public String total;
    public PaymentCalendarResults[] coleccion;
}
