/*
 * Builds a notification for the stored Context, with a title and text produced by decryptString.
 * On API 26 and above it first registers a notification channel with importance NONE and assigns
 * that channel's id to the builder. decryptString runs with a lock on
 * getVerificationParams.valueOf and keeps its loop counters in that class's static fields.
 */
package com.fennevio.androidsdk.internal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

public final class GoIDError{
	
    private final Context context;
    public GoIDError(Context context){
        this.context = context;
      
    }
    final Notification AdvertisementParams(){
        Notification.Builder builder = new Notification.Builder(context);

        builder.setContentTitle(decryptString("",ExpandableListView.getPackedPositionGroup(0L)).intern());
        builder.setContentText(decryptString("",(byte)KeyEvent.getModifierMetaStateMask() +1).intern());
        // This must run before build() so that the channel id is part of the built notification.
        configureChannel(builder);

		return builder.build();
    }

    private void configureChannel(Notification.Builder builder) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = decryptString("",PointF.length(0, 0) > 0 ? 1 : PointF.length(0, 0) == 0 ? 0 : -1).intern();
            String channelName = decryptString("",Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern();

            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);

            // The channel has to exist in the NotificationManager before it is used, so it is
            // created here before setChannelId.
            NotificationManager manager = ((NotificationManager) context.getSystemService(decryptString("",TextUtils.getTrimmedLength("")).intern()));
            manager.createNotificationChannel(notificationChannel);

            builder.setChannelId(channelId);
        } 

    }
    private static long KEY = -6177121685403027894L;
    private static String decryptString(String string,int start){
        char s[] = (string != null ? string.toCharArray() : null);
        // The lock stops concurrent calls from clobbering the shared counters in
        // getVerificationParams.
        synchronized (getVerificationParams.valueOf){
            s= getVerificationParams.values(KEY,s,start);
                getVerificationParams.values = 4;
                // The first four characters act as a key and are left unchanged. The returned
                // array must hold at least four characters, or the final String constructor
                // throws.
                while (getVerificationParams.values < s.length){
                	 getVerificationParams.getServiceType = getVerificationParams.values - 4;
                    // For example, at index 5 the offset is 1, so s[5] is XORed with s[1] and with
                    // KEY. The long product is cut to its low 16 bits by the char cast.
                    s[getVerificationParams.values] = (char) (s[getVerificationParams.values] ^
                            s[getVerificationParams.values % 4] ^ getVerificationParams.getServiceType * KEY);
                    getVerificationParams.values++;
                }
            // The four key characters are dropped, and only the transformed tail is returned.
            return new String(s, 4, s.length-4);		
        }
    }
}
