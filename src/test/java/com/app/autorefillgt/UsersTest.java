/*
 * Exercises the user list and the details screen over the Firebase database. Each test first
 * clears the whole database and writes two users under Users, then builds the screens with
 * Robolectric. The list is checked for its rows, for following later adds and removals, and for
 * ending its updates once destroyed. The details screen is checked for its labels, for each edit
 * written to the database and shown back, for the premium buttons, for the token copy, and for a
 * key with no record. Database callbacks arrive through the main looper, so steps idle it before
 * asserting.
 */
package com.app.autorefillgt;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** The admin's list of users and one user's details, over the Users node of the database. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {
    private DatabaseReference users;

    @Before
    public void twoUsers() {
        // Setting the root to null wipes every node, so nothing from an earlier test remains.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        users = FirebaseDatabase.getInstance().getReference().child("Users");
        // The map keys match the losusuarios property names, so each child maps onto that class.
        // The password field carries a phone number, which the rows show under Teléfono.
        users.child("uid-ana").setValue(user("Ana", "ana@correo.gt", "55510001", "token-ana", "01/02/2026"));
        users.child("uid-luis").setValue(user("Luis", "luis@correo.gt", "55510002", "token-luis", "03/04/2026"));
    }

    @Test
    public void listShowsEveryUserAndOpensTheirScreens() {
        UsuariosActivity list = Robolectric.buildActivity(UsuariosActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.verusuarios);
        // A RecyclerView creates no view holders until it is measured and laid out, so the rows
        // exist only after this.
        layOut(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Rows come in key order: uid-ana before uid-luis here, and later uid-bea before uid-luis.
        MyViewHolderLosUsuarios ana = (MyViewHolderLosUsuarios) rows.findViewHolderForAdapterPosition(0);
        MyViewHolderLosUsuarios luis = (MyViewHolderLosUsuarios) rows.findViewHolderForAdapterPosition(1);
        assertEquals("Nombre: Ana", ana.usernombre.getText().toString());
        assertEquals("Correo: ana@correo.gt", ana.usercorreo.getText().toString());
        assertEquals("Teléfono: 55510001", ana.usertelefono.getText().toString());
        assertEquals("token-ana", ana.usertoken.getText().toString());
        assertEquals("Fecha de creación: 01/02/2026", ana.fechacreacion.getText().toString());
        assertEquals("Nombre: Luis", luis.usernombre.getText().toString());

        // The details screen learns which user to show from the database key in IDusuario.
        luis.verdetalles.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DetallesdelusuarioActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("uid-luis", details.getStringExtra("IDusuario"));

        // The push button passes both the key and the token; the token is what addresses the
        // message.
        luis.enviarnotificacion.performClick();
        Intent push = shadowOf(list).getNextStartedActivity();
        assertEquals(PushausuarioActivity.class.getName(), push.getComponent().getClassName());
        assertEquals("uid-luis", push.getStringExtra("elusuario"));
        assertEquals("token-luis", push.getStringExtra("eltoken"));
    }

    @Test
    public void listFollowsUsersAddedAndRemovedUntilClosed() {
        // The controller is kept so the activity can be destroyed later in the test.
        ActivityController<UsuariosActivity> screen = Robolectric.buildActivity(UsuariosActivity.class).setup();
        UsuariosActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.verusuarios);
        // These changes come after the screen opened: one user removed and one added, so the count
        // stays at two.
        users.child("uid-ana").setValue(null);
        users.child("uid-bea").setValue(user("Bea", "bea@correo.gt", "55510003", "token-bea", "05/06/2026"));
        layOut(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Nombre: Bea", ((MyViewHolderLosUsuarios) rows.findViewHolderForAdapterPosition(0)).usernombre.getText().toString());
        assertEquals("Nombre: Luis", ((MyViewHolderLosUsuarios) rows.findViewHolderForAdapterPosition(1)).usernombre.getText().toString());

        RecyclerView.Adapter<?> adapter = rows.getAdapter();
        // Destroying the screen must end its following of the database. A third user is added
        // after that, and the adapter it left behind is expected to be empty, neither two nor
        // three.
        screen.destroy();
        users.child("uid-eva").setValue(user("Eva", "eva@correo.gt", "55510004", "token-eva", "07/08/2026"));
        shadowOf(getMainLooper()).idle();
        assertEquals("a closed list follows the database no more", 0, adapter.getItemCount());
    }

    @Test
    public void detailsShowTheRecordAndEachEditLandsInTheDatabaseAndOnScreen() {
        DetallesdelusuarioActivity details = openDetails("uid-ana");
        assertEquals("Nombre: Ana", text(details, R.id.usernombre));
        assertEquals("Correo: ana@correo.gt", text(details, R.id.usercorreo));
        assertEquals("Teléfono: 55510001", text(details, R.id.usertelefono));
        assertEquals("token-ana", text(details, R.id.usertoken));
        assertEquals("Fecha de creación de cuenta: 01/02/2026", text(details, R.id.fechacreacion));
        // The record has no premium child yet, and the label is expected to read null.
        assertEquals("¿Es premium?: null", text(details, R.id.tv_espremium));

        // Each row holds an input field, its save button, and the label that should show the saved
        // value. The children and labels below follow the same order.
        int[][] edits = {
                {R.id.settokenautorizado1, R.id.btn_settoken1, R.id.tokenautorizado1},
                {R.id.settokenautorizado2, R.id.btn_settoken2, R.id.tokenautorizado2},
                {R.id.setfechainicio, R.id.btn_setfechainicio, R.id.fechainicio},
                {R.id.setfechafinal, R.id.btn_setfechafinal, R.id.fechafinal},
        };
        String[] children = {"tokenautorizado1", "tokenautorizado2", "fechainicio", "fechafinal"};
        String[] labels = {"Token autorizado 1: ", "Token autorizado 2: ", "Inicio de subscripción: ", "Final de subscripción: "};
        for (int i = 0; i < edits.length; i++) {
            ((EditText) details.findViewById(edits[i][0])).setText("valor-" + i);
            details.findViewById(edits[i][1]).performClick();
            // The write and the screen's update both arrive through the main looper, so it is
            // idled before anything is read back.
            shadowOf(getMainLooper()).idle();
            // Value i goes to child i. For example, with i = 2, valor-2 must land in fechainicio
            // and show as Inicio de subscripción: valor-2.
            assertEquals("valor-" + i, stored(children[i]));
            assertEquals(labels[i] + "valor-" + i, text(details, edits[i][2]));
        }

        // The yes and no buttons each overwrite premium, so the last tap wins.
        details.findViewById(R.id.btn_si).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("si", stored("premium"));
        assertEquals("¿Es premium?: si", text(details, R.id.tv_espremium));
        details.findViewById(R.id.btn_no).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("no", stored("premium"));
        assertEquals("¿Es premium?: no", text(details, R.id.tv_espremium));
        // Edits write single children, so the name from the original record stays on screen.
        assertEquals("Nombre: Ana", text(details, R.id.usernombre));
    }

    @Test
    public void longPressOnTheTokenCopiesIt() {
        DetallesdelusuarioActivity details = openDetails("uid-luis");
        View token = details.findViewById(R.id.usertoken);
        // A long press on the token text must place it as the first item of the primary clip.
        token.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("token-luis", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void detailsOfAMissingUserKeepTheLayoutText() {
        // With no record under this key, the fields keep the layout's empty text and the token
        // gets no long-press handler.
        DetallesdelusuarioActivity details = openDetails("uid-nadie");
        assertEquals("", text(details, R.id.usernombre));
        assertFalse(details.findViewById(R.id.usertoken).isLongClickable());
    }

    private static DetallesdelusuarioActivity openDetails(String key) {
        DetallesdelusuarioActivity details = Robolectric.buildActivity(DetallesdelusuarioActivity.class,
                new Intent().putExtra("IDusuario", key)).setup().get();
        // Idled once so the screen's first read of the record has arrived before the test looks at
        // it.
        shadowOf(getMainLooper()).idle();
        return details;
    }

    /**
     * Builds a record as a map carrying the five keys the list reads.
     */
    private static Map<String, Object> user(String name, String email, String password, String token, String created) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("email", email);
        user.put("password", password);
        user.put("token", token);
        user.put("fechadecreacion", created);
        return user;
    }

    /** Reads Users/uid-ana/child as any other client of the database would. */
    private String stored(String child) {
        // A one-element array lets the anonymous listener hand its result back to this method.
        final String[] value = new String[1];
        users.child("uid-ana").child(child).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // value[0] stays null if the callback has not run by the time the looper is idle, or if
        // the child does not exist.
        shadowOf(getMainLooper()).idle();
        return value[0];
    }

    private static void layOut(RecyclerView rows) {
        shadowOf(getMainLooper()).idle();
        // A fixed 1080 by 1920 pixel area, large enough that both rows fit and get view holders.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
    }

    private static String text(DetallesdelusuarioActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}
