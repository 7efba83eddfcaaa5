/*
 * Dials USSD strings from four input rows, placing a Google Mobile Ads banner and interstitial in
 * front of them. onCreate initializes the SDK, loads the banner and starts the first interstitial
 * load through setAds, then wires each row's button. The shared field mInterstitialAd decides each
 * tap: if it holds an ad, the ad is shown and the row's enviarN runs from the ad callbacks;
 * otherwise enviarN runs at once. Each enviarN either dials with ACTION_CALL or records its row in
 * fila and asks for CALL_PHONE, and onRequestPermissionsResult then re-runs that row's method.
 */
package com.app.autorefillgt;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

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
 * Four dial rows, each with a phone field, a code field and a send button. A send tap first shows
 * a loaded interstitial and dials only after it is dismissed or fails to show. With no ad loaded,
 * it dials at once.
 */
public class CconsultasActivity extends AppCompatActivity {
  EditText numero1,numero2,numero3,numero4,codigo1,codigo2,codigo3,codigo4;
  Button send1,send2,send3,send4;
  /**
   * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
   * carrying any other code are ignored there.
   */
  private static final int REQUEST_CALL = 1;
  /** The row whose tap asked for CALL_PHONE: only that row dials once it is granted. */
  private int fila;
  /**
   * Set only by a successful load in setAds and cleared when an ad shows, fails to show or is
   * dismissed, so null means the next tap dials with no ad.
   */
  private InterstitialAd mInterstitialAd;
    AdView mAdView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cconsultas);
      // The completion listener is empty, so nothing waits for initialization before the loads
      // below start.
      MobileAds.initialize(this, new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {
          }
      });
   // The banner loads on its own and has no effect on whether a tap dials.
   mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest);
      // Starts the first interstitial load; a tap that comes before it finishes finds the field
      // null and dials directly.
      setAds();
    numero1=findViewById(R.id.et_phone1);
    codigo1=findViewById(R.id.et_codigo1);
    send1=findViewById(R.id.btn_send1);
    send1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          if (mInterstitialAd != null) {
              mInterstitialAd.show(CconsultasActivity.this);
              mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                      // Called when fullscreen content is dismissed.
                      super.onAdDismissedFullScreenContent();
                      // Dials only after the user closes the ad, then drops the used ad and
                      // requests a fresh one so a later tap can show an ad again.
                      enviar1();
                      mInterstitialAd = null;
                      setAds();
                  }

                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                      // Called when fullscreen content failed to show.
                      Log.d("TAG", "The ad failed to show.");
                      // When the ad cannot be shown, the row still dials, so the tap is not lost.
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
              // No ad is ready, so the dial (or permission request) happens right away.
              enviar1();
          }
      }
    });
      numero2=findViewById(R.id.et_phone2);
      codigo2=findViewById(R.id.et_codigo2);
      send2=findViewById(R.id.btn_send2);
      send2.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Same ad-then-dial flow as row 1, ending in enviar2.
              if (mInterstitialAd != null) {
                  mInterstitialAd.show(CconsultasActivity.this);
                  mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                      @Override
                      public void onAdDismissedFullScreenContent() {
                          // Called when fullscreen content is dismissed.
                          super.onAdDismissedFullScreenContent();
                          enviar2();
                          mInterstitialAd = null;
                          setAds();
                      }

                      @Override
                      public void onAdFailedToShowFullScreenContent(AdError adError) {
                          // Called when fullscreen content failed to show.
                          Log.d("TAG", "The ad failed to show.");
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
                  enviar2();
              }

          }
      });
    numero3=findViewById(R.id.et_phone3);
    codigo3=findViewById(R.id.et_codigo3);
    send3=findViewById(R.id.btn_send3);
    send3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          // Same ad-then-dial flow as row 1, ending in enviar3.
          if (mInterstitialAd != null) {
              mInterstitialAd.show(CconsultasActivity.this);
              mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                      // Called when fullscreen content is dismissed.
                      super.onAdDismissedFullScreenContent();
                      enviar3();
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
          } else {
              enviar3();
          }

      }
    });
    numero4=findViewById(R.id.et_phone4);
    codigo4=findViewById(R.id.et_codigo4);
    send4=findViewById(R.id.btn_send4);
    send4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          // Same ad-then-dial flow as row 1, ending in enviar4.
          if (mInterstitialAd != null) {
              mInterstitialAd.show(CconsultasActivity.this);
              mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                      // Called when fullscreen content is dismissed.
                      super.onAdDismissedFullScreenContent();
                      enviar4();
                      mInterstitialAd = null;
                      setAds();
                  }

                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                      // Called when fullscreen content failed to show.
                      Log.d("TAG", "The ad failed to show.");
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
              enviar4();
          }

      }
    });
  }

    /**
     * Loads asynchronously with the ad unit id in the string resource eliddelanuncio; the result
     * arrives only through the callback below, never as a return value.
     */
    private void setAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.eliddelanuncio), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(ContentValues.TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failed load, setAds runs again only from ad callbacks, which are
                        // registered only when an ad was loaded, so taps dial without ads until
                        // onCreate runs again.
                        Log.i(ContentValues.TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Reads the code field each time it runs, so a call from the permission result uses whatever
     * the field holds then. Without CALL_PHONE it dials nothing and only stores row 1 and asks.
     */
    private void enviar1() {
    String codigo=codigo1.getText().toString();
    if(ContextCompat.checkSelfPermission(CconsultasActivity.this,
      Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED){
      fila = 1;
      ActivityCompat.requestPermissions(CconsultasActivity.this,new String[]{Manifest.permission.CALL_PHONE},REQUEST_CALL);
    }else{
      // With code "1234" this gives "tel:*905*6*1*1234*1%23"; an empty code gives
      // "*905*6*1**1%23". The "#" is encoded because a raw one would start a URI fragment and be
      // dropped from the dialed string.
      String dial="tel:*905*6*1*"+codigo+"*1"+Uri.encode("#");
      // ACTION_CALL dials straight away, which is why CALL_PHONE is checked first.
      startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
    }
  }

    /**
     * Same as enviar1 with row digit 2, so code "1234" dials "*905*6*2*1234*1#".
     */
    private void enviar2() {
        String codigo=codigo2.getText().toString();
        if(ContextCompat.checkSelfPermission(CconsultasActivity.this,
                Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED){
            fila = 2;
            ActivityCompat.requestPermissions(CconsultasActivity.this,new String[]{Manifest.permission.CALL_PHONE},REQUEST_CALL);
        }else{
            String dial="tel:*905*6*2*"+codigo+"*1"+Uri.encode("#");
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
        }
    }

    /**
     * Same as enviar1 with row digit 3, so code "1234" dials "*905*6*3*1234*1#".
     */
    private void enviar3() {
        String codigo=codigo3.getText().toString();
        if(ContextCompat.checkSelfPermission(CconsultasActivity.this,
                Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED){
            fila = 3;
            ActivityCompat.requestPermissions(CconsultasActivity.this,new String[]{Manifest.permission.CALL_PHONE},REQUEST_CALL);
        }else{
            String dial="tel:*905*6*3*"+codigo+"*1"+Uri.encode("#");
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
        }
    }

    private void enviar4() {
        String numero=numero4.getText().toString();
        String codigo=codigo4.getText().toString();
        // Row 4 is the only row that also needs its phone field; a blank or spaces-only value
        // shows a toast and does not ask for permission.
        if(numero.trim().length()>0){
            if(ContextCompat.checkSelfPermission(CconsultasActivity.this,
                    Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED){
                fila = 4;
                ActivityCompat.requestPermissions(CconsultasActivity.this,new String[]{Manifest.permission.CALL_PHONE},REQUEST_CALL);
            }else{
                // The phone goes in untrimmed, since trim was used only for the check above. Phone
                // "12345678" and code "50" give "tel:*905*6*4*12345678*50*1%23".
                String dial="tel:*905*6*4*"+numero+"*"+codigo+"*1"+ Uri.encode("#");
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
            }

        }else{
            Toast.makeText(CconsultasActivity.this,"ingrese telefono",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResult){
    super.onRequestPermissionsResult(requestCode, permissions, grantResult);
    // Only requests sent by the enviar methods are handled here.
    if(requestCode==REQUEST_CALL){
      // An empty result array, as when the request is interrupted, counts as a denial and shows
      // the toast.
      if(grantResult.length>0 && grantResult[0]==PackageManager.PERMISSION_GRANTED){
          // Re-runs only the row stored in fila. That method checks the permission again, finds it
          // granted and dials with the current field values.
          if (fila == 1) enviar1();
          if (fila == 2) enviar2();
          if (fila == 3) enviar3();
          if (fila == 4) enviar4();
      }else{
        Toast.makeText(CconsultasActivity.this,"Permiso denegado",Toast.LENGTH_SHORT).show();
      }
    }
  }
}
