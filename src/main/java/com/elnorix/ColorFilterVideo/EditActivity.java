/*
 * Runs a one-screen photo editor. onCreate shows a square copy of the static
 * CropImageBg.croppedImage in photo and keeps it as main_bitmap, the working image that the
 * brightness, contrast and saturation sliders read from and write back to when a drag ends. Tool
 * buttons open and close bottom panels (filters, backgrounds, frames, brush, eraser, sliders) and
 * switch New_touchView between drawing modes. Text stickers, picture stickers, a replacement photo
 * and its crop come back from other activities through onActivityResult. Saving takes a snapshot
 * of captureLayout1 on the UI thread, writes it as a JPEG on a background thread, then
 * passActivity opens ShareActivity with the file path and handles the interstitial ad.
 */
package com.elnorix.ColorFilterVideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.elnorix.ColorFilterVideo.paint_brush.New_touchView;
import com.elnorix.ColorFilterVideo.text.SeekBarColorPicker;
import com.elnorix.ColorFilterVideo.text.TextSelect;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

/**
 * Implements the sticker view's edit and operation callbacks, so editing or deleting a sticker
 * swaps lLayout with the main buttons_layout. It also implements View.OnTouchListener, whose
 * onTouch hides lLayout again. The anonymous listeners made in onCreate share this class's fields.
 * They read whatever the fields hold when they fire, not what the fields held when the listeners
 * were created.
 */
public class EditActivity extends AppCompatActivity implements StickerView.EditInterface, View.OnTouchListener, StickerView.OnStickerOperationListener
{
    /**
     * Shows the current edit. Slider previews, filter results and newly cropped pictures are all
     * pushed into it with setImageBitmap, so what it shows can differ from main_bitmap.
     */
    public ImageView photo;
    /**
     * Frame overlay image. FrameAdapter decodes the chosen frame drawable into it, or
     * R.drawable.trans for the first list entry.
     */
    ImageView framess;
    /**
     * Tapping it starts an ACTION_VIEW intent for a fixed web address, so the system chooses the
     * app that opens it.
     */
    ImageButton delete_b;
    /**
     * Both are loaded near the end of onCreate. Panels slide in with animationUp and slide out
     * with animationDown, and only after a click, by which time both are set.
     */
    private Animation animationUp, animationDown;
    //this variable is declared to hold the bottom view.
    private RelativeLayout all_seeks;
    /**
     * Copy of captureLayout1's drawing cache, taken in the save task's onPreExecute.
     * doInBackground writes this copy to disk, so the background thread never reads the live view.
     */
    private Bitmap relative_bitmap;
    /**
     * Kept opposite to buttons_layout: onEdit, onTouch, onStickerDeleted, the capture-area click
     * and the save click each show one of them and hide the other.
     */
    LinearLayout lLayout;
    /**
     * Working base image. Each slider's onProgressChanged filters this bitmap, and
     * onStopTrackingTouch replaces it with the result, so separate drags stack: brightening and
     * then changing saturation saturates the brightened picture. A new crop resets it. Filter taps
     * leave it unchanged.
     */
    private Bitmap main_bitmap;
    /**
     * seek_bar_saturation is found under the id seek_bar_red and seek_bar_smooth under
     * seek_bar_whiteSkin. Keep this in mind when matching fields to the layout.
     */
    private SeekBar seek_bar_brightness, seek_bar_contrast, seek_bar_saturation, seek_bar_smooth;
    /**
     * The four slider containers inside all_seeks. After a tap on any of the four adjustment
     * tools, exactly one of them is VISIBLE.
     */
    private LinearLayout bright_layout, contrast_layout, saturation_layout, smooth_layout;
    /**
     * Latest preview from a brightness drag. onStartTrackingTouch seeds it with main_bitmap, so a
     * touch without movement commits the unchanged image rather than an older preview or null. The
     * contrast and saturation fields below work the same way for their sliders.
     */
    private Bitmap final_bright_bitmap;
    private Bitmap final_cntrst_bitmap;
    private Bitmap final_saturation_bitmap;

    ImageView back;
    /**
     * Square container, width by width and centered. Its drawing cache becomes the saved picture,
     * so whatever is drawn inside it at save time ends up in the file.
     */
    RelativeLayout captureLayout1;
    /**
     * Holds the New_touchView that onCreate creates in code and adds here, rather than inflating
     * it from the layout.
     */
    private RelativeLayout brushLayout;
    /**
     * frameLayout is the frame tool button. brush_layout and brush_eraser_layout are the brush and
     * eraser option panels. Other tool clicks check the eraser panel's visibility to decide
     * whether to turn erase mode off.
     */
    private LinearLayout frameLayout, brush_layout, brush_eraser_layout;
    private SeekBar brush_eraser;
    LinearLayout addText, backGrd_btn;
    /**
     * Holds text and picture stickers. It is locked and disabled while the magic brush is active,
     * and unlocked when stickers are added, the capture area is tapped or the image is saved.
     */
    private StickerView stickerView;
    /**
     * Horizontal list of overlay filters, filled by FilterAdapter. Several tools slide it away
     * before opening their own panel or screen.
     */
    private RecyclerView filterView;

    private DisplayMetrics display;
    /**
     * Screen size in pixels. width sets the square size of the photo, sticker view and capture
     * area. height is read only by scaleBitmap.
     */
    int width, height;
    /**
     * Written by scaleBitmap. Both hold Java's default 0 until it runs.
     */
    private int width1, height1;
    /**
     * Request code for TextSelect. It differs from the other three request codes, so
     * onActivityResult can tell the results apart.
     */
    private static final int ADD_TEXT = 2222;
    LinearLayout change_pic, save_btn;
    private File myDir;
    /**
     * File written by the latest save, or null when writing threw. onPostExecute and passActivity
     * read it after the background write has finished.
     */
    private File storeFile;
    /**
     * Selects passActivity's action: 1 opens ShareActivity, 2 finishes this activity, and any
     * other value skips straight to the ad step. The save task sets it to 1 after a successful
     * write.
     */
    private int click;
    RecyclerView bgrView, paint_brush_recycler, frameLay;
    SeekBarColorPicker seekBarColorPicker;
    private SeekBar brushSize;
    SeekBar stickerOpacity;
    /**
     * Fits a bitmap into half the screen while keeping its aspect ratio, and leaves the result in
     * width1 and height1. The local width and height shadow the fields: this.width and this.height
     * are the screen, the bare names are the bitmap.
     */
    public void scaleBitmap(Bitmap bitmaps) {
        int width = bitmaps.getWidth();
        int height = bitmaps.getHeight();
        // Reset first. Every branch below overwrites both values, so -1 never survives a call.
        width1 = -1;
        height1 = -1;

        // Portrait case. A 600x1200 bitmap on a 1080x2160 screen gives height1 = 1080, ratio 0.5
        // and width1 = 540.
        if (height > width) {
            height1 = this.height / 2;
            float ratio = (float) width / height;
            width1 = (int) (height1 * ratio);
        } else if (width > height) {
            width1 = this.width / 2;
            float ratio = (float) height / width;
            height1 = (int) (width1 * ratio);
        } else {
            // Square bitmap: each screen side is halved on its own, so the result is square only
            // on a square screen. A 1080x2160 screen gives 540 wide by 1080 high.
            height1 = this.height / 2;
            width1 = this.width / 2;
        }
    }
    /**
     * Drawing surface with four mode flags (magic brush, erase, painting, text brush). The brush
     * and eraser tools each turn one flag on and the other three off.
     */
    private New_touchView touchView;

    /**
     * Wires every view and listener, then builds the starting square photo from
     * CropImageBg.croppedImage. That static field must already hold a bitmap when this activity is
     * created, because createScaledBitmap needs a real source.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theatre);
        seekBarColorPicker = findViewById(R.id.stickerColor);
        bgrView = findViewById(R.id.background_recycler);
        framess = findViewById(R.id.framess);
        stickerOpacity = findViewById(R.id.stickerOpacity);
        paint_brush_recycler = findViewById(R.id.paint_brush_recycler);
        frameLay = findViewById(R.id.frameLay);
        brushLayout = findViewById(R.id.brushLayout);
        filterView = findViewById(R.id.filter_recycler);
        brush_eraser = findViewById(R.id.brush_eraser);
        frameLayout = findViewById(R.id.frameLayout);
        brush_layout = findViewById(R.id.brush_layout);
        // Created in code and added to brushLayout, so its position and size on screen follow
        // wherever brushLayout sits in the layout.
        touchView = new New_touchView(this);
        brushLayout.addView(touchView);
        LinearLayout brightness = findViewById(R.id.brightness);
        LinearLayout contrast = findViewById(R.id.contrast);
        LinearLayout saturation = findViewById(R.id.saturation);
        LinearLayout smooth_skin = findViewById(R.id.smooth_skin);
        LinearLayout paint_image = findViewById(R.id.paint_image);
        // getting the bottom view to display when the button is clicked.
        all_seeks = findViewById(R.id.all_seeks);
        back = findViewById(R.id.back);
        smooth_layout = findViewById(R.id.smooth_lin_layout);
        bright_layout = findViewById(R.id.bright_sek_lin_layout);
        contrast_layout = findViewById(R.id.contrast_lin_layout);
        saturation_layout = findViewById(R.id.saturation_layout_main);
        seek_bar_brightness = findViewById(R.id.seek_bar_bright);
        seek_bar_contrast = findViewById(R.id.seek_bar_contrast);
        seek_bar_saturation = findViewById(R.id.seek_bar_red);
        seek_bar_smooth = findViewById(R.id.seek_bar_whiteSkin);
        LinearLayout brush_remove = findViewById(R.id.brush_remove);
        brush_eraser_layout = findViewById(R.id.brush_erase_layout);
        // Runs the normal back handling first. It then hides the beauty panel and shows the main
        // buttons, whichever branch onBackPressed took.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                findViewById(R.id.imgBeauty_layout).setVisibility(View.GONE);
                findViewById(R.id.buttons_layout).setVisibility(View.VISIBLE);
            }
        });
        // Shows the frame list and hides the brush panel. If the background list is open, it
        // slides down and the filter list briefly slides up, but the final step hides the filter
        // list, so it ends hidden either way.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLay.setVisibility(View.VISIBLE);
                brush_layout.setVisibility(View.GONE);
                // Closing the eraser panel also turns erase mode off, so later touches on the
                // drawing view no longer erase. The same pair of steps recurs in most other tool
                // clicks.
                if (brush_eraser_layout.getVisibility() == View.VISIBLE){
                    brush_eraser_layout.setVisibility(View.GONE);
                    touchView.setErase(false);
                }
                // The swap animations start here, but the filter list is set to GONE right after,
                // whichever branch ran.
                if (bgrView.getVisibility() == View.VISIBLE) {
                    bgrView.setVisibility(View.GONE);
                    bgrView.startAnimation(animationDown);
                    filterView.setVisibility(View.VISIBLE);
                    filterView.startAnimation(animationUp);
                }
                filterView.setVisibility(View.GONE);
            }
        });
        // Turns erase mode on and the other three touchView modes off, so only erasing is active.
        // Closes the frame, filter and brush panels.
        brush_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLay.setVisibility(View.GONE);
                if (filterView.getVisibility() == View.VISIBLE)
                    filterView.setVisibility(View.GONE);
                if (brush_layout.getVisibility() == View.VISIBLE)
                    brush_layout.setVisibility(View.GONE);
                // Toggles the eraser options panel. Erase mode is set on below in both cases,
                // including when this tap hides the panel.
                if (brush_eraser_layout.getVisibility() == View.GONE)
                    brush_eraser_layout.setVisibility(View.VISIBLE);
                else
                    brush_eraser_layout.setVisibility(View.GONE);
                touchView.setErase(true);
                touchView.setMagicBrush(false);
                touchView.setPainting(false);
                touchView.setTextBrush(false);
            }
        });
        // Hides the main buttons and toggles the beauty panel. onBackPressed and the back button
        // show buttons_layout again when they close that panel.
        findViewById(R.id.beautyLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLay.setVisibility(View.GONE);
                findViewById(R.id.buttons_layout).setVisibility(View.GONE);
                if (findViewById(R.id.imgBeauty_layout).getVisibility() == View.GONE) {
                    findViewById(R.id.imgBeauty_layout).setVisibility(View.VISIBLE);
                }
                else{
                    findViewById(R.id.imgBeauty_layout).setVisibility(View.GONE);
                }
                if (filterView.getVisibility() == View.VISIBLE)
                    filterView.setVisibility(View.GONE);
                if (brush_layout.getVisibility() == View.VISIBLE)
                    brush_layout.setVisibility(View.GONE);
            }
        });



        // Opens the slider area with only the brightness slider showing, and shows the back button
        // that closes the area again. The contrast, saturation and smooth-skin clicks below follow
        // the same pattern with their own container.
        brightness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (all_seeks.getVisibility() == View.GONE) {
                    all_seeks.setVisibility(View.VISIBLE);
                }
                back.setVisibility(View.VISIBLE);
                // Hides the other three containers if any of them is showing. Switching straight
                // from one slider tool to another therefore never leaves two sliders visible.
                if (contrast_layout.getVisibility() == View.VISIBLE || saturation_layout.getVisibility() == View.VISIBLE || smooth_layout.getVisibility() == View.VISIBLE) {
                    contrast_layout.setVisibility(View.GONE);
                    saturation_layout.setVisibility(View.GONE);
                    smooth_layout.setVisibility(View.GONE);
                }
                if (bright_layout.getVisibility() == View.GONE) {
                    bright_layout.setVisibility(View.VISIBLE);
                }
            }
        });


        // Same pattern as brightness, showing only the contrast slider.
        contrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (all_seeks.getVisibility() == View.GONE) {
                    all_seeks.setVisibility(View.VISIBLE);
                }
                back.setVisibility(View.VISIBLE);
                if (bright_layout.getVisibility() == View.VISIBLE || saturation_layout.getVisibility() == View.VISIBLE || smooth_layout.getVisibility() == View.VISIBLE) {
                    bright_layout.setVisibility(View.GONE);
                    saturation_layout.setVisibility(View.GONE);
                    smooth_layout.setVisibility(View.GONE);
                }
                if (contrast_layout.getVisibility() == View.GONE) {
                    contrast_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same pattern, showing only the saturation slider.
        saturation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (all_seeks.getVisibility() == View.GONE) {
                    all_seeks.setVisibility(View.VISIBLE);
                }
                back.setVisibility(View.VISIBLE);
                if (bright_layout.getVisibility() == View.VISIBLE || contrast_layout.getVisibility() == View.VISIBLE || smooth_layout.getVisibility() == View.VISIBLE) {
                    bright_layout.setVisibility(View.GONE);
                    contrast_layout.setVisibility(View.GONE);
                    smooth_layout.setVisibility(View.GONE);
                }
                if (saturation_layout.getVisibility() == View.GONE) {
                    saturation_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same pattern, showing only the smooth-skin slider.
        smooth_skin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (all_seeks.getVisibility() == View.GONE) {
                    all_seeks.setVisibility(View.VISIBLE);
                }
                back.setVisibility(View.VISIBLE);
                if (bright_layout.getVisibility() == View.VISIBLE || contrast_layout.getVisibility() == View.VISIBLE || saturation_layout.getVisibility() == View.VISIBLE) {
                    bright_layout.setVisibility(View.GONE);
                    contrast_layout.setVisibility(View.GONE);
                    saturation_layout.setVisibility(View.GONE);
                }
                if (smooth_layout.getVisibility() == View.GONE) {
                    smooth_layout.setVisibility(View.VISIBLE);
                }
            }
        });



        brushSize = findViewById(R.id.brushSize);
        // Enters magic-brush mode. It closes the frame and eraser panels, shows the brush panel,
        // locks and disables the sticker view, and sets the touchView flags so only the magic
        // brush is on.
        paint_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLay.setVisibility(View.GONE);
                if (brush_eraser_layout.getVisibility() == View.VISIBLE){
                    brush_eraser_layout.setVisibility(View.GONE);
                    touchView.setErase(false);
                }
                if (brush_layout.getVisibility() == View.GONE)
                    brush_layout.setVisibility(View.VISIBLE);
                // The null check lets this run even if the sticker view is absent. In the shown
                // flow it is assigned later in onCreate, before any click can arrive.
                if (stickerView != null) {
                    stickerView.setLocked(true);
                    stickerView.disable();
                }
                touchView.setMagicBrush(true);
                touchView.setErase(false);
                touchView.setPainting(false);
                touchView.setTextBrush(false);
            }
        });
        brushSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Turns progress into a fraction for setMagicScaleVal: progress 50 gives 0.5,
                // progress 100 gives 1.0.
                touchView.setMagicScaleVal(seekBar.getProgress() / 100f);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        brush_eraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes the raw progress as the eraser size, with no scaling, unlike the
                // brush-size slider.
                touchView.setSize(seekBar.getProgress());
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Each thumbnail's drawable id goes unchanged to touchView.setMagicBrushStyle. This
        // array's order therefore decides which brush each thumbnail selects.
        paint_brush_recycler.setLayoutManager(new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
        PaintBrushAdapter paintBrushAdapter = new PaintBrushAdapter(EditActivity.this, new int[]{R.drawable.mg1,R.drawable.mg2,R.drawable.mg3,R.drawable.mg4,R.drawable.mg5,R.drawable.mg6,R.drawable.mg7,R.drawable.mg8,R.drawable.mg9,R.drawable.mg10,R.drawable.mg11,R.drawable.mg20,R.drawable.mg22,R.drawable.mg24,R.drawable.mg23,R.drawable.mg21,R.drawable.mg12,R.drawable.mg13,R.drawable.mg14,R.drawable.mg16,R.drawable.mg15,R.drawable.mg17,R.drawable.mg18,R.drawable.mg19});
        paint_brush_recycler.setAdapter(paintBrushAdapter);
        frameLay.setLayoutManager(new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Frame thumbnails. Entry 0 (frame_none) is mapped in FrameAdapter to R.drawable.trans.
        // Every other entry is decoded and shown as the frame itself.
        FrameAdapter frameAdapter = new FrameAdapter(EditActivity.this, new int[]{R.drawable.frame_none,R.drawable.frame1,R.drawable.frame2,R.drawable.frame3,R.drawable.frame4,R.drawable.frame5,R.drawable.frame6,R.drawable.frame7,R.drawable.frame8,R.drawable.frame9,R.drawable.frame10,R.drawable.frame11,R.drawable.frame12,R.drawable.frame13,R.drawable.frame14,R.drawable.frame15,R.drawable.frame17,R.drawable.frame16,R.drawable.frame18,R.drawable.frame19,R.drawable.frame20,R.drawable.frame21,R.drawable.frame22,R.drawable.frame23,R.drawable.frame24});
        frameLay.setAdapter(frameAdapter);
        lLayout = findViewById(R.id.lLayout);
        frames = findViewById(R.id.frames);
        delete_b = findViewById(R.id.delete_b);
        // Launching ACTION_VIEW with no app able to handle it throws ActivityNotFoundException
        // from startActivity.
        delete_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.elnorix.ColorFilterVideo"));
                startActivity(intent);

            }
        });

        // Loaded after the listeners above are registered. Those listeners use the animations only
        // when tapped, by which time both are set.
        animationUp = AnimationUtils.loadAnimation(EditActivity.this, R.anim.slide_up);
        // animation to hide the view
        animationDown = AnimationUtils.loadAnimation(EditActivity.this, R.anim.slide_down);
        // Screen size in pixels. width becomes the side of the square photo area, for example 1080
        // on a 1080x2340 screen.
        display = getResources().getDisplayMetrics();
        width = display.widthPixels;
        height = display.heightPixels;
        change_pic = findViewById(R.id.change_img);
        captureLayout1 = findViewById(R.id.captureLayout);
        stickerView = findViewById(R.id.sticker_view);
        stickerView.setOnStickerOperationListener(this);
        stickerView.setEditInterface(this);
        save_btn = findViewById(R.id.save);
        backGrd_btn = findViewById(R.id.back_grd);
        change_pic = findViewById(R.id.change_img);
        addText = findViewById(R.id.add_text);
        photo = findViewById(R.id.edit_image);
        LinearLayout filter_r = findViewById(R.id.filter_r);
        // The banner request is made in every case. The banner is then hidden when
        // Constant.network reports false.
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        if(!Constant.network(getApplicationContext())){
            mAdView.setVisibility(View.GONE);
        }
        final LinearLayout add_sticker = findViewById(R.id.add_sticker);
        // Closes open panels and erase mode, then opens StickersActivity. The picked picture comes
        // back through the static StickersActivity.Sticker field under GET_STICKER_IMAGE.
        add_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLay.setVisibility(View.GONE);
                if (brush_eraser_layout.getVisibility() == View.VISIBLE){
                    brush_eraser_layout.setVisibility(View.GONE);
                    touchView.setErase(false);
                }
                if (filterView.getVisibility() == View.VISIBLE) {
                    filterView.setVisibility(View.GONE);
                    filterView.startAnimation(animationDown);
                }else if (bgrView.getVisibility() == View.VISIBLE) {
                    bgrView.setVisibility(View.GONE);
                    bgrView.startAnimation(animationDown);
                }
                // Result arrives under GET_STICKER_IMAGE and is added by addBitmapSticker only
                // when resultCode is RESULT_OK.
                Intent intent = new Intent(EditActivity.this, StickersActivity.class);
                startActivityForResult(intent, GET_STICKER_IMAGE);
            }
        });
        // Scales the crop to width by width without keeping its aspect ratio; false turns off
        // bilinear filtering. A 1200x900 crop on a 1080-wide screen becomes 1080x1080, stretched
        // vertically rather than cut.
        Bitmap bitmap = Bitmap.createScaledBitmap(CropImageBg.croppedImage, width, (int) (width * 1.f), false);

        photo.setImageBitmap(bitmap);
        // main_bitmap starts from this square copy. The sliders always draw into new bitmaps and
        // never modify their input.
        main_bitmap = bitmap;
        stickerView.setLocked(false);
        // The capture area gets the same width-by-width square, centered; -1 is
        // RelativeLayout.TRUE. The saved snapshot therefore has the photo's size, for example
        // 1080x1080.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        captureLayout1.setLayoutParams(params);

        // Resizes the sticker view to the same square, so sticker coordinates line up with the
        // photo beneath them.
        ViewGroup.LayoutParams layoutParams = stickerView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 1.f);
        stickerView.setLayoutParams(layoutParams);

        // Tapping the picture area unlocks the sticker view, calls disable on it, hides lLayout
        // and restores the main buttons. The save click repeats these steps before its snapshot.
        captureLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerView != null) {
                    stickerView.setLocked(false);
                    stickerView.disable();
                    lLayout.setVisibility(View.INVISIBLE);
                    findViewById(R.id.buttons_layout).setVisibility(View.VISIBLE);
                }
            }
        });


        //Select change picture

        change_pic.setOnClickListener(new View.OnClickListener() {
            // Closes open panels and erase mode, then opens the gallery picker. onActivityResult
            // turns the GET_IMAGE result into a file path and sends it on to CropImageBg.
            @Override
            public void onClick(View v) {
                frameLay.setVisibility(View.GONE);
                if (filterView.getVisibility() == View.VISIBLE) {
                    filterView.setVisibility(View.GONE);
                }else if (bgrView.getVisibility() == View.VISIBLE){
                    bgrView.setVisibility(View.GONE);
                }
                if (brush_eraser_layout.getVisibility() == View.VISIBLE){
                    brush_eraser_layout.setVisibility(View.GONE);
                    touchView.setErase(false);
                }

                Intent getImageFromGallery = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(getImageFromGallery, GET_IMAGE);
            }
        });

        //Background
        backGrd_btn.setOnClickListener(new View.OnClickListener() {
            // Toggles the background list with no animation. The filter, sticker and text tools
            // animate it when they close it.
            @Override
            public void onClick(View v) {
                frameLay.setVisibility(View.GONE);
                if (bgrView.getVisibility() == View.GONE) {
                    bgrView.setVisibility(View.VISIBLE);
                } else
                    bgrView.setVisibility(View.GONE);


            }
        });

        // Closes the frame, brush and eraser panels and slides down whichever of the filter or
        // background list is open. Then it opens TextSelect, whose extras come back to
        // onActivityResult under ADD_TEXT.
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLay.setVisibility(View.GONE);
                brush_layout.setVisibility(View.GONE);
                if (brush_eraser_layout.getVisibility() == View.VISIBLE){
                    brush_eraser_layout.setVisibility(View.GONE);
                    touchView.setErase(false);
                }
                if (filterView.getVisibility() == View.VISIBLE) {
                    filterView.setVisibility(View.GONE);
                    filterView.startAnimation(animationDown);
                }
                else if (bgrView.getVisibility() == View.VISIBLE) {
                    bgrView.setVisibility(View.GONE);
                    bgrView.startAnimation(animationDown);
                }
                Intent intent = new Intent(EditActivity.this, TextSelect.class);
                startActivityForResult(intent, ADD_TEXT);

            }
        });
        //select save
        save_btn.setOnClickListener(new View.OnClickListener() {
            // Closes every panel and runs the sticker-view steps before the AsyncTask starts, so
            // the snapshot taken in onPreExecute already reflects them. The file is written off
            // the UI thread, and the outcome is handled on it.
            @Override
            @SuppressLint("StaticFieldLeak")
            public void onClick(View v) {
                frameLay.setVisibility(View.GONE);
                if (filterView.getVisibility() == View.VISIBLE)
                    filterView.setVisibility(View.GONE);
                else if (bgrView.getVisibility() == View.VISIBLE)
                    bgrView.setVisibility(View.GONE);
                brush_layout.setVisibility(View.GONE);
                if (brush_eraser_layout.getVisibility() == View.VISIBLE){
                    brush_eraser_layout.setVisibility(View.GONE);
                    touchView.setErase(false);
                }
                // Same steps as the capture-area click: unlock, disable, hide lLayout, show the
                // main buttons.
                if (stickerView != null) {
                    stickerView.setLocked(false);
                    stickerView.disable();
                    lLayout.setVisibility(View.INVISIBLE);
                    findViewById(R.id.buttons_layout).setVisibility(View.VISIBLE);
                }

                // Shown in onPreExecute and dismissed in onPostExecute, both on the UI thread, so
                // it stays up for the whole write.
                final ProDialog proDialog = new ProDialog(EditActivity.this);
                new AsyncTask<Void, Void, Void>()
                {
                    @Override
                    protected void onPreExecute()
                    {
                        proDialog.show();
                        // The drawing cache is built and then copied with Bitmap.createBitmap
                        // before it is disabled. Disabling it discards the cache, but the
                        // independent copy stays valid for doInBackground.
                        captureLayout1.setDrawingCacheEnabled(true);
                        captureLayout1.buildDrawingCache();
                        relative_bitmap = Bitmap.createBitmap(captureLayout1.getDrawingCache());
                        captureLayout1.setDrawingCacheEnabled(false);
                    }
                    @Override
                    protected Void doInBackground(Void... voids)
                    {
                        // Runs on a worker thread and must not touch views. The only failure
                        // signal it leaves is a null storeFile.
                        saveImageToExternalStorage(relative_bitmap);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void unused)
                    {
                        proDialog.dismiss();
                        // storeFile is set in doInBackground, which finishes before onPostExecute
                        // runs. passActivity therefore sees the new file; null means it failed.
                        if (storeFile == null) {
                            Toast.makeText(EditActivity.this, "Could not save the picture", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Setting click to 1 makes passActivity open ShareActivity with the file
                        // just saved. The return above keeps this step from running after a failed
                        // write.
                        click = 1;
                        displayInterstitial();
                    }
                }.execute();
            }
        });

        //Select Filter

        filter_r.setOnClickListener(new View.OnClickListener() {
            // Toggles the filter list with animations. If the background list is open, the two
            // swap: backgrounds slide down and filters slide up.
            @Override
            public void onClick(View v) {
                frameLay.setVisibility(View.GONE);
                brush_layout.setVisibility(View.GONE);
                if (brush_eraser_layout.getVisibility() == View.VISIBLE){
                    brush_eraser_layout.setVisibility(View.GONE);
                    touchView.setErase(false);
                }
                // This branch opens the filter list; the else-if branches below toggle it only
                // when the background list is closed.
                if (bgrView.getVisibility() == View.VISIBLE) {
                    bgrView.setVisibility(View.GONE);
                    bgrView.startAnimation(animationDown);
                    filterView.setVisibility(View.VISIBLE);
                    filterView.startAnimation(animationUp);
                }

                else if (filterView.getVisibility() == View.GONE) {
                    filterView.setVisibility(View.VISIBLE);
                    filterView.startAnimation(animationUp);
                } else {
                    filterView.setVisibility(View.GONE);
                    filterView.startAnimation(animationDown);
                }

            }
        });

        //Filter
        filterView.setLayoutManager(new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Thumbnail i selects overlay filter i in FilterAdapter. Entry 0 (frame_none) shows the
        // plain photo, and filters1 to filters46 pair with R.drawable.filter1 to filter46, so this
        // list's length and order must match those branches.
        FilterAdapter filterAdapter = new FilterAdapter(EditActivity.this, new int[]
                {
                        R.drawable.frame_none,
                        R.drawable.filters1,
                        R.drawable.filters2,
                        R.drawable.filters3,
                        R.drawable.filters4,
                        R.drawable.filters5,
                        R.drawable.filters6,
                        R.drawable.filters7,
                        R.drawable.filters8,
                        R.drawable.filters9,
                        R.drawable.filters10,
                        R.drawable.filters11,
                        R.drawable.filters12,
                        R.drawable.filters13,
                        R.drawable.filters14,
                        R.drawable.filters15,
                        R.drawable.filters16,
                        R.drawable.filters17,
                        R.drawable.filters18,
                        R.drawable.filters19,
                        R.drawable.filters20,
                        R.drawable.filters21,
                        R.drawable.filters22,
                        R.drawable.filters23,
                        R.drawable.filters24,
                        R.drawable.filters25,
                        R.drawable.filters26,
                        R.drawable.filters27,
                        R.drawable.filters28,
                        R.drawable.filters29,
                        R.drawable.filters30,
                        R.drawable.filters31,
                        R.drawable.filters32,
                        R.drawable.filters33,
                        R.drawable.filters34,
                        R.drawable.filters35,
                        R.drawable.filters36,
                        R.drawable.filters37,
                        R.drawable.filters38,
                        R.drawable.filters39,
                        R.drawable.filters40,
                        R.drawable.filters41,
                        R.drawable.filters42,
                        R.drawable.filters43,
                        R.drawable.filters44,
                        R.drawable.filters45,
                        R.drawable.filters46,
                });
        filterView.setAdapter(filterAdapter);


        // The smooth-skin slider does nothing while dragging. On release it acts only when it ends
        // at 0.
        seek_bar_smooth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Progress 0 on release puts main_bitmap back into photo. Any other value leaves
                // the displayed image as it is.
                int current = seek_bar_smooth.getProgress();
                    System.out.println("1111.....");
                if (current == 0) {
                    photo.setImageBitmap(main_bitmap);
                }
            }
        });




        seek_bar_brightness.setMax(180); // 0-180
        seek_bar_brightness.setProgress(0);
        seek_bar_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Halves the progress, so 0 to 180 becomes 0 to 90. Progress 40 passes 20 to
                // changeBitmapBrightness.
                int current = i;
                current = current / 2;
                // Always filters main_bitmap, not the previous preview. Dragging the thumb back
                // down during the same drag therefore undoes the brightening.
                final_bright_bitmap = changeBitmapBrightness(main_bitmap, current);
                photo.setImageBitmap(final_bright_bitmap);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Seeds the preview, so a touch without movement commits main_bitmap unchanged.
                final_bright_bitmap = main_bitmap;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Commits the preview as the new base. The next drag of any slider starts from
                // this brightened image.
                main_bitmap = final_bright_bitmap;
            }
        });



        // Range 0 to 5, starting at 0, with the division below turning it into a two-step control.
        seek_bar_contrast.setMax(5);
        seek_bar_contrast.setProgress(0);
        seek_bar_contrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                int current = i;
                // Integer division by 3 maps progress 0 to 2 onto 0 and progress 3 to 5 onto 1.
                // changeBitmapContrast therefore receives only 0 or 1.
                current = current / 3;
                // Reads main_bitmap each time, so returning the thumb below 3 gives back the
                // unchanged image during the drag.
                final_cntrst_bitmap = changeBitmapContrast(main_bitmap, current);
                photo.setImageBitmap(final_cntrst_bitmap);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                final_cntrst_bitmap = main_bitmap;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                main_bitmap = final_cntrst_bitmap;
            }
        });




        seek_bar_saturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Reads the progress from the slider itself, which equals the i parameter here.
                int current = seek_bar_saturation.getProgress();

                // Divides by 256 into a setSaturation factor. Progress 128 gives 0.5, halfway to
                // greyscale; 0 gives full greyscale; 256 would give 1.0, the unchanged colours.
                float saturation = (float) current / 256;
                final_saturation_bitmap = updateSaturation(main_bitmap, saturation);
                photo.setImageBitmap(final_saturation_bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Seeds the preview with main_bitmap, as the other sliders do, so a tap alone
                // commits no change.
                final_saturation_bitmap = main_bitmap;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                main_bitmap = final_saturation_bitmap;
            }
        });
    }
    /**
     * Delegates straight to passActivity, which both performs the click action and handles the
     * interstitial ad.
     */
    private void displayInterstitial()
    {
        passActivity();
    }
    /**
     * Returns a new bitmap with a constant added to red, green and blue through the ColorMatrix
     * offset column; alpha is copied unchanged. With brightness 20, each channel gains 21 and is
     * clamped at 255, so 240 becomes 255 and 100 becomes 121.
     */
    public Bitmap changeBitmapBrightness(Bitmap bmpOriginal, float brightness)
    {
        // A null source finishes the activity and returns null, and the slider then passes that
        // null to setImageBitmap.
        if (bmpOriginal == null)
        {
            // Fail
            finish();
            return null;
        }

        // The fifth column is the offset on the 0 to 255 channel scale. Because it is brightness +
        // 1, even brightness 0 lightens each channel by 1.
        ColorMatrix cmBrightness = new ColorMatrix(new float[]
                {
                        1, 0, 0, 0, brightness + 1,
                        0, 1, 0, 0, brightness + 1,
                        0, 0, 1, 0, brightness + 1,
                        0, 0, 0, 1, 0
                });

        // Same size and config as the source, so the result can become main_bitmap without
        // changing the photo's dimensions.
        Bitmap bitmap = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), bmpOriginal.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cmBrightness));
        canvas.drawBitmap(bmpOriginal, 0, 0, paint);

        return bitmap;
    }
    /**
     * Spreads red, green and blue away from mid-grey: each channel c becomes scale * c +
     * translate, with scale = contrast + 1. Contrast 0 gives scale 1 and translate 0, the
     * identity. Contrast 1 gives scale 2 and translate -127.5, so 200 clamps to 255 and 100
     * becomes 72.5.
     */
    public Bitmap changeBitmapContrast(Bitmap bmpOriginal, float contrast)
    {
        if (bmpOriginal == null)
        {
            finish();
            return null;
        }

        float scale = contrast + 1.f;
        // Chosen so that 127.5 stays fixed: 2 * 127.5 - 127.5 = 127.5. Mid-grey keeps its value
        // while darker and lighter tones move apart.
        float translate = (-.5f * scale + .5f) * 255.f;

        ColorMatrix cmContrast = new ColorMatrix(new float[]
                {
                        scale, 0, 0, 0, translate,
                        0, scale, 0, 0, translate,
                        0, 0, scale, 0, translate,
                        0, 0, 0, 1, 0,
                });

        Bitmap bitmap = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), bmpOriginal.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cmContrast));
        canvas.drawBitmap(bmpOriginal, 0, 0, paint);

        return bitmap;
    }




    /**
     * Redraws bmp through ColorMatrix.setSaturation: 0 gives greyscale, 1 keeps the colours, and
     * values above 1 intensify them. Unlike the brightness and contrast helpers, the output is
     * always ARGB_8888, whatever the source config.
     */
    private Bitmap updateSaturation(Bitmap bmp, float saturation)
    {

        if (bmp != null)
        {
            // Fresh bitmap, so bmp, which may be main_bitmap, is only read.
            Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(bitmap);
            Paint paint = new Paint();
            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(saturation);
            paint.setColorFilter(new ColorMatrixColorFilter(saturationMatrix));
            c.drawBitmap(bmp, 0, 0, paint);
            return bitmap;
        } else finish();

        // Reached only when bmp is null, after finish() has been called, so the caller receives
        // null.
        return bmp;
    }
    /**
     * Routes results by request code. The crop check and the ADD_TEXT check form one if/else-if
     * chain, while GET_IMAGE and GET_STICKER_IMAGE are tested on their own. The ADD_TEXT branch
     * runs whenever data is present, without checking resultCode.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Continues only for a successful pick that carries a data Uri. A cancelled picker leaves
        // the current photo in place.
        if (requestCode == GET_IMAGE && resultCode == RESULT_OK && null != intent && intent.getData() != null)
        {
            try {
                Uri selectImage = intent.getData();
                // Queries the MediaStore DATA column to turn the picked Uri into a file path for
                // CropImageBg. If the cursor has no row or lacks that column, getString throws;
                // the catch below prints the trace and the current photo stays.
                String[] filePath = {MediaStore.Images.Media.DATA};

                Cursor c = getContentResolver().query(selectImage, filePath, null, null, null);
                if (c != null) {
                    String picturePath;
                    try {
                        c.moveToFirst();
                        picturePath = c.getString(c.getColumnIndex(filePath[0]));
                    } finally {
                        c.close();
                    }
                    Intent intent1 = new Intent(getApplicationContext(), CropImageBg.class);
                    System.out.println("1111111111111  path" + picturePath);
                    intent1.putExtra("picturePath", picturePath);
                    // Passes the screen width as both aspectX and aspectY, the same square ratio
                    // the photo area uses. The crop then returns under
                    // GET_POSITION_FOR_CROP_BACKGROUND.
                    intent1.putExtra("finishVal", FINISH_VAL_1);
                    intent1.putExtra("scale", true);
                    intent1.putExtra("aspectX", width);
                    intent1.putExtra("aspectY", width);
                    startActivityForResult(intent1, GET_POSITION_FOR_CROP_BACKGROUND);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (requestCode == GET_POSITION_FOR_CROP_BACKGROUND && resultCode == RESULT_OK) {
            System.out.println("11111111111222211call");
            System.out.println("11111111" + CropImageBg.croppedImage);

            // The cropped image comes back through the static CropImageBg.croppedImage rather than
            // the result intent, so that field must be set when this runs.
            // width * 1.f keeps the photo square at screen width. onCreate and the filter clicks
            // scale the same way.
            Bitmap bitmap = Bitmap.createScaledBitmap(CropImageBg.croppedImage, width, (int) (width * 1.f), false);
            photo.setImageBitmap(bitmap);
            // The new crop replaces main_bitmap and discards earlier slider edits. Filter taps
            // also read CropImageBg.croppedImage, so they work on this picture from now on.
            main_bitmap = bitmap;

        }
        else if (requestCode == ADD_TEXT && intent != null)
        {
            // Builds a TextSticker from TextSelect's extras: the text, its colour, a typeface
            // index, a texture index, and shadow offsets and colour.
            TextSticker sticker = new TextSticker(this);
            String txt = intent.getExtras().getString("text");
            int color = intent.getExtras().getInt("color");
            int tf = intent.getExtras().getInt("typeface");
            intent.getExtras().getInt(TextSelect.COLOR);
            int bgcolor = intent.getExtras().getInt("bgcolor");
            intent.getExtras().getInt("shadow");
            float x = intent.getExtras().getFloat("x");
            float y = intent.getExtras().getFloat("y");
            int sc = intent.getExtras().getInt("shadowcolor");
            sticker.setText(txt);

            // bgcolor indexes bg, and -1 (no texture picked in TextSelect) means no textured fill.
            if (bgcolor >= 0) {
                // Decodes the texture at position bgcolor in bg. CLAMP extends the edge pixels
                // past the bitmap's bounds instead of tiling it.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bg[bgcolor]);
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                sticker.setLinearShader(shader);
            }
            // Shadow radius 10, offset by x and y from the extras, in colour sc.
            sticker.setShadowLayer(10, x, y, sc);
            sticker.setTextColor(color);
            // tf indexes fonts and has to stay within its length; -1 (no font picked in TextSelect)
            // means the default typeface.
            sticker.setTypeface(tf >= 0 ? Typeface.createFromAsset(getAssets(), fonts[tf]) : null);
            // The view's constrained mode is set, and the text is resized, before the sticker is
            // added and the view unlocked.
            stickerView.setConstrained(true);
            sticker.resizeText();
            stickerView.addSticker(sticker);
            stickerView.setLocked(false);
        }
        if (requestCode == GET_STICKER_IMAGE && resultCode == RESULT_OK) {

            // The chosen picture comes through the static StickersActivity.Sticker field, so that
            // field must be set by the time this result arrives.
            addBitmapSticker(StickersActivity.Sticker);
        }
    }
    /**
     * Order matters because the bgcolor extra is an index into this array.
     */
    private int[] bg = {
            R.drawable.t1,
            R.drawable.t2,
            R.drawable.t3,
            R.drawable.t4,
            R.drawable.t5,
            R.drawable.t6,
            R.drawable.t7,
            R.drawable.t8,
            R.drawable.t9,
            R.drawable.t10,
            R.drawable.t,
            R.drawable.t11,
            R.drawable.t12,
            R.drawable.t13,
            R.drawable.t14,
            R.drawable.t15,
            R.drawable.t16,
            R.drawable.t17,
            R.drawable.t18,
            R.drawable.t19,
            R.drawable.t20,
            R.drawable.t21
    };

    /**
     * Wraps the bitmap in a DrawableSticker and adds it, unlocking the sticker view both before
     * and after, so a view locked by the magic-brush tool accepts it.
     */
    public void addBitmapSticker(Bitmap bit) {
        stickerView.setLocked(false);
        stickerView.addSticker(new DrawableSticker(bit));
        stickerView.setLocked(false);
    }
    /**
     * Closes one thing per press, in priority order: the filter list, the brush panel (leaving
     * magic-brush mode), the eraser panel (leaving erase mode), the slider area with its back
     * button, the beauty panel, then the background list. The activity finishes only when none of
     * these is open.
     */
    @Override
    public void onBackPressed() {
        // Hidden without animation here, while the background list below slides down.
        if (filterView.getVisibility() == View.VISIBLE){
            filterView.setVisibility(View.GONE);
        }else if (brush_layout.getVisibility() == View.VISIBLE){
            brush_layout.setVisibility(View.GONE);
            touchView.setMagicBrush(false);
        }else if (brush_eraser_layout.getVisibility() == View.VISIBLE){
            brush_eraser_layout.setVisibility(View.GONE);
            touchView.setErase(false);
        }else if (all_seeks.getVisibility() == View.VISIBLE){
            all_seeks.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
        }else if (findViewById(R.id.imgBeauty_layout).getVisibility() == View.VISIBLE){
            findViewById(R.id.imgBeauty_layout).setVisibility(View.GONE);
            findViewById(R.id.buttons_layout).setVisibility(View.VISIBLE);
        } else {
            // Reached only after the checks above found nothing open, so the background list is
            // the last panel to close before finishing.
            if (bgrView.getVisibility() == View.VISIBLE) {
                bgrView.setVisibility(View.GONE);
                bgrView.startAnimation(animationDown);
            } else if (filterView.getVisibility() == View.VISIBLE) {
                filterView.setVisibility(View.GONE);
                filterView.startAnimation(animationDown);
            } else
                finish();
        }
    }

    /**
     * Performs the action chosen by click. Then it shows the shared interstitial if it has loaded,
     * and always starts loading a new one into SplashScreen's static fields for the next call.
     * SplashScreen.interstitial must already be non-null when this runs.
     */
    private void passActivity()
    {
        Intent intent;
        switch (click)
        {
            case 1:
                intent = new Intent(EditActivity.this, ShareActivity.class);
                Uri imageUri;
                // SDK_INT above 22 (Android 6.0 and later) gets a content Uri from the
                // FileProvider authority; older versions get a plain file Uri for the same
                // storeFile.
                if (Build.VERSION.SDK_INT > 22)
                {
                    imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.elnorix.ColorFilterVideo.file_provider", storeFile);
                } else imageUri = Uri.fromFile(storeFile);

                // Grants read and write access on the Uri to every package whose activity resolves
                // this intent. Because the intent names ShareActivity explicitly, the query
                // returns that component.
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList)
                {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // ShareActivity receives the saved file's absolute path under the uriPath key.
                intent.putExtra(URI_PATH, storeFile.getAbsolutePath());
                startActivity(intent);
                overridePendingTransition(R.anim.layout_left, R.anim.layout_right);
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
        // Shows the ad only if loading has finished; otherwise the user moves on with no ad.
        if (SplashScreen.interstitial.isLoaded())
        {
            SplashScreen.interstitial.show();
        }
        // Replaces the static ad with a new instance and starts loading it right away, so a later
        // save can show it once loading completes.
        SplashScreen.adRequest = new AdRequest.Builder().build();
        SplashScreen.interstitial = new InterstitialAd(this);
        SplashScreen.interstitial.setAdUnitId(getString(R.string.interstitial));
        SplashScreen.interstitial.loadAd(SplashScreen.adRequest);
    }
    /**
     * Writes b as a JPEG into a folder on external storage when it is mounted, or in the app's
     * files directory otherwise, then asks the media scanner to index it. Runs on the save task's
     * worker thread and leaves its outcome in storeFile.
     */
    private void saveImageToExternalStorage(Bitmap b)
    {
        File baseDir;
        // Uses the external storage root only when its state is exactly MEDIA_MOUNTED; any other
        // state, such as read-only, falls back to getFilesDir().
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            baseDir = Environment.getExternalStorageDirectory();
        } else baseDir = getFilesDir();

        // Folder name containing a space. mkdirs creates any missing parents as well, and its
        // result is only printed.
        myDir = new File(baseDir.getAbsolutePath() + "/Photo Collage Maker/");

        if (!myDir.exists()) {
            boolean isCr = myDir.mkdirs();
            System.out.println("fol " + isCr);
        }

        // Random suffix from 0 to 9999, for example EditImage-4821.jpg. Two saves that draw the
        // same number share a name, and the older file is deleted below before writing.
        String fileName = EDIT_IMAGE_HEADER + new Random().nextInt(10000) + FILE_EXTENSION;
        storeFile = new File(myDir, fileName);

        // Deleting first means a name collision overwrites the earlier save instead of appending
        // to it.
        if (storeFile.exists()) {
            boolean isDel = storeFile.delete();
            System.out.println("isDel  " + isDel);
        }

        // On a write failure storeFile is cleared, so the caller reports it instead of sharing.
        try {
            FileOutputStream out = new FileOutputStream(storeFile);
            // Quality 90 on the 0 to 100 scale. JPEG stores no alpha, so any transparent areas in
            // the snapshot lose their transparency.
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            storeFile = null;
            return;
        }

        // Indexing makes the new file visible to gallery apps. The callback only logs the path and
        // the resulting Uri.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{storeFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String s, Uri uri) {
                Log.i("ExternalStorage", "Scanned " + s + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
            }
        });
    }

    /**
     * Toggles: when lLayout is hidden it is shown and buttons_layout hidden, otherwise the
     * reverse.
     */
    @Override
    public void onEdit(boolean b, Sticker sticker) {
        if (lLayout.getVisibility() == View.INVISIBLE) {
            lLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.buttons_layout).setVisibility(View.GONE);
        } else {
            lLayout.setVisibility(View.INVISIBLE);
            findViewById(R.id.buttons_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides lLayout, restores the main buttons and returns true, which consumes the touch so it
     * goes no further.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        lLayout.setVisibility(View.INVISIBLE);
        findViewById(R.id.buttons_layout).setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onStickerClicked(@NonNull Sticker sticker) {

    }

    /**
     * Restores the main buttons and hides lLayout if it was showing.
     */
    @Override
    public void onStickerDeleted(@NonNull Sticker sticker) {
        findViewById(R.id.buttons_layout).setVisibility(View.VISIBLE);
        if (lLayout.getVisibility() == View.VISIBLE) {
            lLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerDoubleTapped(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerTouchedDown(@NonNull Sticker sticker) {

    }
    /**
     * bitmap2 is stretched to exactly bitmap1's size and blended over it. With bitmap1 at
     * 1080x1080 and bitmap2 at 540x540, both ratios are 2.0 and the scaled overlay comes out
     * 1080x1080.
     */
    public Bitmap overlayBitmapStretched(Bitmap bitmap1, Bitmap bitmap2) {
        // bitmap2Width and bitmap2Height hold bitmap2's size; the ratios below divide bitmap1's
        // size by them.
        int bitmap2Width = bitmap2.getWidth();
        int bitmap2Height = bitmap2.getHeight();
        // widthRatio and heightRatio are computed separately, so bitmap2's aspect ratio is not
        // kept. A 500x250 overlay on a 1000x1000 photo scales by 2.0 and 4.0.
        float widthRatio = (float) bitmap1.getWidth() / bitmap2Width;
        float heightRatio = (float) bitmap1.getHeight() / bitmap2Height;
        Matrix matrix = new Matrix();
        matrix.postScale(widthRatio, heightRatio);
        Bitmap scaledBitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2Width, bitmap2Height, matrix, false);
        // The output takes scaledBitmap2's size and config. bitmap1 is drawn first at the origin,
        // unscaled, as the base layer.
        Bitmap overlayBitmap = Bitmap.createBitmap(scaledBitmap2.getWidth(), scaledBitmap2.getHeight(), scaledBitmap2.getConfig());
        Canvas canvas = new Canvas(overlayBitmap);
        canvas.drawBitmap(bitmap1, new Matrix(), null);
        Paint paint = new Paint();
        // SCREEN lightens: on a 0 to 1 scale each channel becomes a + b - a * b, so at full alpha
        // a photo channel of 0.5 under an overlay of 0.5 gives 0.75, and the overlay never darkens
        // the photo.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));

        // Alpha 130 of 255, about 51 percent, draws the overlay at roughly half strength.
        paint.setAlpha(130);
        canvas.drawBitmap(scaledBitmap2, 0, 0, paint);
        return overlayBitmap;
    }
    /**
     * Brush thumbnail list. A tap passes that item's drawable id to touchView.setMagicBrushStyle,
     * so the brush selected is the same resource the thumbnail shows.
     */
    private class PaintBrushAdapter extends RecyclerView.Adapter<PaintBrushAdapter.MyHolder> {
        Context context;
        int[] brushes;

        public PaintBrushAdapter(EditActivity context, int[] brushes) {
            this.context = context;
            this.brushes = brushes;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.brush_layout, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Glide loads the thumbnail asynchronously into the recycled holder's ImageView.
            Glide.with(context).load(brushes[position]).into(holder.brushImage);
            holder.brushImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener keeps position from bind time. The array is fixed once the
                    // adapter is built, so that position still indexes the tapped item.
                    touchView.setMagicBrushStyle(brushes[position]);
                }
            });
        }

        @Override
        public int getItemCount() {
            return brushes.length;
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            ImageView brushImage;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                brushImage = itemView.findViewById(R.id.brushImage);
            }
        }
    }
    /**
     * Uses the same row layout as the brush list. A tap decodes the chosen frame resource into
     * framess.
     */
    private class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.MyHolder> {
        Context context;
        int[] frameIds;

        public FrameAdapter(EditActivity context, int[] frameIds) {
            this.context = context;
            this.frameIds = frameIds;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.brush_layout, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            Glide.with(context).load(frameIds[position]).into(holder.brushImage);
            holder.brushImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 is frame_none. Showing R.drawable.trans replaces any earlier
                    // frame rather than leaving it on screen.
                    if (position == 0) {
                        framess.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trans));
                    }else
                        framess.setImageBitmap(BitmapFactory.decodeResource(getResources(), frameIds[position]));
                }
            });
        }

        @Override
        public int getItemCount() {
            return frameIds.length;
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            ImageView brushImage;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                brushImage = itemView.findViewById(R.id.brushImage);
            }
        }
    }

    /**
     * Thumbnail list for the overlay filters. Each tap rebuilds a square copy of
     * CropImageBg.croppedImage and shows it plain or blended through overlayBitmapStretched. The
     * result goes to photo only, so the next slider drag restarts from main_bitmap and replaces
     * the filtered view.
     */
    private class FilterAdapter extends RecyclerView.Adapter <FilterAdapter.MyViewHolder> {
        Context context;
        int[] filters;

        FilterAdapter(EditActivity context, int[] filters) {
            this.context = context;
            this.filters = filters;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.filterindview, parent, false);
            return new MyViewHolder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
            Glide.with(context).load(filters[position]).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilt from croppedImage on every tap, so a new filter replaces the
                    // previous one instead of stacking, and earlier slider edits are not part of
                    // the filtered picture.
                    Bitmap bit = Bitmap.createScaledBitmap(CropImageBg.croppedImage, width, (int) (width * 1.f), false);
                    if (position == 0) {
                        // Position 0 shows the unfiltered square copy.
                        photo.setImageBitmap(bit);
                    } else if (position == 1) {
                        // Position N pairs with overlay drawable filterN. The filter is decoded at
                        // its own size and stretched to the photo inside overlayBitmapStretched.
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter1));
                        photo.setImageBitmap(bm);
                    } else if (position == 2) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter2));
                        photo.setImageBitmap(bm);
                    } else if (position == 3) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter3));
                        photo.setImageBitmap(bm);
                    } else if (position == 4) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter4));
                        photo.setImageBitmap(bm);
                    } else if (position == 5) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter5));
                        photo.setImageBitmap(bm);
                    } else if (position == 6) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter6));
                        photo.setImageBitmap(bm);
                    } else if (position == 7) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter7));
                        photo.setImageBitmap(bm);
                    } else if (position == 8) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter8));
                        photo.setImageBitmap(bm);
                    } else if (position == 9) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter9));
                        photo.setImageBitmap(bm);
                    } else if (position == 10) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter10));
                        photo.setImageBitmap(bm);
                    }else if (position == 11) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter11));
                        photo.setImageBitmap(bm);
                    }else if (position == 12) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter12));
                        photo.setImageBitmap(bm);
                    }else if (position == 13) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter13));
                        photo.setImageBitmap(bm);
                    }else if (position == 14) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter14));
                        photo.setImageBitmap(bm);
                    }else if (position == 15) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter15));
                        photo.setImageBitmap(bm);
                    }else if (position == 16) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter16));
                        photo.setImageBitmap(bm);
                    }else if (position == 17) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter17));
                        photo.setImageBitmap(bm);
                    }else if (position == 18) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter18));
                        photo.setImageBitmap(bm);
                    }else if (position == 19) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter19));
                        photo.setImageBitmap(bm);
                    }else if (position == 20) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter20));
                        photo.setImageBitmap(bm);
                    }else if (position == 21) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter21));
                        photo.setImageBitmap(bm);
                    }else if (position == 22) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter22));
                        photo.setImageBitmap(bm);
                    }else if (position == 23) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter23));
                        photo.setImageBitmap(bm);
                    }else if (position == 24) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter24));
                        photo.setImageBitmap(bm);
                    }else if (position == 25) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter25));
                        photo.setImageBitmap(bm);
                    }else if (position == 26) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter26));
                        photo.setImageBitmap(bm);
                    }else if (position == 27) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter27));
                        photo.setImageBitmap(bm);
                    }else if (position == 28) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter28));
                        photo.setImageBitmap(bm);
                    }else if (position == 29) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter29));
                        photo.setImageBitmap(bm);
                    }else if (position == 30) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter30));
                        photo.setImageBitmap(bm);
                    }else if (position == 31) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter31));
                        photo.setImageBitmap(bm);
                    }else if (position == 32) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter32));
                        photo.setImageBitmap(bm);
                    }else if (position == 33) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter33));
                        photo.setImageBitmap(bm);
                    }else if (position == 34) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter34));
                        photo.setImageBitmap(bm);
                    }else if (position == 35) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter35));
                        photo.setImageBitmap(bm);
                    }else if (position == 36) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter36));
                        photo.setImageBitmap(bm);
                    }else if (position == 37) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter37));
                        photo.setImageBitmap(bm);
                    }else if (position == 38) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter38));
                        photo.setImageBitmap(bm);
                    }else if (position == 39) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter39));
                        photo.setImageBitmap(bm);
                    }else if (position == 40) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter40));
                        photo.setImageBitmap(bm);
                    }else if (position == 41) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter41));
                        photo.setImageBitmap(bm);
                    }else if (position == 42) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter42));
                        photo.setImageBitmap(bm);
                    }else if (position == 43) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter43));
                        photo.setImageBitmap(bm);
                    }else if (position == 44) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter44));
                        photo.setImageBitmap(bm);
                    }else if (position == 45) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter45));
                        photo.setImageBitmap(bm);
                    }else if (position == 46) {
                        Bitmap bm = overlayBitmapStretched(bit, BitmapFactory.decodeResource(getResources(), R.drawable.filter46));
                        photo.setImageBitmap(bm);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Follows the array passed in: 47 entries, frame_none plus filters1 to filters46,
            // matching positions 0 to 46 in the click branches.
            return filters.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder{
            ImageView imageView;

            MyViewHolder(@NonNull View itemView)
            {
                super(itemView);
                imageView = itemView.findViewById(R.id.filter_img);
            }
        }
    }
    /**
     * Request codes; each differs from the others and from ADD_TEXT, so onActivityResult routes
     * every result to one branch.
     */
    private static final int GET_IMAGE = 100;
    private static final int GET_POSITION_FOR_CROP_BACKGROUND = 200;
    private static final int GET_STICKER_IMAGE = 2323;
    /**
     * Sent to CropImageBg as the finishVal extra.
     */
    private static final int FINISH_VAL_1 = 0;
    /**
     * Saved file names are this header, a random number below 10000 and FILE_EXTENSION, for
     * example EditImage-37.jpg.
     */
    private static final String EDIT_IMAGE_HEADER = "EditImage-";
    private static final String FILE_EXTENSION = ".jpg";
    /**
     * Intent extra key under which ShareActivity receives the saved file's absolute path.
     */
    private static final String URI_PATH = "uriPath";
    /**
     * Asset paths indexed by the typeface extra, so reordering changes which font an index
     * selects; index 0 is fonts/font1.ttf. Entries repeat: fonts/f6.ttf sits at both index 24 and
     * index 32.
     */
    static String[] fonts = {
            "fonts/font1.ttf",
            "fonts/font2.ttf",
            "fonts/font3.ttf",
            "fonts/font4.ttf",
            "fonts/font5.ttf",
            "fonts/font6.ttf",
            "fonts/font7.ttf",
            "fonts/font8.ttf",
            "fonts/font9.ttf",
            "fonts/font10.ttf",
            "fonts/font11.ttf",
            "fonts/font12.ttf",
            "fonts/font13.ttf",
            "fonts/font14.ttf",
            "fonts/font15.ttf",
            "fonts/font16.ttf",
            "fonts/font17.ttf",
            "fonts/font18.ttf",
            "fonts/font19.ttf",
            "fonts/f1.ttf",
            "fonts/f2.ttf",
            "fonts/f3.ttf",
            "fonts/f4.ttf",
            "fonts/f5.otf",
            "fonts/f6.ttf",
            "fonts/f7.otf",
            "fonts/f8.otf",
            "fonts/f9.otf",
            "fonts/f10.ttf",
            "fonts/f14.ttf",
            "fonts/f17.ttf",
            "fonts/f11.otf",
            "fonts/f6.ttf",
            "fonts/f12.otf",
            "fonts/f13.otf",
            "fonts/f15.otf",
            "fonts/f21.otf",
            "fonts/f22.ttf",
            "fonts/f20.otf",
            "fonts/f16.otf",
            "fonts/f23.ttf",
            "fonts/f18.otf",
            "fonts/f19.otf",
            "fonts/f25.ttf",
            "fonts/f26.ttf",
            "fonts/f27.ttf",
            "fonts/f28.otf",
            "fonts/f24.otf",
            "fonts/f29.otf",
            "fonts/f30.otf",
            "fonts/f31.otf",
            "fonts/f32.ttf",
    };

    ImageView frames;
}
