/*
 * Lets the user fill up to six rows, each holding a phone number and a code, and turns a tap on a
 * row's button into a phone call to a tel: string built from that row's two fields. Each button's
 * listener first shows the preloaded interstitial ad if one is ready, and runs that row's enviarN
 * method only once the ad closes or fails to show. enviarN then checks the number, asks for
 * CALL_PHONE if it is missing, and starts the call. The shared field mInterstitialAd holds at most
 * one loaded ad: setAds fills it asynchronously, and every show path clears it and calls setAds
 * again to load the next one. The shared field fila records which row asked for the permission, so
 * onRequestPermissionsResult can resume that row once access is granted.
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

public class CredesilimitadasActivity extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions, so onRequestPermissionsResult acts only on
     * results carrying this value and ignores any other code.
     */
    private static final int REQUEST_CALL= 1;
    /** The row whose tap asked for CALL_PHONE: only that row dials once it is granted. */
    private int fila;

    /**
     * Six input rows: numeroN holds the phone number and codigoN the code for row N, and enviarN
     * reads only its own pair.
     */
    EditText numero1, numero2, numero3, numero4, numero5, numero6, codigo1, codigo2, codigo3, codigo4, codigo5, codigo6;
    /**
     * One send button per row, and button N's listener always ends in enviarN.
     */
    Button send1, send2, send3, send4, send5, send6;
    AdView mAdView;
    /**
     * The single preloaded interstitial, or null when none is ready. It is written by the load
     * callbacks in setAds and cleared by each show path, so a non-null value means an ad can be
     * shown right now.
     */
    private InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credesilimitadas);

        //ads//
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner is requested only here, and nothing else in this class reloads it.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // This request is sent right after initialize returns and does not wait for its callback,
        // whose body is empty.
        mAdView.loadAd(adRequest);

        // Starts loading the first interstitial. Until its load callback fires, mInterstitialAd
        // stays null, so the first taps dial with no ad.
        setAds();


        //numero 1
        numero1= findViewById(R.id.et_phone1);
        // Row 1 fields. The other rows repeat this lookup with ids ending in 2 to 6.
        codigo1= findViewById(R.id.et_codigo1);
        send1= findViewById(R.id.btn_send1);


        send1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each send button follows this same pattern. When an ad is loaded, dialing waits
                // until the ad is closed or fails to show. Otherwise the row dials at once.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CredesilimitadasActivity.this);
                    // This callback decides when the row dials: only after the ad is dismissed or
                    // fails to show, so the call does not start while the ad is still up.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // If onAdShowedFullScreenContent has already run, mInterstitialAd is
                            // null at this point, so enviar1 takes its no-ad branch and no second
                            // ad appears before the call.
                            enviar1();
                            mInterstitialAd = null;
                            // Each ad object is used once, so this starts loading the next one for
                            // a later tap.
                            setAds();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            // The field is cleared before enviar1 runs, so enviar1 sees no ad and
                            // dials straight away instead of trying to show this failed ad again.
                            mInterstitialAd = null;
                            enviar1();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the field as soon as the ad is on screen stops another tap,
                            // or the enviar1 run on dismissal, from showing the same ad object a
                            // second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");

                        }
                    });

                } else {

                    // No ad is ready here, for example before the first load finishes or after a
                    // load failure, so the row dials at once.
                    enviar1();
                }
            }

        });

        //numero 2
        numero2= findViewById(R.id.et_phone2);
        codigo2= findViewById(R.id.et_codigo2);
        send2= findViewById(R.id.btn_send2);


        send2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CredesilimitadasActivity.this);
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
                            Log.d("TAG", "The ad failed to show.");
                            mInterstitialAd = null;
                            enviar2();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");

                        }
                    });

                } else {

                    enviar2();
                }
            }

        });

        //numero 3
        numero3= findViewById(R.id.et_phone3);
        codigo3= findViewById(R.id.et_codigo3);
        send3= findViewById(R.id.btn_send3);


        send3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CredesilimitadasActivity.this);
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
                            Log.d("TAG", "The ad failed to show.");
                            mInterstitialAd = null;
                            enviar3();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");

                        }
                    });

                } else {

                    enviar3();
                }
            }

        });
        //numero 4
        numero4= findViewById(R.id.et_phone4);
        codigo4= findViewById(R.id.et_codigo4);
        send4= findViewById(R.id.btn_send4);


        send4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CredesilimitadasActivity.this);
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
                            Log.d("TAG", "The ad failed to show.");
                            mInterstitialAd = null;
                            enviar4();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");

                        }
                    });

                } else {

                    enviar4();
                }
            }

        });

        //numero 5
        numero5= findViewById(R.id.et_phone5);
        codigo5= findViewById(R.id.et_codigo5);
        send5= findViewById(R.id.btn_send5);


        send5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CredesilimitadasActivity.this);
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
                            Log.d("TAG", "The ad failed to show.");
                            mInterstitialAd = null;
                            enviar5();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");

                        }
                    });

                } else {

                    enviar5();
                }
            }

        });

        //numero 6
        numero6= findViewById(R.id.et_phone6);
        codigo6= findViewById(R.id.et_codigo6);
        send6= findViewById(R.id.btn_send6);


        send6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CredesilimitadasActivity.this);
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
                            Log.d("TAG", "The ad failed to show.");
                            mInterstitialAd = null;
                            enviar6();
                            setAds();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");

                        }
                    });

                } else {

                    enviar6();
                }
            }

        });




    }

    /**
     * Requests one interstitial using the unit id from string resources. The result arrives later
     * through the callback, so callers cannot expect mInterstitialAd to be set when this method
     * returns.
     */
    private void setAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(CredesilimitadasActivity.this, getString(R.string.eliddelanuncio), adRequest, new InterstitialAdLoadCallback() {


            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                // Only stores the ad for the next tap; nothing shows it here.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                Log.i(TAG, loadAdError.getMessage());
                // A failed load leaves no ad, so taps dial directly until a later setAds call
                // succeeds.
                mInterstitialAd = null;
            }

        });
    }

    //1
    private void enviar1() {
        // Both fields are read exactly as typed. Only the number is checked below, so an empty
        // code still yields a dial string with nothing between two of its stars.
        String number1= numero1.getText().toString();
        String code1= codigo1.getText().toString();
        // trim is used only for this test. A number made only of spaces shows the toast, but a
        // number with surrounding spaces goes into the dial string with those spaces kept.
        if(number1.trim().length()>0) {
            // Without CALL_PHONE the call cannot start, so the row is recorded in fila and the
            // method returns. onRequestPermissionsResult calls enviar1 again after the user grants
            // access, and this check then passes.
            if (ContextCompat.checkSelfPermission(CredesilimitadasActivity.this,
                    Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                fila = 1;
                ActivityCompat.requestPermissions(CredesilimitadasActivity.this,
                        new String[] {Manifest.permission.CALL_PHONE},REQUEST_CALL);

            } else {
                // Both branches build and start the same call. The only difference is that an ad
                // is shown first, and then dropped, when one is loaded.
                if (mInterstitialAd != null) {
                    // Here the call starts right after show returns, without waiting for the ad to
                    // close. This branch is reached when an ad finished loading in the meantime,
                    // for example while the permission dialog was open.
                    mInterstitialAd.show(CredesilimitadasActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    // Worked example for row 1: number 5551234 and code 99 give
                    // tel:*905*5*1*5551234*99*1%23. Uri.encode turns # into %23, so Uri.parse
                    // keeps it inside the dialled string instead of reading it as a URI fragment.
                    String dial="tel:*905*5*1*"+number1+"*"+code1+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial="tel:*905*5*1*"+number1+"*"+code1+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }else{
            // For an empty or blank number, nothing is dialled and no permission is requested.
            Toast.makeText(CredesilimitadasActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }
    //2
    private void enviar2(){
        // Follows the same steps as enviar1, but reads the row 2 fields.
        String number2= numero2.getText().toString();
        String code2= codigo2.getText().toString();
        if(number2.trim().length()>0) {
            if (ContextCompat.checkSelfPermission(CredesilimitadasActivity.this,
                    Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                // This overwrites any earlier row. If two rows ask before the user answers, only
                // the last one to ask is resumed when access is granted.
                fila = 2;
                ActivityCompat.requestPermissions(CredesilimitadasActivity.this,
                        new String[] {Manifest.permission.CALL_PHONE},REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CredesilimitadasActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    // Row 2 differs from row 1 only in the digit after *905*5*, which equals the
                    // row index, and in the fields it reads. enviar3 to enviar6 follow the same
                    // rule with digits 3 to 6.
                    String dial="tel:*905*5*2*"+number2+"*"+code2+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial="tel:*905*5*2*"+number2+"*"+code2+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }else{
            Toast.makeText(CredesilimitadasActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }
    //3
    private void enviar3(){
        String number3= numero3.getText().toString();
        String code3= codigo3.getText().toString();
        if(number3.trim().length()>0) {
            if (ContextCompat.checkSelfPermission(CredesilimitadasActivity.this,
                    Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                fila = 3;
                ActivityCompat.requestPermissions(CredesilimitadasActivity.this,
                        new String[] {Manifest.permission.CALL_PHONE},REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    // show is given this activity so the ad appears over this screen. The field is
                    // cleared right after, so the same ad is never shown twice.
                    mInterstitialAd.show(CredesilimitadasActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    String dial="tel:*905*5*3*"+number3+"*"+code3+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial="tel:*905*5*3*"+number3+"*"+code3+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }else{
            Toast.makeText(CredesilimitadasActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }
    //4
    private void enviar4(){
        String number4= numero4.getText().toString();
        String code4= codigo4.getText().toString();
        if(number4.trim().length()>0) {
            if (ContextCompat.checkSelfPermission(CredesilimitadasActivity.this,
                    Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                fila = 4;
                ActivityCompat.requestPermissions(CredesilimitadasActivity.this,
                        new String[] {Manifest.permission.CALL_PHONE},REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CredesilimitadasActivity.this);
                    mInterstitialAd = null;
                    // The next load starts here, alongside the call intent below, so an ad may be
                    // ready by the time the user returns to this screen.
                    setAds();

                    String dial="tel:*905*5*4*"+number4+"*"+code4+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial="tel:*905*5*4*"+number4+"*"+code4+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }else{
            Toast.makeText(CredesilimitadasActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }
    //5
    private void enviar5(){
        String number5= numero5.getText().toString();
        String code5= codigo5.getText().toString();
        // Same blank check as row 1: a number field holding only spaces counts as empty.
        if(number5.trim().length()>0) {
            if (ContextCompat.checkSelfPermission(CredesilimitadasActivity.this,
                    Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                fila = 5;
                ActivityCompat.requestPermissions(CredesilimitadasActivity.this,
                        new String[] {Manifest.permission.CALL_PHONE},REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CredesilimitadasActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    String dial="tel:*905*5*5*"+number5+"*"+code5+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial="tel:*905*5*5*"+number5+"*"+code5+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }else{
            Toast.makeText(CredesilimitadasActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }
    //6
    private void enviar6(){
        String number6= numero6.getText().toString();
        String code6= codigo6.getText().toString();
        if(number6.trim().length()>0) {
            if (ContextCompat.checkSelfPermission(CredesilimitadasActivity.this,
                    Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                fila = 6;
                ActivityCompat.requestPermissions(CredesilimitadasActivity.this,
                        new String[] {Manifest.permission.CALL_PHONE},REQUEST_CALL);

            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CredesilimitadasActivity.this);
                    mInterstitialAd = null;
                    setAds();

                    // Row 6 puts the digit 6 in the same position, so number 123 with code 4 gives
                    // tel:*905*5*6*123*4*1%23.
                    String dial="tel:*905*5*6*"+number6+"*"+code6+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                } else {
                    String dial="tel:*905*5*6*"+number6+"*"+code6+"*1"+ Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
                }
            }
        }else{
            // The same toast text is shown for every row, so it does not say which row was empty.
            Toast.makeText(CredesilimitadasActivity.this, "ingrese telefono", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs after the permission dialog closes. Only one permission is requested, so grantResults
     * holds at most one entry. It is empty when the request was cancelled, and the length test
     * treats that case as a denial.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==REQUEST_CALL) {
            if (grantResults.length> 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                // Only the row kept in fila, the one that asked, is run again.
                if (fila == 1) enviar1();
                // fila holds a single value, so at most one of these tests is true. If fila is
                // still at its default of 0, no row has asked yet and none of them runs.
                if (fila == 2) enviar2();
                if (fila == 3) enviar3();
                if (fila == 4) enviar4();
                if (fila == 5) enviar5();
                if (fila == 6) enviar6();
            } else {
                // On denial fila keeps its old value. The next tap on any row sets it again before
                // asking.
                Toast.makeText(this, "Permiso denegado", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
