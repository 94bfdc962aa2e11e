// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), a library not served here.
// Carries nothing: the stand-in AdView never requests an ad.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
