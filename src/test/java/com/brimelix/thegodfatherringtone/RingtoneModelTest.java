/*
 * Checks that a RingtoneModel put into an Intent as a Serializable extra survives a parcel round
 * trip with its name, URL, raw value and both flags intact.
 */
package com.brimelix.thegodfatherringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.brimelix.thegodfatherringtone.Model.RingtoneModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RingtoneModelTest {

    @Test
    public void ringtoneTravelsInAParcelledIntentExtraWithItsState() {
        Intent intent = new Intent().putExtra("ringtone", new RingtoneModel("Love Theme", "http://localhost/love.mp3", 7, true, false));
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading back must start at position 0, because after writing, the parcel's position sits
        // at the end of the data.
        parcel.setDataPosition(0);
        RingtoneModel ringtone = (RingtoneModel) Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("ringtone");
        assertEquals("Love Theme", ringtone.getName());
        assertEquals("http://localhost/love.mp3", ringtone.getUrl());
        assertEquals(7, ringtone.getRaw());
        assertTrue(ringtone.isPlay());
        assertFalse(ringtone.isOnline());
    }
}
