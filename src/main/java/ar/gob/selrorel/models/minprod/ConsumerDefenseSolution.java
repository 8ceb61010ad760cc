/*
 * Pairs a solution's name and value with the CheckedTextView that shows it; equality and toString
 * depend on the name alone.
 */
package ar.gob.selrorel.models.minprod;

import android.widget.CheckedTextView;

public class ConsumerDefenseSolution {

    public CheckedTextView checkbox;
    public String name;
    public String value;

    public ConsumerDefenseSolution(String name, String value, CheckedTextView checkbox) {
        this.name = name;
        this.value = value;
        this.checkbox = checkbox;
    }


    /**
     * Two instances with the same name, or with both names null, are equal whatever their value or
     * checkbox.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConsumerDefenseSolution that = (ConsumerDefenseSolution) o;

        return !(name != null ? !name.equals(that.name) : that.name != null);

    }

    @Override
    public String toString() {
        return name;
    }
}
