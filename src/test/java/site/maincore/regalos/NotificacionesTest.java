/*
 * Tests the messaging service by delivering message intents to it directly instead of through
 * Firebase. Each message must post a notification with its titulo and cuerpo on the NOTIFICACIONES
 * channel, and tapping that notification must open Principal.
 */
package site.maincore.regalos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import site.maincore.regalos.controladores.Principal;

public class NotificacionesTest extends Escenario {

    @SuppressWarnings("unchecked")
    private static void entregar(String titulo, String cuerpo) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The service class is found the way the system would find it, by resolving this action
        // within the app's package in the manifest; resolveService returns null when nothing
        // matches.
        Intent mensaje = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("titulo", titulo).putExtra("cuerpo", cuerpo);
        String servicio = app.getPackageManager().resolveService(mensaje, 0).serviceInfo.name;
        // create, then startCommand with flags 0 and start id 1, delivers the message intent as a
        // start would.
        Robolectric.buildService((Class<Service>) Class.forName(servicio), mensaje).create().startCommand(0, 1);
    }

    @Test
    public void unMensajeMuestraLaNotificacion() throws Exception {
        entregar("Hola", "Tienes puntos");
        entregar("Nuevo", "Otro mensaje");
        NotificationManager avisos = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // After two messages only one notification is active, under id 1, and it shows the second
        // message. The second therefore replaced the first.
        assertEquals(1, avisos.getActiveNotifications().length);
        Notification aviso = shadowOf(avisos).getNotification(1);
        assertEquals("Nuevo", aviso.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Otro mensaje", aviso.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.icono_regalos, aviso.getSmallIcon().getResId());
        assertEquals("NOTIFICACIONES", aviso.getChannelId());
        assertEquals("NOTIFICACIONES", avisos.getNotificationChannel("NOTIFICACIONES").getId());
        Intent alTocar = shadowOf(aviso.contentIntent).getSavedIntent();
        assertEquals(Principal.class.getName(), alTocar.getComponent().getClassName());
    }
}
