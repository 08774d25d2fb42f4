/*
 * Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.PDFView (the library is not
 * served here): the app only places it in its layout and loads no document, so it is an empty
 * view area.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }
}
