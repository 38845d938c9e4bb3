package com.calsato.vew.parent.ui.fullscreenshot;

import static com.calsato.vew.di.TestFamily.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.calsato.vew.DateFormatter;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.di.TestFamily;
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

    private static List<String> words(RecyclerView matches) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < matches.getChildCount(); i++) {
            words.add(((TextView) matches.getChildAt(i).findViewById(R.id.tv_word)).getText().toString());
        }
        return words;
    }

    /** The file the page's image view was given, or null while it has none. */
    private static File shownFile(RecyclerView pages, int position) {
        View page = pages.getLayoutManager().findViewByPosition(position);
        if (page == null) {
            return null;
        }
        try {
            Field uri = SubsamplingScaleImageView.class.getDeclaredField("uri");
            uri.setAccessible(true);
            Uri shown = (Uri) uri.get(page.findViewById(R.id.iv_sample));
            return shown == null ? null : new File(shown.getPath());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void swipesThroughTheScreensWithTheirDecryptedMatches() throws Exception {
        TestFamily family = new TestFamily(backend.server());
        long now = System.currentTimeMillis();
        long olderTs = now - 7_200_000;
        String older = family.putSample(olderTs, "profanity:damn", "violence:fight", "profanity:damn");
        String newer = family.putSample(now - 3_600_000, "custom:homework");
        family.syncSamples();

        MainActivity activity = TestFamily.open(R.id.fullScreenshotFragment,
                FullScreenshotFragment.newInstance(family.childId, family.deviceId, older, 0));
        RecyclerView matches = activity.findViewById(R.id.rv_matches);
        waitFor(() -> matches.getChildCount() == 2);

        assertEquals(Arrays.asList("damn  2", "fight"), words(matches));
        assertEquals(DateFormatter.formatDateTime(olderTs, activity),
                ((TextView) activity.findViewById(R.id.tv_date_time)).getText().toString());
        assertEquals("Sam's phone", ((TextView) activity.findViewById(R.id.tv_device_name)).getText().toString());

        // the screen itself, decrypted on its way from the object store
        RecyclerView pages = activity.findViewById(R.id.rv_screenshots);
        waitFor(() -> shownFile(pages, 1) != null);
        assertArrayEquals(TestFamily.screen(olderTs), Files.readAllBytes(shownFile(pages, 1).toPath()));

        pages.smoothScrollToPosition(0);
        waitFor(() -> {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return words(matches).equals(Arrays.asList("homework"));
        });
        TimelineViewModel timeline = ViewModelProviders.of(activity, family.viewModelFactory())
                .get(TimelineViewModel.class);
        assertEquals(newer, timeline.getSessionId());
        assertEquals(Integer.valueOf(0), timeline.getPageNumber());
    }
}
