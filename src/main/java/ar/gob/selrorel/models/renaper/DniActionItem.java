/*
 * Pairs two int values, a title and an icon, which are set once through the constructor.
 */
package ar.gob.selrorel.models.renaper;

@SuppressWarnings("unused")
public class DniActionItem {

    public DniActionItem(int title, int icon) {
        this.icon = icon;
        this.title = title;
    }

    public int icon;
    public int title;

}
