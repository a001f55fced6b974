/*
 * Holds no state: the constructor takes a Context but stores nothing.
 */
package ru.telmero.canlist.app;

import android.content.Context;

public class AppModule {

    public AppModule(Context context) {
    }

}
