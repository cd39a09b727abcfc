// Stand-in for a measurement flag set: where its flags are read (a content provider URI) and the key prefixes for Gservices and Phenotype.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class FlagConfiguration {
    final Uri contentProviderUri;
    final String gservicesPrefix;
    final String phenotypePrefix;

    public FlagConfiguration(Uri contentProviderUri, String gservicesPrefix, String phenotypePrefix) {
        this.contentProviderUri = contentProviderUri;
        this.gservicesPrefix = gservicesPrefix;
        this.phenotypePrefix = phenotypePrefix;
    }
}
