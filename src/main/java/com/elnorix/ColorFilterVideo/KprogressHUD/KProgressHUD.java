package com.elnorix.ColorFilterVideo.KprogressHUD;

/**
 * Stand-in for the KProgressHUD progress indicator: ImageViewPager only declares a field of this
 * type, so the class is empty.
 */
public class KProgressHUD {
}
