/*
 * Shows eight rows, each with a number field, a code field and a send button, and turns a tap into
 * an ACTION_CALL intent for a tel: string built from that row's number, its code and the row's own
 * digit. One interstitial ad is shared by all rows: a tap with an ad loaded shows it and dials
 * from the ad's dismiss or show-failure callback, while a tap with none dials at once. setAds
 * loads the next ad into the shared mInterstitialAd field after each use. When CALL_PHONE is
 * missing, the tapping row is stored in fila, the system dialog is raised, and
 * onRequestPermissionsResult re-runs that row's enviar method once the permission is granted.
 */
package com.app.autorefillgt;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Screen with eight fixed rows; row N always pairs numeroN, codigoN, sendN and enviarN, and the
 * three view arrays are not used, only the numbered fields.
 */
public class CpackinternetActivity extends AppCompatActivity {

    /**
     * Send buttons for rows 1 to 8, each given its own listener in onCreate.
     */
    Button send1, send2, send3, send4, send5, send6, send7, send8;
    /**
     * Number inputs; only these are checked for blank text before dialing.
     */
    EditText numero1, numero2, numero3, numero4, numero5, numero6, numero7, numero8;
    /**
     * Code inputs; their text goes into the dial string unchecked, so an empty code still dials,
     * leaving two stars side by side.
     */
    EditText codigo1, codigo2, codigo3, codigo4, codigo5, codigo6, codigo7, codigo8;
    /**
     * One request code for every row, so it alone cannot tell which row asked for the permission.
     */
    private static final int REQUEST_CALL = 1;
    /** The row whose tap asked for CALL_PHONE: only that row dials once it is granted. */
    private int fila;
    /**
     * Banner view; it is loaded once in onCreate and not touched again.
     */
    AdView mAdView;
    /**
     * The single interstitial shared by all rows; null means no ad is ready. It is written by
     * setAds' load callback and cleared by the show callbacks and the enviar methods.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Order matters: the layout is set before any findViewById, the ads start loading, then each
     * row's views are looked up and its listener attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which would otherwise find no views.
        setContentView(R.layout.activity_cpackinternet);

        // The completion listener is empty, so nothing waits for initialization; the banner and
        // interstitial requests below are issued straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request has no listener; whether it loads has no effect on dialing.
        mAdView.loadAd(adRequest);

        // Preloads the first interstitial so one may be ready by the first tap; until it arrives,
        // taps dial directly.
        setAds();

        numero1 = findViewById(R.id.et_phone1);
        codigo1 = findViewById(R.id.et_codigo1);

        // Row 1's button; its listener is the pattern all eight rows repeat with their own enviar
        // method.
        send1 = findViewById(R.id.btn_send1);
        send1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad loaded, the dial is deferred until the ad is dismissed or fails to
                // show. With none loaded, for example before the first load finishes or after one
                // was shown, it dials at once.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CpackinternetActivity.this);
                    // A new callback object is attached on each tap that finds an ad, so each
                    // callback dials only the row that was tapped.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            super.onAdDismissedFullScreenContent();
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            enviar1();
                            // enviar1 has already run, so if the permission is missing its dialog
                            // appears only after the ad closes. Clearing the field and calling
                            // setAds then requests a fresh ad for the next tap.
                            mInterstitialAd = null;
                            setAds();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            // Cleared before enviar1 runs, so enviar1's own ad branch does not try
                            // to show this failed ad again and dials directly.
                            mInterstitialAd = null;
                            enviar1();
                            setAds();
                        }

                        // The field is cleared while the ad is on screen, before the dismissal
                        // callback calls enviar1, so enviar1 finds no ad and does not show one a
                        // second time.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    // No ad loaded: enviar1 runs now and still does its own blank-number and
                    // permission checks.
                    enviar1();
                }
            }
        });

        numero2 = findViewById(R.id.et_phone2);
        codigo2 = findViewById(R.id.et_codigo2);

        // Row 2 follows row 1's listener exactly, with every path leading to enviar2 in the same
        // order of dial, clear and reload.
        send2 = findViewById(R.id.btn_send2);
        send2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CpackinternetActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            super.onAdDismissedFullScreenContent();
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            enviar2();
                            mInterstitialAd = null;
                            setAds();
                    }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        // As in row 1, clearing before enviar2 stops enviar2 from trying to show
                        // the ad that just failed.
                        mInterstitialAd = null;
                        enviar2();
                        setAds();
                    }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
            else{
            enviar2();

        }
    }
});

        numero3 = findViewById(R.id.et_phone3);
        codigo3 = findViewById(R.id.et_codigo3);

        // Row 3's listener; identical flow, routed to enviar3.
        send3 = findViewById(R.id.btn_send3);
        send3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(CpackinternetActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        enviar3();
                        // Dismissal of the ad opened by row 3: dial first, then clear and request
                        // the next ad.
                        mInterstitialAd = null;
                        setAds();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        mInterstitialAd = null;
                        enviar3();
                        setAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }else{
            enviar3();

        }
    }
});

        numero4 = findViewById(R.id.et_phone4);
        codigo4 = findViewById(R.id.et_codigo4);

        // Row 4's listener; identical flow, routed to enviar4.
        send4 = findViewById(R.id.btn_send4);
        send4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(CpackinternetActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        enviar4();
                        mInterstitialAd = null;
                        setAds();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        // Failure path for row 4: the ad is dropped before dialing so enviar4
                        // dials directly.
                        mInterstitialAd = null;
                        enviar4();
                        setAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }else{
            enviar4();

        }
    }
});

        numero5 = findViewById(R.id.et_phone5);
        codigo5 = findViewById(R.id.et_codigo5);

        // Row 5's listener; identical flow, routed to enviar5.
        send5 = findViewById(R.id.btn_send5);
        send5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(CpackinternetActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        enviar5();
                        // Dismissal for row 5: dial, clear, then load the next ad.
                        mInterstitialAd = null;
                        setAds();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        mInterstitialAd = null;
                        enviar5();
                        setAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }else{
            enviar5();

        }
    }
});

        numero6 = findViewById(R.id.et_phone6);
        codigo6 = findViewById(R.id.et_codigo6);

        // Row 6's listener; identical flow, routed to enviar6.
        send6 = findViewById(R.id.btn_send6);
        send6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(CpackinternetActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        enviar6();
                        mInterstitialAd = null;
                        setAds();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        // Failure path for row 6: the ad is cleared before dialing, then a new one
                        // is requested.
                        mInterstitialAd = null;
                        enviar6();
                        setAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }else{
            enviar6();

        }
    }
});

        numero7 = findViewById(R.id.et_phone7);
        codigo7 = findViewById(R.id.et_codigo7);

        // Row 7's listener; identical flow, routed to enviar7.
        send7 = findViewById(R.id.btn_send7);
        send7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(CpackinternetActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        enviar7();
                        // Dismissal for row 7: dial, clear, then load the next ad.
                        mInterstitialAd = null;
                        setAds();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        mInterstitialAd = null;
                        enviar7();
                        setAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }else{
            enviar7();

        }
    }
});

        numero8 = findViewById(R.id.et_phone8);
        codigo8 = findViewById(R.id.et_codigo8);

        // Row 8's listener; identical flow, routed to enviar8.
        send8 = findViewById(R.id.btn_send8);
        send8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(CpackinternetActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        enviar8();
                        mInterstitialAd = null;
                        setAds();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        // Failure path for row 8: the ad is cleared before dialing, then a new one
                        // is requested.
                        mInterstitialAd = null;
                        enviar8();
                        setAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }else{
            enviar8();

        }
    }
});
    }

    /**
     * Requests one interstitial asynchronously; the result arrives later in a callback and lands
     * in mInterstitialAd, so a tap before then takes the direct-dial branch. It is called from
     * onCreate and after each ad is shown or fails to show.
     */
    private void setAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The string resource eliddelanuncio is passed as the ad unit ID argument of
        // InterstitialAd.load.
        InterstitialAd.load(this,getString(R.string.eliddelanuncio), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // This log uses the imported TAG constant, while the show callbacks log
                        // under the literal tag "TAG", so filtering for one misses the other.
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // After a failed load nothing here calls setAds again, so the field stays
                        // null and every later tap dials directly until the activity is created
                        // anew.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Reads row 1's fields when called, not when tapped, so after the permission dialog the
     * current text is used. It returns without dialing when the number is blank or the permission
     * is missing.
     */
    private void enviar1() {
        String number = numero1.getText().toString();
        String code = codigo1.getText().toString();

        // Only the check uses trim: "   " counts as blank and shows the toast, but a non-blank
        // number goes into the dial string with its spaces kept.
        if(number.trim().length()>0) {

            if (ContextCompat.checkSelfPermission(CpackinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                // Records the row before the asynchronous request; the dialog result arrives later
                // in onRequestPermissionsResult, which reads fila to call enviar1 again.
                fila = 1;
                ActivityCompat.requestPermissions(CpackinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {
                // When an ad is still loaded, it is shown first and the call is started right
                // after. The ad is dropped so it is not shown again, and the next one loads.
                if (mInterstitialAd != null) {
                    // This branch is reached when an ad finished loading between the tap and this
                    // call, for example while the permission dialog was open.
                    mInterstitialAd.show(CpackinternetActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    // With number "12345678" and code "99", dial becomes
                    // "tel:*905*2*1*12345678*99*1%23". Uri.encode turns "#" into "%23", since
                    // Uri.parse would otherwise take "#" as the start of a URI fragment and drop
                    // it from the number.
                    String dial = "tel:*905*2*1*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    // ACTION_CALL places the call without a confirmation screen, and it needs the
                    // CALL_PHONE permission checked just above.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    // Builds the same string as the ad branch; the two branches differ only in the
                    // ad handling.
                    String dial = "tel:*905*2*1*" +number+"*"+code+"*1"
                            +Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }
        else{

            // A blank number only shows this toast; no permission is requested and nothing is
            // dialed.
            Toast.makeText(this,"ingrese telefono",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same steps as enviar1, but reads row 2's fields, sets fila to 2 and puts 2 after "*905*2*"
     * in the dial string.
     */
    private void enviar2() {
        String number = numero2.getText().toString();
        String code = codigo2.getText().toString();

        if(number.trim().length()>0) {
            if (ContextCompat.checkSelfPermission(CpackinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                // Stored so that a grant re-runs enviar2 and not another row.
                fila = 2;
                ActivityCompat.requestPermissions(CpackinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CpackinternetActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    // Row 2's string differs from row 1's only in the row digit.
                    String dial = "tel:*905*2*2*" +number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:*905*2*2*" +number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }
        else{

            Toast.makeText(this,"ingrese telefono",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as enviar1 for row 3; fila becomes 3 and the row digit is 3.
     */
    private void enviar3() {
        String number = numero3.getText().toString();
        String code = codigo3.getText().toString();

        if(number.trim().length()>0) {

            if (ContextCompat.checkSelfPermission(CpackinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                fila = 3;
                ActivityCompat.requestPermissions(CpackinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CpackinternetActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    // With number "12345678" and code "99", this gives
                    // "tel:*905*2*3*12345678*99*1%23".
                    String dial = "tel:*905*2*3*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:*905*2*3*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }
        else{

            Toast.makeText(this,"ingrese telefono",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as enviar1 for row 4; fila becomes 4 and the row digit is 4.
     */
    private void enviar4() {
        String number = numero4.getText().toString();
        String code = codigo4.getText().toString();

        if(number.trim().length()>0) {

            if (ContextCompat.checkSelfPermission(CpackinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                fila = 4;
                ActivityCompat.requestPermissions(CpackinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    // As in enviar1, the ad shows and the call intent starts right after it in the
                    // same call.
                    mInterstitialAd.show(CpackinternetActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    String dial = "tel:*905*2*4*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:*905*2*4*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }
        else{

            Toast.makeText(this,"ingrese telefono",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as enviar1 for row 5; fila becomes 5 and the row digit is 5.
     */
    private void enviar5() {
        String number = numero5.getText().toString();
        String code = codigo5.getText().toString();

        if(number.trim().length()>0) {

            if (ContextCompat.checkSelfPermission(CpackinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                fila = 5;
                ActivityCompat.requestPermissions(CpackinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CpackinternetActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    // The digit after "*905*2*" matches the row, here 5; the number, code and
                    // trailing "*1" plus "%23" follow as in row 1.
                    String dial = "tel:*905*2*5*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:*905*2*5*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }
        else{

            Toast.makeText(this,"ingrese telefono",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as enviar1 for row 6; fila becomes 6 and the row digit is 6.
     */
    private void enviar6() {
        String number = numero6.getText().toString();
        String code = codigo6.getText().toString();

        if(number.trim().length()>0) {

            if (ContextCompat.checkSelfPermission(CpackinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                // Stored so that a grant re-runs enviar6 and not another row.
                fila = 6;
                ActivityCompat.requestPermissions(CpackinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CpackinternetActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    String dial = "tel:*905*2*6*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:*905*2*6*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }
        else{

            Toast.makeText(this,"ingrese telefono",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as enviar1 for row 7; fila becomes 7 and the row digit is 7.
     */
    private void enviar7() {
        String number = numero7.getText().toString();
        String code = codigo7.getText().toString();

        if(number.trim().length()>0) {

            if (ContextCompat.checkSelfPermission(CpackinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                fila = 7;
                ActivityCompat.requestPermissions(CpackinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CpackinternetActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    // With number "12345678" and code "99", this gives
                    // "tel:*905*2*7*12345678*99*1%23".
                    String dial = "tel:*905*2*7*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:*905*2*7*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }
        else{

            Toast.makeText(this,"ingrese telefono",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as enviar1 for row 8; fila becomes 8 and the row digit is 8.
     */
    private void enviar8() {
        String number = numero8.getText().toString();
        String code = codigo8.getText().toString();

        if(number.trim().length()>0) {

            if (ContextCompat.checkSelfPermission(CpackinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                fila = 8;
                ActivityCompat.requestPermissions(CpackinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CpackinternetActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    // The last row: the digit after "*905*2*" is 8, and the rest matches the other
                    // rows.
                    String dial = "tel:*905*2*8*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:*905*2*8*" + number+"*"+code+"*1"
                            + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }
        else{

            Toast.makeText(this,"ingrese telefono",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All eight rows ask with the same REQUEST_CALL, so fila keeps the row that asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result on to the superclass first, then handles only this activity's
        // REQUEST_CALL.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CALL) {

            // An empty grantResults array, which the system returns when the request is
            // interrupted, is treated like a denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The chosen enviar method checks the permission again, now granted, and dials
                    // with the row's current text. At most one branch matches, because fila holds
                    // a single value; with its default 0, as on a newly created activity, none
                    // matches and nothing is dialed.
                    if (fila == 1) enviar1();
                    if (fila == 2) enviar2();
                if (fila == 3) enviar3();
                if (fila == 4) enviar4();
                if (fila == 5) enviar5();
                if (fila == 6) enviar6();
                if (fila == 7) enviar7();
                if (fila == 8) enviar8();
            } else {
                // On denial nothing dials and fila is left as it is; the next tap runs the
                // permission check again.
                Toast.makeText(this, "Permiso denegado", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
