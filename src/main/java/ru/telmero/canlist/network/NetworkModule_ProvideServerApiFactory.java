/*
 * Supplies ServerAPI on request by delegating to NetworkModule.createServerApi without caching, so
 * each get call builds a fresh client.
 */
package ru.telmero.canlist.network;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideServerApiFactory implements Provider<ServerAPI> {
	private final NetworkModule module;

	public NetworkModule_ProvideServerApiFactory(NetworkModule module) {
		this.module = module;
	}

	@Override
	public ServerAPI get() {
		return provideServerApi(module);
	}

	public static NetworkModule_ProvideServerApiFactory create(NetworkModule module) {
		return new NetworkModule_ProvideServerApiFactory(module);
	}

	public static ServerAPI provideServerApi(NetworkModule instance) {
		// A null result throws here with this message instead of reaching an injection point.
		return Preconditions.checkNotNull(instance.createServerApi(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
