/*
 * Terms-acceptance record read by Gson, whose is_active arrives as a string and is parsed on
 * demand; isFirst is only set as a side effect of getIsActive.
 */
package ar.gob.selrorel.models.termsAndConditions;

import androidx.annotation.NonNull;

import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TermType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TermAndConditionResult implements Serializable {
    @SerializedName("is_active")
    public String isActive;
    @SerializedName("term")
    public TermType term;
    @SerializedName("created")
    public String created;
    public boolean isFirst;

    /**
     * Parses isActive with Boolean.valueOf, so "true" in any letter case gives true and any other
     * text false. When isActive is empty, it sets isFirst to whether term equals GENERAL and
     * returns false.
     */
    public boolean getIsActive() {
        if(StringUtils.isNotEmpty(this.isActive)) {
            return Boolean.valueOf(this.isActive);
        }
        this.isFirst = term.equals(TermType.GENERAL);
        return false;
    }

    public boolean isFirst() {
        this.getIsActive();
        return this.isFirst;

    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
