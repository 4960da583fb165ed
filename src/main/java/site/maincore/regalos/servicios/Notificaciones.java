/*
 * Turns each incoming Firebase data message into a system notification that opens Principal when
 * tapped. onMessageReceived stores the NotificationManager in a shared field, then createChannel
 * registers the channel on Android O and later and hands off to showNotification, which reads
 * "titulo" and "cuerpo" from the data payload.
 */
package site.maincore.regalos.servicios;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import site.maincore.regalos.R;
import site.maincore.regalos.controladores.Principal;

public class Notificaciones extends FirebaseMessagingService {

    /**
     * Stays null until the first message arrives; createChannel and showNotification both read it,
     * so it must be set first.
     */
    public NotificationManager notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Must run before createChannel, since both later methods call methods on this field.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createChannel(remoteMessage);

    }

    public void createChannel(RemoteMessage remoteMessage) {

        // Channels exist only from API 26; on older devices the builder's own light, vibration and
        // sound settings apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The id "NOTIFICACIONES" must match the one given to the builder in showNotification.
            NotificationChannel channel = new NotificationChannel("NOTIFICACIONES", "Notificaciones", NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(getResources().getColor(R.color.colorPrimary));
            channel.enableVibration(true);
            channel.enableLights(true);
            // Pattern {0, 500}: no initial delay, then a 500 ms vibration.
            channel.setVibrationPattern(new long []{0, 500});
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
            notificationManager.createNotificationChannel(channel);

        }

        showNotification(remoteMessage);

    }

    public final void showNotification(RemoteMessage remoteMessage) {

        // A missing key gives null, so the notification shows no title or text.
        String contenido = remoteMessage.getData().get("cuerpo");
        String titulo = remoteMessage.getData().get("titulo");
        Intent intent = new Intent(this, Principal.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "NOTIFICACIONES");
        mBuilder.setSmallIcon(R.mipmap.icono_regalos);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setContentTitle(titulo);
        mBuilder.setContentText(contenido);
        // Light stays on for 300 ms and off for 600 ms.
        mBuilder.setLights(getResources().getColor(R.color.colorPrimary), 300, 600);
        mBuilder.setVibrate(new long[]{0, 500});
        mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        // With the fixed id 1, each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(1, mBuilder.build());

    }

}
