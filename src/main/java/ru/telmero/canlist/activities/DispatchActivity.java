/*
 * Waits one second after this screen resumes, then opens MainActivity and finishes itself. Leaving
 * the screen before the second passes cancels the pending switch.
 */
package ru.telmero.canlist.activities;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class DispatchActivity extends AppCompatActivity {

	private Disposable disposable;

	@Override
	protected void onResume() {
		super.onResume();

		disposable = Observable.just(new Intent(this, MainActivity.class))
				.delay(1000, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(intent -> {
					startActivity(intent);
					finish();
				});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Disposing here stops the delayed switch, so pausing within the second neither starts
		// MainActivity nor finishes this screen; the next onResume schedules it again.
		disposable.dispose();
	}

}
