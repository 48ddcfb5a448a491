// Stand-in for the ActiveAndroid ORM (not served here): the configuration builder, which carries the
// context and the model classes to ActiveAndroid.initialize.
package com.activeandroid;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Configuration {
    final Context context;
    final List<Class<? extends Model>> models;

    private Configuration(Context context, List<Class<? extends Model>> models) {
        this.context = context;
        this.models = models;
    }

    public static class Builder {
        private final Context context;
        private final List<Class<? extends Model>> models = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        @SafeVarargs
        public final Builder addModelClasses(Class<? extends Model>... models) {
            this.models.addAll(Arrays.asList(models));
            return this;
        }

        public Configuration create() {
            return new Configuration(context, models);
        }
    }
}
