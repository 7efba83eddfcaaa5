/*
 * Wires each of the seven launcher buttons to the screen it opens by giving it a click listener
 * that starts that activity. This screen itself holds no state.
 */
package com.app.autorefillgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen. Each button only starts one of the app's screens, and this screen stays on the
 * back stack beneath it.
 */
public class MainActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    abrir(R.id.ircconsultas, CconsultasActivity.class);
    abrir(R.id.ircpackinternet, CpackinternetActivity.class);
    abrir(R.id.ircredesilimitadas, CredesilimitadasActivity.class);
    abrir(R.id.irctodoincluido, CtodoincluidoActivity.class);
    abrir(R.id.irtpaquetigosinternet, TpaquetigosinternetActivity.class);
    abrir(R.id.irtpaquetigosmixtos, TpaquetigosmixtosActivity.class);
    abrir(R.id.iradmin, AdminActivity.class);
  }

  /**
   * The button is looked up in the layout set just before, so this must run after setContentView.
   * An id missing from that layout would leave the button null, and setting its listener would
   * then throw.
   */
  private void abrir(int boton, final Class<?> pantalla) {
    Button ir = findViewById(boton);
    ir.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The intent names only the target class and carries no extras. Any screen that needs data
        // must get it some other way.
        startActivity(new Intent(getApplicationContext(), pantalla));
      }
    });
  }
}
