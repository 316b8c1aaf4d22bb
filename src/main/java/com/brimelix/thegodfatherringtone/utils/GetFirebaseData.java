/*
 * Reads the ad settings once from the Firebase Realtime Database and stores them as one
 * FirebaseData in the static Config.firebaseData. loadAllData attaches a one-shot listener to the
 * "Ads Controller" node, which has two branches: "App Config" holds the mode strings and the
 * native flag, and "Ad Units" holds four unit IDs for each of three networks. The read is
 * asynchronous, so the shared field is only replaced later inside onDataChange and may still be
 * unset when loadAllData returns.
 */
package com.brimelix.thegodfatherringtone.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brimelix.thegodfatherringtone.Config;
import com.brimelix.thegodfatherringtone.Model.FirebaseData;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class GetFirebaseData {
    public GetFirebaseData(Context context) {
        this.context = context;
    }

    Context context;
    /**
     * Both fields are initialized before the constructor body runs, so myRef points at the
     * database root and every path read below starts there.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();

    public void loadAllData() {

        // A single-value listener fires once with the node's current contents and then detaches,
        // so later edits in the database reach the app only if this method is called again.
        myRef.child("Ads Controller").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A key that is absent makes getValue return null, and that null is passed into
                // FirebaseData unchecked.
                String mode_ads_banner = dataSnapshot.child("App Config").child("mode_ads_banner").getValue(String.class);
                String mode_ads_interstitial = dataSnapshot.child("App Config").child("mode_ads_interstitial").getValue(String.class);
                // Boolean.TRUE.equals turns both a stored false and an absent value into false, so
                // the flag is set only when the stored value is true.
                boolean mode_ads_native_bool = Boolean.TRUE.equals(dataSnapshot.child("App Config").child("mode_ads_native_enabled").getValue(Boolean.class));
                String mode_ads_rewarded = dataSnapshot.child("App Config").child("mode_ads_rewarded").getValue(String.class);
                String mode_ads_native = dataSnapshot.child("App Config").child("mode_ads_native").getValue(String.class);

                String facebook_banner_id = dataSnapshot.child("Ad Units").child("Facebook").child("facebook_banner_id").getValue(String.class);
                String facebook_interstitial_id = dataSnapshot.child("Ad Units").child("Facebook").child("facebook_interstitial_id").getValue(String.class);
                String facebook_native_id = dataSnapshot.child("Ad Units").child("Facebook").child("facebook_native_id").getValue(String.class);
                String facebook_rewarded_id = dataSnapshot.child("Ad Units").child("Facebook").child("facebook_rewarded_id").getValue(String.class);
                String admob_banner = dataSnapshot.child("Ad Units").child("Admob").child("admob_banner_id").getValue(String.class);
                String admob_interstitial = dataSnapshot.child("Ad Units").child("Admob").child("admob_interstitial_id").getValue(String.class);
                String admob_native = dataSnapshot.child("Ad Units").child("Admob").child("admob_native_id").getValue(String.class);
                String admob_rewarded = dataSnapshot.child("Ad Units").child("Admob").child("admob_rewarded_id").getValue(String.class);
                String applovin_banner = dataSnapshot.child("Ad Units").child("Max").child("max_banner_id").getValue(String.class);
                String applovin_interstitial = dataSnapshot.child("Ad Units").child("Max").child("max_interstitial_id").getValue(String.class);
                String applovin_native = dataSnapshot.child("Ad Units").child("Max").child("max_native_id").getValue(String.class);
                String applovin_rewarded = dataSnapshot.child("Ad Units").child("Max").child("max_rewarded_id").getValue(String.class);

                // The constructor takes each network's IDs as banner, interstitial, rewarded,
                // native, unlike the read order above where native comes first, so new arguments
                // must follow the constructor's positions.
                Config.firebaseData = new FirebaseData(admob_banner,admob_interstitial,admob_rewarded,admob_native,facebook_banner_id, facebook_interstitial_id, facebook_native_id, facebook_rewarded_id,applovin_banner,applovin_interstitial,applovin_rewarded,applovin_native, mode_ads_banner, mode_ads_interstitial, mode_ads_rewarded,mode_ads_native, mode_ads_native_bool );

            }

            // A cancelled read is neither logged nor assigned, so Config.firebaseData keeps its
            // earlier value.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

}
