// Stand-in for the ad service: what its banners and full-screen ads are to their listeners.
package com.google.ads;

public interface Ad {
}
