// Stand-in for the Crashlytics crash-reporting kit (not served here): a Fabric kit that reports
// nothing; Fabric logs its start.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
