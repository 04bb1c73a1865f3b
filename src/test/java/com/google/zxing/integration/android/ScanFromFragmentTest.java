/*
 * Checks that a scan started through IntentIntegrator from a fragment, either support-library or
 * framework, delivers the scanner's reply to that fragment's onActivityResult. It also checks that
 * an install prompt appears instead when no scanner is installed. Each test adds a headless
 * fragment to a Robolectric activity and may register a fake scanner in the shadow package
 * manager. It then starts the scan and plays the scanner's reply back through the activity shadow.
 * Each fragment stores the parsed IntentResult in a field that the test reads afterwards.
 */
package com.google.zxing.integration.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ScanFromFragmentTest {
    /**
     * The action that both the fake scanner's intent filter and the request check in
     * scannerAnswers must match.
     */
    private static final String SCAN = "com.google.zxing.client.android.SCAN";

    public static class SupportFragment extends android.support.v4.app.Fragment {
        /**
         * Remains null until the activity routes a result to this fragment, so a null here means
         * the reply went elsewhere.
         */
        IntentResult result;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        }
    }

    public static class FrameworkFragment extends android.app.Fragment {
        IntentResult result;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        }
    }

    /** The host's part: the scanner app is installed and handles the scan intent. */
    private static void installScanner(Activity activity) throws Exception {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        // The package given here is the one scannerAnswers expects the request intent to be aimed
        // at.
        ComponentName scanner = new ComponentName("com.google.zxing.client.android",
                "com.google.zxing.client.android.CaptureActivity");
        pm.addActivityIfNotPresent(scanner);
        IntentFilter filter = new IntentFilter(SCAN);
        // Implicit activity intents resolve only to filters that declare CATEGORY_DEFAULT, so
        // without it the scanner would not be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(scanner, filter);
    }

    /** The scanner answers the request that the activity started with the code it read. */
    private static void scannerAnswers(Activity activity) {
        // Takes the pending started-for-result request; if no activity was started, this is null
        // and the next line fails.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SCAN, request.intent.getAction());
        assertEquals("com.google.zxing.client.android", request.intent.getPackage());
        // Replays the result with the request's own code and intent, so the activity can route it
        // to the fragment that started it. The SCAN_RESULT extra is what getContents returns.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "xmpp:alice@example.org"));
    }

    @Test
    public void scanFromSupportFragmentReturnsToIt() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SupportFragment fragment = new SupportFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "scan").commit();
        // commit only schedules the transaction; running it now attaches the fragment before the
        // scan is started from it.
        activity.getSupportFragmentManager().executePendingTransactions();
        installScanner(activity);

        // A null return means the scan intent was started rather than a dialog being shown.
        assertNull(new IntentIntegratorSupportV4(fragment).initiateScan());
        scannerAnswers(activity);

        assertEquals("xmpp:alice@example.org", fragment.result.getContents());
    }

    @Test
    public void scanFromFrameworkFragmentReturnsToIt() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameworkFragment fragment = new FrameworkFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "scan").commit();
        activity.getFragmentManager().executePendingTransactions();
        installScanner(activity);

        assertNull(new IntentIntegratorV30(fragment).initiateScan());
        scannerAnswers(activity);

        assertEquals("xmpp:alice@example.org", fragment.result.getContents());
    }

    @Test
    public void withoutScannerTheInstallPromptShows() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SupportFragment fragment = new SupportFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "scan").commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        // No scanner is registered in this test, so initiateScan returns the install prompt
        // instead of null.
        AlertDialog prompt = new IntentIntegratorSupportV4(fragment).initiateScan();

        assertTrue(prompt.isShowing());
        assertEquals(IntentIntegrator.DEFAULT_TITLE, shadowOf(prompt).getTitle().toString());
        // Confirms that nothing was launched when the scanner is missing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
