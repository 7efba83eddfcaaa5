/*
 * Lets the user fill in up to six rows of phone number and code and place a call for any row,
 * using a tel: URI built from a fixed prefix, the row's digit, the number and the code. Tapping a
 * row's button shows the held interstitial ad if one is loaded, and the row dials only after that
 * ad is dismissed or fails to show; with no ad held, it dials at once. mInterstitialAd is the
 * state all six rows share: setAds fills it when a load completes, and each show path clears it
 * and starts the next load. Without CALL_PHONE permission, a row stores its number in fila and
 * requests the permission, and onRequestPermissionsResult then reruns that row's enviar method.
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
 * The six rows repeat the same wiring. They differ only in the views they read, the digit placed
 * after *4* in the dial string, and the value written to fila.
 */
public class CtodoincluidoActivity extends AppCompatActivity {

    /**
     * Null until a load completes, and set back to null when an ad is shown, fails to show or
     * fails to load. Each click handler's null check therefore chooses between showing the ad and
     * then dialing, or dialing now.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Row N pairs numeroN, the number dialed, with codigoN, the code placed after it; enviarN
     * reads only its own pair.
     */
    EditText numero1, codigo1, numero2, codigo2, numero3, codigo3, numero4, codigo4, numero5, codigo5, numero6, codigo6;
    /**
     * sendN leads to enviarN, either straight from the click or from the ad's dismiss or
     * show-failure callback.
     */
    Button send1, send2, send3, send4, send5, send6;
    /**
     * All six rows share this request code, so fila keeps the row that asked.
     */
    private static final int REQUEST_CALL = 1;
    /** The row whose tap asked for CALL_PHONE: only that row dials once it is granted. */
    private int fila;
    /**
     * The banner is loaded once in onCreate and is never touched again.
     */
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or every view lookup would
        // return null and the listener setup would fail.
        setContentView(R.layout.activity_ctodoincluido);


        // INICIAR ANUNCIOS
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // ANUNCIO BANNER
        mAdView = findViewById(R.id.adView);
        // The initialization listener above is empty, so nothing waits for it: the banner request
        // and the first interstitial load go out right away.
        AdRequest bnr2 = new AdRequest.Builder().build();
        mAdView.loadAd(bnr2);



        // PRIMER ANUNCIO (INTERSTICIAL)
        setAds();



        // The first interstitial load started just above runs asynchronously. A tap on any row
        // before it completes finds mInterstitialAd null and dials directly.
        numero1 = findViewById(R.id.et_phone1);
        codigo1 = findViewById(R.id.et_codigo1);
        send1 = findViewById(R.id.btn_send1);

        // Row 1: either show the held ad and defer dialing to its callbacks, or dial now.
        send1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null here means no ad has loaded yet, the last load failed, or the held ad was
                // already used. In each of those cases the else branch dials without delay.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    // The callback is attached after show(). Dismissal, or a failure to show, is
                    // what triggers enviar1 and the next ad load.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        // Dialing waits until the ad is closed, and the next ad load is requested
                        // only after the dial attempt.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            super.onAdDismissedFullScreenContent();
                            // onAdShowedFullScreenContent cleared mInterstitialAd when the ad
                            // appeared, so enviar1 takes its no-ad branch unless a newer load has
                            // completed since.
                            enviar1();
                            mInterstitialAd = null;
                            // Requests a replacement ad; until it arrives, taps on any row dial
                            // directly.
                            setAds();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            // Cleared before enviar1 runs, unlike the dismiss path, so enviar1
                            // cannot try to show this failed ad a second time.
                            mInterstitialAd = null;
                            enviar1();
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

                } else {
                    // No ad held: dial right away, or ask for CALL_PHONE if it is missing.
                    enviar1();
                }

            }
        });



        numero2 = findViewById(R.id.et_phone2);
        codigo2 = findViewById(R.id.et_codigo2);
        send2 = findViewById(R.id.btn_send2);

        // Row 2 has the same flow as row 1, ending in enviar2.
        send2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the ad field is shared, an ad used by any row is gone for all rows until
                // setAds delivers the next one.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            super.onAdDismissedFullScreenContent();
                            // The dial for row 2 happens only once the user closes the ad.
                            enviar2();
                            mInterstitialAd = null;
                            setAds();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            // Same ordering as row 1's failure path: the reference is cleared
                            // first, then the row dials.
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

                } else {
                    // Direct path for row 2 when no ad is waiting.
                    enviar2();
                }

            }
        });



        numero3 = findViewById(R.id.et_phone3);
        codigo3 = findViewById(R.id.et_codigo3);
        send3 = findViewById(R.id.btn_send3);

        // Row 3 handler; identical apart from calling enviar3.
        send3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    // The callback object is created per tap, so it always dials the row that was
                    // tapped, even though the ad is shared.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            super.onAdDismissedFullScreenContent();
                            // The ad closed, so row 3 now dials.
                            enviar3();
                            mInterstitialAd = null;
                            setAds();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            // Failure to show still leads to a dial and a fresh load, so a broken
                            // ad never blocks the call.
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

                } else {
                    // Row 3 dials without an ad.
                    enviar3();
                }

            }
        });





        numero4 = findViewById(R.id.et_phone4);
        codigo4 = findViewById(R.id.et_codigo4);
        send4 = findViewById(R.id.btn_send4);

        // Row 4 handler; the callbacks route to enviar4.
        send4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            super.onAdDismissedFullScreenContent();
                            // Dialing for row 4 is deferred to this point when an ad was shown.
                            enviar4();
                            mInterstitialAd = null;
                            setAds();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            // Cleared, then row 4 dials, then a new load starts.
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

                } else {
                    // No ad: row 4 dials now.
                    enviar4();
                }
            }
        });




        numero5 = findViewById(R.id.et_phone5);
        codigo5 = findViewById(R.id.et_codigo5);
        send5 = findViewById(R.id.btn_send5);

        // Row 5 handler, wired like the rows above.
        send5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            super.onAdDismissedFullScreenContent();
                            // Row 5 dials after the ad is dismissed.
                            enviar5();
                            mInterstitialAd = null;
                            setAds();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            // The show failed: row 5 still dials, and another ad is requested.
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

                } else {
                    // Row 5's direct path.
                    enviar5();
                }

            }
        });






        numero6 = findViewById(R.id.et_phone6);
        codigo6 = findViewById(R.id.et_codigo6);
        send6 = findViewById(R.id.btn_send6);

        // Row 6 handler, the last of the six copies.
        send6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            super.onAdDismissedFullScreenContent();
                            // Row 6 dials once the ad is closed.
                            enviar6();
                            mInterstitialAd = null;
                            setAds();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            // Cleared before enviar6 so that no second show of the same ad is
                            // attempted.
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

                } else {
                    // Row 6 dials without an ad.
                    enviar6();
                }

            }
        });

    }

    /**
     * Starts one asynchronous interstitial load using the unit id from the eliddelanuncio string
     * resource. The result arrives later in one of the two callbacks, and the method returns at
     * once.
     */
    private void setAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // A load that completes replaces whatever ad the field holds.
        InterstitialAd.load(this,getString(R.string.eliddelanuncio), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // From here on, the next tap on any row shows this ad before dialing.
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // Left null so clicks keep dialing directly. Nothing here retries the
                        // load; the next attempt only comes after a held ad is shown or fails to
                        // show.
                        mInterstitialAd = null;
                    }
                });
    }



    /**
     * Reads row 1's number and code, then either requests CALL_PHONE and remembers row 1, or
     * starts ACTION_CALL with the built URI. Runs from the click handler, from the ad callbacks,
     * and again from onRequestPermissionsResult after a grant.
     */
    private void enviar1(){
        String number = numero1.getText().toString();
        String code = codigo1.getText().toString();
        // A blank or whitespace-only number stops here with a toast. The check trims, but the
        // untrimmed text goes into the URI, and the code field is not checked at all.
        if(number.trim().length()>0) {
            // ACTION_CALL places the call without user confirmation, so it needs the runtime
            // CALL_PHONE grant; the check is repeated on every attempt.
            if (ContextCompat.checkSelfPermission(
                    CtodoincluidoActivity.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Set before the request so that the shared result callback can tell which row to
                // retry.
                fila = 1;
                ActivityCompat.requestPermissions(CtodoincluidoActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                // Both branches build and start the same URI. The only difference is whether a
                // still-held ad is shown first; it is then dropped and the next one loads.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    // With number 5551234 and code 20 this yields tel:*905*4*1*5551234*20*1%23.
                    // Uri.encode turns # into %23 so that Uri.parse keeps it as part of the number
                    // instead of reading it as the start of a fragment.
                    String dial = "tel:*905*4*1*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial = "tel:*905*4*1*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }

            }
        } else {
            // Shown for an empty number; no permission request or call takes place.
            Toast.makeText(this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like enviar1 for row 2, with fila = 2 and the digit 2 after *4*.
     */
    private void enviar2(){
        String number = numero2.getText().toString();
        String code = codigo2.getText().toString();
        if(number.trim().length()>0) {
            if (ContextCompat.checkSelfPermission(
                    CtodoincluidoActivity.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Remembers row 2 in case the permission is granted.
                fila = 2;
                ActivityCompat.requestPermissions(CtodoincluidoActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    // An empty code still dials: number 5551234 with no code gives
                    // tel:*905*4*2*5551234**1%23.
                    String dial = "tel:*905*4*2*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial = "tel:*905*4*2*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        } else {
            Toast.makeText(this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like enviar1 for row 3, with fila = 3 and digit 3 in the URI.
     */
    private void enviar3(){
        String number = numero3.getText().toString();
        String code = codigo3.getText().toString();
        if(number.trim().length()>0) {
            if (ContextCompat.checkSelfPermission(
                    CtodoincluidoActivity.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Marks row 3 as the row that triggered the permission request.
                fila = 3;
                ActivityCompat.requestPermissions(CtodoincluidoActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    // Only the row digit differs from the other rows' URIs: here it is 3.
                    String dial = "tel:*905*4*3*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial = "tel:*905*4*3*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        } else {
            Toast.makeText(this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Works like enviar1 for row 4, with fila = 4 and digit 4 in the URI.
     */
    private void enviar4(){

        String number = numero4.getText().toString();
        String code = codigo4.getText().toString();
        if(number.trim().length()>0) {
            if (ContextCompat.checkSelfPermission(
                    CtodoincluidoActivity.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Row 4 is the one retried after a grant.
                fila = 4;
                ActivityCompat.requestPermissions(CtodoincluidoActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    // Built the same way as in the other rows, with 4 in the row position.
                    String dial = "tel:*905*4*4*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial = "tel:*905*4*4*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        } else {
            Toast.makeText(this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Works like enviar1 for row 5, with fila = 5 and digit 5 in the URI.
     */
    private void enviar5(){

        String number = numero5.getText().toString();
        String code = codigo5.getText().toString();
        if(number.trim().length()>0) {
            if (ContextCompat.checkSelfPermission(
                    CtodoincluidoActivity.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Marks row 5 for the retry after a grant.
                fila = 5;
                ActivityCompat.requestPermissions(CtodoincluidoActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    String dial = "tel:*905*4*5*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial = "tel:*905*4*5*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        } else {
            Toast.makeText(this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Works like enviar1 for row 6, with fila = 6 and digit 6 in the URI.
     */
    private void enviar6(){
        String number = numero6.getText().toString();
        String code = codigo6.getText().toString();
        if(number.trim().length()>0) {
            if (ContextCompat.checkSelfPermission(
                    CtodoincluidoActivity.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Row 6 becomes the row retried after a grant.
                fila = 6;
                ActivityCompat.requestPermissions(CtodoincluidoActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CtodoincluidoActivity.this);
                    mInterstitialAd = null;
                    setAds();
                    String dial = "tel:*905*4*6*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial = "tel:*905*4*6*" + number + "*" + code + "*1" + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        } else {
            Toast.makeText(this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles the single CALL_PHONE request. A grant reruns the stored row's enviar method, which
     * now passes the permission check and dials.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL) {
            // grantResults can be empty when the request is interrupted; that case is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only the row kept in fila, the one that asked, is retried.
                if (fila == 1) enviar1();
                if (fila == 2) enviar2();
                if (fila == 3) enviar3();
                if (fila == 4) enviar4();
                if (fila == 5) enviar5();
                if (fila == 6) enviar6();
                // MANDO A LLAMAR YA SI SE ACEPTO EL PERMISO
            } else {
                // On denial nothing is dialed and fila keeps its value; the next tap checks the
                // permission again.
                Toast.makeText(this, "Permiso denegado", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
