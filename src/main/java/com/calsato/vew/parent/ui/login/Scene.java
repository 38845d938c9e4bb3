package com.calsato.vew.parent.ui.login;

import android.view.ViewGroup;

public interface Scene {
    /**
     * Binds the scene's views inside the given container.
     * @param viewGroup the container holding the scene's layout
     */
    void bind(ViewGroup viewGroup);

    /**
     * Layout resource that the host inflates into its container before calling bind().
     */
    int getLayoutId();
}
