/*
 * Reads a title and a message and, when both hold more than whitespace, posts them as one JSON
 * message on a worker thread. The outcome comes back as a Toast. destinatario() is the one hook a
 * subclass changes: it fills the "to" field, and the rest of the flow stays the same.
 */
package com.app.autorefillgt;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends one push notification with the typed title and message to every user (the topic "todos")
 * through FCM's HTTP send endpoint. The system property fcm.url, when set, replaces the URL.
 */
public class PushActivity extends AppCompatActivity {
    EditText titulo, mensaje;
    Button enviar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        titulo = findViewById(R.id.titulo);
        mensaje = findViewById(R.id.mensaje);
        enviar = findViewById(R.id.enviar);
        enviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = titulo.getText().toString();
                String body = mensaje.getText().toString();
                // trim() is used only for the check, so text made only of spaces counts as empty.
                // The untrimmed text is still what gets sent.
                if (title.trim().length() > 0 && body.trim().length() > 0) {
                    enviarNotificacion(title, body);
                } else {
                    Toast.makeText(PushActivity.this, "complete los campos", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Who gets the notification: here every user, through the topic they subscribe to. */
    protected String destinatario() {
        return "/topics/todos";
    }

    private void enviarNotificacion(String title, String body) {
        // Read on every send rather than once at creation, so a value set after the screen opened
        // still applies.
        final String url = System.getProperty("fcm.url", getString(R.string.fcm_url));
        final String key = getString(R.string.fcm_server_key);
        // JSONObject.quote adds the surrounding quotes and escapes inner quotes and backslashes. A
        // body such as Recarga "doble" therefore stays one valid string instead of breaking the
        // JSON.
        final String json = "{\"to\":" + JSONObject.quote(destinatario())
                + ",\"notification\":{\"title\":" + JSONObject.quote(title)
                + ",\"body\":" + JSONObject.quote(body) + "}}";
        // The network may not be used on the main thread; the answer comes back to it as a Toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // post blocks this worker until the server answers or the connection fails. The
                // result is final so the inner Runnable can read it.
                final boolean enviada = post(url, key, json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PushActivity.this, enviada ? "Notificación enviada" : "Error al enviar",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Static and free of activity state, so the worker thread touches no views. It returns true
     * only for a 200 answer. Any other status, or any IOException (including a malformed URL or an
     * unreachable host), gives false.
     */
    private static boolean post(String url, String key, String json) {
        try {
            HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
            conexion.setRequestMethod("POST");
            conexion.setDoOutput(true);
            conexion.setRequestProperty("Content-Type", "application/json");
            conexion.setRequestProperty("Authorization", "key=" + key);
            try (OutputStream out = conexion.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // A 201 or any other 2xx answer besides 200 also counts as a failure here.
            boolean enviada = conexion.getResponseCode() == HttpURLConnection.HTTP_OK;
            conexion.disconnect();
            return enviada;
        } catch (IOException e) {
            return false;
        }
    }
}
