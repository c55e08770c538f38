/*
 * Gives typed access to the views of the layout_course_jzvdstd layout, a RelativeLayout of video
 * player controls: seek bar, time labels, poster, and start, replay and retry areas. Callers
 * either call inflate, which ends in bind, or pass an already inflated root straight to bind. bind
 * looks up each required child by id and passes them all to the private constructor, so an
 * instance exists only when every looked-up view was found. The fields are final, set once in the
 * constructor, and point at views inside the root that bind was given.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutCourseJzvdstdBinding implements ViewBinding {
    /**
     * The view that getRoot returns. bind passes the same object as rlContainer, so both name one
     * view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backSmall;

    @NonNull
    public final SeekBar bottomSeekProgress;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final ImageView ivVideoCastscreen;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView poster;

    @NonNull
    public final ImageView replay;

    @NonNull
    public final LinearLayout replayLayout;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final TextView retryBtn;

    @NonNull
    public final LinearLayout retryLayout;

    /**
     * Never looked up by id. bind fills it with the root itself, so for every instance built here
     * rlContainer is the same object as getRoot().
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RelativeLayout rlSurfaceContainer;

    @NonNull
    public final ImageView start;

    @NonNull
    public final LinearLayout startLayout;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvSplit;

    /**
     * Private, so instances come only from bind, which has already checked that each lookup
     * succeeded. The constructor stores the references without checks of its own.
     */
    private LayoutCourseJzvdstdBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView back, @NonNull ImageView backSmall,
            @NonNull SeekBar bottomSeekProgress, @NonNull TextView current,
            @NonNull ImageView fullscreen, @NonNull ImageView ivVideoCastscreen,
            @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
            @NonNull ProgressBar loading, @NonNull ImageView poster, @NonNull ImageView replay,
            @NonNull LinearLayout replayLayout, @NonNull TextView replayText,
            @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
            @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlSurfaceContainer,
            @NonNull ImageView start, @NonNull LinearLayout startLayout,
            @NonNull FrameLayout surfaceContainer,
            @NonNull TextView total, @NonNull TextView tvSplit) {
        this.rootView = rootView;
        this.back = back;
        this.backSmall = backSmall;
        this.bottomSeekProgress = bottomSeekProgress;
        this.current = current;
        this.fullscreen = fullscreen;
        this.ivVideoCastscreen = ivVideoCastscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.poster = poster;
        this.replay = replay;
        this.replayLayout = replayLayout;
        this.replayText = replayText;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.rlContainer = rlContainer;
        this.rlSurfaceContainer = rlSurfaceContainer;
        this.start = start;
        this.startLayout = startLayout;
        this.surfaceContainer = surfaceContainer;
        this.total = total;
        this.tvSplit = tvSplit;
    }

    /**
     * Returns the exact view handed to bind. Callers add it to a window or container to show the
     * player controls.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
     * nowhere. The caller must add getRoot() to a view hierarchy.
     */
    @NonNull
    public static LayoutCourseJzvdstdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced with
     * addView. When attachToParent is false, parent only supplies layout parameters to the
     * inflater.
     */
    @NonNull
    public static LayoutCourseJzvdstdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. With true, the inflater would return parent instead
        // of the layout's own root, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.layout_course_jzvdstd, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps root pointing at the inflated RelativeLayout while
            // still placing it inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view among the root's descendants in the fixed order below; the first
     * missing one exits the block through break and ends in the throw after it. The root must be a
     * RelativeLayout, otherwise the casts further down throw ClassCastException.
     */
    @NonNull
    public static LayoutCourseJzvdstdBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up at that moment, so after a break it names the
        // missing view. For example, if back is found but back_small is not, id is R.id.back_small
        // and the message names back_small.
        int id = R.id.back;
        // The labeled block acts as a single exit for failures. The block can only finish through
        // return, so reaching the code after it means a lookup returned null.
        missingId:
        {
            ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_small;
            ImageView backSmall = ViewBindings.findChildViewById(rootView, R.id.back_small);
            if (backSmall == null) {
                break missingId;
            }

            id = R.id.bottom_seek_progress;
            SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, R.id.bottom_seek_progress);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, R.id.current);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, R.id.fullscreen);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.iv_video_castscreen;
            ImageView ivVideoCastscreen = ViewBindings.findChildViewById(rootView, R.id.iv_video_castscreen);
            if (ivVideoCastscreen == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, R.id.layout_top);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loading == null) {
                break missingId;
            }

            id = R.id.poster;
            ImageView poster = ViewBindings.findChildViewById(rootView, R.id.poster);
            if (poster == null) {
                break missingId;
            }

            id = R.id.replay;
            ImageView replay = ViewBindings.findChildViewById(rootView, R.id.replay);
            if (replay == null) {
                break missingId;
            }

            id = R.id.replay_layout;
            LinearLayout replayLayout = ViewBindings.findChildViewById(rootView, R.id.replay_layout);
            if (replayLayout == null) {
                break missingId;
            }

            id = R.id.replay_text;
            TextView replayText = ViewBindings.findChildViewById(rootView, R.id.replay_text);
            if (replayText == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            TextView retryBtn = ViewBindings.findChildViewById(rootView, R.id.retry_btn);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.retry_layout;
            LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, R.id.retry_layout);
            if (retryLayout == null) {
                break missingId;
            }

            // The root view itself is the rl_container
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            // id is updated before this lookup because rlContainer needed no lookup of its own. A
            // failure here is therefore reported as rl_surface_container, not as retry_layout.
            id = R.id.rl_surface_container;
            RelativeLayout rlSurfaceContainer = ViewBindings.findChildViewById(rootView, R.id.rl_surface_container);
            if (rlSurfaceContainer == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, R.id.start);
            if (start == null) {
                break missingId;
            }

            id = R.id.start_layout;
            LinearLayout startLayout = ViewBindings.findChildViewById(rootView, R.id.start_layout);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, R.id.surface_container);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, R.id.total);
            if (total == null) {
                break missingId;
            }

            id = R.id.tv_split;
            TextView tvSplit = ViewBindings.findChildViewById(rootView, R.id.tv_split);
            if (tvSplit == null) {
                break missingId;
            }

            // A second cast of the same root; it must succeed for the earlier rlContainer cast to
            // have passed as well.
            return new LayoutCourseJzvdstdBinding((RelativeLayout) rootView, back, backSmall,
                    bottomSeekProgress, current, fullscreen, ivVideoCastscreen, layoutBottom, layoutTop,
                    loading, poster, replay, replayLayout, replayText, retryBtn, retryLayout, rlContainer,
                    rlSurfaceContainer, start, startLayout, surfaceContainer, total, tvSplit);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String resourceName = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so a layout whose ids no longer match this
        // class fails at bind time rather than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
