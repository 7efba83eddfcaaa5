/*
 * Lets the user send up to six dial codes, one per screen row, each built from the phone number
 * and code typed into that row and placed as a direct call with ACTION_CALL. Each send button
 * either dials at once through its enviar method or, when an interstitial is loaded, shows the ad
 * first and dials from the ad callbacks. setAds keeps refilling the single shared mInterstitialAd
 * after each use. When CALL_PHONE is missing, enviar records its row in fila and asks for the
 * permission, and onRequestPermissionsResult runs that same row's enviar again once the permission
 * is granted.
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

public class TpaquetigosinternetActivity extends AppCompatActivity {
    /**
     * Phone field of each row, read by the enviar method with the same number: rows 1 to 6 map to
     * et_phone1 to et_phone6.
     */
    EditText numero1, numero2, numero3, numero4, numero5, numero6;
    /**
     * Code field of each row. Its text goes into the dial string exactly as typed, with no check,
     * so an empty code gives an empty segment between *777* and *7*2*.
     */
    EditText codigo1, codigo2, codigo3, codigo4, codigo5, codigo6;
    /**
     * Send button of each row. Its click handler leads to the enviar method with the same number,
     * directly or through the ad callbacks.
     */
    Button send1, send2, send3, send4, send5, send6;

    /**
     * This is null whenever no ad is ready. The send buttons then dial at once instead of showing
     * an ad first. setAds() fills it asynchronously, and it is cleared as soon as an ad shows.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Banner view. It is loaded once in onCreate and never reloaded in this class.
     */
    AdView mAdView;

    /**
     * All six rows use this one request code, so fila keeps the row that asked for the permission.
     */
    private static final int REQUEST_CALL = 1;
    /** The row whose tap asked for CALL_PHONE: only that row dials once it is granted. */
    private int fila;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups return null
        // and attaching the click listeners throws.
        setContentView(R.layout.activity_tpaquetigosinternet);

        // The completion callback is empty, and the banner and interstitial loads below start
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Starts the first interstitial load. Until it completes, every tap dials directly through
        // the else branch.
        setAds();

        // Row 1 wiring. Rows 2 to 6 below repeat it with their own views and their own enviar
        // method.
        numero1 = findViewById(R.id.et_phone1);
        codigo1 = findViewById(R.id.et_codigo1);
        send1 = findViewById(R.id.btn_send1);

        send1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad loaded, the call is placed only from onAdDismissedFullScreenContent,
                // or from onAdFailedToShowFullScreenContent when the ad cannot show.
                // If the ad is never dismissed, this tap places no call.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(TpaquetigosinternetActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            enviar1();
                            // This runs after enviar1. onAdShowedFullScreenContent has already
                            // cleared the field, so enviar1 finds no ad and dials directly.
                            mInterstitialAd = null;
                            // A fresh load starts only once this ad is gone, so a later tap can
                            // show a new ad.
                            setAds();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Cleared before enviar1 so that enviar1 takes its no-ad branch and
                            // does not try to show this failed ad again.
                            mInterstitialAd = null;
                            enviar1();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as soon as the ad is on screen, so the same ad object is
                            // never shown twice. The next load waits for dismissal or failure.
                            mInterstitialAd = null;


                        }
                    });
                } else {
                    enviar1();
                }
            }

        });

        // Row 2 follows the same flow as row 1 and dials through enviar2.
        numero2 = findViewById(R.id.et_phone2);
        codigo2 = findViewById(R.id.et_codigo2);
        send2 = findViewById(R.id.btn_send2);

        send2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(TpaquetigosinternetActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            enviar2();
                            mInterstitialAd = null;
                            setAds();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            mInterstitialAd = null;
                            enviar2();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;


                        }
                    });
                } else {
                    enviar2();
                }
            }

        });


        // Row 3 follows the same flow and dials through enviar3.
        numero3 = findViewById(R.id.et_phone3);
        codigo3 = findViewById(R.id.et_codigo3);
        send3 = findViewById(R.id.btn_send3);

        send3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(TpaquetigosinternetActivity.this);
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
                            mInterstitialAd = null;
                            enviar3();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;


                        }
                    });
                } else {
                    enviar3();
                }
            }

        });

        // Row 4 follows the same flow and dials through enviar4.
        numero4 = findViewById(R.id.et_phone4);
        codigo4 = findViewById(R.id.et_codigo4);
        send4 = findViewById(R.id.btn_send4);

        send4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(TpaquetigosinternetActivity.this);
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
                            mInterstitialAd = null;
                            enviar4();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;


                        }
                    });
                } else {
                    enviar4();
                }
            }

        });


        // Row 5 follows the same flow and dials through enviar5.
        numero5 = findViewById(R.id.et_phone5);
        codigo5 = findViewById(R.id.et_codigo5);
        send5 = findViewById(R.id.btn_send5);

        send5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(TpaquetigosinternetActivity.this);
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
                            mInterstitialAd = null;
                            enviar5();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;


                        }
                    });
                } else {
                    enviar5();
                }
            }

        });


        // Row 6 follows the same flow and dials through enviar6.
        numero6 = findViewById(R.id.et_phone6);
        codigo6 = findViewById(R.id.et_codigo6);
        send6 = findViewById(R.id.btn_send6);

        send6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(TpaquetigosinternetActivity.this);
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
                            mInterstitialAd = null;
                            enviar6();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;


                        }
                    });
                } else {
                    enviar6();
                }
            }

        });



    }

    /**
     * Requests one interstitial using the ad unit id from the string resource eliddelanuncio, and
     * stores the ad in mInterstitialAd when it arrives. Each call starts its own load, and both
     * callbacks write the field, so the load that finishes last decides its value. A failed load
     * leaves the field null, so taps dial without an ad until a later setAds succeeds.
     */
    private void setAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.eliddelanuncio), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The failure message is only logged, at info level, under the tag imported from
                // ContentValues. No retry is scheduled here.
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }


    /**
     * Builds and places the dial for row 1. A phone that is empty or only whitespace just shows a
     * toast, but the phone is used untrimmed when it is not blank. Without CALL_PHONE, this method
     * stores 1 in fila, requests the permission and returns without dialing.
     * onRequestPermissionsResult then calls it again, and both fields are read afresh at that
     * moment.
     */
    private void enviar1() {

        String phone = numero1.getText().toString();
        String codaut = codigo1.getText().toString();
        if (phone.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission(TpaquetigosinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                fila = 1;
                ActivityCompat.requestPermissions(TpaquetigosinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {
                // An ad can be loaded here, for example when this runs from
                // onRequestPermissionsResult after setAds has finished. The ad is then shown,
                // cleared and reloaded, and the call starts at once without waiting for the ad to
                // be dismissed.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    mInterstitialAd = null;
                    setAds();
                    // With codaut 1234 and phone 55512345 this gives
                    // tel:*777*1234*7*2*1*55512345%23. Uri.encode turns # into %23 so that it is
                    // not parsed as a URI fragment.
                    String dial = "tel:" + "*777*" + codaut + "*7*2*1*" + phone + Uri.encode("#");
                    // ACTION_CALL places the call without a dialer confirmation step, which is why
                    // CALL_PHONE is checked above before this point is reached.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:" + "*777*" + codaut + "*7*2*1*" + phone + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        } else {
            Toast.makeText(TpaquetigosinternetActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Same steps as enviar1 for row 2: it records 2 in fila and puts *7*2*2* in the dial string.
     */
    private void enviar2() {

        String phone = numero2.getText().toString();
        String codaut = codigo2.getText().toString();
        if (phone.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission(TpaquetigosinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                fila = 2;
                ActivityCompat.requestPermissions(TpaquetigosinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    mInterstitialAd = null;
                    setAds();
                    // For example, codaut 99 and phone 7000 give tel:*777*99*7*2*2*7000%23.
                    String dial = "tel:" + "*777*" + codaut + "*7*2*2*" + phone + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial = "tel:" + "*777*" + codaut + "*7*2*2*" + phone + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        } else {
            Toast.makeText(TpaquetigosinternetActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as enviar1 for row 3: it records 3 in fila and puts *7*2*3* in the dial string.
     */
    private void enviar3() {

        String phone = numero3.getText().toString();
        String codaut = codigo3.getText().toString();
        if (phone.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission(TpaquetigosinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                fila = 3;
                ActivityCompat.requestPermissions(TpaquetigosinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    mInterstitialAd = null;
                    setAds();
                    String dial = "tel:" + "*777*" + codaut + "*7*2*3*" + phone + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:" + "*777*" + codaut + "*7*2*3*" + phone + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        } else {
            Toast.makeText(TpaquetigosinternetActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as enviar1 for row 4, recording 4 in fila. The digit after *7*2* is 5 here, not
     * the row number, so from this row onward the row number and the dial digit differ.
     */
    private void enviar4() {

        String phone = numero4.getText().toString();
        String codaut = codigo4.getText().toString();
        if (phone.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission(TpaquetigosinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                fila = 4;
                ActivityCompat.requestPermissions(TpaquetigosinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    mInterstitialAd = null;
                    setAds();
                    // For example, codaut 1234 and phone 55512345 give
                    // tel:*777*1234*7*2*5*55512345%23.
                    String dial = "tel:" + "*777*" + codaut + "*7*2*5*" + phone + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:" + "*777*" + codaut + "*7*2*5*" + phone + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        } else {
            Toast.makeText(TpaquetigosinternetActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as enviar1 for row 5, recording 5 in fila but putting 6 after *7*2* in the dial
     * string.
     */
    private void enviar5() {

        String phone = numero5.getText().toString();
        String codaut = codigo5.getText().toString();
        if (phone.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission(TpaquetigosinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                fila = 5;
                ActivityCompat.requestPermissions(TpaquetigosinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    mInterstitialAd = null;
                    setAds();
                    String dial = "tel:" + "*777*" + codaut + "*7*2*6*" + phone + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:" + "*777*" + codaut + "*7*2*6*" + phone + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        } else {
            Toast.makeText(TpaquetigosinternetActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as enviar1 for row 6, recording 6 in fila but putting 7 after *7*2* in the dial
     * string.
     */
    private void enviar6() {

        String phone = numero6.getText().toString();
        String codaut = codigo6.getText().toString();
        if (phone.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission(TpaquetigosinternetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                fila = 6;
                ActivityCompat.requestPermissions(TpaquetigosinternetActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    mInterstitialAd = null;
                    setAds();
                    String dial = "tel:" + "*777*" + codaut + "*7*2*7*" + phone + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }else {
                    String dial = "tel:" + "*777*" + codaut + "*7*2*7*" + phone + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        } else {
            Toast.makeText(TpaquetigosinternetActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the answer to the CALL_PHONE request. On a grant it runs again the enviar method of
     * the row kept in fila, which now passes the permission check and dials. An empty
     * grantResults, which Android delivers when the request is interrupted, counts as a denial and
     * shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CALL) {
            // Only the row kept in fila, the one that asked, runs again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Every request sets fila first, so normally exactly one of these tests matches.
                // fila is not saved with the instance state, so if the activity was recreated
                // while the permission dialog was open, it is back to 0 and no row dials.
                if (fila == 1) enviar1();
                if (fila == 2) enviar2();
                if (fila == 3) enviar3();
                if (fila == 4) enviar4();
                if (fila == 5) enviar5();
                if (fila == 6) enviar6();
            } else {
                Toast.makeText(TpaquetigosinternetActivity.this, "Permiso denegado", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
