/*
 * A click listener that ignores every click. The designation fragment's logo handler delegates to
 * it.
 */
package com.calsato.vew.shared.ui.designation;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Intentionally does nothing.
    }
}
