package app.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastHelper {

    private Context context;
    private Handler handler;

    public ToastHelper(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void showToast(final String message) {
        this.showToast(message, true);
    }

    public void showToast(final String message, final boolean shortToast) {
        if (isEnabled()) {
            final int duration = shortToast ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
            // Posted to the main looper so callers on any thread can request a toast.
            handler.post(() -> showToastNow(message, duration));
        }
    }

    private void showToastNow(final String message, final int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * This is always false, so showToast never posts anything.
     */
    private boolean isEnabled() {
        return false;
    }
}
