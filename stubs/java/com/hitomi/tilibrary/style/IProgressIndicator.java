/*
 * Stand-in for Transferee's com.hitomi.tilibrary.style.IProgressIndicator (the library is not
 * served here): shows that an image of the viewer is still loading.
 */
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

public interface IProgressIndicator {
    void attach(int position, FrameLayout parent);

    void onStart(int position);

    void onFinish(int position);
}
