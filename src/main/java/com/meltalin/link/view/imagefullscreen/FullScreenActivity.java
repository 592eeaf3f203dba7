/*
 * Shows one image full screen by loading the URL from the imageUrl extra into the layout's
 * ImageView.
 */
package com.meltalin.link.view.imagefullscreen;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.meltalin.l1nk.R;

import app.ui.BaseActivity;
import app.ui.ImageLoader;

public final class FullScreenActivity extends BaseActivity {

    private ImageView imageView;


    private void loadImage(Bundle bundle) {
        // With no extras or no imageUrl the loader is never called; when it is called, the same
        // drawable fills both of its drawable slots.
        String imageUrl = bundle != null ? bundle.getString("imageUrl") : null;
        if (imageUrl != null && null != imageView) {
            ImageLoader.INSTANCE.loadRoundedImage(this,imageUrl, R.drawable.ic_artboard, R.drawable.ic_artboard, imageView);
        }
    }

    private void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        imageView = findViewById(R.id.imageView);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        loadImage(getIntent().getExtras());
        initViews();
    }
}
