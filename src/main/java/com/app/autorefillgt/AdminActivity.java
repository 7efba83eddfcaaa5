/*
 * Admin menu screen with two buttons. One opens UsuariosActivity and the other opens PushActivity;
 * there is no other state or logic.
 */
package com.app.autorefillgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class AdminActivity extends AppCompatActivity {
  Button irausuarios;
  Button crearnotif;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_admin);
    // Both ids must exist in activity_admin, or findViewById returns null and setting the listener
    // throws a NullPointerException.
    irausuarios=findViewById(R.id.irausuarios);
    irausuarios.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getApplicationContext(), UsuariosActivity.class));
      }
    });
    crearnotif=findViewById(R.id.crearnotif);
    crearnotif.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getApplicationContext(), PushActivity.class));
      }
    });

  }
}
