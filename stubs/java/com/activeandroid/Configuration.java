// Stand-in for the ActiveAndroid ORM (not served here): the configuration builder. The app never
// builds it, so ActiveAndroid.initialize reads the models from the manifest's AA_MODELS.
package com.activeandroid;

import android.content.Context;

public class Configuration {

    public static class Builder {

        public Builder(Context context) {
        }

        @SafeVarargs
        public final Builder addModelClasses(Class<? extends Model>... models) {
            return this;
        }
    }
}
