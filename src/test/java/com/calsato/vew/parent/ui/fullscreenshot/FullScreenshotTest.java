/*
 * Robolectric tests of the full screenshot viewer, opened on samples that a TestFamily puts on the
 * backend and syncs before the fragment opens. They check the match pills with their counts and
 * category colours, the date and device labels, the decrypted page image, and swiping to a newer
 * sample that the shared TimelineViewModel follows. They also check toggling a word between the
 * alert and ignore lists, and deleting screens under the don't-ask-again flag. Small static
 * helpers read pill text, colour and strike-through from the match list, and the file an image
 * page was given. They also answer a tagged dialog after checking its message.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import static com.calsato.vew.di.TestFamily.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.calsato.vew.DateFormatter;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.di.TestFamily;
import com.calsato.vew.parent.ui.customwordsedit.CustomWordsEditFragment;
import com.calsato.vew.ui.history.TimelineViewModel;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stub.BackendRule;

/** The full screenshot viewer over samples that a child's device put on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenshotTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Collects the text of the pill views currently attached, in layout order. A repeated word
     * shows its count after two spaces, as in "damn  2".
     */
    private static List<String> words(RecyclerView matches) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < matches.getChildCount(); i++) {
            words.add(((TextView) matches.getChildAt(i).findViewById(R.id.tv_word)).getText().toString());
        }
        return words;
    }

    /** The file the page's image view was given, or null while it has none. */
    private static File shownFile(RecyclerView pages, int position) {
        // A page not yet laid out yields null, so callers can poll until it appears.
        View page = pages.getLayoutManager().findViewByPosition(position);
        if (page == null) {
            return null;
        }
        try {
            // Reads the private uri field of SubsamplingScaleImageView, the source the page handed
            // to it.
            Field uri = SubsamplingScaleImageView.class.getDeclaredField("uri");
            uri.setAccessible(true);
            Uri shown = (Uri) uri.get(page.findViewById(R.id.iv_sample));
            // A null uri means no image has been set yet; otherwise its path names the local file.
            return shown == null ? null : new File(shown.getPath());
        } catch (ReflectiveOperationException e) {
            // A missing field becomes an unchecked failure, so the test errors instead of polling
            // on.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void swipesThroughTheScreensWithTheirDecryptedMatches() throws Exception {
        TestFamily family = new TestFamily(backend.server());
        long now = System.currentTimeMillis();
        // The older sample is 7,200,000 ms (two hours) old and the newer one 3,600,000 ms. The
        // checks below find the older at page 1 and the newer at page 0.
        long olderTs = now - 7_200_000;
        // damn is matched twice and fight once, which shows as two pills, "damn  2" and "fight".
        String older = family.putSample(olderTs, "profanity:damn", "violence:fight", "profanity:damn");
        String newer = family.putSample(now - 3_600_000, "custom:homework");
        family.syncSamples();

        MainActivity activity = TestFamily.open(R.id.fullScreenshotFragment,
                FullScreenshotFragment.newInstance(family.childId, family.deviceId, older, 0));
        RecyclerView matches = activity.findViewById(R.id.rv_matches);
        // Three matches over two distinct words give two pills.
        waitFor(() -> matches.getChildCount() == 2);

        assertEquals(Arrays.asList("damn  2", "fight"), words(matches));
        // each pill takes its own category's colour
        assertEquals(activity.getColor(R.color.category_profanity), pillColor(matches, "damn  2"));
        assertEquals(activity.getColor(R.color.category_violence), pillColor(matches, "fight"));
        // The label formats the sample's own timestamp with DateFormatter.
        assertEquals(DateFormatter.formatDateTime(olderTs, activity),
                ((TextView) activity.findViewById(R.id.tv_date_time)).getText().toString());
        assertEquals("Sam's phone", ((TextView) activity.findViewById(R.id.tv_device_name)).getText().toString());

        // the screen itself, decrypted on its way from the object store
        RecyclerView pages = activity.findViewById(R.id.rv_screenshots);
        // Position 1 is the older sample's page, since scrolling to position 0 later reaches the
        // newer one.
        waitFor(() -> shownFile(pages, 1) != null);
        // The shown file must equal TestFamily.screen for the older timestamp, byte for byte, so
        // the downloaded copy has been decrypted.
        assertArrayEquals(TestFamily.screen(olderTs), Files.readAllBytes(shownFile(pages, 1).toPath()));

        pages.smoothScrollToPosition(0);
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms so the smooth scroll and its settle
            // callbacks run.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return words(matches).equals(Arrays.asList("homework"));
        });
        // Taken from the activity scope with the family's factory, this is the view model the
        // viewer shares, which records the session and page in view.
        TimelineViewModel timeline = ViewModelProviders.of(activity, family.viewModelFactory())
                .get(TimelineViewModel.class);
        // The swipe moved the shared selection to the newer sample's page 0.
        assertEquals(newer, timeline.getSessionId());
        assertEquals(Integer.valueOf(0), timeline.getPageNumber());
    }

    /** The match pill showing the word. */
    private static View pill(RecyclerView matches, String word) {
        // Matches the full pill text, so "damn" would not find "damn  2". Returns null when no
        // attached pill matches.
        for (int i = 0; i < matches.getChildCount(); i++) {
            View pill = matches.getChildAt(i);
            if (word.equals(((TextView) pill.findViewById(R.id.tv_word)).getText().toString())) {
                return pill;
            }
        }
        return null;
    }

    private static int pillColor(RecyclerView matches, String word) {
        // Expects the pill to exist and its background to be a GradientDrawable; the default
        // colour of its colour state list is compared.
        return ((GradientDrawable) pill(matches, word).getBackground()).getColor().getDefaultColor();
    }

    private static boolean struck(RecyclerView matches, String word) {
        View pill = pill(matches, word);
        // A pill that is not attached reads as not struck.
        return pill != null && pill.findViewById(R.id.strikethrough).getVisibility() == View.VISIBLE;
    }

    /** Taps the action of the dialog shown under the tag, after checking its message. */
    static void confirm(MainActivity activity, String tag, String message) {
        // The dialog appears through the fragment manager after the click, so it is awaited before
        // its view is read.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Always confirms; no test here cancels through this helper.
        dialog.findViewById(R.id.btn_action).performClick();
    }

    @Test
    public void aMatchGoesToTheIgnoreListAndBackToTheAlertList() throws Exception {
        TestFamily family = new TestFamily(backend.server());
        // homework starts on the alert list, so the first tap offers to stop alerting on it.
        family.addToAlertList("homework");
        String sample = family.putSample(System.currentTimeMillis() - 60_000, "custom:homework", "violence:fight");
        family.syncSamples();
        MainActivity activity = TestFamily.open(R.id.fullScreenshotFragment,
                FullScreenshotFragment.newInstance(family.childId, family.deviceId, sample, 0));
        RecyclerView matches = activity.findViewById(R.id.rv_matches);
        waitFor(() -> matches.getChildCount() == 2);

        pill(matches, "homework").performClick();
        confirm(activity, "DefaultCancelDialogFragment", "Stop alerting on \"homework\"?");
        // Confirming strikes the pill and moves the word from the alert list to the ignore list.
        waitFor(() -> struck(matches, "homework"));
        assertEquals(Arrays.asList("homework"), family.ignoreList());
        assertEquals(Arrays.asList(), family.alertList());

        // The first dialog must be gone first, or confirm could find and answer it again under the
        // same tag.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DefaultCancelDialogFragment") == null);
        pill(matches, "homework").performClick();
        // Tapping a struck word offers the reverse, which moves it back to the alert list.
        confirm(activity, "DefaultCancelDialogFragment",
                "Alert on \"homework\"? Screenshots containing \"homework\" will be flagged.");
        waitFor(() -> !struck(matches, "homework"));
        assertEquals(Arrays.asList("homework"), family.alertList());
        assertEquals(Arrays.asList(), family.ignoreList());
    }

    @Test
    public void deletedScreensLeaveTheTimelineAndDontAskAgainSticks() throws Exception {
        TestFamily family = new TestFamily(backend.server());
        long now = System.currentTimeMillis();
        String older = family.putSample(now - 7_200_000, "profanity:damn");
        String newer = family.putSample(now - 3_600_000, "violence:fight");
        family.syncSamples();
        // opened from another screen, so that closing it has somewhere to go back to
        MainActivity activity = TestFamily.open(R.id.customWordsEditFragment,
                CustomWordsEditFragment.newArguments(family.childId, true));
        NavController nav = TestFamily.navController(activity);
        nav.navigate(R.id.fullScreenshotFragment,
                FullScreenshotFragment.newInstance(family.childId, family.deviceId, older, 0));
        waitFor(() -> activity.findViewById(R.id.rv_matches) != null);
        RecyclerView pages = activity.findViewById(R.id.rv_screenshots);
        RecyclerView matches = activity.findViewById(R.id.rv_matches);
        // Only damn shows, so the viewer is on the older sample.
        waitFor(() -> words(matches).equals(Arrays.asList("damn")));

        activity.findViewById(R.id.iv_delete).performClick();
        // The dialog's checkbox is ticked before confirming; this is what sets
        // isDontAskAgainDelete, checked below.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CancelDialogFragment") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CancelDialogFragment"))
                .getView().findViewById(R.id.cb_flag).performClick();
        confirm(activity, "CancelDialogFragment", "Delete this screenshot?");
        // One page is left, and the pills switch to the newer sample's single match.
        waitFor(() -> pages.getAdapter().getItemCount() == 1 && words(matches).equals(Arrays.asList("fight")));
        assertTrue(family.flags().isDontAskAgainDelete());
        // The deletion also reaches the server for the older sample's id.
        assertTrue(family.deletedOnServer(older));

        // the last screen goes without asking, and the empty viewer closes
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CancelDialogFragment") == null);
        // With the flag set, no dialog appears, and deleting the last page closes the viewer back
        // to the words editor.
        activity.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.customWordsEditFragment);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("CancelDialogFragment"));
        assertTrue(family.deletedOnServer(newer));
    }
}
