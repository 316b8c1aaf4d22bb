package com.brimelix.thegodfatherringtone;

import com.brimelix.thegodfatherringtone.Model.FirebaseData;

/**
 * The ad config shared by the loaders, which write it, and FacebookAd, which reads it.
 */
public class Config {

    public static FirebaseData firebaseData;

    // Where GetOutData fetches the remote ad config; README's start command serves it here.
    public static String outDataUrl = "http://localhost:8765/OutJsonData.json";
}
