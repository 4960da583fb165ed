// Replacement for the support library's notification builder, built on android.app.Notification.Builder.
package b.h.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class h_2 {

    public final Notification N = new Notification();
    public PendingIntent f;
    private final Notification.Builder builder;
    private int lightColor, lightOn, lightOff;

    public h_2(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public h_2 b(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public h_2 a(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public h_2 a(int argb, int onMs, int offMs) {
        lightColor = argb;
        lightOn = onMs;
        lightOff = offMs;
        return this;
    }

    public h_2 a(Uri sound) {
        N.sound = sound;
        return this;
    }

    public h_2 a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        return builder.setSmallIcon(N.icon).setWhen(N.when).setShowWhen(true).setVibrate(N.vibrate)
                .setSound(N.sound).setLights(lightColor, lightOn, lightOff).setContentIntent(f).build();
    }
}
