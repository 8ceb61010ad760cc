/*
 * Holds one driving privilege (vehicle category code, issue and expiry dates, Codes), which Gson
 * maps by the keys in the SerializedName annotations. Every accessor advances the shared static
 * state and counter modulo 128, and all but getVehicleCategoryCode may then throw
 * NullPointerException or ArithmeticException on a parity test, so outcomes depend on the order of
 * calls across all instances. toString joins decrypt output with the fields.
 */
package com.fennevio.androidsdk.goid.models.identity.mdl;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fennevio.androidsdk.internal.setTimeout;

import java.util.Date;

public class DrivingPrivilege {
    // Rolling values updated by every accessor
    private static int state = 1;
    private static int counter = 0;
    /**
     * longKey, salt and mask are XORed into every decrypt output; the char cast keeps the low 16
     * bits.
     */
    private static long longKey = -349490039057398881L;
    private static char mask = 0;
    private static int salt = 0;

    // Decrypts a string with a keystream derived from the two seed strings
    private static String decrypt(char signatureS, String keyId, String d, int expectedSize, String s)
    {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] d1 = d != null ? d.toCharArray() : null;
        char[] kId = keyId != null ? keyId.toCharArray() : null;

        // The loop index and scratch value are static fields of setTimeout, so this lock keeps
        // concurrent calls apart; d and keyId need at least four chars, as slots 0 to 3 are
        // indexed.
        synchronized (setTimeout.valueOf) {
            int outLen = expectedSize;
            char[] sTmp2 = d1.clone();

            sTmp2[0] ^= signatureS;

            char[] sTmp3 = kId.clone();
            // expectedSize only alters the third seed char; output length always equals the length
            // of s.
            sTmp3[2] += (char)outLen;

            char[] sTmp = new char[chars.length];

            setTimeout.values = 0;
            while (setTimeout.values<chars.length){
                int index = (setTimeout.values+2)%4;
                int index2 = (setTimeout.values+3)%4;
                // For step i, old sTmp2[i%4] times 32718 plus sTmp3[(i+2)%4], mod 65535, becomes
                // sTmp2[(i+3)%4]; the quotient by 65535 of old sTmp2[(i+3)%4] times 32718 plus the
                // same sTmp3 slot is stored in sTmp3[(i+3)%4].
                setTimeout.AdvertisementParams = (char)((((sTmp2[setTimeout.values%4]*32718)+sTmp3[index]))%65535);
                sTmp3[index2] = (char)((((sTmp2[index2]*32718)+sTmp3[index])/65535));
                sTmp2[index2]=setTimeout.AdvertisementParams;
                sTmp[setTimeout.values]=(char)((chars[setTimeout.values]^sTmp2[(index2)]^longKey^salt)^mask);
                setTimeout.values++;
            }

            return new String(sTmp);
        }
    }

    @SerializedName("vehicle_category_code")
    @Expose
    private String vehicleCategoryCode;
    @SerializedName("issue_date")
    @Expose
    private Date issueDate;
    @SerializedName("expiry_date")
    @Expose
    private Date expiryDate;
    @SerializedName("codes")
    @Expose
    private Codes codes;

    public String getVehicleCategoryCode() {
        counter = (state + 43)%128;
        String vehicleCategoryCode1 = vehicleCategoryCode;
        counter = (state + 105)%128;
        return vehicleCategoryCode1;
    }

    public void setVehicleCategoryCode(String vehicleCategoryCode) {
        counter = (state + 15)%128;
        try{
        this.vehicleCategoryCode = vehicleCategoryCode;
        // The field is stored before the check, so an odd counter throws with the new value kept;
        // from state 1, counter is 16.
        if (counter %2!=0) throw new NullPointerException();
    }catch (Throwable t){
        throw t;
    }
    }

    public Date getIssueDate() {
        counter = (state+25)%128;
        try{
        // From state 1, counter is 26 (passes) and state returns to 1 (passes), so the date is
        // returned.
        if (counter %2!=0) throw new NullPointerException();
        Date issueDate1 = issueDate;
        state = (counter + 103)%128;
        try{
        if (state%2==0) throw new NullPointerException();
        return issueDate1;
    }catch (Throwable t){
        throw t;
    }
    }catch (Throwable t){
        throw t;
    }
    }

    public void setIssueDate(Date issueDate) {
        counter = (state + 71)%128;
        try{
        this.issueDate = issueDate;
        // ArithmeticException when counter is odd, after the field is written.
        int i = 1 / ((counter %2==0) ? 1 : 0);
    }catch (Throwable t){
        throw t;
    }
    }

    public Date getExpiryDate() {
        state = (counter + 61)%128;
        try{
        // From counter 0, state is 61 (passes) and counter becomes 124 (passes).
        if (state %2==0) throw new NullPointerException();
        Date expiryDate1 = expiryDate;
        counter = (state + 63)%128;
        try{
        if (counter%2!=0) throw new NullPointerException();
        return expiryDate1;
    }catch (Throwable t){
        throw t;
    }
    }catch (Throwable t){
        throw t;
    }
    }

    public void setExpiryDate(Date expiryDate) {
        state = (counter + 111)%128;
        try{
        this.expiryDate = expiryDate;
        // Zero divisor when state is even; the date is already stored then.
        int i = 1 / ((state %2==0) ? 0 : 1);
    }catch (Throwable t){
        throw t;
    }
    }

    public Codes getCodes() {
        state = (counter + 75)%128;
        try{
        // Throws before reading codes when state is even.
        if (state %2==0) throw new NullPointerException();
        Codes codes1 = codes;
        state = (counter + 121)%128;
        return codes1;
    }catch (Throwable t){
        throw t;
    }
    }

    public void setCodes(Codes codes) {
        counter = (state + 75)%128;
        this.codes = codes;
        // Only this second counter value is tested, after codes is stored.
        counter = (state + 61)%128;
        try{
        int i = 1 / ((counter %2==0) ? 1 : 0);
    }catch (Throwable t){
        throw t;
    }
    }

    @Override
    @NonNull
    public String toString() {
        // Four interned decrypt results alternate with the fields in declaration order; a null
        // field appears as "null".
        String result = decrypt((char)(TextUtils.indexOf("", "", 0, 0)+30039), "", "", ViewConfiguration.getTapTimeout()>>16, "").intern()+vehicleCategoryCode+decrypt((char)KeyEvent.keyCodeFromString(""), "", "", (int)(ExpandableListView.getPackedPositionGroup(0L)-818328014), "").intern()+issueDate+decrypt((char)Color.argb(0, 0, 0, 0), "", "", TextUtils.indexOf("", "", 0), "").intern()+expiryDate+decrypt((char)(ViewConfiguration.getDoubleTapTimeout()>>16), "", "", 1426393581+TextUtils.indexOf("", ""), "").intern()+codes;
        // State advances only after the string is built.
        state = (counter + 47)%128;
        return result;
    }
}
