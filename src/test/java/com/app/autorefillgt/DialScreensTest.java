/*
 * Drives each dial screen through Robolectric as a user would: fill a row's phone and code fields,
 * tap its button, then let the main looper run so the interstitial's callbacks fire and the
 * ACTION_CALL intent can be read back. Fields and buttons are found by name (et_phoneN,
 * et_codigoN, btn_sendN), so one helper serves every row of every screen. When open() does not
 * grant CALL_PHONE, the test grants or denies it itself through onRequestPermissionsResult.
 */
package com.app.autorefillgt;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The six dial screens, each tried as a user would: type a row, tap its button, close the ad, and
 * the call that was started is read back.
 */
@RunWith(RobolectricTestRunner.class)
public class DialScreensTest {

    @Test
    public void cconsultasDialsRowsWithCodeAndRowFourWithPhone() {
        Activity screen = open(CconsultasActivity.class, true);
        // Row 1 gets an empty phone and still dials, because its number holds the code but no
        // phone, unlike row 4 below. %23 is the URI-encoded '#'.
        assertEquals("tel:*905*6*1*1234*1%23", tapRow(screen, 1, "", "1234"));
        assertEquals("tel:*905*6*4*12345678*99*1%23", tapRow(screen, 4, "12345678", "99"));
    }

    @Test
    public void cpackinternetDials() {
        assertEquals("tel:*905*2*7*55512345*42*1%23", tapRow(open(CpackinternetActivity.class, true), 7, "55512345", "42"));
    }

    @Test
    public void credesilimitadasDials() {
        assertEquals("tel:*905*5*3*55512345*42*1%23", tapRow(open(CredesilimitadasActivity.class, true), 3, "55512345", "42"));
    }

    @Test
    public void ctodoincluidoDials() {
        assertEquals("tel:*905*4*6*55512345*42*1%23", tapRow(open(CtodoincluidoActivity.class, true), 6, "55512345", "42"));
    }

    @Test
    public void tpaquetigosinternetDialsWithOptionDigit() {
        // Row 4 takes option 5: the options skip 4.
        assertEquals("tel:*777*1234*7*2*5*55512345%23", tapRow(open(TpaquetigosinternetActivity.class, true), 4, "55512345", "1234"));
    }

    @Test
    public void tpaquetigosmixtosDialsWithOptionDigit() {
        // Row 8 takes option 10.
        assertEquals("tel:*777*1234*7*4*10*55512345%23", tapRow(open(TpaquetigosmixtosActivity.class, true), 8, "55512345", "1234"));
    }

    /**
     * Two taps on one screen: tapRow's check that nothing is dialed before the looper runs must
     * hold for the second tap too, so that tap also waits for an ad.
     */
    @Test
    public void everyTapShowsTheNextAdBeforeDialing() {
        Activity screen = open(CtodoincluidoActivity.class, true);
        assertEquals("tel:*905*4*1*555*1*1%23", tapRow(screen, 1, "555", "1"));
        assertEquals("tel:*905*4*2*555*2*1%23", tapRow(screen, 2, "555", "2"));
    }

    @Test
    public void blankPhoneAsksForItAndDialsNothing() {
        Activity screen = open(CredesilimitadasActivity.class, true);
        // Three spaces count as a blank phone, so the screen must trim the input before testing
        // it.
        fill(screen, 2, "   ", "42");
        tap(screen, "btn_send2");
        // The looper runs so any pending call would have started, yet nothing was dialed.
        shadowOf(getMainLooper()).idle();
        assertEquals("ingrese telefono", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withoutPermissionATapAsksAndAGrantDialsOnlyThatRowThenTheNextAdComesFirst() {
        Activity screen = open(CpackinternetActivity.class, false);
        // Two rows are filled so the test can show that the grant dials only the row that was
        // tapped.
        fill(screen, 2, "5552", "22");
        fill(screen, 5, "5555", "55");
        tap(screen, "btn_send2");
        shadowOf(getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        // Under Robolectric a permission request appears as a started activity with this action.
        // It is taken off the queue here so later reads see only calls.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        assertNull("no call before the grant", shadowOf(screen).getNextStartedActivity());

        // The grant is recorded on the application before the result callback, as Android would
        // have it when the screen checks again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        List<String> calls = new ArrayList<>();
        // Drains every started intent, so a second, unwanted call would show up in the list.
        for (Intent call; (call = shadowOf(screen).getNextStartedActivity()) != null; ) {
            calls.add(call.getDataString());
        }
        assertEquals(Collections.singletonList("tel:*905*2*2*5552*22*1%23"), calls);
        assertNull("no toast for the rows not tapped", ShadowToast.getLatestToast());

        // The ad that loaded while the permission was asked went with that call, not to this tap.
        shadowOf(getMainLooper()).idle();
        assertEquals("tel:*905*2*5*5555*55*1%23", tapRow(screen, 5, "5555", "55"));
    }

    @Test
    public void deniedPermissionDialsNothing() {
        Activity screen = open(TpaquetigosmixtosActivity.class, false);
        fill(screen, 1, "5551", "11");
        tap(screen, "btn_send1");
        shadowOf(getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The request's own intent is consumed first, so the null check below looks only at calls.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permiso denegado", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * CALL_PHONE is granted before the activity is built, so the screen's first check already sees
     * it. Passing false exercises the request path instead.
     */
    private static Activity open(Class<? extends Activity> screen, boolean callPermission) {
        if (callPermission) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(getMainLooper()).idle(); // the first interstitial loads
        return activity;
    }

    /** Types a row, taps its button, and returns the one number dialed once the ad is closed. */
    private static String tapRow(Activity screen, int row, String phone, String code) {
        fill(screen, row, phone, code);
        tap(screen, "btn_send" + row);
        // Right after the click, with the looper not yet run, no call may have started: the call
        // waits for the ad.
        assertNull("the ad comes before the call", shadowOf(screen).getNextStartedActivity());
        // Running the looper lets the ad's callbacks run, after which exactly one call must have
        // started.
        shadowOf(getMainLooper()).idle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertNull("one call a tap", shadowOf(screen).getNextStartedActivity());
        return call.getDataString();
    }

    private static void fill(Activity screen, int row, String phone, String code) {
        ((EditText) screen.findViewById(id(screen, "et_phone" + row))).setText(phone);
        ((EditText) screen.findViewById(id(screen, "et_codigo" + row))).setText(code);
    }

    private static void tap(Activity screen, String button) {
        screen.findViewById(id(screen, button)).performClick();
    }

    /**
     * getIdentifier returns 0 when no id has that name, so a row a screen lacks fails the test at
     * the cast or the click.
     */
    private static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }
}
