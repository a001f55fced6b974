// Stand-in for the Fabric crash-report SDK, which no registry here serves: it takes the kits and
// reports nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
