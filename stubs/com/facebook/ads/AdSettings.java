/** Stand-in for the Audience Network SDK: settings are ignored. */
package com.facebook.ads;

import java.util.Collection;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }

    public static void addTestDevices(Collection<String> deviceHashes) {
    }
}
