// Stand-in for com.github.iielse.imageviewer.ImageViewerDialogFragment (iielse ImageViewer, not served): the
// full-screen viewer: a black window with a ViewPager2 of the builder's items (photo pages hold a PhotoView2 with id
// "photoView", large photos a SubsamplingScaleImageView, videos an ExoVideoView2), opened on the builder's initial
// item, growing out of its thumbnail, with the overlay view on top. It reports page events to the ViewerCallback
// and closes when ImageViewerActionViewModel.dismiss() is called. setWindow may be overridden to style the window.
package com.github.iielse.imageviewer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.iielse.imageviewer.core.Photo;
import com.github.iielse.imageviewer.utils.Config;
import com.github.iielse.imageviewer.widgets.PhotoView2;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

import java.util.List;

public class ImageViewerDialogFragment extends DialogFragment {
    public static class Factory {
        public ImageViewerDialogFragment build() {
            return new ImageViewerDialogFragment();
        }
    }

    private static final int TYPE_SUBSAMPLING = 2;
    private static final int TYPE_VIDEO = 3;

    private ImageViewerBuilder builder;
    private ViewPager2 pager;
    private List<Photo> items;
    private boolean initReported;

    public void setWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = ImageViewerBuilder.showing;
        ImageViewerActionViewModel actions = new ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel.class);
        actions.actionEvent.setValue(null);
        actions.actionEvent.observe(this, action -> {
            if (ImageViewerActionViewModel.ACTION_DISMISS.equals(action)) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (dialog.getWindow() != null) {
            setWindow(dialog.getWindow());
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        if (builder == null) {
            dismissAllowingStateLoss();
            return root;
        }
        items = builder.dataProvider.loadInitial();
        pager = new ViewPager2(inflater.getContext());
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PageAdapter());
        int start = Math.max(0, items.indexOf(builder.dataProvider.getInit()));
        pager.setCurrentItem(start, false);
        // Only these three pager events, onInit and onRelease are ever reported, because this stub
        // has no drag-to-dismiss gesture and never calls onDrag or onRestore. The real viewer
        // reports both while a page is dragged down and let go.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (builder.viewerCallback != null) {
                    builder.viewerCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (builder.viewerCallback != null) {
                    builder.viewerCallback.onPageSelected(position, holderAt(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (builder.viewerCallback != null) {
                    builder.viewerCallback.onPageScrollStateChanged(state);
                }
            }
        });
        if (builder.overlayCustomizer != null) {
            View overlay = builder.overlayCustomizer.provideView(root);
            if (overlay != null) {
                root.addView(overlay);
            }
        }
        if (start < items.size()) {
            root.post(() -> growFromThumbnail(root, items.get(start)));
        }
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing here plays no exit animation. The real viewer shrinks the page back onto its
        // thumbnail before it goes.
        super.onDismiss(dialog);
        if (builder != null && builder.viewerCallback != null && pager != null) {
            RecyclerView.ViewHolder holder = holderAt(pager.getCurrentItem());
            builder.viewerCallback.onRelease(holder, holder == null ? pager : holder.itemView);
        }
        if (ImageViewerBuilder.showing == builder) {
            ImageViewerBuilder.showing = null;
        }
    }

    private RecyclerView.ViewHolder holderAt(int position) {
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
    }

    /** Opens the pager from where the item's thumbnail sits on screen. */
    private void growFromThumbnail(View root, Photo photo) {
        ImageView thumbnail = builder.transformer == null ? null : builder.transformer.getView(photo.id());
        if (thumbnail == null || !thumbnail.isAttachedToWindow() || root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        int[] at = new int[2];
        thumbnail.getLocationOnScreen(at);
        pager.setPivotX(0);
        pager.setPivotY(0);
        pager.setScaleX(thumbnail.getWidth() / (float) root.getWidth());
        pager.setScaleY(thumbnail.getHeight() / (float) root.getHeight());
        pager.setTranslationX(at[0] - Config.INSTANCE.getTRANSITION_OFFSET_X());
        pager.setTranslationY(at[1] - Config.INSTANCE.getTRANSITION_OFFSET_Y());
        pager.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(250).start();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return items.get(position).itemType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View content;
            if (viewType == TYPE_SUBSAMPLING) {
                content = new SubsamplingScaleImageView(parent.getContext());
            } else if (viewType == TYPE_VIDEO) {
                content = new ExoVideoView2(parent.getContext());
            } else {
                content = new PhotoView2(parent.getContext());
                // getIdentifier gives 0 when the app defines no id named photoView, so a
                // VHCustomizer that looks the view up by that id finds nothing. The real library
                // inflates a page layout that always carries that id.
                content.setId(parent.getResources().getIdentifier("photoView", "id", parent.getContext().getPackageName()));
            }
            page.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(page) {
            };
            if (builder.vhCustomizer != null) {
                builder.vhCustomizer.initialize(viewType, holder);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Photo photo = items.get(position);
            View content = ((ViewGroup) holder.itemView).getChildAt(0);
            if (content instanceof SubsamplingScaleImageView) {
                builder.imageLoader.load((SubsamplingScaleImageView) content, photo, holder);
            } else if (content instanceof ExoVideoView2) {
                builder.imageLoader.load((ExoVideoView2) content, photo, holder);
            } else {
                builder.imageLoader.load((ImageView) content, photo, holder);
            }
            if (builder.vhCustomizer != null) {
                builder.vhCustomizer.bind(photo.itemType(), photo, holder);
            }
            if (!initReported && position == pager.getCurrentItem() && builder.viewerCallback != null) {
                initReported = true;
                builder.viewerCallback.onInit(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
