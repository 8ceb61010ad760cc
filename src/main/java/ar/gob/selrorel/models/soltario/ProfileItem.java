/*
 * Plain holder for a profile entry's title, subtitle, icon string and order.
 */
package ar.gob.selrorel.models.soltario;

public class ProfileItem {

    public String title;
    public String subtitle;
    public String icon;
    public int order;

}
