/*
 * Registers the app's Glide module, and by returning false stops Glide from also reading modules
 * declared in the manifest.
 */
package com.evrilix.htsoundpaint.weight.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块，Glide 的注解处理器据此生成本包里的 GlideApp。
 */
@GlideModule
public final class AppGlideModuleImpl extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
