/*
 * Binds the six TextView fields of PlayInfoFragment to views looked up by id in the source view.
 * It clears them again on unbind. findRequiredViewAsType fails at bind time if a view is absent or
 * not a TextView, so layout and fields must stay in step. The binding holds the fragment until
 * unbind.
 */
package com.valnovia.streamsdkdemo.ui.player;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnovia.streamsdkdemo.R;

public class PlayInfoFragment_ViewBinding implements Unbinder {
    private PlayInfoFragment target;

    @UiThread
    public PlayInfoFragment_ViewBinding(PlayInfoFragment target, View source) {
        this.target = target;

        // Each field is looked up by its own id, and the quoted field name is used only to
        // describe a failed lookup.
        target.descriptionTitleView = Utils.findRequiredViewAsType(source, R.id.descriptionTitle, "field 'descriptionTitleView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
        target.performersTitleView = Utils.findRequiredViewAsType(source, R.id.performersTitle, "field 'performersTitleView'", TextView.class);
        target.performersView = Utils.findRequiredViewAsType(source, R.id.performers, "field 'performersView'", TextView.class);
        target.releaseDateTitleView = Utils.findRequiredViewAsType(source, R.id.releaseDateTitle, "field 'releaseDateTitleView'", TextView.class);
        target.releaseDateView = Utils.findRequiredViewAsType(source, R.id.releaseDate, "field 'releaseDateView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayInfoFragment target = this.target;
        // unbind may run once per binding, and a second call throws because target was cleared the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionTitleView = null;
        target.descriptionView = null;
        target.performersTitleView = null;
        target.performersView = null;
        target.releaseDateTitleView = null;
        target.releaseDateView = null;
    }
}
