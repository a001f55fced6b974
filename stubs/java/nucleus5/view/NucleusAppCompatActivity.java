// Stand-in for the nucleus5 MVP library, which no registry here serves: an activity that creates
// its presenter once, keeps it when it is recreated, hands it the view while resumed and destroys
// it when the activity finishes.
package nucleus5.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nucleus5.factory.PresenterFactory;
import nucleus5.factory.RequiresPresenter;
import nucleus5.presenter.RxPresenter;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class NucleusAppCompatActivity<P extends RxPresenter> extends AppCompatActivity {

    private PresenterFactory<P> presenterFactory = () -> {
        try {
            return (P) getClass().getAnnotation(RequiresPresenter.class).value().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    };
    private P presenter;

    public PresenterFactory<P> getPresenterFactory() {
        return presenterFactory;
    }

    public void setPresenterFactory(PresenterFactory<P> presenterFactory) {
        this.presenterFactory = presenterFactory;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) getLastCustomNonConfigurationInstance();
        if (presenter == null) {
            presenter = presenterFactory.createPresenter();
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.takeView(this);
    }

    @Override
    protected void onPause() {
        presenter.dropView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) presenter.destroy();
        super.onDestroy();
    }
}
