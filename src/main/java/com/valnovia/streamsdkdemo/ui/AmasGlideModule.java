package com.valnovia.streamsdkdemo.ui;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Application-wide Glide module.
 */
@GlideModule
public final class AmasGlideModule extends AppGlideModule {}
