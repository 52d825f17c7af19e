/*
 * Stand-in for Google Play services' GoogleApiClient, which no registry reached here serves:
 * only the members that SmsActivity calls. It connects to nothing.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * Ignores the api, which the library's builder registers on the client.
         */
        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
