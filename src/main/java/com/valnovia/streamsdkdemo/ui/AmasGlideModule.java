package com.valnovia.streamsdkdemo.ui;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Application-wide Glide module.
 */
public final class AmasGlideModule extends AppGlideModule {}
