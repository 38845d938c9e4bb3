/*
 * Opens the custom words screen for a TestFamily's child through TestFamily.open. The tests then
 * type into the new-word field, click add, and poll until the list, the field's error label or an
 * OkDialogFragment shows the expected result. Changes are also checked against the lists the
 * family reports, so a word counts as added only when both the screen and the family have it. The
 * tests cover listing and adding to both lists, deleting selected words, the checks on a typed
 * word, and the failures the add can meet from the server and the network.
 */
package com.calsato.vew.parent.ui.customwords;

import static com.calsato.vew.di.TestFamily.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calsato.vew.MainActivity;
import com.calsato.vew.R;
import com.calsato.vew.di.TestFamily;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stub.BackendRule;

/** The child's alert and ignore lists: adding words with their checks, and deleting them. */
@RunWith(RobolectricTestRunner.class)
public class CustomWordsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set by open; every helper reads it, so open must run first.
     */
    private MainActivity activity;

    private MainActivity open(TestFamily family) {
        activity = TestFamily.open(R.id.customWordsFragment, CustomWordsFragment.newInstance(family.childId));
        return activity;
    }

    /**
     * Reads only the rows laid out now, in screen order.
     */
    private List<String> shownWords() {
        RecyclerView list = activity.findViewById(R.id.rv_custom_words);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are CheckBoxes in edit mode; a CheckBox is a TextView, so this cast holds in
            // both modes.
            words.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return words;
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.tv_words_header)).getText().toString();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.et_new_word)).setText(text);
        waitFor(() -> true);
    }

    private void add(String text) {
        type(text);
        // The typed word's glossary check runs on a worker; let it finish before adding, as a
        // person's tap would.
        long settled = System.currentTimeMillis() + 500;
        // Polls on wall-clock time until half a second has passed since typing.
        waitFor(() -> System.currentTimeMillis() > settled);
        // performClick runs the listener even when the button is disabled. Words that the typing
        // check rejects therefore still reach the add step and show its errors.
        activity.findViewById(R.id.btn_add_word).performClick();
    }

    /** The field's error label, or null while none shows. */
    private String error() {
        // Error labels are visible TextViews directly under the root whose text starts with an
        // asterisk. The asterisk is cut off, so "*Already in the list" gives "Already in the
        // list".
        ViewGroup root = activity.findViewById(R.id.cl_root);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE
                    && ((TextView) child).getText().toString().startsWith("*")) {
                return ((TextView) child).getText().toString().substring(1);
            }
        }
        return null;
    }

    private String dialogMessage() {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OkDialogFragment");
        // Null while no OkDialogFragment is added or while its view is not yet created.
        return dialog == null || dialog.getView() == null ? null
                : ((TextView) dialog.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    private void dismissDialog() {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OkDialogFragment")).dismiss();
        // Waits for removal so that a later dialogMessage cannot read this dismissed dialog.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("OkDialogFragment") == null);
    }

    @Test
    public void showsBothListsAndAddsToEach() throws Exception {
        TestFamily family = new TestFamily(backend.server());
        family.addToAlertList("homework");
        open(family);
        waitFor(() -> shownWords().equals(Arrays.asList("homework")));
        assertEquals(activity.getString(R.string.custom_words_blacklist), header());

        add("Pizza");
        // The screen shows the new word first.
        waitFor(() -> shownWords().equals(Arrays.asList("Pizza", "homework")));
        // The family's list keeps the order words were added and keeps the typed case, "Pizza".
        assertEquals(Arrays.asList("homework", "Pizza"), family.alertList());
        // The field is cleared only after an add succeeds.
        waitFor(() -> ((EditText) activity.findViewById(R.id.et_new_word)).getText().toString().isEmpty());

        activity.findViewById(R.id.tv_ignore).performClick();
        // Switching to the ignore list changes the header and shows that list's words, none here.
        waitFor(() -> header().equals(activity.getString(R.string.custom_words_whitelist)) && shownWords().isEmpty());
        add("recess");
        waitFor(() -> shownWords().equals(Arrays.asList("recess")));
        assertEquals(Arrays.asList("recess"), family.ignoreList());
        // Adding to the ignore list left the alert list as it was.
        assertEquals(Arrays.asList("homework", "Pizza"), family.alertList());
    }

    @Test
    public void selectedWordsOfOneListAreDeleted() throws Exception {
        TestFamily family = new TestFamily(backend.server());
        for (String word : new String[]{"homework", "pizza", "recess"}) {
            family.addToAlertList(word);
        }
        open(family);
        waitFor(() -> shownWords().size() == 3);
        // Edit mode turns rows into checkboxes and brings the delete icon, invisible until a word
        // is ticked.
        activity.findViewById(R.id.iv_edit).performClick();
        waitFor(() -> activity.findViewById(R.id.iv_delete) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_custom_words)).getChildCount() == 3);
        RecyclerView list = activity.findViewById(R.id.rv_custom_words);
        View delete = activity.findViewById(R.id.iv_delete);
        assertEquals(View.INVISIBLE, delete.getVisibility());
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i);
            // Ticks every word but homework, so two are deleted.
            if (!box.getText().toString().equals("homework")) {
                box.performClick();
                waitFor(() -> true);
            }
        }
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("homework", ((CheckBox) list.getChildAt(0)).getText().toString());
        assertEquals(Arrays.asList("homework"), family.alertList());
        // Nothing is selected after the delete, so the icon hides again.
        assertEquals(View.INVISIBLE, delete.getVisibility());
    }

    @Test
    public void aNewWordIsCheckedAsItIsTypedAndAdded() throws Exception {
        TestFamily family = new TestFamily(backend.server());
        family.addToAlertList("homework");
        open(family);
        waitFor(() -> shownWords().equals(Arrays.asList("homework")));
        View button = activity.findViewById(R.id.btn_add_word);

        // Other case and a trailing space still match "homework", and the button is disabled while
        // the error shows.
        type("Homework ");
        waitFor(() -> "Already in the list".equals(error()));
        assertFalse(button.isEnabled());
        // "idiot" is not in the child's list, yet gets the same error, as a glossary word.
        type("idiot");
        waitFor(() -> "Already in the list".equals(error()));
        // A word containing an emoji gets its own error.
        type("pizza\uD83C\uDF55");
        waitFor(() -> "Emoji are not allowed".equals(error()));
        type("pizza");
        waitFor(() -> error() == null);
        // The button is enabled again only once no error shows.
        assertTrue(button.isEnabled());

        // The length errors show only on add. Blank input gives the empty-word error. " ab " is 2
        // characters once trimmed, so it is too short, and 51 x's go over 50.
        add("  ");
        waitFor(() -> "Please enter a word".equals(error()));
        add(" ab ");
        waitFor(() -> "Use at least 3 characters".equals(error()));
        // 51 NUL characters, each replaced, give 51 x's.
        add(new String(new char[51]).replace('\0', 'x'));
        waitFor(() -> "Use at most 50 characters".equals(error()));
        // None of the rejected words reached the family's list.
        assertEquals(Arrays.asList("homework"), family.alertList());
    }

    @Test
    public void addResultsShowAsTheirMessages() throws Exception {
        TestFamily family = new TestFamily(backend.server());
        open(family);
        waitFor(() -> activity.findViewById(R.id.rv_custom_words) != null);
        // added on another of the parent's devices: this app's copy does not know it yet (23)
        family.listsChangedElsewhere(Collections.singletonList("homework"), Collections.singletonList("recess"));
        // This screen's copy of the lists lacks homework, so the error can only come back from the
        // add itself.
        add("homework");
        waitFor(() -> "Already in the list".equals(error()));
        // a glossary word, in other letters than the glossary's (24)
        add("Idiot");
        waitFor(() -> "Already in the list".equals(error()));
        activity.findViewById(R.id.tv_ignore).performClick();
        waitFor(() -> shownWords().equals(Arrays.asList("recess")));
        // The ignore list is checked the same way, with math added elsewhere while the screen
        // shows only recess.
        family.listsChangedElsewhere(Collections.singletonList("homework"), Arrays.asList("recess", "math"));
        add("math");
        waitFor(() -> "Already in the list".equals(error()));

        // With the child removed elsewhere, the add fails with the general server error dialog.
        family.childRemovedElsewhere();
        add("pizza");
        waitFor(() -> activity.getString(R.string.popup_error_server_error).equals(dialogMessage()));
        // Dismissed so the next dialogMessage check reads only the dialog from the next add.
        dismissDialog();

        ConnectivityManager network = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and the server stopped, the expected message is the no-network
        // one, not the server error.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        backend.server().stop();
        add("pizza");
        waitFor(() -> activity.getString(R.string.popup_error_no_network).equals(dialogMessage()));
    }
}
