/*
 * Checks the app's entry points. The activity the manifest marks as launcher must be the one whose
 * seven buttons open the seven screens. Each opened screen must start without error from the very
 * intent it received. The admin menu's two buttons must open the user list and the push screen.
 */
package com.app.autorefillgt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The start: the app as Android starts it, from the manifest's launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEveryScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.app.autorefillgt");
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Exactly one launcher entry is expected. Its class is then read from the manifest rather
        // than assumed, so moving the launcher to another activity is still tested through it.
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher =
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // Built with the launcher intent itself, as Android would start it.
        Activity start = Robolectric.buildActivity(launcher, main).setup().get();

        // Pairs of button id and expected screen. The ids are ints boxed into Object, hence the
        // Integer cast below.
        Object[][] screens = {
                {R.id.ircconsultas, CconsultasActivity.class},
                {R.id.ircpackinternet, CpackinternetActivity.class},
                {R.id.ircredesilimitadas, CredesilimitadasActivity.class},
                {R.id.irctodoincluido, CtodoincluidoActivity.class},
                {R.id.irtpaquetigosinternet, TpaquetigosinternetActivity.class},
                {R.id.irtpaquetigosmixtos, TpaquetigosmixtosActivity.class},
                {R.id.iradmin, AdminActivity.class},
        };
        for (Object[] screen : screens) {
            start.findViewById((Integer) screen[0]).performClick();
            // Each click is read off the queue before the next one, so every button is matched
            // with the intent it started.
            Intent opened = shadowOf(start).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), opened.getComponent().getClassName());
            // The screen that the button opened starts as Android would start it.
            Robolectric.buildActivity(((Class<?>) screen[1]).asSubclass(Activity.class), opened).setup();
        }
    }

    @Test
    public void adminMenuOpensUsersAndPush() {
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
        admin.findViewById(R.id.irausuarios).performClick();
        assertEquals(UsuariosActivity.class.getName(),
                shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
        admin.findViewById(R.id.crearnotif).performClick();
        assertEquals(PushActivity.class.getName(),
                shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
    }
}
