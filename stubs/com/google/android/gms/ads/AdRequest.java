// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms:play-services-ads), which no registry
// here serves: a request for an ad, with its error codes.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
