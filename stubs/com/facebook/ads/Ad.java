// Stand-in for the Facebook Audience Network SDK's ad type, handed to its listeners.
package com.facebook.ads;

public interface Ad {
}
