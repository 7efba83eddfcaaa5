/*
 * Looks up a user row's five text views and two buttons once, when the row is built. Whoever binds
 * the row can then reach them through these fields without searching the view again.
 */
package com.app.autorefillgt;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** One row of UsuariosActivity's list, inflated from singleviewadminusers. */
public class MyViewHolderLosUsuarios extends RecyclerView.ViewHolder {
    /**
     * Package-visible rather than private, so the list screen and UsersTest can read and set these
     * fields directly.
     */
    TextView usernombre, usercorreo, usertelefono, usertoken, fechacreacion;
    Button enviarnotificacion, verdetalles;

    public MyViewHolderLosUsuarios(@NonNull View itemView) {
        super(itemView);
        usernombre = itemView.findViewById(R.id.usernombre);
        usercorreo = itemView.findViewById(R.id.usercorreo);
        usertelefono = itemView.findViewById(R.id.usertelefono);
        usertoken = itemView.findViewById(R.id.usertoken);
        fechacreacion = itemView.findViewById(R.id.fechacreacion);
        enviarnotificacion = itemView.findViewById(R.id.enviarnotificacion);
        verdetalles = itemView.findViewById(R.id.verdetalles);
    }
}
