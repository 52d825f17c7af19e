/*
 * Runs the road screens against the local server from roadsoffice: each test starts it on a free
 * port and sets the JVM's HTTP proxy properties to it, so the app's fixed http URLs reach it
 * whatever their host, then stops it and clears the proxy. AsyncTask work runs on the calling
 * thread, so a screen's list or text is filled when setup returns.
 */
package beltalia.simanja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import roadsoffice.RoadsOfficeServer;

/** Road information from the office's server stand-in, named as the app's HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class RoadsTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = RoadsOfficeServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so a later test in the same JVM does not send requests to a stopped port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The names that the screen's list shows. */
    private static String roads(KotaActivity screen) {
        ListAdapter shown = ((ListView) screen.findViewById(R.id.list)).getAdapter();
        String names = "";
        for (int i = 0; i < shown.getCount(); i++) {
            // Each name ends with a semicolon, so an empty list gives "" and two roads give
            // "A;B;".
            names += shown.getItem(i) + ";";
        }
        return names;
    }

    private static DetailKotaServer detail(String kode) {
        Intent intent = new Intent().putExtra("id", kode);
        return Robolectric.buildActivity(DetailKotaServer.class, intent).setup().get();
    }

    private static String text(DetailKotaServer screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    @Test
    public void cityRoadsListOpensTheTappedRoad() {
        KotaActivity kota = Robolectric.setupActivity(KotaActivity.class);
        assertEquals("Jalan Merdeka;Jalan Melati;", roads(kota));

        ListView list = kota.findViewById(R.id.list);
        // Position 1 is the second road, so the code at index 1 of kode goes out as the id extra.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(kota).getNextStartedActivity();
        assertEquals(DetailKotaServer.class.getName(), next.getComponent().getClassName());
        assertEquals("K002", next.getStringExtra("id"));
    }

    @Test
    public void roadDetailShowsTheRoadAskedFor() throws Exception {
        DetailKotaServer known = detail("K002");
        assertEquals("Jalan Melati", text(known, R.id.judul));
        assertEquals("Kecamatan : Sukamaju", text(known, R.id.detail));
        String isi = text(known, R.id.isi);
        for (String part : new String[] {"-6.1902 - Longitude : 106.8321", "-6.1955 - Longitude : 106.8387",
                "1150 Meter", ": Stasiun Sukamaju"}) {
            assertTrue(part, isi.contains(part));
        }

        // An unknown kode gets an empty artikel array back, so the screen keeps the title it shows
        // without data.
        assertEquals("Detail Jalan", text(detail("K999"), R.id.judul));

        // A server that stalls for 5 s: the screen shows at once, its fetch waiting.
        ShadowPausedAsyncTask.overrideExecutor(null);
        // Bound but never accepting: the connection completes in the backlog and the request's
        // read waits for a reply that never comes.
        ServerSocket stalled = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(stalled.getLocalPort()));
        // Returning null makes the lambda a Callable, which may throw close's IOException; closing
        // at 5 s ends the wait.
        Executors.newSingleThreadScheduledExecutor().schedule(() -> { stalled.close(); return null; }, 5, TimeUnit.SECONDS);
        assertEquals("Data jalan belum tersedia.", text(detail("K002"), R.id.isi));
        // Still open proves the text above was read before the fetch could end, so it is the
        // screen's initial text.
        assertFalse(stalled.isClosed());
    }

    @Test
    public void strategicRoadsListShowsTheirNames() {
        Strategis strategis = Robolectric.setupActivity(Strategis.class);
        assertEquals("Jalan Lingkar Utara;Jalan Poros Selatan;", roads(strategis));
    }

    @Test
    public void screensKeepTheirLayoutWithTheServerDown() {
        // Stopped before any screen opens: the proxy port refuses connections, JSONParser gives an
        // empty object, and the lists stay empty.
        server.stop(0);
        assertEquals("", roads(Robolectric.setupActivity(KotaActivity.class)));
        assertEquals("", roads(Robolectric.setupActivity(Strategis.class)));
        DetailKotaServer down = detail("K002");
        assertEquals("Detail Jalan", text(down, R.id.judul));
        assertEquals("Data jalan belum tersedia.", text(down, R.id.isi));
    }
}
