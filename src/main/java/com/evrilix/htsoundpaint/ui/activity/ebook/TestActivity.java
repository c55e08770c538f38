/*
 * An empty activity that binds ActivityAlbum2Binding through BaseActivity, adding nothing.
 */
package com.evrilix.htsoundpaint.ui.activity.ebook;

import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityAlbum2Binding;

public class TestActivity extends BaseActivity<ActivityAlbum2Binding> {
}
