/*
 * Models an identity that carries no usable document data: isValid and isVerificationSupported
 * return false, and the other accessors return null or throw. Each accessor first advances the
 * shared static state and counter modulo 128, and four of them then throw when the new value has a
 * given parity, so whether a call throws depends on the earlier calls on any instance. The private
 * decode routine turns chars by shift, rotation and reversal.
 */
package com.fennevio.androidsdk.goid.models.identity;

import android.view.View;
import android.view.ViewConfiguration;

import com.assaabloy.seos.access.domain.Oid;
import com.fennevio.androidsdk.goid.models.CardType;
import com.fennevio.androidsdk.goid.models.VerifierLicence;
import com.fennevio.androidsdk.internal.getAdvertisingPower;

public class InvalidIdentity extends Identity {

    public InvalidIdentity(Oid oid) {
        super();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getMinimumFlingVelocity();
    }

    private static int key = 124;
    // Rolling values updated by every accessor
    private static int state = 0;
    private static int counter = 1;

    // Decodes a string by shifting each char, then optionally rotating and reversing the result
    private static String decode(int key1, boolean merge, int shiftMove, int enable, String key2) {
        char[] temp1= key2 != null ? key2.toCharArray() : null;
        // The loop index and current char are static fields of getAdvertisingPower, so the lock on
        // its values object keeps concurrent calls from overwriting each other's index; key2 must
        // be non-null with at least key1 chars.
        synchronized (getAdvertisingPower.values) {
            char[] temp2=new char[key1];
            getAdvertisingPower.getServiceType =0;
            while (getAdvertisingPower.getServiceType<key1) {
                getAdvertisingPower.getServiceUUID =temp1[getAdvertisingPower.getServiceType];
                temp2[getAdvertisingPower.getServiceType] =(char) (getAdvertisingPower.getServiceUUID +shiftMove);
                // Each output char is input plus shiftMove minus key (124), wrapping at 16 bits,
                // so shiftMove 124 leaves a char unchanged.
                temp2[getAdvertisingPower.getServiceType] -=InvalidIdentity.key;
                getAdvertisingPower.getServiceType++;
            }
            // Rotates left by enable, then merge reverses: key1 3, "abc", enable 1 gives "bca",
            // then "acb"; enable above key1 makes arraycopy throw.
            if (enable>0) {
                getAdvertisingPower.valueOf=enable;
                char[] tem =new char[key1];
                System.arraycopy(temp2,0,tem,0,key1);
                System.arraycopy(tem,0,temp2,key1-getAdvertisingPower.valueOf,getAdvertisingPower.valueOf);
                System.arraycopy(tem,getAdvertisingPower.valueOf,temp2,0,key1-getAdvertisingPower.valueOf);
            }
            if (merge){
                char[] temp=new char[key1];
                getAdvertisingPower.getServiceType=0;
                while (getAdvertisingPower.getServiceType<key1){
                    temp[getAdvertisingPower.getServiceType]=temp2[(key1-getAdvertisingPower.getServiceType) -1];
                    getAdvertisingPower.getServiceType++;
                }
                temp2=temp;
            }
            return new String(temp2);
        }
    }

    @Override
    public boolean isValid() {
        counter = (state + 45)%128;
        state = (counter + 115)%128;
        return false;
    }

    @Override
    public boolean isVerificationSupported() {
        counter = (state +89)%128;
        // Only the second assignment takes effect.
        counter = (state + 61)%128;
        return false;
    }

    @Override
    public CardType getCardType() {
        state = (counter + 65)%128;
        counter = (state + 109)%128;
        return null;
    }

    @Override
    public String getDocType() {
        state = (counter + 81)%128;
        try{
        // Throws when the new state is odd; from the initial counter 1, state is 82 and null is
        // returned.
        if (state%2!=0) throw new NullPointerException();
        return null;
    }catch (Throwable t){
        throw t;
    }
    }

    @Override
    public String getDocumentValue(String s) {
        counter = (state +37)%128;
        try{
        // With state 0, counter becomes 37 and then 11, both odd, so null is returned.
        if (counter%2==0) throw new NullPointerException();
        counter = (state +11)%128;
        try{
        if (counter%2==0) throw new NullPointerException();
        return null;
    }catch (Throwable t){
        throw t;
    }
    }catch (Throwable t){
        throw t;
    }
    }

    @Override
    public String getVid() {
        counter = (state + 123)%128;
        try{
        // ArithmeticException when counter is even; with state 0, counter is 123 and null is
        // returned.
        int i = 1 / ((counter%2==0) ? 0 : 1);
        return null;
    }catch (Throwable t){
        throw t;
    }
    }

    @Override
    public VerifierLicence.Role getVerifierRole() {
        state = (counter + 35)%128;
        try{
        // The zero divisor applies when state is odd; from counter 1, state is 36.
        int i = 1 / ((state%2==0) ? 1 : 0);
        return null;
    }catch (Throwable t){
        throw t;
    }
    }
}
