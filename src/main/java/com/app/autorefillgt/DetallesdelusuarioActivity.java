/*
 * Shows one user's record from the Users node of Firebase Realtime Database and lets an operator
 * edit some of its fields. The IDusuario intent extra selects the node, and ref points at it for
 * the life of the activity. Each button writes a single child with setValue, and the one
 * ValueEventListener on ref repaints every label whenever the node changes, so edits appear
 * through the listener rather than by setting labels directly. onDestroy detaches the listener.
 * Long-pressing the token label copies the token to the clipboard.
 */
package com.app.autorefillgt;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class DetallesdelusuarioActivity extends AppCompatActivity {

    TextView usernombre, usercorreo, usertelefono, usertoken, tokenautorizado1, tokenautorizado2;
    EditText settokenautorizado1, settokenautorizado2, setfechainicio, setfechafinal;
    Button btn_settoken1, btn_settoken2, btn_setfechainicio, btn_setfechafinal, btn_si, btn_no;
    TextView fechacreacion, fechainicio, fechafinal, espremium;

    /**
     * Key of the user node being shown; it comes from the launching intent.
     */
    private String IDusuario = "";
    DatabaseReference ref;
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detallesdelusuario);
        // The caller must supply this extra, since it selects the node that every read and write
        // below uses.
        IDusuario = getIntent().getStringExtra("IDusuario");

        // All six buttons and the listener share this one reference.
        ref = FirebaseDatabase.getInstance().getReference().child("Users").child(IDusuario);

        usernombre = findViewById(R.id.usernombre);
        usercorreo = findViewById(R.id.usercorreo);
        usertelefono = findViewById(R.id.usertelefono);
        usertoken = findViewById(R.id.usertoken);

        tokenautorizado1 = findViewById(R.id.tokenautorizado1);
        settokenautorizado1 = findViewById(R.id.settokenautorizado1);
        btn_settoken1 = findViewById(R.id.btn_settoken1);
        btn_settoken1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String autorizado1 = settokenautorizado1.getText().toString();
                // The text is stored as typed, so an empty field writes an empty string under
                // tokenautorizado1.
                ref.child("tokenautorizado1").setValue(autorizado1);
            }
        });

        tokenautorizado2 = findViewById(R.id.tokenautorizado2);
        settokenautorizado2 = findViewById(R.id.settokenautorizado2);
        btn_settoken2 = findViewById(R.id.btn_settoken2);
        btn_settoken2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String autorizado2 = settokenautorizado2.getText().toString();
                ref.child("tokenautorizado2").setValue(autorizado2);
            }
        });

        fechacreacion = findViewById(R.id.fechacreacion);

        fechainicio = findViewById(R.id.fechainicio);
        setfechainicio = findViewById(R.id.setfechainicio);
        btn_setfechainicio = findViewById(R.id.btn_setfechainicio);
        btn_setfechainicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String finicio = setfechainicio.getText().toString();
                // Dates are written as plain strings with no parsing or format check, and they are
                // displayed back exactly as stored.
                ref.child("fechainicio").setValue(finicio);
            }
        });


        fechafinal = findViewById(R.id.fechafinal);
        setfechafinal = findViewById(R.id.setfechafinal);
        btn_setfechafinal = findViewById(R.id.btn_setfechafinal);
        btn_setfechafinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ffinal = setfechafinal.getText().toString();
                ref.child("fechafinal").setValue(ffinal);
            }
        });


        espremium = findViewById(R.id.tv_espremium);
        btn_si = findViewById(R.id.btn_si);
        btn_si.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // premium is stored as the string si or no, not as a boolean; the listener shows
                // it back unchanged.
                ref.child("premium").setValue("si");
            }
        });

        btn_no = findViewById(R.id.btn_no);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ref.child("premium").setValue("no");
            }
        });




        // The returned listener is kept so that onDestroy can remove this exact instance.
        listener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // When the node is missing, the labels keep their layout text and nothing is
                // updated.
                if (dataSnapshot.exists()) {
                    String nombre = dataSnapshot.child("name").getValue(String.class);
                    String correo = dataSnapshot.child("email").getValue(String.class);
                    // The Teléfono label is filled from the child named password.
                    String telefono = dataSnapshot.child("password").getValue(String.class);
                    String mitoken = dataSnapshot.child("token").getValue(String.class);
                    // A missing child reads as null, and string concatenation then shows the word
                    // null in the label.
                    String autorizado1 = dataSnapshot.child("tokenautorizado1").getValue(String.class);
                    String autorizado2 = dataSnapshot.child("tokenautorizado2").getValue(String.class);

                    String fechacre = dataSnapshot.child("fechadecreacion").getValue(String.class);
                    String fechain = dataSnapshot.child("fechainicio").getValue(String.class);
                    String fechafi = dataSnapshot.child("fechafinal").getValue(String.class);
                    String premium = dataSnapshot.child("premium").getValue(String.class);

                    usernombre.setText("Nombre: " + nombre);
                    usercorreo.setText("Correo: " + correo);
                    usertelefono.setText("Teléfono: " + telefono);
                    // Set without a prefix so that the copy in onCreateContextMenu takes just the
                    // token.
                    usertoken.setText(mitoken);

                    // Runs on every update. Long press is only available once the first snapshot
                    // has arrived.
                    registerForContextMenu(usertoken);

                    tokenautorizado1.setText("Token autorizado 1: " + autorizado1);
                    tokenautorizado2.setText("Token autorizado 2: " + autorizado2);

                    fechacreacion.setText("Fecha de creación de cuenta: " + fechacre);
                    fechainicio.setText("Inicio de subscripción: " + fechain);
                    fechafinal.setText("Final de subscripción: " + fechafi);
                    espremium.setText("¿Es premium?: " + premium);



                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further updates to this activity's views after it is destroyed.
        ref.removeEventListener(listener);
    }

    /**
     * Copies the pressed view's text as soon as the menu opens, before any item is chosen. Only
     * usertoken is registered, so the TextView cast holds.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        menu.add(Menu.NONE, v.getId(), Menu.NONE, "Copiar");
        TextView texto = (TextView) v;

        // COPIAR
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The label holds only the token, so the clipboard receives exactly that value.
        ClipData clip =  ClipData.newPlainText("text",texto.getText());
        clipboard.setPrimaryClip(clip);
    }


}
