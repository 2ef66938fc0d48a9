// Stand-in for the ads SDK's AdRequest, written for this project: it only keeps what it is given.
package com.google.ads;

import android.location.Location;

import com.google.ads.mediation.NetworkExtras;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdRequest {
    public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }

    public enum Gender { UNKNOWN, MALE, FEMALE }

    private final Set<String> testDevices = new HashSet<>();
    private final Set<String> keywords = new HashSet<>();
    private final Map<Class<?>, NetworkExtras> extras = new HashMap<>();
    private Date birthday;
    private Gender gender;
    private Location location;

    public AdRequest a(String testDevice) {
        testDevices.add(testDevice);
        return this;
    }

    public AdRequest a(Date birthday) {
        this.birthday = birthday;
        return this;
    }

    public AdRequest a(Gender gender) {
        this.gender = gender;
        return this;
    }

    public AdRequest a(Set<String> keywords) {
        if (keywords != null) {
            this.keywords.addAll(keywords);
        }
        return this;
    }

    public AdRequest a(Location location) {
        this.location = location;
        return this;
    }

    public AdRequest a(NetworkExtras networkExtras) {
        if (networkExtras != null) {
            extras.put(networkExtras.getClass(), networkExtras);
        }
        return this;
    }

    public Set<String> getTestDevices() {
        return testDevices;
    }

    public <T extends NetworkExtras> T getNetworkExtras(Class<T> type) {
        return type.cast(extras.get(type));
    }
}
