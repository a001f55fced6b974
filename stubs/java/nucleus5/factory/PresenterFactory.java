// Stand-in for the nucleus5 MVP library, which no registry here serves: creates a presenter.
package nucleus5.factory;

public interface PresenterFactory<P> {
    P createPresenter();
}
