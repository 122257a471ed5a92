/*
 * Screen that offers four sibling converter apps, acting as the view half of a view/presenter
 * pair. onCreate inflates the layout, binds the views with ButterKnife, creates a
 * MoreConversionPresenter and sends every click to it. The presenter then calls back into close or
 * one of the launch methods here. Each launch method opens its target package if it is installed,
 * and otherwise passes that package name to Helper.showPlayStoreForApp. Opening and leaving the
 * screen both use the fade_in/fade_out transition pair.
 */
package com.zenvafen.videoconverter.moreconversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.helper.Helper;
import com.zenvafen.videoconverter.R;

public class MoreConversionActivity extends AppCompatActivity implements MoreConversionContract.View{

    @BindView(R.id.pdf_converter_layout)
    LinearLayout pdfConverterLayout;
    @BindView(R.id.music_converter_layout)
    LinearLayout musicConverterLayout;
    @BindView(R.id.image_converter_layout)
    LinearLayout imageConverterLayout;
    @BindView(R.id.file_converter_layout)
    LinearLayout fileConverterLayout;
    @BindView(R.id.close_image_view)
    ImageView closeImageView;

    /**
     * Assigned in onCreate, which overwrites any value that setPresenter set earlier. Click
     * handlers read this field when the click happens, so a later setPresenter call redirects
     * every button.
     */
    private MoreConversionContract.Presenter presenter;

    @Override
    public void setPresenter(MoreConversionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Static entry point for other screens. The fade pair is applied right after startActivity so
     * that it governs the transition this call starts.
     */
    public static void startActivity(Activity activity){
        activity.startActivity(new Intent(activity, MoreConversionActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_conversions);

        // Binding has to come after setContentView because the bound fields are looked up in the
        // inflated layout. Until this runs they are null, and the listener setup below would
        // throw.
        ButterKnife.bind(this);

        // The window is allowed to draw past the screen decorations only on API 21 and later.
        // onDestroy clears the flag under the same version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // The presenter is created before any listener is attached, so every click handler below
        // finds a non-null presenter.
        presenter = new MoreConversionPresenter(this);

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClickedClose();
            }
        });

        pdfConverterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClickedPdfConverter();
            }
        });

        musicConverterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClickedMusicConverter();
            }
        });

        imageConverterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClickedImageConverter();
            }
        });

        fileConverterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClickedFileConverter();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the window flag added in onCreate, using the same version guard, before the
        // activity is torn down.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The fade pair is set after super.onBackPressed so that it applies to the finishing
        // transition. close() also goes through this path.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void close() {
        // Delegates to onBackPressed so that closing from the presenter gets the same fade
        // animation as pressing the back key.
        onBackPressed();
    }

    @Override
    public void launchPdfConverter() {

        // All four launch methods follow this pattern: check whether the package is installed,
        // launch it if so, or fall back otherwise. The same package string has to appear in all
        // three calls.
        if(Helper.isAppInstalled(MoreConversionActivity.this, "com.zenvafen.pdfconverter")){
            Helper.launchApp(MoreConversionActivity.this, "com.zenvafen.pdfconverter");
        }else{
            Helper.showPlayStoreForApp(MoreConversionActivity.this, "com.zenvafen.pdfconverter");
        }
    }

    @Override
    public void launchMusicConverter() {
        if(Helper.isAppInstalled(MoreConversionActivity.this, "com.zenvafen.musicconverter")){
            Helper.launchApp(MoreConversionActivity.this, "com.zenvafen.musicconverter");
        }else{
            Helper.showPlayStoreForApp(MoreConversionActivity.this, "com.zenvafen.musicconverter");
        }
    }

    @Override
    public void launchImageConverter() {
        if(Helper.isAppInstalled(MoreConversionActivity.this, "com.zenvafen.imageconverter")){
            Helper.launchApp(MoreConversionActivity.this, "com.zenvafen.imageconverter");
        }else{
            Helper.showPlayStoreForApp(MoreConversionActivity.this, "com.zenvafen.imageconverter");
        }
    }

    @Override
    public void launchFileConverter() {
        if(Helper.isAppInstalled(MoreConversionActivity.this, "com.offiwiz.file.converter")){
            Helper.launchApp(MoreConversionActivity.this, "com.offiwiz.file.converter");
        }else{
            Helper.showPlayStoreForApp(MoreConversionActivity.this, "com.offiwiz.file.converter");
        }
    }
}
