/*
 * Runs the push screens against an FCM send server on the loopback address. Each test starts that
 * server on a free port, points fcm.url at it, and checks both the Toast shown and what the server
 * wrote to a byte buffer. Sending runs on a worker thread, so the send helper polls for the Toast
 * while running the main looper.
 */
package com.app.autorefillgt;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import fcm.FcmSendServer;

/** Push notifications, sent to the FCM stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private FcmSendServer fcm;

    @Before
    public void startFcm() throws Exception {
        // Port 0 lets the system pick a free port, read back through getPort. The server writes
        // what it receives into the buffer, with autoflush on.
        fcm = new FcmSendServer(0, new PrintStream(received, true, "UTF-8"));
        // PushActivity reads this property on every send, so setting it before the button is
        // tapped is enough.
        System.setProperty("fcm.url", "http://127.0.0.1:" + fcm.getPort() + "/fcm/send");
    }

    @After
    public void stopFcm() {
        fcm.stop();
        // Cleared so a later test in the same JVM does not post to a stopped server.
        System.clearProperty("fcm.url");
    }

    @Test
    public void adminSendsToEveryUser() throws Exception {
        PushActivity push = Robolectric.buildActivity(PushActivity.class).setup().get();
        // The quotes in the message check that they survive JSON encoding and arrive exactly as
        // typed.
        assertEquals("Notificación enviada", send(push, "Oferta", "Recarga \"doble\" hoy"));
        assertEquals("to=/topics/todos title=Oferta body=Recarga \"doble\" hoy", received().trim());
    }

    @Test
    public void adminSendsToOneUsersToken() throws Exception {
        Intent intent = new Intent().putExtra("elusuario", "uid-luis").putExtra("eltoken", "token-luis");
        // PushausuarioActivity takes its recipient only from eltoken. The elusuario extra is
        // passed as the user list passes it, but it does not address the message.
        PushActivity push = Robolectric.buildActivity(PushausuarioActivity.class, intent).setup().get();
        assertEquals("Notificación enviada", send(push, "Hola", "Su plan vence hoy"));
        assertEquals("to=token-luis title=Hola body=Su plan vence hoy", received().trim());
    }

    @Test
    public void blankFieldSendsNothing() throws Exception {
        PushActivity push = Robolectric.buildActivity(PushActivity.class).setup().get();
        ((EditText) push.findViewById(R.id.titulo)).setText("Oferta");
        ((EditText) push.findViewById(R.id.mensaje)).setText(" ");
        push.findViewById(R.id.enviar).performClick();
        assertEquals("complete los campos", ShadowToast.getTextOfLatestToast());
        // Any sending would happen on another thread, so the test waits before checking that
        // nothing reached the server.
        Thread.sleep(200);
        assertEquals("", received());
    }

    @Test
    public void unreachableServerShowsAnError() throws Exception {
        // With the server stopped the connection fails, which post turns into false and the error
        // Toast.
        fcm.stop();
        PushActivity push = Robolectric.buildActivity(PushActivity.class).setup().get();
        assertEquals("Error al enviar", send(push, "Oferta", "Hoy"));
    }

    /** Types and sends, then waits for the answer's Toast. */
    private static String send(PushActivity push, String title, String message) throws InterruptedException {
        ((EditText) push.findViewById(R.id.titulo)).setText(title);
        ((EditText) push.findViewById(R.id.mensaje)).setText(message);
        push.findViewById(R.id.enviar).performClick();
        // Up to 500 rounds of 10 ms, about five seconds. Each round runs the main looper so the
        // Toast posted through runOnUiThread can appear, and null is returned if none came in
        // time.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private String received() {
        // Decoded as UTF-8, the charset the PrintStream was created with.
        return new String(received.toByteArray(), StandardCharsets.UTF_8);
    }
}
