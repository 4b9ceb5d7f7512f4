// Stand-in for the User Messaging Platform's ConsentRequestParameters
// (com.google.android.ump:user-messaging-platform), which no registry here serves: the parameters of a
// consent information update.
package com.google.android.ump;

public final class ConsentRequestParameters {

    ConsentRequestParameters() {
    }

    public static final class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
