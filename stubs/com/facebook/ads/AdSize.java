/** Stand-in for the Audience Network SDK: the size is unused. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
