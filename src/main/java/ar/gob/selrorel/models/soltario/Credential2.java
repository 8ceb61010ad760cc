/*
 * Second card model with the same fields as Credential, plus enabledButton and a constructor that
 * carries a typed extra payload. Its main constructor groups types into category logos such as
 * health, transport and work, while getLogo() returns an issuer logo per type.
 * getCredentialStatus() yields integer codes but chooses the date field and format by enum
 * ordinal. The color, icon and text getters recompute that code on each call. getCredentialIcon()
 * returns a category drawable and, for transport and summer-permission types, rewrites the logo
 * field instead.
 */
package ar.gob.selrorel.models.soltario;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.DateUtils;

import java.io.Serializable;

public class Credential2<T> implements Serializable {

    public int id;
    public String title;
    public String label;
    public String content;
    public String icon;
    public String status;
    public CredentialType credentialType;
    public boolean error;
    public String label2;
    public String content2;
    public boolean show;
    /**
     * Category drawable set by the constructors. getCredentialIcon() may overwrite it, and
     * getLogo() never reads it.
     */
    public int logo;
    /**
     * Only the three-argument constructor fills this; the others leave it null.
     */
    public T extra;
    public boolean hideButton;
    /**
     * Because this is a field initializer, it is true after every constructor until assigned.
     */
    public boolean enabledButton = true;

    /**
     * AFIP is set to 0 explicitly; null and unlisted types such as STATUS_DNI, CUD and DNI_DIGITAL
     * also stay at 0. Example: LAWYER gets sel_logo_work here but sel_logo_ministry_health from
     * getLogo().
     */
    public Credential2(int id, String title, String label, String content, String icon,
            String status, CredentialType credentialType) {
        this.id = id;
        this.title = title;
        this.label = label;
        this.content = content;
        this.icon = icon;
        this.status = status;
        this.credentialType = credentialType;
        if(credentialType != null){
            switch (credentialType){
                case AFIP:
                    this.logo = 0;
                    break;
                case COVID_CERTIFICATE:
                case FREE_MOVEMENT_PERMISSION:
                case TRANSPLANT_INCUCAI:
                case MEDULLA_INCUCAI:
                case DONATION:
                case NEW_CUD:
                    this.logo = R.drawable.sel_logo_health;
                    break;
                case SYMBOL:
                case DRIVER_LICENSE:
                case FREE_PASS_MULTIMODAL:
                case NAUTICAL:
                case AERONAUTICS:
                    this.logo = R.drawable.sel_logo_transport;
                    break;
                case SRT:
                case LAWYER:
                case LAWYER_CABA:
                case FOOD_MANIPULATION:
                case CRIMINAL_RECORDS:
                case CUIL_CONSTANCY:
                    this.logo = R.drawable.sel_logo_work;
                    break;
                case SUMMER_MOVEMENT_PERMISSION:
                    this.logo = R.drawable.sel_logo_summer_permission;
                    break;
                case COVID_TEST:
                    this.logo = R.drawable.sel_logo_covid_test;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets only id, type and extra, so title, label, content and status stay null and logo stays
     * 0. For a date-based type, the content fields must be filled before getCredentialStatus() is
     * used.
     */
    public Credential2(int id, CredentialType credentialType, T extra) {
        this.id = id;
        this.extra = extra;
        this.credentialType = credentialType;
    }

    public Credential2(int id, String title, String label, String content, String icon, String status, CredentialType credentialType, boolean error) {
        this(id, title, label, content, icon, status, credentialType);
        this.error = error;
    }

    /**
     * The logo argument is written after delegation and overrides the category logo.
     */
    public Credential2(int id, String title, String label, String content, String icon, String status, CredentialType credentialType, boolean error, int logo) {
        this(id, title, label, content, icon, status, credentialType);
        this.error = error;
        this.logo = logo;
    }

    /**
     * Delegates to the constructor taking error, then stores show in the show field.
     */
    public Credential2(int id, String title, String label, String content, String icon, String status, CredentialType credentialType, boolean error, boolean show) {
        this(id, title, label, content, icon, status, credentialType, error);
        this.show = show;
        this.content = content;
    }

    /**
     * Skips the main constructor; logo comes only from the argument and the text fields stay null.
     */
    public Credential2(int id, String title, boolean error, CredentialType credentialType, int logo) {
        this.id = id;
        this.error = error;
        this.title = title;
        this.credentialType = credentialType;
        this.logo = logo;
    }

    /**
     * content2 is the date source for ordinals 18 and 19 in getCredentialStatus().
     */
    public Credential2(int id, String title, String label, String content, String icon, String status, CredentialType credentialType, String label2, String content2) {
        this(id, title, label, content, icon, status, credentialType);
        this.label2 = label2;
        this.content2 = content2;
    }

    /**
     * credentialType must be non-null. DNI_DIGITAL gets the work drawable here, although the
     * constructor leaves its logo at 0. Unlisted types such as STATUS_DNI return 0 with no side
     * effect.
     */
    public int getCredentialIcon(){
        switch (credentialType){
            case LAWYER:
            case CUIL_CONSTANCY:
            case LAWYER_CABA:
            case CRIMINAL_RECORDS:
            case DNI_DIGITAL:
                return R.drawable.sel_logo_work;
            case DONATION:
            case NEW_CUD:
            case TRANSPLANT_INCUCAI:
            case MEDULLA_INCUCAI:
            case FREE_MOVEMENT_PERMISSION:
            case COVID_CERTIFICATE:
                return R.drawable.sel_logo_health;
            // these types get no icon here, only the logo is updated
            case DRIVER_LICENSE:
            case NAUTICAL:
            case AERONAUTICS:
            case FREE_PASS_MULTIMODAL:
                this.logo = R.drawable.sel_logo_transport;
                break;
            case SUMMER_MOVEMENT_PERMISSION:
                this.logo = R.drawable.sel_logo_summer_permission;
                break;
        }
        return 0;
    }

    /**
     * Codes: 0 expired or "custom_error", 1 near expiration, 2 valid, 3 DONATION with
     * "custom_error", 4 for ordinal 33. Matching on ordinal() ties each case to declaration order,
     * so inserting or reordering CredentialType constants moves types between branches.
     */
    public int getCredentialStatus(){
        // Epoch seconds, truncated by the division by 1000.
        Long creationDate;
        // cases are CredentialType ordinals
        switch (credentialType.ordinal()){
            case 23:
            case 29:
                return 2;
            case 33:
                return 4;
            case 39:
                // Date-only ISO text in content, for example "2030-12-31".
                creationDate = DateUtils.parse("yyyy-MM-dd", content).getTimeInMillis() / 1000;
                break;
            case 18:
            case 19:
                // These two read content2 as an ISO timestamp with milliseconds and a literal Z.
                creationDate = DateUtils.parse("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", content2).getTimeInMillis() / 1000;
                break;
            case 21:
            case 26:
            case 30:
            case 38:
                creationDate = DateUtils.parse("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", content).getTimeInMillis() / 1000;
                break;
            default:
                // Any ordinal not listed expects day/month/year in content, for example
                // "31/12/2030".
                creationDate = DateUtils.parse("dd/MM/yyyy", content).getTimeInMillis() / 1000;
        }

        // Reached only when the ordinal switch did not return first; this check uses the enum
        // constant, not its ordinal.
        if(credentialType == CredentialType.DONATION) {
            if(status != null && status.equals("custom_error")) {
                return 3;
            }
            return 2;
        }
        if(credentialType == CredentialType.CUIL_CONSTANCY) {
            return 2;
        }
        // "custom_error" overrides the date: it gives 0 even when the parsed date lies in the
        // future.
        if (DateUtils.isExpired(creationDate) || (status != null && status.equals("custom_error"))) {
            return 0;
        }
        // credentialType is passed on, so DateUtils can apply a different window per type.
        if(DateUtils.isNearExpiration(creationDate, credentialType)){
            return 1;
        }

        return 2;
    }

    /**
     * LAWYER and LAWYER_CABA share the health ministry logo, and AFIP reuses the ANSES logo.
     * COVID_TEST returns 0, unlike null or unlisted types, which get sel_logo_default.
     */
    public int getLogo(){
        if(credentialType != null){
            switch (credentialType){
                case LAWYER:
                case LAWYER_CABA:
                case NEW_CUD:
                case SYMBOL:
                    return R.drawable.sel_logo_ministry_health;
                case DONATION:
                case TRANSPLANT_INCUCAI:
                case MEDULLA_INCUCAI:
                    return R.drawable.sel_logo_incucai;
                case NAUTICAL:
                    return R.drawable.sel_logo_anac;
                case AERONAUTICS:
                    return R.drawable.sel_logo_aeronautics;
                case DRIVER_LICENSE:
                    return R.drawable.sel_logo_ansv;
                case CUIL_CONSTANCY:
                    return R.drawable.sel_logo_anses;
                case DNI_DIGITAL:
                    return R.drawable.sel_logo_renaper;
                case COVID_TEST:
                    return 0;
                case COVID_CERTIFICATE:
                    return R.drawable.sel_logo_covid;
                case AFIP:
                    return R.drawable.sel_logo_anses;
            }
        }
        return R.drawable.sel_logo_default;
    }

    /**
     * Ranks 1 to 19, each used by exactly one type (CRIMINAL_RECORDS is 1, SYMBOL 19); null or
     * unlisted types such as COVID_CERTIFICATE get 0.
     */
    public int getPosition(){
        if(credentialType != null){
            switch (credentialType){
                case DRIVER_LICENSE:
                    return 9;
                case CUD:
                    return 4;
                case NEW_CUD:
                    return 7;
                case FREE_PASS_MULTIMODAL:
                    return 8;
                case STATUS_DNI:
                    return 10;
                case CUIL_CONSTANCY:
                    return 6;
                case DONATION:
                    return 14;
                case MEDULLA_INCUCAI:
                    return 15;
                case TRANSPLANT_INCUCAI:
                    return 5;
                case SRT:
                    return 13;
                case LAWYER:
                    return 11;
                case LAWYER_CABA:
                    return 12;
                case NAUTICAL:
                    return 16;
                case AERONAUTICS:
                    return 17;
                case FOOD_MANIPULATION:
                    return 18;
                case SYMBOL:
                    return 19;
                case SUMMER_MOVEMENT_PERMISSION:
                    return 2;
                case FREE_MOVEMENT_PERMISSION:
                    return 3;
                case CRIMINAL_RECORDS:
                    return 1;
            }
        }
        return 0;
    }

    /**
     * Codes 3 and 4 have no color of their own and get sel_status_default.
     */
    public int getStatusColor() {
        switch (getCredentialStatus()) {
            case 0:
                return R.color.sel_status_expired;
            case 2:
                return R.color.sel_status_valid;
            case 1:
                return R.color.sel_status_near_expiration;
        }
        return R.color.sel_status_default;
    }

    /**
     * Code 3 shows as error and 4 as valid; codes outside 0 to 4 fall back to the error icon.
     */
    public int getStatusIcon() {
        switch (getCredentialStatus()){
            case 0:
            case 3:
                return R.drawable.sel_ic_status_error;
            case 2:
            case 4:
                return R.drawable.sel_ic_status_valid;
            case 1:
                return R.drawable.sel_ic_status_warning;
        }
        return R.drawable.sel_ic_status_error;
    }

    /**
     * Code 3 has no case here and maps to sel_status_unknown.
     */
    public int getTextStatus() {
        switch (getCredentialStatus()) {
            case 0:
                return R.string.sel_status_expired;
            case 1:
                return R.string.sel_status_near_expiration;
            case 2:
                return R.string.sel_status_valid;
            case 4:
                return R.string.sel_status_issued;
            case 5:
                return R.string.sel_status_pending;
        }
        return R.string.sel_status_unknown;
    }

    public boolean hasError() {
        return error;
    }

    /**
     * equals is called on credentialType, so it must be non-null.
     */
    public boolean isDniType() {
        return credentialType.equals(CredentialType.STATUS_DNI);
    }
}
