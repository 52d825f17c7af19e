/*
 * Robolectric tests that click the app's buttons and check the intents they start, the home action
 * bar, and what the SMS and e-mail complaint forms send. open is the shared step: it clicks a
 * view, takes the next intent the activity started from its shadow, checks its target class, and
 * asks the package manager to resolve it, which fails when the manifest lacks that activity. Each
 * test sets up its own activities.
 */
package beltalia.simanja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.android.internal.telephony.ISms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Home, menus and complaint screens, each started from the intent that opens it in the app. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static final String NL = System.getProperty("line.separator");

    /** Clicks the button: it starts the screen, which the manifest declares. */
    private static Intent open(Activity from, int button, Class<? extends Activity> screen) {
        from.findViewById(button).performClick();
        // Null when the click started nothing; the next line then fails with an exception rather
        // than an assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertNotNull(from.getPackageManager().resolveActivity(next, 0));
        return next;
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void launcherOpensHomeWithItsMenus() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("beltalia.simanja");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ActionBar bar = main.getSupportActionBar();
        assertEquals("Simanja", bar.getTitle());
        // Masks out other display flags so only these two are checked; with DISPLAY_USE_LOGO 1 and
        // DISPLAY_SHOW_HOME 2 the mask is 3, and options of 11 give 11 & 3 = 3, which passes.
        int logo = ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME;
        assertEquals(logo, bar.getDisplayOptions() & logo);

        // Each target is built from the intent the click produced, so it starts as it would in the
        // app.
        Robolectric.buildActivity(InfoActivity.class, open(main, R.id.info, InfoActivity.class)).setup();
        Robolectric.buildActivity(LayananActivity.class, open(main, R.id.layanan, LayananActivity.class)).setup();
    }

    @Test
    public void infoMenuOpensRoadLists() {
        InfoActivity info = Robolectric.setupActivity(InfoActivity.class);
        open(info, R.id.kota, KotaActivity.class);
        open(info, R.id.strategis, Strategis.class);
    }

    @Test
    public void complaintMenuOpensFormsAndCalls() {
        LayananActivity layanan = Robolectric.setupActivity(LayananActivity.class);
        open(layanan, R.id.sms, SmsActivity.class);
        open(layanan, R.id.email, EmailActivity.class);

        // The call intent targets no screen of the app, so it is checked by action and number
        // instead of through open.
        layanan.findViewById(R.id.phone).performClick();
        Intent call = shadowOf(layanan).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:+62210000000"), call.getData());
    }

    @Test
    public void smsComplaintIsSentAndClosesTheForm() {
        // Puts an ISms proxy whose methods do nothing and return defaults into TelephonyManager's
        // static sISms before the form starts, so sending finds a service object.
        ReflectionHelpers.setStaticField(TelephonyManager.class, "sISms", ReflectionHelpers.createNullProxy(ISms.class));
        SmsActivity sms = Robolectric.setupActivity(SmsActivity.class);
        type(sms, R.id.namasms, "Budi");
        type(sms, R.id.alamatsms, "Gg. 5");
        // The 200 NUL characters each become the 10-character word, a 2000-character body far
        // beyond one SMS, so the form must split it.
        String isi = new String(new char[200]).replace("\0", "Berlubang ");
        type(sms, R.id.isisms, isi);
        sms.findViewById(R.id.sends).performClick();

        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("+628000000000", sent.getDestinationAddress());
        assertTrue(sent.getParts().size() > 1);
        // Joining the parts must give the whole body, so splitting neither drops nor adds text.
        assertEquals("LP Nama Budi" + NL + "Alt : Gg. 5" + NL + "Isi Pengaduan : " + isi, String.join("", sent.getParts()));
        assertEquals("SMS Sent!", ShadowToast.getTextOfLatestToast());
        // isFinishing shows the form called finish after sending.
        assertTrue(sms.isFinishing());
    }

    @Test
    public void emailComplaintGoesToAMailAppChooser() {
        EmailActivity mail = Robolectric.setupActivity(EmailActivity.class);
        type(mail, R.id.nama, "Budi");
        type(mail, R.id.telp, "0812");
        type(mail, R.id.alamat, "Gg. 5");
        type(mail, R.id.judul, "Rusak");
        type(mail, R.id.isi, "Berlubang");
        mail.findViewById(R.id.send).performClick();

        Intent chooser = shadowOf(mail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("layanan_pengaduan@roads-office.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Rusak", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Nama : Budi" + NL + "No Telp : 0812" + NL + "Alamat : Gg. 5" + NL
                + "Isi Pengaduan : Berlubang", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(mail.isFinishing());
    }

    @Test
    public void emailFormStaysWithNoMailApp() {
        // Makes startActivity throw ActivityNotFoundException when no declared activity handles
        // the intent, which is what the form meets on send with no mail app installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        EmailActivity mail = Robolectric.setupActivity(EmailActivity.class);
        type(mail, R.id.isi, "Berlubang");
        mail.findViewById(R.id.send).performClick();

        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
        assertFalse(mail.isFinishing());
        // The typed text survives, so the complaint can be sent again.
        assertEquals("Berlubang", ((EditText) mail.findViewById(R.id.isi)).getText().toString());
    }
}
