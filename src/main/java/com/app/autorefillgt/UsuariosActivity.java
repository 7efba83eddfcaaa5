/*
 * Lists every child of the Users node in the realtime database as a single-column list, each card
 * offering two actions that open another screen with that user's key. onCreate points Dataref at
 * Users and sets up the RecyclerView, then LoadData builds a FirebaseRecyclerAdapter on that
 * reference, starts it listening and attaches it; onDestroy stops listening. The adapter maps each
 * child snapshot to a losusuarios model and keeps the list in step with database changes while
 * listening.
 */
package com.app.autorefillgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.autorefillgt.pojos.losusuarios;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class UsuariosActivity extends AppCompatActivity {
    DatabaseReference Dataref;
    FirebaseRecyclerAdapter<losusuarios, MyViewHolderLosUsuarios> adapter;
    FirebaseRecyclerOptions<losusuarios> options;
    RecyclerView rv_usuarios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usuarios);
        Dataref = FirebaseDatabase.getInstance().getReference().child("Users");
        rv_usuarios = findViewById(R.id.verusuarios);
        // A GridLayoutManager with a span count of 1 lays the cards out as one column.
        rv_usuarios.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        rv_usuarios.setHasFixedSize(true);

        LoadData();
    }

    private void LoadData() {


        options = new FirebaseRecyclerOptions.Builder<losusuarios>().setQuery(Dataref, losusuarios.class).build();

        adapter = new FirebaseRecyclerAdapter<losusuarios, MyViewHolderLosUsuarios>(options) {
            @Override
            protected void onBindViewHolder(@NonNull MyViewHolderLosUsuarios holder, int position, @NonNull losusuarios model) {
                holder.usernombre.setText("Nombre: " + model.getName());
                holder.usercorreo.setText("Correo: " + model.getEmail());
                holder.usertelefono.setText("Teléfono: " + model.getPassword());
                holder.usertoken.setText(model.getToken());

                holder.enviarnotificacion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The key is looked up from the holder's current position at click time
                        // rather than captured at bind, so it stays correct after items above it
                        // move.
                        String key = getRef(holder.getBindingAdapterPosition()).getKey();

                        // Read back from the TextView filled at bind time, which holds
                        // model.getToken().
                        String token = holder.usertoken.getText().toString();

                        Intent intent = new Intent(getApplicationContext(), PushausuarioActivity.class);

                        intent.putExtra("elusuario", key).putExtra("eltoken", token);
                        startActivity(intent);

                    }
                });

                holder.fechacreacion.setText("Fecha de creación: " + model.getFechadecreacion());

                holder.verdetalles.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        String key = getRef(holder.getBindingAdapterPosition()).getKey();


                        Intent i = new Intent(UsuariosActivity.this, DetallesdelusuarioActivity.class);
                        i.putExtra("IDusuario", key);
                        startActivity(i);
                    }
                });

            }

            @NonNull
            @Override
            public MyViewHolderLosUsuarios onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.singleviewadminusers, parent, false);
                return new MyViewHolderLosUsuarios(itemView);
            }
        };
        // Listening starts here and stops only in onDestroy, so updates keep arriving while the
        // screen sits in the background.
        adapter.startListening();
        rv_usuarios.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.stopListening();
    }

}
