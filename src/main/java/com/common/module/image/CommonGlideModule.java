package com.common.module.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's annotation processor generates GlideApp from it.
 */
@GlideModule
public final class CommonGlideModule extends AppGlideModule {

    /**
     * No Glide modules are declared in the manifest, so it is not scanned.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // If this were true, Glide would read the manifest for modules on every start.
        return false;
    }
}
