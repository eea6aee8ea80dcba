// Stand-in for the Facebook Audience Network SDK's banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
