/*
 * Drives MainActivity under Robolectric against a MockWebServer whose dispatcher answers the two
 * catalogue paths with JSON files read from disk and echoes any other path. setUp points the
 * canlist.endpoint property at the server before a test builds an activity. open and loaded then
 * wait for the pb_download bar to hide, which the assertions on loaded rows and brands rely on.
 * Rows are read back through Start's helpers, so the expected strings follow its "years | brand |
 * model | unit | description" layout.
 */
package ru.telmero.canlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.telmero.caninfo.R;
import ru.telmero.canlist.activities.DispatchActivity;
import ru.telmero.canlist.activities.MainActivity;
import ru.telmero.canlist.app.App;
import ru.telmero.canlist.network.NetworkModule;
import ru.telmero.canlist.network.NetworkModule_ProvideServerApiFactory;
import ru.telmero.canlist.utils.MixUtils;

/** The jobs of the main screen, with MockWebServer serving the stand-in's sample catalogues. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Rows of the universe catalogue in list order, compared as exact strings, so the trailing
     * space after hood and the empty last description must match what is shown.
     */
    private static final List<String> UNIVERSE_ROWS = List.of(
            "2017 -> ... | Kia | Rio | CAN 3.0 | Doors, autostart",
            "2011 -> 2017 | Toyota | Camry | CAN 2.1 | Doors, trunk, hood ",
            "2013 -> 2018 | Toyota | Corolla | CAN 2.1 | ");

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server and
     * its own request count.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Delays every response body by delayMillis. Calling it again after start swaps the dispatcher
     * for later requests, as the recreation test does with 1000 ms.
     */
    private void serve(long delayMillis) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getPath();
                // Fallback for any other path: /files/can.bin is answered with "file
                // /files/can.bin", which downloadFileReturnsServedBytes compares byte for byte.
                String body = "file " + path;
                try {
                    // Prefix matching lets paths with a query such as the sk key through. The key
                    // is not checked here, so loadsBothCataloguesWithDayKey checks the recorded
                    // path instead; the files are read anew on each request, relative to the
                    // working directory.
                    if (path.startsWith("/conf/v1/uni/can/list/")) body = Files.readString(Path.of("stubs/server/data/universe.json"));
                    if (path.startsWith("/conf/v1/mobicar/firmware/")) body = Files.readString(Path.of("stubs/server/data/mobicar.json"));
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                return new MockResponse().setBody(body).setBodyDelay(delayMillis, TimeUnit.MILLISECONDS);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        serve(0);
        server.start();
        // Set after start because the URL carries the port the server was given, and before any
        // test builds an activity.
        System.setProperty("canlist.endpoint", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Waits for the progress bar to hide, then runs one more second of main looper time so tasks
     * posted after it hides also run before anything is asserted.
     */
    private static void loaded(MainActivity activity) throws InterruptedException {
        // idleUntil gives up after 600 steps of 100 ms without failing, so a load that never ends
        // shows up as a failed assertion afterwards.
        Start.idleUntil(() -> activity.findViewById(R.id.pb_download).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MainActivity open() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        loaded(activity);
        return activity;
    }

    private static List<String> brands(MainActivity activity) {
        Spinner spinner = activity.findViewById(R.id.sp_brand);
        List<String> brands = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) brands.add((String) spinner.getItemAtPosition(i));
        return brands;
    }

    private static void check(MainActivity activity, int id) throws InterruptedException {
        ((RadioGroup) activity.findViewById(R.id.rg_system)).check(id);
        loaded(activity);
    }

    @Test
    public void startOpensMainScreenAfterOneSecond() throws Exception {
        long started = System.currentTimeMillis();
        Activity launcher = Start.launch();

        assertNotNull(App.getComponent());
        assertTrue(launcher instanceof DispatchActivity);
        assertTrue(launcher.isFinishing());
        // idleUntil sleeps 100 ms of wall time for each 100 ms of looper time, so a launcher that
        // finishes only after 1000 ms of looper time also takes at least 1000 ms of wall time
        // here.
        assertTrue(System.currentTimeMillis() - started >= 1000);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadsBothCataloguesWithDayKey() throws Exception {
        MainActivity activity = open();

        assertEquals(UNIVERSE_ROWS, Start.rows(activity));
        // Toyota has two rows but one entry: the list starts with Any brand and holds each brand
        // once.
        assertEquals(List.of("Any brand", "Kia", "Toyota"), brands(activity));

        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Built the same way as the day key FirmwareServer checks, from the GMT date as
        // dd-MM-yyyy; a run that crosses GMT midnight between the request and this line computes a
        // different key.
        String key = MixUtils.hash(format.format(new Date()) + ":YOUR_SALT_HERE");
        // takeRequest blocks until a request arrives, and the two catalogue requests may come in
        // either order, hence contains.
        List<String> paths = List.of(server.takeRequest().getPath(), server.takeRequest().getPath());
        assertTrue(paths.toString(), paths.contains("/conf/v1/mobicar/firmware/?sk=" + key));
    }

    @Test
    public void systemFilterRebuildsBrandsAndSkipsHiddenAndUntypedCans() throws Exception {
        MainActivity activity = open();
        Spinner spinner = activity.findViewById(R.id.sp_brand);
        // Position 2 is Toyota. Switching the system must reset the selection to Any brand at 0,
        // since the new brand list differs.
        spinner.setSelection(2);
        check(activity, R.id.rb_mobicara);

        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals(List.of("Any brand", "Hyundai", "Lada"), brands(activity));
        assertEquals(List.of("2010 -> 2016 | Hyundai | Solaris | CAN M1 | Doors, trunk",
                "2015 -> ... | Lada | Vesta | CAN M1 | Doors, trunk"), Start.rows(activity));

        // Same cars as rb_mobicara, but with the M2 unit and its own description.
        check(activity, R.id.rb_x1);
        assertEquals(List.of("2010 -> 2016 | Hyundai | Solaris | CAN M2 | Autostart",
                "2015 -> ... | Lada | Vesta | CAN M2 | Autostart"), Start.rows(activity));

        check(activity, R.id.rb_mobicar3);
        assertEquals(List.of("Any brand"), brands(activity));
        assertEquals(List.of(), Start.rows(activity));
    }

    @Test
    public void uncheckedOrUnknownSystemMeansUniverse() throws Exception {
        MainActivity activity = open();
        RadioGroup systems = activity.findViewById(R.id.rg_system);
        check(activity, R.id.rb_mobicara);

        // With no button checked the universe catalogue is shown, as with rb_universe.
        systems.clearCheck();
        loaded(activity);
        assertEquals(UNIVERSE_ROWS, Start.rows(activity));

        check(activity, R.id.rb_mobicar1);
        check(activity, R.id.rb_universe);
        assertEquals(UNIVERSE_ROWS, Start.rows(activity));
    }

    @Test
    public void brandFilterKeepsThatBrandOnly() throws Exception {
        MainActivity activity = open();
        Spinner spinner = activity.findViewById(R.id.sp_brand);

        spinner.setSelection(2);
        loaded(activity);
        // subList(1, 3) holds rows 1 and 2, both Toyota, because the end index is exclusive.
        assertEquals(UNIVERSE_ROWS.subList(1, 3), Start.rows(activity));

        spinner.setSelection(0);
        loaded(activity);
        assertEquals(UNIVERSE_ROWS, Start.rows(activity));
    }

    @Test
    public void refreshClearsAndLoadsAgain() throws Exception {
        MainActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.action_settings);

        // Asserted before loaded runs the looper, so this is the state while the reload is
        // pending: no rows, no brands, bar shown and controls disabled.
        assertEquals(List.of(), Start.rows(activity));
        assertEquals(List.of(), brands(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb_download).getVisibility());
        assertFalse(activity.findViewById(R.id.sp_brand).isEnabled());
        assertFalse(activity.findViewById(R.id.rb_x2).isEnabled());

        loaded(activity);
        assertEquals(UNIVERSE_ROWS, Start.rows(activity));
        assertTrue(activity.findViewById(R.id.rb_x2).isEnabled());
        // Two requests come from the first load and two from the refresh, one per catalogue each
        // time.
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void loadErrorShowsToastAndEnablesControls() throws Exception {
        // With the server shut down before the activity opens, both catalogue requests fail to
        // connect.
        server.shutdown();
        MainActivity activity = open();

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: Failed to connect"));
        assertTrue(activity.findViewById(R.id.sp_brand).isEnabled());
    }

    @Test
    public void recreatedScreenKeepsLoadingStateAndGetsResultWithoutNewRequest() throws Exception {
        serve(1000);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreated while the delayed response is still pending, so the new activity must show the
        // progress bar.
        controller.recreate();
        MainActivity activity = controller.get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb_download).getVisibility());
        loaded(activity);
        controller.recreate();
        loaded(controller.get());

        assertEquals(UNIVERSE_ROWS, Start.rows(controller.get()));
        // Still two: the presenter kept across recreation hands its cached result to each new
        // activity instead of loading again.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void everyOtherRowIsHighlighted() throws Exception {
        MainActivity activity = open();
        List<View> rows = Start.rowViews(activity);
        int highlight = ContextCompat.getColor(activity, R.color.colorListItemHighlight);

        assertEquals(3, rows.size());
        for (int position = 0; position < rows.size(); position++)
            assertEquals(position % 2 == 0 ? highlight : 0, ((ColorDrawable) rows.get(position).getBackground()).getColor());
    }

    @Test
    public void downloadFileReturnsServedBytes() throws Exception {
        String url = server.url("/files/can.bin").toString();
        // Builds the API from a new NetworkModule through its factory, without the app.
        // blockingFirst waits for the first emitted body.
        byte[] bytes = NetworkModule_ProvideServerApiFactory.create(new NetworkModule()).get().downloadFile(url).blockingFirst().bytes();

        assertEquals("file /files/can.bin", new String(bytes));
    }
}
