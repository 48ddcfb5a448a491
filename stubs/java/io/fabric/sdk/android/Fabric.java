// Stand-in for the Fabric SDK (not served here): logs the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private final Kit[] kits;
    private final boolean debuggable;

    private Fabric(Kit[] kits, boolean debuggable) {
        this.kits = kits;
        this.debuggable = debuggable;
    }

    /**
     * Only logs each kit, unlike the SDK, whose with() starts the kits and keeps the first
     * instance for later calls.
     */
    public static Fabric with(Fabric fabric) {
        for (Kit kit : fabric.kits) {
            Log.i("Fabric", "started " + kit.getClass().getSimpleName() + (fabric.debuggable ? " (debuggable)" : ""));
        }
        return fabric;
    }

    public static class Builder {
        private Kit[] kits = new Kit[0];
        private boolean debuggable;

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(kits, debuggable);
        }
    }
}
