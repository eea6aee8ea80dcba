// Stand-in for the Facebook Audience Network SDK's load error; the stand-ins only give "no fill".
package com.facebook.ads;

public class AdError {
}
