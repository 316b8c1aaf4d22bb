/*
 * Mutable record for one ringtone: a name, a url, an int raw value and two flags, each with a
 * getter and setter. It implements Serializable, so instances can be written with Java
 * serialization.
 */
package com.brimelix.thegodfatherringtone.Model;

import java.io.Serializable;

public class RingtoneModel implements Serializable {

    String name;
    String url;
    int raw;
    /**
     * The flags are read through isPlay() and isOnline() and written through setPlay() and
     * setOnline().
     */
    boolean isPlay;
    boolean isOnline;

    public RingtoneModel(String name, String url, int raw, boolean isPlay, boolean isOnline) {
        this.name = name;
        this.url = url;
        this.raw = raw;
        this.isPlay = isPlay;
        this.isOnline = isOnline;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRaw() {
        return raw;
    }

    public void setRaw(int raw) {
        this.raw = raw;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }
}
