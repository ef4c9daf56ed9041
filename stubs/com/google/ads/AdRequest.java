// Stand-in for Google AdMob's AdRequest (2012 SDK).
package com.google.ads;

public class AdRequest {
}
