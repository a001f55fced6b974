// Stand-in for the nucleus5 MVP library, which no registry here serves: a presenter whose
// restartables keep their latest result or error and hand it to each view that is attached.
package nucleus5.presenter;

import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class RxPresenter<View> {

    private final HashMap<Integer, Callable<Disposable>> restartables = new HashMap<>();
    private final HashMap<Integer, Disposable> running = new HashMap<>();
    private final HashMap<Integer, Consumer<View>> latest = new HashMap<>();
    private View view;

    /**
     * savedState is ignored in this stub. In nucleus5, RxPresenter reads back from it the
     * restartables that were started, whereas here only a retained presenter, not a restored one,
     * resumes them.
     */
    public void onCreate(Bundle savedState) {
    }

    public <T> void restartableLatestCache(int restartableId, Callable<Observable<T>> observableFactory,
                                           BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) {
        restartables.put(restartableId, () -> Observable.defer(observableFactory).subscribe(
                value -> deliver(restartableId, view -> onNext.accept(view, value)),
                error -> deliver(restartableId, view -> onError.accept(view, error))));
    }

    public void start(int restartableId) {
        Disposable disposable = running.get(restartableId);
        if (disposable != null) disposable.dispose();
        latest.remove(restartableId);
        try {
            running.put(restartableId, restartables.get(restartableId).call());
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    private void deliver(int restartableId, Consumer<View> delivery) throws Exception {
        latest.put(restartableId, delivery);
        if (view != null) delivery.accept(view);
    }

    public void takeView(View view) {
        this.view = view;
        try {
            for (Consumer<View> delivery : latest.values()) delivery.accept(view);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    public void dropView() {
        view = null;
    }

    public void destroy() {
        for (Disposable disposable : running.values()) disposable.dispose();
    }
}
