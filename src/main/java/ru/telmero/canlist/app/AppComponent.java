/*
 * Dagger component whose only entry point fills MainPresenter's injected members.
 */
package ru.telmero.canlist.app;

import dagger.Component;

import ru.telmero.canlist.activities.MainPresenter;

@Component
public interface AppComponent {

    void inject(MainPresenter mainPresenter);

}
