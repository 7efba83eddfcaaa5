/*
 * Dials a code string built from one of eight input rows, each row pairing a phone field and a
 * code field with a send button, and puts interstitial ads in front of those dials. onCreate loads
 * a banner, starts the first interstitial load and wires the eight buttons. A tap shows the cached
 * interstitial if one is loaded and runs that row's enviarN once the ad is dismissed or fails to
 * show; with no ad cached, enviarN runs at once. Each enviarN builds a tel: URI from its row and
 * starts ACTION_CALL, but first asks for CALL_PHONE when it is missing, recording the row in fila
 * so onRequestPermissionsResult can rerun that same enviarN after a grant. setAds refills the
 * single mInterstitialAd slot that all rows share, and each show path clears that slot so a shown
 * ad is not offered again.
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

public class TpaquetigosmixtosActivity extends AppCompatActivity {
    //anuncio inter
    private InterstitialAd mInterstitialAd;

    //anuncio adview
    AdView mAdView;
    //declaracion de variables para poder recargar 8 lineas
    EditText numero1;
    /**
     * Row 1 code input, placed in the dial string right after *777*; like the phone field it is
     * read only when enviar1 runs, so edits made before a permission retry are the ones dialed.
     */
    EditText codigo1;
    /**
     * Row 1 button; its tap may put an interstitial on screen before enviar1 dials.
     */
    Button send1;


    /**
     * Rows 2 to 8 repeat the phone, code and button trio; each trio is bound in onCreate and read
     * only by its own enviarN.
     */
    EditText numero2;
    EditText codigo2;
    Button send2;

    EditText numero3;
    EditText codigo3;
    Button send3;

    EditText numero4;
    EditText codigo4;
    Button send4;

    EditText numero5;
    EditText codigo5;
    Button send5;

    EditText numero6;
    EditText codigo6;
    Button send6;

    EditText numero7;
    EditText codigo7;
    Button send7;

    EditText numero8;
    EditText codigo8;
    Button send8;


    /**
     * One request code serves all eight rows; onRequestPermissionsResult tells the rows apart
     * through fila, not through this value.
     */
    private static final int REQUEST_CALL = 1;
    /** The row whose tap asked for CALL_PHONE: only that row dials once it is granted. */
    private int fila;

    /**
     * The views must be bound here before any listener or permission callback runs, because every
     * enviarN dereferences these fields without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpaquetigosmixtos);
        //inicializar mobilads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Left empty: nothing below waits for initialization, so the banner and interstitial
            // requests are issued straight after it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once per creation and has no link to the interstitial slot the
        // buttons use.
        mAdView.loadAd(adRequest);
//aqui estan los anuncios
        setAds();


        //enviar uno//
        numero1 = findViewById(R.id.et_phone1);
        codigo1 = findViewById(R.id.et_codigo1);
        send1 = findViewById(R.id.btn_send1);

        // Row 1 tap: with an ad cached, the dial is deferred to the ad's dismiss or failure
        // callback so the call does not start under the ad; with none, enviar1 runs directly.
        send1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The slot is shared, so whichever row is tapped first while an ad is loaded is
                // the one that shows it.
                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    // The callback is attached after show(); both the dismiss and the failure path
                    // end in enviar1 plus a fresh setAds, so the row dials whether or not the ad
                    // displays.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            super.onAdDismissedFullScreenContent();
                            enviar1();
                            mInterstitialAd = null;
                            // Starts loading the next interstitial; until onAdLoaded fires the
                            // slot stays null and taps dial straight away.
                            setAds();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;
                            // The slot is cleared before this call, so enviar1 finds no ad and
                            // goes straight to its dial branch without trying another show.
                            enviar1();
                            setAds();
                        }

                        // Clearing the slot as soon as the ad is up keeps other taps from reaching
                        // this same ad; the replacement load waits for dismissal or failure.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null;
                        }
                    });
                } else {

                    // No ad cached: dial immediately, which may still stop at the permission
                    // request inside enviar1.
                    enviar1();

                }


            }
        });

        //enviar dos//

        numero2 = findViewById(R.id.et_phone2);
        codigo2 = findViewById(R.id.et_codigo2);
        send2 = findViewById(R.id.btn_send2);

        // Row 2 follows the same ad-then-dial flow as row 1, ending in enviar2.
        send2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);

                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            super.onAdDismissedFullScreenContent();
                            enviar2();
                            mInterstitialAd = null;
                            // Reload after dismissal; the dial in enviar2 has already been started
                            // by this point.
                            setAds();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;
                            enviar2();
                            setAds();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null;
                        }
                    });
                } else {

                    enviar2();

                }


            }
        });

//enviar tres

        numero3 = findViewById(R.id.et_phone3);
        codigo3 = findViewById(R.id.et_codigo3);
        send3 = findViewById(R.id.btn_send3);

        // Row 3 uses the same ad-then-dial flow, ending in enviar3.
        send3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            super.onAdDismissedFullScreenContent();
                            enviar3();
                            mInterstitialAd = null;
                            setAds();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;
                            enviar3();
                            setAds();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null;
                        }
                    });
                } else {

                    enviar3();

                }


            }
        });

        //enviar cuatro

        numero4 = findViewById(R.id.et_phone4);
        codigo4 = findViewById(R.id.et_codigo4);
        send4 = findViewById(R.id.btn_send4);

        // Row 4 uses the same ad-then-dial flow, ending in enviar4.
        send4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            super.onAdDismissedFullScreenContent();
                            enviar4();
                            mInterstitialAd = null;
                            setAds();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;
                            enviar4();
                            setAds();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null;
                        }
                    });
                } else {

                    enviar4();

                }


            }
        });

        // enviar cinco

        numero5 = findViewById(R.id.et_phone5);
        codigo5 = findViewById(R.id.et_codigo5);
        send5 = findViewById(R.id.btn_send5);

        // Row 5 uses the same ad-then-dial flow, ending in enviar5.
        send5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            super.onAdDismissedFullScreenContent();
                            enviar5();
                            mInterstitialAd = null;
                            setAds();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;
                            enviar5();
                            setAds();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null;
                        }
                    });
                } else {

                    enviar5();

                }


            }
        });

        //enviar seis

        numero6 = findViewById(R.id.et_phone6);
        codigo6 = findViewById(R.id.et_codigo6);
        send6 = findViewById(R.id.btn_send6);

        // Row 6 uses the same ad-then-dial flow, ending in enviar6.
        send6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            super.onAdDismissedFullScreenContent();
                            enviar6();
                            mInterstitialAd = null;
                            setAds();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;
                            enviar6();
                            setAds();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null;
                        }
                    });
                } else {

                    enviar6();

                }


            }
        });

        //enviar siete

        numero7 = findViewById(R.id.et_phone7);
        codigo7 = findViewById(R.id.et_codigo7);
        send7 = findViewById(R.id.btn_send7);

        // Row 7 uses the same ad-then-dial flow, ending in enviar7.
        send7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            super.onAdDismissedFullScreenContent();
                            enviar7();
                            mInterstitialAd = null;
                            setAds();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;
                            enviar7();
                            setAds();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null;
                        }
                    });
                } else {

                    enviar7();

                }


            }
        });

        //enviar ocho

        numero8 = findViewById(R.id.et_phone8);
        codigo8 = findViewById(R.id.et_codigo8);
        send8 = findViewById(R.id.btn_send8);

        // Row 8 uses the same ad-then-dial flow, ending in enviar8, the last row fila can name.
        send8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            super.onAdDismissedFullScreenContent();
                            enviar8();
                            mInterstitialAd = null;
                            setAds();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;
                            enviar8();
                            setAds();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null;
                        }
                    });
                } else {

                    enviar8();

                }


            }
        });

    }

//anuncio interstatial

    private void setAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads with the ad unit id from the string resource; the result arrives later through the
        // callback below, so mInterstitialAd keeps whatever value it had until one of the two
        // methods runs.
        InterstitialAd.load(this, getString(R.string.eliddelanuncio), adRequest,
                new InterstitialAdLoadCallback() {
                    // Publishing the ad here is what switches button taps from direct dialing to
                    // ad-first.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // No retry is scheduled here; apart from onCreate, setAds is called only
                        // after an attempt to show an ad, and with the slot null no show is
                        // attempted, so after a failed load the screen dials without interstitials
                        // until it is created again.
                        mInterstitialAd = null;
                    }
                });
    }


//hasta aqui anuncio interstatial

    private void enviar1() {

        // Both fields are read at call time; only the phone is checked, so an empty code still
        // dials with nothing between *777* and the row's fixed segment.
        String number = numero1.getText().toString();
        String code = codigo1.getText().toString();

        // Whitespace-only input counts as empty and gets the toast, but a non-empty number is used
        // untrimmed in the dial string.
        if (number.trim().length() > 0) {
            // ACTION_CALL needs CALL_PHONE, so without it the row is remembered and the system
            // dialog requested; the dial then happens only if onRequestPermissionsResult calls
            // enviar1 again, which repeats these checks with the fields as they are then.
            if (ContextCompat.checkSelfPermission
                    (TpaquetigosmixtosActivity.this,
                            Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                fila = 1;
                ActivityCompat.requestPermissions
                        (TpaquetigosmixtosActivity.this, new String[]
                                {Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                //parte donde llamas al anuncio
                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    // The slot is cleared right after show so the next dial cannot reuse the ad,
                    // and a replacement load starts; the call below is started without waiting for
                    // the ad to close.
                    mInterstitialAd = null;
                    setAds();
                    // Example: code 1234 and phone 55550000 give tel:*777*1234*7*4*1*55550000%23;
                    // the hash is percent-encoded because a raw # would be parsed as the URI
                    // fragment and fall out of the dialed string.
                    String dial = "tel:" + "*777*" + code + "*7*4*1*" + number + Uri.encode("#");
                    // ACTION_CALL places the call without a dialer confirmation, which is why the
                    // permission check above has to pass first.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                    //parte donde abre teléfono
                } else {

                    // Same string as the ad branch; the two branches differ only in the ad
                    // handling before the dial.
                    String dial = "tel:" + "*777*" + code + "*7*4*1*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));

                }

            }
        } else {
            // Shown instead of dialing when the phone field is blank; nothing is dialed and fila
            // is left unchanged.
            Toast.makeText(TpaquetigosmixtosActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }

    }

    private void enviar2() {

        // Same steps as enviar1, reading row 2's fields.
        String number = numero2.getText().toString();
        String code = codigo2.getText().toString();

        if (number.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission
                    (TpaquetigosmixtosActivity.this,
                            Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Marks row 2 so a later grant reruns enviar2 rather than another row.
                fila = 2;
                ActivityCompat.requestPermissions
                        (TpaquetigosmixtosActivity.this, new String[]
                                {Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                //parte donde llamas al anuncio
                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    // Row 2 differs from row 1 only in its fixed segment; code 9 and phone 123
                    // give tel:*777*9*7*4*2*123%23.
                    String dial = "tel:" + "*777*" + code + "*7*4*2*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                    //parte donde abre teléfono
                } else {

                    String dial = "tel:" + "*777*" + code + "*7*4*2*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));

                }

            }
        } else {
            // Blank phone in row 2: toast only, no permission request and no dial.
            Toast.makeText(TpaquetigosmixtosActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }

    }

    private void enviar3() {

        String number = numero3.getText().toString();
        // Same steps as enviar1, reading row 3's fields.
        String code = codigo3.getText().toString();

        if (number.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission
                    (TpaquetigosmixtosActivity.this,
                            Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                fila = 3;
                ActivityCompat.requestPermissions
                        (TpaquetigosmixtosActivity.this, new String[]
                                {Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                //parte donde llamas al anuncio
                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    // From row 3 on the fixed segment is not the row number: rows 3 to 8 use 5 to
                    // 10, so a new row needs its segment chosen explicitly; code 9 and phone 123
                    // give tel:*777*9*7*4*5*123%23 here.
                    String dial = "tel:" + "*777*" + code + "*7*4*5*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                    //parte donde abre teléfono
                } else {

                    String dial = "tel:" + "*777*" + code + "*7*4*5*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));

                }

            }
        } else {
            Toast.makeText(TpaquetigosmixtosActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }

    }

    private void enviar4() {

        String number = numero4.getText().toString();
        // Same steps as enviar1, reading row 4's fields.
        String code = codigo4.getText().toString();

        if (number.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission
                    (TpaquetigosmixtosActivity.this,
                            Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                fila = 4;
                ActivityCompat.requestPermissions
                        (TpaquetigosmixtosActivity.this, new String[]
                                {Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                //parte donde llamas al anuncio
                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    // Row 4 uses segment *7*4*6*, e.g. tel:*777*9*7*4*6*123%23 for code 9 and
                    // phone 123.
                    String dial = "tel:" + "*777*" + code + "*7*4*6*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                    //parte donde abre teléfono
                } else {

                    String dial = "tel:" + "*777*" + code + "*7*4*6*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));

                }

            }
        } else {
            Toast.makeText(TpaquetigosmixtosActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }

    }

    private void enviar5() {

        String number = numero5.getText().toString();
        // Same steps as enviar1, reading row 5's fields.
        String code = codigo5.getText().toString();

        if (number.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission
                    (TpaquetigosmixtosActivity.this,
                            Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                fila = 5;
                ActivityCompat.requestPermissions
                        (TpaquetigosmixtosActivity.this, new String[]
                                {Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                //parte donde llamas al anuncio
                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    // Row 5 uses segment *7*4*7*, e.g. tel:*777*9*7*4*7*123%23 for code 9 and
                    // phone 123.
                    String dial = "tel:" + "*777*" + code + "*7*4*7*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                    //parte donde abre teléfono
                } else {

                    String dial = "tel:" + "*777*" + code + "*7*4*7*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));

                }

            }
        } else {
            Toast.makeText(TpaquetigosmixtosActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }

    }

    private void enviar6() {

        String number = numero6.getText().toString();
        // Same steps as enviar1, reading row 6's fields.
        String code = codigo6.getText().toString();

        if (number.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission
                    (TpaquetigosmixtosActivity.this,
                            Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                fila = 6;
                ActivityCompat.requestPermissions
                        (TpaquetigosmixtosActivity.this, new String[]
                                {Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                //parte donde llamas al anuncio
                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    // Row 6 uses segment *7*4*8*, e.g. tel:*777*9*7*4*8*123%23 for code 9 and
                    // phone 123.
                    String dial = "tel:" + "*777*" + code + "*7*4*8*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                    //parte donde abre teléfono
                } else {

                    String dial = "tel:" + "*777*" + code + "*7*4*8*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));

                }

            }
        } else {
            Toast.makeText(TpaquetigosmixtosActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }

    }

    private void enviar7() {
        // Same steps as enviar1, reading row 7's fields.
        String number = numero7.getText().toString();
        String code = codigo7.getText().toString();

        if (number.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission
                    (TpaquetigosmixtosActivity.this,
                            Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                fila = 7;
                ActivityCompat.requestPermissions
                        (TpaquetigosmixtosActivity.this, new String[]
                                {Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                //parte donde llamas al anuncio
                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    // Row 7 uses segment *7*4*9*, e.g. tel:*777*9*7*4*9*123%23 for code 9 and
                    // phone 123.
                    String dial = "tel:" + "*777*" + code + "*7*4*9*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                    //parte donde abre teléfono
                } else {

                    String dial = "tel:" + "*777*" + code + "*7*4*9*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));

                }

            }
        } else {
            Toast.makeText(TpaquetigosmixtosActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }

    private void enviar8() {
        // Same steps as enviar1, reading row 8's fields.
        String number = numero8.getText().toString();
        String code = codigo8.getText().toString();

        if (number.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission
                    (TpaquetigosmixtosActivity.this,
                            Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                fila = 8;
                ActivityCompat.requestPermissions
                        (TpaquetigosmixtosActivity.this, new String[]
                                {Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                //parte donde llamas al anuncio
                if (mInterstitialAd != null) {
                    //AQUI muestra el anuncio con loading
                    mInterstitialAd.show(TpaquetigosmixtosActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    // Row 8's segment is the only two-digit one, *7*4*10*, e.g.
                    // tel:*777*9*7*4*10*123%23 for code 9 and phone 123.
                    String dial = "tel:" + "*777*" + code + "*7*4*10*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                    //parte donde abre teléfono
                } else {

                    String dial = "tel:" + "*777*" + code + "*7*4*10*" + number + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));

                }

            }
        } else {
            Toast.makeText(TpaquetigosmixtosActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs after the system permission dialog; it acts only on REQUEST_CALL and reruns the single
     * row saved in fila, so a grant dials that row without a second tap.
     */
    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL) {
            // An empty grantResults, as with a cancelled request, is treated like a denial and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // fila starts at 0, which matches no branch; each value 1 to 8 selects exactly one
                // enviarN, and the rerun checks the phone field and permission again before
                // dialing.
                if (fila == 1) enviar1();
                if (fila == 2) enviar2();
                if (fila == 3) enviar3();
                if (fila == 4) enviar4();
                if (fila == 5) enviar5();
                if (fila == 6) enviar6();
                if (fila == 7) enviar7();
                if (fila == 8) enviar8();


            } else {
                Toast.makeText(TpaquetigosmixtosActivity.this, "Permiso denegado", Toast.LENGTH_SHORT).show();
            }


        }


    }

}
