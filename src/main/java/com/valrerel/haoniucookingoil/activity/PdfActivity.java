/*
 * Shows a screen with a toolbar title and a PDFView, where setupViews, run from initViews, only
 * sets the title text.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;

public class PdfActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.pdf_view)
    PDFView pdfView;
    private Intent intent;

    private void setupViews() {
        // The title is fixed text and depends on no Intent extra.
        mTvToolbarTitle.setText("蓝海培训中心介绍");
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }
}
