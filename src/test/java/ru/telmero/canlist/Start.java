package ru.telmero.canlist;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.telmero.caninfo.R;
import ru.telmero.canlist.activities.MainActivity;

/**
 * The app's start with Robolectric as its host: App from the manifest, the launcher activity, then
 * the activity it starts, until the catalogues have arrived; prints what the main screen shows.
 * start.sh runs it against the server stand-in; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Runs the main looper, with its clock, until done holds or a minute has passed. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Opens the activity that the intent names: created, started, resumed and made visible. */
    public static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Opens the manifest's launcher activity and runs the main looper until it finishes. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        idleUntil(launcher::isFinishing);
        return launcher;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Each row's view as RListAdapter binds it. */
    @SuppressWarnings("unchecked")
    public static List<View> rowViews(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** Each row's five texts: years, brand, model, unit, description. */
    public static List<String> rows(MainActivity activity) {
        List<String> rows = new ArrayList<>();
        for (View row : rowViews(activity))
            rows.add(text(row, R.id.tv_year) + " | " + text(row, R.id.tv_brand) + " | " + text(row, R.id.tv_model)
                    + " | " + text(row, R.id.tv_title) + " | " + text(row, R.id.tv_desc));
        return rows;
    }

    @Test
    public void start() throws Exception {
        MainActivity main = (MainActivity) open(shadowOf(launch()).getNextStartedActivity());
        idleUntil(() -> !rows(main).isEmpty());

        RadioGroup systems = main.findViewById(R.id.rg_system);
        Spinner brands = main.findViewById(R.id.sp_brand);
        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        System.out.println("System: " + ((RadioButton) main.findViewById(systems.getCheckedRadioButtonId())).getText());
        for (int i = 0; i < brands.getCount(); i++)
            System.out.println((i == brands.getSelectedItemPosition() ? "Brand: * " : "Brand:   ") + brands.getItemAtPosition(i));
        for (String row : rows(main))
            System.out.println("Row: " + row);
        assertFalse("no row arrived within a minute", rows(main).isEmpty());
    }
}
