/*
 * Stand-in for Google Play services' App Indexing, which no registry reached here serves:
 * only the API token that SmsActivity hands to GoogleApiClient.Builder.addApi.
 */
package com.google.android.gms.appindexing;

public class AppIndex {

    /**
     * A plain Object here, where the library's AppIndex.API is an Api.
     */
    public static final Object API = new Object();
}
