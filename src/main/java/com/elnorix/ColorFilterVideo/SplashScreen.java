/*
 * Splash screen that starts loading an interstitial ad, then opens MainActivity after one second
 * and closes itself. The ad request and interstitial are kept in public static fields, so other
 * classes can reach them after this activity is gone.
 */
package com.elnorix.ColorFilterVideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elnorix.ColorFilterVideo.adapter.MainActivity;

public class SplashScreen extends AppCompatActivity {

    public static com.google.android.gms.ads.InterstitialAd interstitial;
    public static AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        adRequest = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        // The ad unit ID comes from a string resource and must be set before loadAd.
        interstitial.setAdUnitId(getString(R.string.interstitial));
        interstitial.loadAd(adRequest);
        // After a 1000 ms delay on the main thread, the Runnable opens MainActivity and finishes
        // the splash, whether or not the ad has loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                displayInterstitial();
            }
        }, 1000);
    }

    private void displayInterstitial() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
