/*
 * Scans a list of phone-service feature option bits for one whose bit equals the given value; an
 * empty list gives false.
 */
package com.belrozo.videobox.utils.pbx;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.List;

/**
 * Checks on the phone service's feature option changes.
 */
public final class FeatureBitUtils {
    private FeatureBitUtils() {
    }

    public static boolean containsBit(List<PTAppProtos.CmmPBXFeatureOptionBit> bits, long bit) {
        for (PTAppProtos.CmmPBXFeatureOptionBit option : bits) {
            if (option.getBit() == bit) {
                return true;
            }
        }
        return false;
    }
}
