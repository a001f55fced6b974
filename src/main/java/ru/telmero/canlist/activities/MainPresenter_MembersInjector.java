/*
 * Copies a ServerAPI into the presenter's package-visible serverAPI field.
 */
package ru.telmero.canlist.activities;

import ru.telmero.canlist.network.ServerAPI;

public final class MainPresenter_MembersInjector {

	public static void injectServerAPI (MainPresenter mainPresenter, ServerAPI mServerAPI) {
		mainPresenter.serverAPI = mServerAPI;
	}

}
