package app.device;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Locale;

public class KeyboardUtils {

    private static void hideSoftInput(final IBinder binder, final Context context) {
        final InputMethodManager manager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service there is nothing to hide.
        if (manager != null) {
            manager.hideSoftInputFromWindow(binder, 0);
        }
    }

    // Runs the action when the user presses the keyboard's "Next" button.
    public static void setOnNextAction(final EditText editText, final Runnable action) {
        // Replaces any editor action listener already set. Returning true consumes the action.
        editText.setOnEditorActionListener((v, id, event) -> {
            if (id == EditorInfo.IME_ACTION_NEXT) {
                action.run();
                return true;
            }
            return false;
        });
    }

    public static void setOnDoneAction(final EditText editText, final Runnable action) {
        // Setting this after setOnNextAction drops the Next handler, since an EditText holds one
        // listener.
        editText.setOnEditorActionListener((v, id, event) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                action.run();
                return true;
            }
            return false;
        });
    }

    // Runs the action when the user presses the keyboard's "Go" button.
    public static void setOnGoAction(final EditText editText, final Runnable action) {
        editText.setOnEditorActionListener((v, id, event) -> {
            if (id == EditorInfo.IME_ACTION_GO) {
                action.run();
                return true;
            }
            return false;
        });
    }

    public static void restartActivity(final Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, activity.getClass());
        // If an instance already exists on the stack, it and the activities above it are cleared
        // and a new instance is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Walks wrapper contexts down to the Activity and returns null for e.g. an application
        // context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static SpannableString boldSubstring(final String text, final String substring) {
        SpannableString boldSubstring = new SpannableString(text);

        // Only the first occurrence is bolded. E.g. "Hello World" with "World" spans 6 to 11, and
        // an empty substring gives an empty span at 0.
        int start = text.indexOf(substring);

        if (start == -1) {
            Logger.warn(String.format(Locale.getDefault(), "`%s` not found within `%s`",
                    substring, text));
            return boldSubstring;
        }

        int end = start + substring.length();
        boldSubstring.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return boldSubstring;
    }

    public static void hideKeyboardFromActivity(final Activity activity) {
        if (activity == null)
            return;
        // Uses the decor root's window token, so no focused view is needed.
        IBinder binder = activity.getWindow().getDecorView().getRootView().getWindowToken();
        hideSoftInput(binder, activity);

    }

    public static void hideKeyboard(final View view) {
        if (view == null) {
            return;
        }
        IBinder binder = view.getWindowToken();
        hideSoftInput(binder, view.getContext());
    }
}
